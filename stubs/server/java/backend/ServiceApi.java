package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** Backend stand-in: the service tab's list, the services of no flagship (flagShipId 0). */
final class ServiceApi {
    static void register(Map<String, Api> r, Store s) {
        r.put("SERVICE", q -> {
            List<JsonObject> services = s.filter("services", "flagShipId", 0);
            return Api.ok(services);
        });
    }
}
