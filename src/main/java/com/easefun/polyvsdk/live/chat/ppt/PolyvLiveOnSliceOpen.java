/*
 * Parses an onSliceOpen message into an immutable object with the event name, the room id and a
 * Data record. Its Data has the same fields as the onSliceID record minus isShareOpen. Unlike that
 * message, it also keeps a top-level room id. toString renders both levels for logging.
 */
package com.easefun.polyvsdk.live.chat.ppt;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class PolyvLiveOnSliceOpen extends PolyvLiveOnSliceParent {
    /**
     * Event name for these messages. The parser copies EVENT from the JSON without comparing it to
     * this value.
     */
    public final static String THE_EVENT = "onSliceOpen";

    public final Data data;
    public final String roomId;

    public PolyvLiveOnSliceOpen(String EVENT, Data data, String roomId) {
        this.EVENT = EVENT;
        this.data = data;
        this.roomId = roomId;
    }

    public static PolyvLiveOnSliceOpen jsonToObject(String json) throws Exception {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        String EVENT = jsonObject.optString("EVENT");
        String roomId = jsonObject.optString("roomId");
        // A "data" object is required. If it is absent, optJSONObject yields null and the reads
        // below throw a NullPointerException out of the method.
        JSONObject jData = jsonObject.optJSONObject("data");
        // Missing keys fall back to 0, or to the empty string for sessionId, so an absent
        // isCamClosed cannot be told apart from an explicit 0.
        long autoId = jData.optLong("autoId");
        int isCamClosed = jData.optInt("isCamClosed");
        int pageId = jData.optInt("pageId");
        long pushtime = jData.optLong("pushtime");
        String sessionId = jData.optString("sessionId");
        long timeStamp = jData.optLong("timeStamp");
        Data data = new Data(autoId, isCamClosed, pageId, pushtime, sessionId, timeStamp);
        return new PolyvLiveOnSliceOpen(EVENT, data, roomId);
    }

    @Override
    public String toString() {
        return "PolyvLiveOnSliceOpen{" +
                "EVENT='" + EVENT + '\'' +
                ", data=" + data +
                ", roomId='" + roomId + '\'' +
                '}';
    }

    /**
     * Holds the values exactly as parsed, fixed at construction. No field is range-checked or
     * normalized here.
     */
    public static class Data {
        public final long autoId;
        public final int isCamClosed;
        public final int pageId;
        public final long pushtime;
        public final String sessionId;
        public final long timeStamp;

        public Data(long autoId, int isCamClosed, int pageId, long pushtime, String sessionId, long timeStamp) {
            this.autoId = autoId;
            this.isCamClosed = isCamClosed;
            this.pageId = pageId;
            this.pushtime = pushtime;
            this.sessionId = sessionId;
            this.timeStamp = timeStamp;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "autoId=" + autoId +
                    ", isCamClosed=" + isCamClosed +
                    ", pageId=" + pageId +
                    ", pushtime=" + pushtime +
                    ", sessionId='" + sessionId + '\'' +
                    ", timeStamp=" + timeStamp +
                    '}';
        }
    }
}
