package backend;

import java.util.Map;

/** Backend stand-in: the requests of one area of the app. */
final class LiveApi {
    static void register(Map<String, Api> r, Store s) {
    }
}
