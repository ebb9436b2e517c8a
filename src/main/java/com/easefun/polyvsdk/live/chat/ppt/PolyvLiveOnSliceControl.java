/*
 * Turns an onSliceControl message from JSON text into an immutable object that holds the event
 * name, the room id and a nested Data record. jsonToObject reads the top-level fields first, then
 * every Data field from the "data" object, and passes them to the constructors. toString renders
 * the whole tree for logging.
 */
package com.easefun.polyvsdk.live.chat.ppt;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class PolyvLiveOnSliceControl extends PolyvLiveOnSliceParent {
    /**
     * Event name for these messages. jsonToObject copies EVENT from the JSON as given and does not
     * compare it with this constant.
     */
    public final static String THE_EVENT = "onSliceControl";
    /**
     * Values expected in Data.type. Parsing stores type exactly as sent and does not check it
     * against these.
     */
    public final static String TYPE_SWITCHPAGE = "switchpage";
    public final static String TYPE_SCREENSHAEE = "ScreenShare";

    public final Data data;
    public final String roomId;

    public PolyvLiveOnSliceControl(String EVENT, Data data, String roomId) {
        this.EVENT = EVENT;
        this.data = data;
        this.roomId = roomId;
    }

    public static PolyvLiveOnSliceControl jsonToObject(String json) throws Exception {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        String EVENT = jsonObject.optString("EVENT");
        String roomId = jsonObject.optString("roomId");
        // The message must carry a "data" object. If it is missing, optJSONObject returns null and
        // the reads below throw a NullPointerException out of this method.
        JSONObject jData = jsonObject.optJSONObject("data");
        // An absent numeric key reads as 0 and an absent string as the empty string, so a missing
        // field looks the same as an explicit zero.
        int ID = jData.optInt("ID");
        long autoId = jData.optLong("autoId");
        int pageId = jData.optInt("pageId");
        long timeStamp = jData.optLong("timeStamp");
        String type = jData.optString("type");
        int isCamClosed = jData.optInt("isCamClosed");
        int isShareOpen = jData.optInt("isShareOpen");
        // Arguments follow the constructor's order, which puts isCamClosed and isShareOpen before
        // timeStamp; this differs from the field declaration order.
        Data data = new Data(ID, autoId, pageId, isCamClosed, isShareOpen, timeStamp, type);
        return new PolyvLiveOnSliceControl(EVENT, data, roomId);
    }

    @Override
    public String toString() {
        return "PolyvLiveOnSliceControl{" +
                "EVENT='" + EVENT + '\'' +
                ", data=" + data +
                ", roomId='" + roomId + '\'' +
                '}';
    }

    public static class Data {
        public final int ID;
        public final long autoId;
        public final int pageId;
        public final long timeStamp;
        public final String type;//控制类型
        public final int isCamClosed;
        public final int isShareOpen;

        public Data(int ID, long autoId, int pageId, int isCamClosed, int isShareOpen, long timeStamp, String type) {
            this.ID = ID;
            this.autoId = autoId;
            this.pageId = pageId;
            this.isCamClosed = isCamClosed;
            this.isShareOpen = isShareOpen;
            this.timeStamp = timeStamp;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "ID=" + ID +
                    ", autoId=" + autoId +
                    ", pageId=" + pageId +
                    ", isCamClosed=" + isCamClosed +
                    ", isShareOpen=" + isShareOpen +
                    ", timeStamp=" + timeStamp +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
