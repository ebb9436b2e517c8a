package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Backend stand-in: in-memory tables seeded from classpath server/*.json (stubs/server/data), one JSON array
 * per table (more records of a table may stand in <table>.<area>.json); the first field of a record is its id (nextId). Strings "@<minutes>" become epoch ms of server
 * start + minutes, "{base}" the base URL. Field names are the app's JSON names. Tables: users (passWord is
 * never sent), flagships (tabs), follows, programs (live / upcoming / ended by startTime, endTime), videos
 * (highlights), articles, activities (activityType 1-6, optionList), joins (optionId list), prizes, rewards
 * (tips), comments (targetType program / article / flagship / activity (entries) / live (chat), parentId
 * 0 = top), questions, praises, messages, addresses, services (flagShipId 0 = general), rankModules, tags,
 * headlines (home pages of program / video / article ids). table() also makes new tables for handlers.
 */
public final class Store {
    static final String TABLES = "users flagships follows programs videos articles activities joins prizes rewards"
            + " comments questions praises messages addresses services rankModules tags headlines";
    private static final Pattern REL = Pattern.compile("@-?\\d+");
    final Map<String, List<JsonObject>> tables = new TreeMap<>();
    final String base;
    final long start = System.currentTimeMillis();

    Store(String base) throws Exception {
        this.base = base;
        ClassLoader cl = Store.class.getClassLoader();
        URL dir = cl.getResource("server/");
        String[] names = dir != null && "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : (TABLES.replace(" ", ".json ") + ".json").split(" ");
        for (String n : names) {
            URL u = n.endsWith(".json") ? cl.getResource("server/" + n) : null;
            if (u == null) continue;
            try (Reader in = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                List<JsonObject> t = table(n.substring(0, n.indexOf('.')));
                for (JsonElement e : new JsonParser().parse(in).getAsJsonArray()) t.add(fix(e).getAsJsonObject());
            }
        }
    }

    private JsonElement fix(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(fix(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, fix(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (REL.matcher(s).matches()) return new JsonPrimitive(start + Long.parseLong(s.substring(1)) * 60000L);
            if (s.contains("{base}")) return new JsonPrimitive(s.replace("{base}", base));
        }
        return e;
    }

    /** The table's records (a new empty table when absent); changes are kept. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The field as a string (numbers as written), or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public JsonObject find(String table, String field, Object value) {
        for (JsonObject o : table(table)) if (String.valueOf(value).equals(str(o, field))) return o;
        return null;
    }

    public List<JsonObject> filter(String table, String field, Object value) {
        return filter(table, o -> String.valueOf(value).equals(str(o, field)));
    }

    public List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) r.add(o);
        return r;
    }

    /** Largest numeric id (the first field of the records) + 1. */
    public int nextId(String table) {
        List<JsonObject> t = table(table);
        return t.isEmpty() ? 1 : nextId(table, t.get(0).keySet().iterator().next());
    }

    public int nextId(String table, String field) {
        int max = 0;
        for (JsonObject o : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(o, field)));
            } catch (RuntimeException ignored) {
            }
        }
        return max + 1;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
