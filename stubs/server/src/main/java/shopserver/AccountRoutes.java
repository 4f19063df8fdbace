package shopserver;

import com.google.gson.JsonObject;

/**
 * Login, logout, the user's status and the app update check.
 */
class AccountRoutes {
    /** What a user row shows of itself in a LoginBean. */
    private static final String[] PUBLIC_FIELDS = {"userId", "username", "phone", "realName", "IDCard"};

    static void register(ShopServer shop) {
        Db db = shop.db();
        shop.route("/mLoginAct/login.jspx", r -> {
            JsonObject user = db.find("users", "username", r.get("username"));
            if (user == null) {
                user = db.find("users", "phone", r.get("username"));
            }
            if (user == null || !user.get("password").getAsString().equalsIgnoreCase(r.get("password", ""))) {
                return status(-1);
            }
            return loginReply(db, user);
        });
        shop.route("/mLoginAct/logout.jspx", r -> {
            db.logout(r.get("markOnly"));
            return status(0);
        });
        shop.route("/mLoginAct/userStatus.jspx", r -> {
            JsonObject user = db.user(r);
            JsonObject reply = new JsonObject();
            reply.addProperty("code", user == null ? -1 : 0);
            if (user == null) {
                return reply;
            }
            reply.addProperty("passwordStatus", user.get("password").getAsString().isEmpty() ? "1" : "0");
            reply.addProperty("payPasswordStatus", user.get("payPassword").getAsString().isEmpty() ? "1" : "0");
            return reply;
        });
        shop.route("/mAppUpdateAct/appUpdate.jspx", r -> {
            JsonObject newest = null;
            for (JsonObject version : db.table("appVersions")) {
                if (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = version;
                }
            }
            return newest;
        });
    }

    /** A logged-in user's LoginBean with a new session. */
    static JsonObject loginReply(Db db, JsonObject user) {
        JsonObject reply = status(0);
        for (String field : PUBLIC_FIELDS) {
            reply.add(field, user.get(field));
        }
        reply.addProperty("markOnly", db.login(user));
        return reply;
    }

    static JsonObject status(int status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }
}
