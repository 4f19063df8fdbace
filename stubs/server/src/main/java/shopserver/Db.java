package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The replacement shop server's state: tables of JSON rows, loaded from seed.json and changed in
 * memory only.
 */
public class Db {
    private final List<String> seeds = new ArrayList<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** markOnly token of a logged-in session -> userId */
    private final Map<String, Integer> sessions = new LinkedHashMap<>();

    /** Adds a seed data file (a resource beside this class) to what reset loads. */
    public void addSeed(String resource) {
        seeds.add(resource);
        load(resource);
    }

    /** Back to the seed data: every change and session is dropped. */
    public void reset() {
        tables.clear();
        sessions.clear();
        for (String seed : seeds) {
            load(seed);
        }
    }

    private void load(String resource) {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Db.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the seed data " + resource, e);
        }
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                table(table.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field has this value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (value != null && row.has(field) && !row.get(field).isJsonNull()
                    && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field has this value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull()
                    && row.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row under the next free "id" and returns that id. */
    public int insert(String table, JsonObject row) {
        int id = 1;
        for (JsonObject other : table(table)) {
            if (other.has("id")) {
                id = Math.max(id, other.get("id").getAsInt() + 1);
            }
        }
        row.addProperty("id", id);
        table(table).add(row);
        return id;
    }

    /** Starts a session for the user and returns its markOnly token. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsInt());
        return token;
    }

    public void logout(String markOnly) {
        sessions.remove(markOnly);
    }

    /** The user a call is made for: its memberId, else the session of its markOnly. */
    public JsonObject user(Request r) {
        String memberId = r.get("memberId");
        if (memberId != null) {
            return find("users", "userId", memberId);
        }
        Integer userId = r.get("markOnly") == null ? null : sessions.get(r.get("markOnly"));
        return userId == null ? null : find("users", "userId", userId);
    }

    /** One page of rows in the "pagination" form the app reads. */
    public static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        int total = rows.size();
        int totalPage = pageSize <= 0 ? 1 : Math.max(1, (total + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < total && i < from + pageSize; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", total);
        page.addProperty("totalPage", totalPage);
        page.add("list", list);
        return page;
    }

    /** Lower-case hex MD5, as the app hashes passwords. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
