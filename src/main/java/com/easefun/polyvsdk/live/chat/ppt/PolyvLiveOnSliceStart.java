/*
 * Parses an onSliceStart message into an immutable object. Unlike the other slice messages, it
 * reads pushtime, sessionId and timeStamp from the top level, stores roomId as a long, and accepts
 * a message with no "data" object. toString renders every field for logging.
 */
package com.easefun.polyvsdk.live.chat.ppt;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

/*
* 通知进入开始状态
* */
@NBSInstrumented
public class PolyvLiveOnSliceStart extends PolyvLiveOnSliceParent {
    public final static String THE_EVENT = "onSliceStart";
    public final long pushtime;
    public final Data data;
    /**
     * Read with optLong, so a room id sent as numeric text is parsed, while non-numeric text
     * yields 0.
     */
    public final long roomId;
    public final String sessionId;
    public final long timeStamp;

    public static PolyvLiveOnSliceStart jsonToObject(String json) throws Exception {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);

        String EVENT = jsonObject.optString("EVENT");
        long pushtime = jsonObject.optLong("pushtime");
        long roomId = jsonObject.optLong("roomId");
        String sessionId = jsonObject.optString("sessionId");
        long timeStamp = jsonObject.optLong("timeStamp");

        JSONObject jData = jsonObject.optJSONObject("data");
        // -1 marks a value the message did not send. With no "data" object, or with a key absent
        // inside it, the value stays -1. For example, {"data":{"pageId":3}} gives autoId -1 and
        // pageId 3.
        long autoId = -1;
        int pageId = -1;
        if (jData != null) {
            autoId = jData.optLong("autoId", -1);
            pageId = jData.optInt("pageId", -1);
        }
        Data data = new Data(autoId, pageId);

        return new PolyvLiveOnSliceStart(EVENT, pushtime, roomId, sessionId, timeStamp, data);
    }

    public PolyvLiveOnSliceStart(String EVENT, long pushtime, long roomId, String sessionId, long timeStamp, Data data) {
        this.EVENT = EVENT;
        this.pushtime = pushtime;
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.timeStamp = timeStamp;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PolyvLiveOnSliceStart{" +
                "EVENT='" + EVENT + '\'' +
                ", pushtime=" + pushtime +
                ", roomId=" + roomId +
                ", sessionId='" + sessionId + '\'' +
                ", timeStamp=" + timeStamp +
                ", data=" + data +
                '}';
    }

    /**
     * Carries only autoId and pageId. A value of -1 in either field means the incoming message did
     * not include it.
     */
    public static class Data {
        public final long autoId;
        public final int pageId;

        public Data(long autoId, int pageId) {
            this.autoId = autoId;
            this.pageId = pageId;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "autoId=" + autoId +
                    ", pageId=" + pageId +
                    '}';
        }
    }
}
