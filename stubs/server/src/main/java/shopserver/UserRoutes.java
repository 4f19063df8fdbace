package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The current version's sign-up, password reset, phone change, notices, complaint, keyword
 * suggestions and fast-sale lead calls. SMS codes are rows of "codes" (phone, purpose, code); the
 * last one issued counts and a right one is used up.
 */
class UserRoutes {
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final Random RANDOM = new Random();

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("account.json");

        // --- sign-up ---
        shop.route("/mRegisterAct/sendPhoneCode.jspx", r -> {
            String phone = r.get("phone", "");
            if (!phone.matches(PHONE)) {
                return AccountRoutes.status(1);
            }
            if (db.find("users", "phone", phone) != null) {
                return AccountRoutes.status(4);
            }
            issueCode(db, phone, "register");
            return AccountRoutes.status(0);
        });
        shop.route("/mRegisterAct/register.jspx", r -> {
            String phone = r.get("phone");
            String username = r.get("username");
            if (phone == null) {
                return AccountRoutes.status(3);
            }
            if (!phone.matches(PHONE)) {
                return AccountRoutes.status(1);
            }
            if (username == null) {
                return AccountRoutes.status(-3);
            }
            if (db.find("users", "phone", phone) != null) {
                return AccountRoutes.status(4);
            }
            if (db.find("users", "username", username) != null || db.find("users", "phone", username) != null) {
                return AccountRoutes.status(-4);
            }
            if (r.get("password") == null) {
                return AccountRoutes.status(-2);
            }
            int code = checkCode(db, phone, "register", r.get("phoneCode"));
            if (code != 0) {
                return AccountRoutes.status(code == 2 ? -1 : 2);
            }
            JsonObject user = new JsonObject();
            int userId = 1;
            for (JsonObject other : db.table("users")) {
                userId = Math.max(userId, other.get("userId").getAsInt() + 1);
            }
            user.addProperty("userId", userId);
            user.addProperty("username", username);
            user.addProperty("phone", phone);
            // the app sends the password's MD5, which is what the users table keeps
            user.addProperty("password", r.get("password").toLowerCase(Locale.ROOT));
            user.addProperty("payPassword", "");
            user.addProperty("realName", "");
            user.addProperty("IDCard", "");
            user.addProperty("gender", false);
            user.addProperty("avatar", "");
            for (String field : new String[] {"money", "freezemoney", "amercement", "deposit", "voucher"}) {
                user.addProperty(field, 0.0);
            }
            for (String field : new String[] {"birthday", "checkCount", "tbCheckCount", "answerno"}) {
                user.addProperty(field, 0);
            }
            db.table("users").add(user);
            return AccountRoutes.loginReply(db, user);
        });

        // --- forgotten login password ---
        shop.route("/mAccount/findPwdsendCode.jspx", r -> {
            if (db.find("users", "phone", r.get("phone")) == null) {
                return AccountRoutes.status(1);
            }
            issueCode(db, r.get("phone"), "loginPassword");
            return AccountRoutes.status(0);
        });
        shop.route("/mAccount/updateLoginPasswordV2.jspx", r -> {
            JsonObject user = db.find("users", "phone", r.get("phone"));
            if (user == null) {
                return AccountRoutes.status(3);
            }
            if (r.get("newPwd") == null) {
                return AccountRoutes.status(-2);
            }
            int code = checkCode(db, r.get("phone"), "loginPassword", r.get("code"));
            if (code != 0) {
                return AccountRoutes.status(code == 2 ? -1 : 2);
            }
            user.addProperty("password", r.get("newPwd").toLowerCase(Locale.ROOT));
            return AccountRoutes.status(0);
        });

        // --- change of the bound phone: a code to the old number, then one to the new ---
        shop.route("/mLoginAct/sendCodeForDown.jspx", r -> {
            if (owner(db, r, r.get("phone")) == null) {
                return codeReply("1", "手机号不是当前账号的手机号");
            }
            issueCode(db, r.get("phone"), "phoneDown");
            return codeReply("0", "发送成功");
        });
        shop.route("/mLoginAct/testCodeForDown.jspx", r -> {
            if (owner(db, r, r.get("mobile")) == null) {
                return AccountRoutes.status(-1);
            }
            int code = checkCode(db, r.get("mobile"), "phoneDown", r.get("code"));
            if (code == 0) {
                // a row that marks the old number as verified, until the new one is bound
                issueCode(db, r.get("mobile"), "phoneDownPassed");
            }
            return AccountRoutes.status(code);
        });
        shop.route("/mLoginAct/sendCodeForUp.jspx", r -> {
            String phone = r.get("phone", "");
            if (owner(db, r, r.get("oldPhone")) == null || findCode(db, r.get("oldPhone"), "phoneDownPassed") == null) {
                return codeReply("1", "请先验证原手机号");
            }
            if (!phone.matches(PHONE)) {
                return codeReply("1", "手机号格式不正确");
            }
            if (db.find("users", "phone", phone) != null) {
                return codeReply("1", "该手机号已被绑定");
            }
            issueCode(db, phone, "phoneUp");
            return codeReply("0", "发送成功");
        });
        shop.route("/mLoginAct/testCodeForUp.jspx", r -> {
            String oldPhone = r.get("oldPhone");
            String phone = r.get("mobile");
            JsonObject user = owner(db, r, oldPhone);
            JsonObject passed = findCode(db, oldPhone, "phoneDownPassed");
            if (user == null || passed == null) {
                return AccountRoutes.status(-3);
            }
            if (user.has("locked") && user.get("locked").getAsBoolean()) {
                return AccountRoutes.status(-2);
            }
            if (db.find("users", "phone", phone) != null) {
                return AccountRoutes.status(-1);
            }
            int code = checkCode(db, phone, "phoneUp", r.get("code"));
            if (code != 0) {
                return AccountRoutes.status(code);
            }
            db.table("codes").remove(passed);
            // an account named after its phone (as sign-up names it) is renamed with it
            if (oldPhone.equals(user.get("username").getAsString())) {
                user.addProperty("username", phone);
            }
            user.addProperty("phone", phone);
            return AccountRoutes.status(0);
        });

        // --- system notices ---
        shop.route("/mSysMessage/getSysMessageV2.jspx", r -> {
            if (db.user(r) == null) {
                return AccountRoutes.status(-1);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject notice : db.where("sysMessages", "memberId", db.user(r).get("userId"))) {
                if (r.get("type") == null || notice.get("state").getAsString().equals(r.get("type"))) {
                    rows.add(notice);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("pushDate").getAsLong(), a.get("pushDate").getAsLong()));
            JsonObject reply = AccountRoutes.status(0);
            reply.add("pagination", Db.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
            return reply;
        });
        shop.route("/mSysMessage/setState.jspx", r -> {
            JsonObject notice = db.find("sysMessages", "id", r.get("id"));
            JsonObject user = db.user(r);
            if (notice == null || user == null || !notice.get("memberId").equals(user.get("userId"))) {
                return AccountRoutes.status(1);
            }
            notice.addProperty("state", 1);
            return AccountRoutes.status(0);
        });

        // --- complaint about the sales rep ---
        shop.route("/mSalesComplaintAct/uploadImage.jspx", r -> {
            byte[] file = r.files.get("file");
            JsonObject reply = new JsonObject();
            if (file == null || file.length == 0) {
                reply.addProperty("status", "1");
                return reply;
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("name", r.fileNames.get("file"));
            upload.addProperty("size", file.length);
            int id = db.insert("uploads", upload);
            upload.addProperty("filePath", "upload/" + r.get("description", "file") + "/" + id + "_" + r.fileNames.get("file"));
            reply.addProperty("status", "0");
            reply.add("filePath", upload.get("filePath"));
            return reply;
        });
        shop.route("/mSalesComplaintAct/complaint/submitMySalescomplaint.jspx", r -> {
            if (db.find("users", "userId", r.get("memberId")) == null || r.get("adminId") == null
                    || r.get("complaint_description") == null) {
                return AccountRoutes.status(0);
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("memberId", r.getInt("memberId", 0));
            complaint.addProperty("adminId", r.get("adminId"));
            complaint.addProperty("description", r.get("complaint_description"));
            JsonArray images = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                String image = r.get("img" + i);
                if (image != null) {
                    if (db.find("uploads", "filePath", image) == null) {
                        return AccountRoutes.status(0);
                    }
                    images.add(image);
                }
            }
            complaint.add("images", images);
            db.insert("complaints", complaint);
            return AccountRoutes.status(1);
        });

        // --- keyword suggestions from the stores' names ---
        shop.route("/mProductAct/automaticSearch.jspx", r -> {
            String text = r.get("searchName", "").toLowerCase(Locale.ROOT);
            List<String> names = new ArrayList<>();
            for (JsonObject product : onSale(db)) {
                String name = product.get("name").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(text) && !names.contains(name)) {
                    names.add(name);
                }
            }
            int pageSize = r.getInt("pageSize", 10);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, (r.getInt("pageNo", 1) - 1) * pageSize); i < names.size() && list.size() < pageSize; i++) {
                list.add(names.get(i));
            }
            JsonObject reply = AccountRoutes.status(0);
            reply.add("list", list);
            return reply;
        });

        // --- fast-sale lead ---
        shop.route("/mProductAct/getProductCount.jspx", r -> {
            // stores on sale and stores offered through the fast-sale form
            JsonObject reply = AccountRoutes.status(0);
            reply.addProperty("count", onSale(db).size() + db.table("fastSales").size());
            return reply;
        });
        shop.route("/submitFastSale.jspx", r -> {
            String phone = r.get("phone", "");
            if (!phone.matches(PHONE)) {
                return AccountRoutes.status(1);
            }
            if (db.find("fastSales", "phone", phone) != null) {
                return AccountRoutes.status(-1);
            }
            JsonObject lead = new JsonObject();
            lead.addProperty("phone", phone);
            lead.addProperty("shop_url", r.get("shop_url"));
            lead.addProperty("type", r.get("type"));
            lead.addProperty("createTime", System.currentTimeMillis());
            db.insert("fastSales", lead);
            return AccountRoutes.status(0);
        });
    }

    /** The stores on sale: rows of "products" (as OldShopRoutes keeps them) in state 2, want-to-buy posts left out. */
    private static List<JsonObject> onSale(Db db) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject product : db.table("products")) {
            if (product.get("productState").getAsInt() == 2 && product.get("categoryId").getAsInt() != 116) {
                stores.add(product);
            }
        }
        return stores;
    }

    /** The logged-in user (markOnly), if this phone is theirs. */
    private static JsonObject owner(Db db, Request r, String phone) {
        JsonObject user = db.user(r);
        return user != null && phone != null && phone.equals(user.get("phone").getAsString()) ? user : null;
    }

    private static JsonObject codeReply(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject findCode(Db db, String phone, String purpose) {
        for (JsonObject code : db.where("codes", "phone", phone)) {
            if (purpose.equals(code.get("purpose").getAsString())) {
                return code;
            }
        }
        return null;
    }

    /** Issues a 6-digit code for the phone and purpose, in place of any earlier one. */
    private static void issueCode(Db db, String phone, String purpose) {
        db.table("codes").remove(findCode(db, phone, purpose));
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("purpose", purpose);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        db.table("codes").add(code);
    }

    /** 0: right (the code is used up), 1: wrong, 2: none issued. */
    private static int checkCode(Db db, String phone, String purpose, String given) {
        JsonObject code = findCode(db, phone, purpose);
        if (code == null) {
            return 2;
        }
        if (!code.get("code").getAsString().equals(given)) {
            return 1;
        }
        db.table("codes").remove(code);
        return 0;
    }
}
