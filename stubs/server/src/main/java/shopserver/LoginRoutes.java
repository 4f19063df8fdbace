package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * The current version's login by SMS code, the member's own sales rep and the update packages.
 * SMS codes are rows of "codes" (phone, purpose "login", code); a right one is used up. Reps are
 * rows of "salesReps", and "salesAssignments" says whose rep each is. The packages that appUpdate
 * links to are rows of "appFiles" (path, content), served as files.
 */
class LoginRoutes {
    private static final Random RANDOM = new Random();

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("login.json");

        // --- login by SMS code ---
        shop.route("/mLoginAct/sendCodeV2.jspx", r -> {
            String phone = r.get("phone");
            if (db.find("users", "phone", phone) == null) {
                return code(-1);
            }
            db.table("codes").removeIf(code -> phone.equals(code.get("phone").getAsString())
                    && "login".equals(code.get("purpose").getAsString()));
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("purpose", "login");
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            db.table("codes").add(code);
            return code(0);
        });
        shop.route("/mLoginAct/codeLoginV2.jspx", r -> {
            JsonObject user = db.find("users", "phone", r.get("mobile"));
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            JsonObject issued = null;
            for (JsonObject code : db.where("codes", "phone", r.get("mobile"))) {
                if ("login".equals(code.get("purpose").getAsString())) {
                    issued = code;
                }
            }
            if (issued == null || !issued.get("code").getAsString().equals(r.get("code"))) {
                return AccountRoutes.status(1);
            }
            db.table("codes").remove(issued);
            return AccountRoutes.loginReply(db, user);
        });

        // --- the member's sales rep ---
        shop.route("/mSalesFrontAct/getMySales.jspx", r -> {
            JsonObject reply = new JsonObject();
            JsonObject assignment = db.find("salesAssignments", "memberId", r.get("memberId"));
            JsonObject rep = assignment == null ? null : db.find("salesReps", "iddd", assignment.get("iddd").getAsString());
            reply.addProperty("status", rep == null ? 0 : 1);
            if (rep != null) {
                reply.add("map", rep);
            }
            return reply;
        });
        shop.route("/mSalesFrontAct/submitMySales.jspx", r -> {
            JsonObject reply = new JsonObject();
            JsonObject user = db.user(r);
            if (user == null) {
                reply.addProperty("status", "0");
                return reply;
            }
            if (db.find("salesAssignments", "memberId", user.get("userId")) == null) {
                JsonObject rep = leastBusyRep(db);
                if (rep == null) {
                    reply.addProperty("status", "0");
                    return reply;
                }
                JsonObject assignment = new JsonObject();
                assignment.add("memberId", user.get("userId"));
                assignment.add("iddd", rep.get("iddd"));
                db.table("salesAssignments").add(assignment);
            }
            reply.addProperty("status", "1");
            return reply;
        });

        // --- update packages ---
        for (JsonObject file : db.table("appFiles")) {
            String path = file.get("path").getAsString();
            shop.route("/" + path, r -> {
                JsonObject current = db.find("appFiles", "path", path);
                if (current == null) {
                    throw new IllegalStateException("no such package: " + path);
                }
                return current.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
            });
        }
    }

    /** The rep with the fewest members, or null when there is none. */
    private static JsonObject leastBusyRep(Db db) {
        JsonObject least = null;
        int leastCount = Integer.MAX_VALUE;
        for (JsonObject rep : db.table("salesReps")) {
            int count = db.where("salesAssignments", "iddd", rep.get("iddd").getAsString()).size();
            if (count < leastCount) {
                least = rep;
                leastCount = count;
            }
        }
        return least;
    }

    private static JsonObject code(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }
}
