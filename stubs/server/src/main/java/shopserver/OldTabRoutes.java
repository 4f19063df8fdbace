package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The earlier app version's tab host, message centre and background calls (dao/MessageDao, and
 * MainDao's and BaseDao's device, update and tag calls): industry tags, a member's push device,
 * the active-device ping, the update check and the update's file, message counts, system messages
 * ("sysMessages"), and questions to sellers (rows of "qas" of kind "seller"): the asker's list and
 * thread, editing, the seller's list, answers and read marks. No one reviews here: a question or an
 * answer is reviewed as it is posted, and one giving a phone or QQ number (7 digits or more) is
 * turned down. approveStatus: 0/1 question in review/approved, 2/3 answer in review/approved,
 * 4 question turned down, 5 answer turned down.
 */
public class OldTabRoutes {
    static final String MARKET = "www.market-portal.example";
    static final String SHOP = "www.shop.example";
    static final String DOWNLOAD = "www.shop-download.example";
    private static final int PAGE_SIZE = 10;

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("seed_old_tabs.json");

        // --- background: industry tags, push device, active device, update ---
        shop.route(SHOP, "/mProductAct/getProductTags.jspx", r -> {
            JsonObject reply = AccountRoutes.status(0);
            reply.add("list", array(db.table("productTags")));
            return reply;
        });
        shop.route(MARKET, "/mDevice/add.jspx", r -> {
            JsonObject user = r.get("memberId") == null ? null : db.find("users", "userId", r.get("memberId"));
            if (user == null || r.get("regId") == null) {
                return AccountRoutes.status(1);
            }
            // a device belongs to the member who last logged in on it
            JsonObject device = db.find("devices", "regId", r.get("regId"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("regId", r.get("regId"));
                db.insert("devices", device);
            }
            device.add("memberId", user.get("userId"));
            device.addProperty("type", r.getInt("type", 0));
            return AccountRoutes.status(0);
        });
        shop.route(MARKET, "/mHeadActive/active.jspx", r -> {
            if (r.get("imei") == null) {
                return AccountRoutes.status(1);
            }
            JsonObject device = db.find("activeDevices", "imei", r.get("imei"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("imei", r.get("imei"));
                device.addProperty("count", 0);
                db.insert("activeDevices", device);
            }
            device.addProperty("count", device.get("count").getAsInt() + 1);
            device.addProperty("lastActive", System.currentTimeMillis());
            return AccountRoutes.status(0);
        });
        shop.route(MARKET, "/mAppUpdateAct/appUpdate.jspx", r -> {
            JsonObject newest = null;
            for (JsonObject version : db.table("oldAppVersions")) {
                if (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = version;
                }
            }
            JsonObject file = newest == null ? null : db.find("apkFiles", "link", newest.get("downloadLink").getAsString());
            if (file == null) {
                return AccountRoutes.status(1);
            }
            JsonObject reply = newest.deepCopy();
            reply.addProperty("status", 0);
            reply.addProperty("fileSize", file.get("size").getAsString());
            return reply;
        });
        for (JsonObject apk : db.table("apkFiles")) {
            String link = apk.get("link").getAsString();
            shop.route(DOWNLOAD, link, r -> {
                JsonObject file = db.find("apkFiles", "link", link);
                return file == null ? AccountRoutes.status(1) : content(link, file.get("size").getAsInt());
            });
        }

        // --- message centre ---
        shop.route(SHOP, "/mMessageCenter/getMessageCounts.jspx", r -> {
            JsonObject user = loggedIn(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            int unreadSystem = 0;
            for (JsonObject m : db.where("sysMessages", "memberId", r.get("memberId"))) {
                unreadSystem += m.get("state").getAsInt() == 0 ? 1 : 0;
            }
            int unreadAnswers = 0;
            for (JsonObject qa : asked(db, r.get("memberId"), null)) {
                unreadAnswers += unreadByAsker(qa) ? 1 : 0;
            }
            int unreadQuestions = 0;
            for (JsonObject qa : toSeller(db, r.get("memberId"), null)) {
                unreadQuestions += flag(qa, "sellerRead") ? 0 : 1;
            }
            JsonObject reply = AccountRoutes.status(0);
            reply.addProperty("systemMsgCount", unreadSystem);
            reply.addProperty("buyConsultCount", unreadAnswers);
            reply.addProperty("sellRevertCount", unreadQuestions);
            return reply;
        });
        shop.route(SHOP, "/mSysMessage/getSysMessage.jspx", r -> {
            if (loggedIn(db, r) == null) {
                return notLoggedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.where("sysMessages", "memberId", r.get("memberId"))) {
                // the shared messages are HTML for the current version; this version shows text as it comes
                JsonObject row = m.deepCopy();
                row.addProperty("content", m.get("content").getAsString().replaceAll("<[^>]*>", ""));
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("pushDate").getAsLong()).reversed());
            return page(rows, r);
        });
        shop.route(SHOP, "/mSysMessage/setState.jspx", r -> {
            JsonObject m = db.find("sysMessages", "id", r.get("id"));
            if (m == null) {
                return AccountRoutes.status(1);
            }
            m.addProperty("state", 1);
            return AccountRoutes.status(0);
        });

        // --- questions to sellers: the asker's side ---
        shop.route(SHOP, "/mQuestionAnswer/toQuestionList.jspx", r -> {
            if (loggedIn(db, r) == null) {
                return notLoggedIn();
            }
            Map<String, JsonObject> products = new LinkedHashMap<>();
            for (JsonObject qa : asked(db, r.get("memberId"), null)) {
                JsonObject row = summary(db, products, qa);
                row.addProperty("count", row.get("count").getAsInt() + (unreadByAsker(qa) ? 1 : 0));
            }
            return result(products);
        });
        shop.route(SHOP, "/mQuestionAnswer/getMyQuestionList.jspx", r -> {
            if (loggedIn(db, r) == null) {
                return notLoggedIn();
            }
            return page(details(asked(db, r.get("memberId"), r.get("productId"))), r);
        });
        shop.route(SHOP, "/mQuestionAnswerAct/editQuestion.jspx", r -> {
            JsonObject qa = db.find("qas", "id", r.get("id"));
            if (qa == null || !"seller".equals(qa.get("kind").getAsString()) || r.get("content") == null
                    || (approveStatus(qa) != 0 && approveStatus(qa) != 4)) {
                return AccountRoutes.status(-1);
            }
            qa.addProperty("content", r.get("content"));
            qa.addProperty("startDate", System.currentTimeMillis());
            qa.addProperty("approveStatus", clean(r.get("content")) ? 1 : 4);
            return AccountRoutes.status(0);
        });

        // --- questions to sellers: the seller's side ---
        shop.route(SHOP, "/mQuestionAnswer/toAnswerList.jspx", r -> {
            if (loggedIn(db, r) == null) {
                return notLoggedIn();
            }
            Map<String, JsonObject> products = new LinkedHashMap<>();
            for (JsonObject qa : toSeller(db, r.get("memberId"), null)) {
                JsonObject row = summary(db, products, qa);
                if (!row.has("username")) {
                    JsonObject asker = db.find("users", "userId", qa.get("memberId"));
                    row.addProperty("username", asker == null ? "" : asker.get("username").getAsString());
                }
                row.addProperty("count", row.get("count").getAsInt() + (flag(qa, "sellerRead") ? 0 : 1));
            }
            return result(products);
        });
        shop.route(SHOP, "/mQuestionAnswer/getMyAnswerList.jspx", r -> {
            if (loggedIn(db, r) == null) {
                return notLoggedIn();
            }
            return page(details(toSeller(db, r.get("memberId"), r.get("productId"))), r);
        });
        shop.route(SHOP, "/mQuestionAnswer/answerQuestion.jspx", r -> {
            JsonObject qa = db.find("qas", "id", r.get("qaId"));
            if (qa == null || !"seller".equals(qa.get("kind").getAsString()) || r.get("endContent") == null
                    || !qa.get("sellerId").getAsString().equals(r.get("memberId")) || approveStatus(qa) == 4) {
                return AccountRoutes.status(-1);
            }
            if (approveStatus(qa) == 3) {
                return AccountRoutes.status(2);
            }
            qa.addProperty("endContent", r.get("endContent"));
            qa.addProperty("endDate", System.currentTimeMillis());
            qa.addProperty("approveStatus", clean(r.get("endContent")) ? 3 : 5);
            qa.addProperty("sellerRead", true);
            qa.addProperty("askerRead", false);
            return AccountRoutes.status(0);
        });
        shop.route(SHOP, "/mQuestionAnswer/setState.jspx", r -> {
            // type 1: the asker has read the answers, 2: the seller has read the questions
            boolean asker = r.getInt("type", 0) == 1;
            List<JsonObject> qas = asker ? asked(db, r.get("memberId"), r.get("productId"))
                    : toSeller(db, r.get("memberId"), r.get("productId"));
            if (r.get("productId") == null || qas.isEmpty()) {
                return AccountRoutes.status(1);
            }
            for (JsonObject qa : qas) {
                qa.addProperty(asker ? "askerRead" : "sellerRead", true);
            }
            return AccountRoutes.status(0);
        });
    }

    /** A member with an open session (logged in on the app), or null. */
    private static JsonObject loggedIn(Db db, Request r) {
        String memberId = r.get("memberId");
        return memberId == null || db.find("oldSessions", "userId", memberId) == null ? null
                : db.find("users", "userId", memberId);
    }

    private static JsonObject notLoggedIn() {
        JsonObject reply = AccountRoutes.status(-1);
        reply.addProperty("state", "0");
        return reply;
    }

    /** The member's questions to sellers (of one product, unless null), newest first. */
    private static List<JsonObject> asked(Db db, String memberId, String productId) {
        return questions(db, "memberId", memberId, productId, false);
    }

    /** Questions to the seller that passed review (of one product, unless null), newest first. */
    private static List<JsonObject> toSeller(Db db, String sellerId, String productId) {
        return questions(db, "sellerId", sellerId, productId, true);
    }

    private static List<JsonObject> questions(Db db, String field, String memberId, String productId, boolean approved) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject qa : db.where("qas", field, memberId)) {
            int status = approveStatus(qa);
            if ("seller".equals(qa.get("kind").getAsString())
                    && (productId == null || productId.equals(qa.get("productId").getAsString()))
                    && (!approved || (status != 0 && status != 4))) {
                rows.add(qa);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject qa) -> qa.get("startDate").getAsLong()).reversed());
        return rows;
    }

    /** The stored review state, or the review of a question posted without one. */
    private static int approveStatus(JsonObject qa) {
        if (qa.has("approveStatus")) {
            return qa.get("approveStatus").getAsInt();
        }
        if (qa.get("endDate").getAsLong() > 0) {
            return clean(qa.get("endContent").getAsString()) ? 3 : 5;
        }
        return clean(qa.get("content").getAsString()) ? 1 : 4;
    }

    /** Passes review: gives no phone or QQ number. */
    private static boolean clean(String text) {
        return !text.matches("(?s).*\\d{7,}.*");
    }

    private static boolean unreadByAsker(JsonObject qa) {
        return approveStatus(qa) == 3 && !flag(qa, "askerRead");
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    /** The list row of the question's product (Consult / Receiver), made on its first question. */
    private static JsonObject summary(Db db, Map<String, JsonObject> rows, JsonObject qa) {
        String productId = qa.get("productId").getAsString();
        JsonObject row = rows.get(productId);
        if (row == null) {
            JsonObject p = db.find("products", "id", productId);
            row = new JsonObject();
            row.add("productId", qa.get("productId"));
            row.addProperty("name", p == null ? "" : p.get("name").getAsString());
            row.addProperty("picture", p == null || !p.has("productUrl") ? "" : p.get("productUrl").getAsString());
            int category = p == null ? 0 : p.get("categoryId").getAsInt();
            row.addProperty("category", category == 16 ? "天猫" : category == 115 ? "淘宝" : "");
            row.addProperty("count", 0);
            rows.put(productId, row);
        }
        return row;
    }

    private static JsonObject result(Map<String, JsonObject> rows) {
        JsonObject reply = AccountRoutes.status(0);
        reply.add("result", array(new ArrayList<>(rows.values())));
        return reply;
    }

    /** Questions as ConsultDetail / ReceiverDetail read them. */
    private static List<JsonObject> details(List<JsonObject> qas) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject qa : qas) {
            JsonObject row = new JsonObject();
            for (String field : new String[] {"id", "content", "startDate", "endContent", "endDate"}) {
                row.add(field, qa.get(field));
            }
            row.addProperty("approveStatus", approveStatus(qa));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject page(List<JsonObject> rows, Request r) {
        JsonObject reply = AccountRoutes.status(0);
        reply.add("pagination", Db.page(rows, r.getInt("pageNo", 1), PAGE_SIZE));
        return reply;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row);
        }
        return array;
    }

    /** The file at this address: its bytes follow from the address, so each file differs. */
    private static byte[] content(String link, int size) {
        byte[] data = new byte[size];
        int seed = link.hashCode();
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (seed * 31 + i);
        }
        return data;
    }
}
