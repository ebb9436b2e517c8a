/*
 * Parses an onSliceDraw message into an immutable object: the event name, the room id and a Data
 * record describing one drawing action on a page, including its points. jsonToObject reads the
 * top-level fields, then the "data" fields, and turns each "points" entry into a Point. It then
 * builds Data with thirteen positional arguments. toString renders the object, its Data and each
 * Point for logging.
 */
package com.easefun.polyvsdk.live.chat.ppt;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 插页发言,PPT页面绘画
 */
@NBSInstrumented
public class PolyvLiveOnSliceDraw extends PolyvLiveOnSliceParent {
    /**
     * Event name for these messages. jsonToObject copies EVENT from the JSON without comparing it
     * to this constant.
     */
    public final static String THE_EVENT = "onSliceDraw";

    public final Data data;
    public final String roomId;

    public PolyvLiveOnSliceDraw(String EVENT, Data data, String roomId) {
        this.EVENT = EVENT;
        this.data = data;
        this.roomId = roomId;
    }

    public static PolyvLiveOnSliceDraw jsonToObject(String json) throws Exception {
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
        String EVENT = jsonObject.optString("EVENT");
        String roomId = jsonObject.optString("roomId");
        // A "data" object is required. Without one, optJSONObject returns null and the field reads
        // below throw a NullPointerException out of the method.
        JSONObject jData = jsonObject.optJSONObject("data");
        int ID = jData.optInt("ID");
        long autoId = jData.optLong("autoId");
        int clientHeight = jData.optInt("clientHeight");
        int clientWidth = jData.optInt("clientWidth");
        String color = jData.optString("color");
        String content = jData.optString("content");
        String font = jData.optString("font");
        int pageId = jData.optInt("pageId");
        // The list is created fresh on each call and stored in Data as-is, so anyone holding the
        // event can still change its contents through Data.points.
        List<Point> points = new ArrayList<>();
        // "points" must be present as an array, or length() is called on null. getJSONObject
        // throws a JSONException when an element is not an object. A missing x or y inside an
        // element reads as 0: [{"x":10,"y":20},{"x":15}] yields Point(10,20) and Point(15,0).
        JSONArray jPoints = jData.optJSONArray("points");
        for (int i = 0; i < jPoints.length(); i++) {
            JSONObject jPoint = jPoints.getJSONObject(i);
            int x = jPoint.optInt("x");
            int y = jPoint.optInt("y");
            points.add(new Point(x, y));
        }
        // pointscount is read as its own field. It is not derived from points.size() or checked
        // against it.
        int pointscount = jData.optInt("pointscount");
        int size = jData.optInt("size");
        long timeStamp = jData.optLong("timeStamp");
        String type = jData.optString("type");
        // The order must match the constructor exactly. Several neighbouring parameters share a
        // type, so swapping clientHeight and clientWidth, for instance, would still compile.
        Data data = new Data(ID, autoId, clientHeight, clientWidth, color, content, font, pageId, points, pointscount, size, timeStamp, type);
        return new PolyvLiveOnSliceDraw(EVENT, data, roomId);
    }

    @Override
    public String toString() {
        return "PolyvLiveOnSliceDraw{" +
                "EVENT='" + EVENT + '\'' +
                ", data=" + data +
                ", roomId='" + roomId + '\'' +
                '}';
    }

    public static class Data {
        public final int ID;
        public final long autoId;
        public final int clientHeight;
        public final int clientWidth;
        public final String color;
        public final String content;
        public final String font;
        public final int pageId;
        public final List<Point> points;
        public final int pointscount;
        public final int size;
        public final long timeStamp;
        public final String type;

        public Data(int ID, long autoId, int clientHeight, int clientWidth, String color,
                    String content, String font, int pageId, List<Point> points,
                    int pointscount, int size, long timeStamp, String type) {
            this.ID = ID;
            this.autoId = autoId;
            this.clientHeight = clientHeight;
            this.clientWidth = clientWidth;
            this.color = color;
            this.content = content;
            this.font = font;
            this.pageId = pageId;
            this.points = points;
            this.pointscount = pointscount;
            this.size = size;
            this.timeStamp = timeStamp;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "ID=" + ID +
                    ", autoId=" + autoId +
                    ", clientHeight=" + clientHeight +
                    ", clientWidth=" + clientWidth +
                    ", color='" + color + '\'' +
                    ", content='" + content + '\'' +
                    ", font='" + font + '\'' +
                    ", pageId=" + pageId +
                    ", points=" + points +
                    ", pointscount=" + pointscount +
                    ", size=" + size +
                    ", timeStamp=" + timeStamp +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * One coordinate pair as sent in the message. optInt truncates a fractional JSON number, so an
     * x of 10.7 is stored as 10.
     */
    public static class Point {
        public final int x;
        public final int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
