package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Backend stand-in: a request handler, plus the reply helpers every handler uses. */
public interface Api {
    Object handle(Req r) throws Exception;

    /** {"errorCode":1001,"sTime":now,"data":data}; data null is left out. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", 1001);
        m.put("sTime", System.currentTimeMillis());
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok() {
        return ok(null);
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("errorMessage", msg);
        m.put("sTime", System.currentTimeMillis());
        return m;
    }

    /** Page (from 1) of size items of list; an empty list past the end. */
    static <T> List<T> page(List<T> list, int page, int size) {
        long from = (long) (Math.max(page, 1) - 1) * size;
        if (size <= 0 || from >= list.size()) return new ArrayList<>(); // not Collections.emptyList(): the Gson of the tests cannot serialize it on Java 17
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    /** A reply written as it is (not as JSON). */
    final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }
}
