/*
 * Parses an onSliceID message into an immutable object holding the event name and a Data record.
 * The record carries the page id, two int flags, push time, session id and timestamps. Unlike the
 * control and draw messages, it keeps no room id, and pushtime and sessionId are read from inside
 * "data". toString renders both levels for logging.
 */
package com.easefun.polyvsdk.live.chat.ppt;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class PolyvLiveOnSliceID extends PolyvLiveOnSliceParent {
    /**
     * Event name for these messages. jsonToObject copies EVENT from the JSON as given and does not
     * check it against this constant.
     */
    public final static String THE_EVENT = "onSliceID";

    public final Data data;

    public PolyvLiveOnSliceID(String EVENT, Data data) {
        this.EVENT = EVENT;
        this.data = data;
    }

    public static PolyvLiveOnSliceID jsonToObject(String json) throws Exception {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        String EVENT = jsonObject.optString("EVENT");
        // The message must include a "data" object. Otherwise optJSONObject returns null and the
        // next read throws a NullPointerException out of this method.
        JSONObject jData = jsonObject.optJSONObject("data");
        // Absent numbers default to 0 and sessionId to the empty string. autoId, pushtime and
        // timeStamp are read as longs, so values beyond the int range are kept intact.
        long autoId = jData.optLong("autoId");
        int isCamClosed = jData.optInt("isCamClosed");
        int isShareOpen = jData.optInt("isShareOpen");
        int pageId = jData.optInt("pageId");
        long pushtime = jData.optLong("pushtime");
        String sessionId = jData.optString("sessionId");
        long timeStamp = jData.optLong("timeStamp");
        Data data = new Data(autoId, isCamClosed, isShareOpen, pageId, pushtime, sessionId, timeStamp);
        return new PolyvLiveOnSliceID(EVENT, data);
    }

    @Override
    public String toString() {
        return "PolyvLiveOnSliceID{" +
                "EVENT='" + EVENT + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        public final long autoId;
        public final int isCamClosed;
        public final int isShareOpen;
        public final int pageId;
        public final long pushtime;
        public final String sessionId;
        public final long timeStamp;

        public Data(long autoId, int isCamClosed, int isShareOpen, int pageId, long pushtime, String sessionId, long timeStamp) {
            this.autoId = autoId;
            this.isCamClosed = isCamClosed;
            this.isShareOpen = isShareOpen;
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
                    ", isShareOpen=" + isShareOpen +
                    ", pageId=" + pageId +
                    ", pushtime=" + pushtime +
                    ", sessionId='" + sessionId + '\'' +
                    ", timeStamp=" + timeStamp +
                    '}';
        }
    }
}
