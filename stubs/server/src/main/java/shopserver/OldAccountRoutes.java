package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The earlier app version's account, password, funds, bank card, help and question calls
 * (dao/MyDao, and BaseDao's sendPhoneCode), on its hosts. Sessions are rows of "oldSessions"
 * (markOnly -> userId); a call for a user that is not (or no longer) logged in gets "state":"0".
 */
public class OldAccountRoutes {
    static final String HOST = "www.market-portal.example";
    /** What a user row shows of itself in the earlier version's User entity. */
    private static final String[] USER_FIELDS = {"userId", "username", "phone", "realName", "IDCard", "gender", "birthday",
            "avatar", "money", "freezemoney", "amercement", "deposit", "voucher", "checkCount", "tbCheckCount", "answerno"};
    private static final Random RANDOM = new Random();

    static void register(ShopServer shop) {
        Db db = shop.db();

        // --- login, register, passwords ---
        shop.route(HOST, "/mLoginAct/login.jspx", r -> {
            JsonObject user = db.find("users", "phone", r.get("phone"));
            if (user == null) {
                user = db.find("users", "username", r.get("phone"));
            }
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            if (user.has("locked") && user.get("locked").getAsBoolean()) {
                return AccountRoutes.status(-2);
            }
            if (!user.get("password").getAsString().equalsIgnoreCase(Db.md5(r.get("password", "")))) {
                return AccountRoutes.status(1);
            }
            return userReply(db, user, startSession(db, user));
        });
        shop.route(HOST, "/mLoginAct/logout.jspx", r -> {
            db.table("oldSessions").removeAll(db.where("oldSessions", "userId", r.get("memberId")));
            return AccountRoutes.status(0);
        });
        shop.route("www.shop.example", "/mRegisterAct/sendPhoneCode.jspx", r -> {
            String phone = r.get("phone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                return AccountRoutes.status(1);
            }
            if (db.find("users", "phone", phone) != null) {
                return AccountRoutes.status(-1);
            }
            issueCode(db, phone, "register");
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mRegisterAct/register.jspx", r -> {
            String phone = r.get("phone", "");
            if (db.find("users", "username", r.get("username")) != null) {
                return AccountRoutes.status(-4);
            }
            if (!phone.matches("1[3-9]\\d{9}")) {
                return AccountRoutes.status(1);
            }
            if (db.find("users", "phone", phone) != null) {
                return AccountRoutes.status(4);
            }
            int code = checkCode(db, phone, "register", r.get("phoneCode"));
            if (code != 0) {
                return AccountRoutes.status(code == 1 ? -1 : 2);
            }
            JsonObject user = new JsonObject();
            int userId = 1;
            for (JsonObject other : db.table("users")) {
                userId = Math.max(userId, other.get("userId").getAsInt() + 1);
            }
            user.addProperty("userId", userId);
            user.addProperty("username", r.get("username"));
            user.addProperty("phone", phone);
            user.addProperty("password", Db.md5(r.get("password", "")));
            user.addProperty("payPassword", "");
            user.addProperty("realName", "");
            user.addProperty("IDCard", "");
            user.addProperty("deviceId", r.get("deviceId", ""));
            for (String field : new String[] {"money", "freezemoney", "amercement", "deposit", "voucher", "checkCount",
                    "tbCheckCount", "birthday", "answerno"}) {
                user.addProperty(field, 0);
            }
            db.table("users").add(user);
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mRegisterAct/registerProtocol.jspx", r -> {
            JsonObject reply = AccountRoutes.status(0);
            JsonObject protocol = db.find("texts", "name", "registerProtocol");
            reply.add("global", protocol == null ? null : protocol.get("content"));
            return reply;
        });
        shop.route(HOST, "/mAccount/findPwdsendCode.jspx", r -> {
            if (db.find("users", "phone", r.get("phone")) == null) {
                return AccountRoutes.status(1);
            }
            issueCode(db, r.get("phone"), "findPwd");
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mAccount/findPassword.jspx", r -> {
            JsonObject user = db.find("users", "phone", r.get("phone"));
            if (user == null) {
                return AccountRoutes.status(3);
            }
            int code = checkCode(db, r.get("phone"), "findPwd", r.get("code"));
            if (code != 0) {
                return AccountRoutes.status(code);
            }
            // a new login password, sent to the phone by SMS
            String password = String.format("%06d", RANDOM.nextInt(1000000));
            user.addProperty("password", Db.md5(password));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", user.get("phone").getAsString());
            sms.addProperty("text", password);
            db.table("sms").add(sms);
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mAccount/getAccountDetail.jspx", r -> {
            JsonObject user = sessionUser(db, r);
            return user == null ? notLoggedIn() : userReply(db, user, r.get("markOnly"));
        });
        shop.route(HOST, "/mAccount/updateMember.jspx", r -> {
            JsonObject user = sessionUser(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonObject holder = r.get("phone") == null ? null : db.find("users", "phone", r.get("phone"));
            if (r.get("realName") == null || r.get("IDCard") == null || (holder != null && holder != user)) {
                return AccountRoutes.status(1);
            }
            user.addProperty("realName", r.get("realName"));
            user.addProperty("IDCard", r.get("IDCard"));
            user.addProperty("birthday", Long.parseLong(r.get("birthday", "0")));
            if (r.get("phone") != null) {
                user.addProperty("phone", r.get("phone"));
            }
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mAccount/updateLoginPassword.jspx", r -> {
            JsonObject user = sessionUser(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            if (r.get("newPwd") == null) {
                return AccountRoutes.status(1);
            }
            if (!user.get("password").getAsString().equalsIgnoreCase(Db.md5(r.get("oldPwd", "")))) {
                return AccountRoutes.status(2);
            }
            user.addProperty("password", Db.md5(r.get("newPwd")));
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mAccount/paymentPwdSendCode.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            if (user == null) {
                return notLoggedIn();
            }
            issueCode(db, user.get("phone").getAsString(), "payPwd");
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mAccount/paymentPwd.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            if (user == null) {
                return notLoggedIn();
            }
            int code = checkCode(db, user.get("phone").getAsString(), "payPwd", r.get("code"));
            if (code != 0) {
                return AccountRoutes.status(code == 1 ? 2 : 3);
            }
            user.addProperty("payPassword", Db.md5(r.get("payment", "")));
            return AccountRoutes.status(0);
        });

        // --- funds ---
        shop.route(HOST, "/mShopDealDetail/dealDetailRecord.jspx", r -> memberPage(db, r, "dealDetails"));
        shop.route(HOST, "/mShopFreeze/freezeDetail.jspx", r -> memberPage(db, r, "freezeDetails"));
        shop.route(HOST, "/mShopWithdraw/withdrawRecord.jspx", r -> memberPage(db, r, "withdrawals"));
        shop.route(HOST, "/mShopRechargeAct/subRechargeByBank.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (r.getDouble("payMoney", 0) <= 0 || !r.files.containsKey("file") || r.files.get("file").length == 0) {
                return AccountRoutes.status(1);
            }
            JsonObject recharge = recharge(user, "bank", r.getDouble("payMoney", 0), "auditing");
            for (String field : new String[] {"bankNo", "bankName", "payDate", "payUsername", "payNote"}) {
                recharge.addProperty(field, r.get(field, ""));
            }
            recharge.addProperty("receipt", r.fileNames.get("file"));
            recharge.addProperty("receiptBytes", r.files.get("file").length);
            db.insert("recharges", recharge);
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mShopRechargeAct/subRechargeByAlipay.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (r.getDouble("payMoney", 0) <= 0 || r.get("payNo") == null || db.find("recharges", "payNo", r.get("payNo")) != null) {
                return AccountRoutes.status(1);
            }
            JsonObject recharge = recharge(user, "alipay", r.getDouble("payMoney", 0), "auditing");
            for (String field : new String[] {"payDate", "payName", "payNo", "payNote"}) {
                recharge.addProperty(field, r.get(field, ""));
            }
            db.insert("recharges", recharge);
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mShopRechargeAct/rechargeOnline.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (r.getDouble("payMoney", 0) <= 0 || db.find("banks", "id", r.get("bankId")) == null) {
                return AccountRoutes.status(1);
            }
            JsonObject recharge = recharge(user, "online", r.getDouble("payMoney", 0), "paying");
            recharge.addProperty("bankId", r.getInt("bankId", 0));
            String serialNumber = "R" + System.currentTimeMillis() + db.table("recharges").size();
            recharge.addProperty("serialNumber", serialNumber);
            db.insert("recharges", recharge);
            JsonObject reply = AccountRoutes.status(0);
            reply.addProperty("serialNumber", serialNumber);
            return reply;
        });
        shop.route(HOST, "/mShopRechargeAct/rechargeOnlineResult.jspx", r -> {
            JsonObject recharge = db.find("recharges", "serialNumber", r.get("serialNumber"));
            if (recharge == null || !recharge.get("memberId").getAsString().equals(r.get("memberId", ""))) {
                return AccountRoutes.status(-1);
            }
            switch (recharge.get("state").getAsString()) {
                case "paid": // the bank's gateway has reported the payment: credit it once
                    JsonObject user = db.find("users", "userId", recharge.get("memberId"));
                    double money = recharge.get("payMoney").getAsDouble();
                    user.addProperty("money", user.get("money").getAsDouble() + money);
                    recharge.addProperty("state", "credited");
                    deal(db, user, "Recharge +", money, 0);
                    return AccountRoutes.status(0);
                case "credited":
                    return AccountRoutes.status(0);
                case "failed":
                    return AccountRoutes.status(-2);
                default:
                    return AccountRoutes.status(1);
            }
        });
        shop.route(HOST, "/mShopWithdraw/withdraw.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            if (user == null) {
                return notLoggedIn();
            }
            double amount = r.getDouble("chargeMoney", 0);
            if (user.get("payPassword").getAsString().isEmpty()) {
                return AccountRoutes.status(1);
            }
            if (amount <= 0 || amount > user.get("money").getAsDouble()) {
                return AccountRoutes.status(2);
            }
            if (!user.get("payPassword").getAsString().equalsIgnoreCase(Db.md5(r.get("password", "")))) {
                return AccountRoutes.status(3);
            }
            if (db.where("bankCards", "memberId", user.get("userId")).isEmpty()) {
                return AccountRoutes.status(4);
            }
            user.addProperty("money", user.get("money").getAsDouble() - amount);
            user.addProperty("freezemoney", user.get("freezemoney").getAsDouble() + amount);
            JsonObject withdrawal = new JsonObject();
            withdrawal.add("memberId", user.get("userId"));
            withdrawal.addProperty("serialNumber", "W" + System.currentTimeMillis());
            withdrawal.addProperty("drawMoney", amount);
            withdrawal.addProperty("realMoney", amount);
            withdrawal.addProperty("status", "Processing");
            withdrawal.addProperty("createTime", now());
            withdrawal.addProperty("shopWithdrawID", db.insert("withdrawals", withdrawal));
            JsonObject freeze = new JsonObject();
            freeze.add("memberId", user.get("userId"));
            freeze.addProperty("freeMoney", amount);
            freeze.addProperty("freeType", "Withdrawal ");
            freeze.addProperty("status", "Frozen");
            freeze.addProperty("createTime", now());
            freeze.addProperty("shopFreezeID", db.insert("freezeDetails", freeze));
            deal(db, user, "Withdrawal -", 0, amount);
            return AccountRoutes.status(0);
        });

        // --- bank cards ---
        shop.route(HOST, "/mBankCard/getBanks.jspx", r -> {
            JsonObject reply = AccountRoutes.status(0);
            JsonArray banks = new JsonArray();
            for (JsonObject bank : db.table("banks")) {
                banks.add(bank);
            }
            reply.add("bankList", banks);
            return reply;
        });
        shop.route(HOST, "/mBankCard/myCards.jspx", r -> {
            if (db.find("users", "userId", r.get("memberId")) == null) {
                return notLoggedIn();
            }
            JsonObject reply = AccountRoutes.status(0);
            JsonArray cards = new JsonArray();
            for (JsonObject card : db.where("bankCards", "memberId", r.get("memberId"))) {
                cards.add(cardReply(db, card));
            }
            reply.add("result", cards);
            return reply;
        });
        shop.route(HOST, "/mBankCard/getCard.jspx", r -> {
            JsonObject user = db.find("users", "userId", r.get("memberId"));
            JsonObject card = ownCard(db, r.get("memberId"), r.get("id"));
            if (user == null || card == null) {
                return user == null ? notLoggedIn() : AccountRoutes.status(1);
            }
            JsonObject reply = AccountRoutes.status(0);
            reply.add("result", cardReply(db, card));
            JsonObject member = new JsonObject();
            member.add("username", user.get("username"));
            member.add("realname", card.get("khName"));
            reply.add("member", member);
            return reply;
        });
        shop.route(HOST, "/mBankCard/saveCard.jspx", r -> {
            if (db.find("users", "userId", r.get("memberId")) == null) {
                return notLoggedIn();
            }
            String number = r.get("cardNum", "").replace(" ", "");
            if (db.find("banks", "id", r.get("bankId")) == null || !number.matches("\\d{12,19}") || r.get("khName") == null) {
                return AccountRoutes.status(1);
            }
            JsonObject card = r.get("id") == null ? new JsonObject() : ownCard(db, r.get("memberId"), r.get("id"));
            if (card == null) {
                return AccountRoutes.status(1);
            }
            card.addProperty("memberId", r.getInt("memberId", 0));
            card.addProperty("bankId", r.getInt("bankId", 0));
            card.addProperty("khName", r.get("khName"));
            card.addProperty("bankBranch", r.get("bankBranch", ""));
            card.addProperty("cardAccount", number);
            if (r.get("id") == null) {
                // the first card is the default one
                card.addProperty("isFirst", db.where("bankCards", "memberId", r.get("memberId")).isEmpty() ? 1 : 0);
                db.insert("bankCards", card);
            }
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mBankCard/setDefault.jspx", r -> {
            JsonObject card = ownCard(db, r.get("memberId"), r.get("cardId"));
            if (card == null) {
                return AccountRoutes.status(1);
            }
            for (JsonObject other : db.where("bankCards", "memberId", r.get("memberId"))) {
                other.addProperty("isFirst", other == card ? 1 : 0);
            }
            return AccountRoutes.status(0);
        });

        // --- help centre and questions ---
        shop.route(HOST, "/mHelpCenter/getHelpCenter.jspx", r -> {
            JsonObject reply = AccountRoutes.status(0);
            JsonArray groups = new JsonArray();
            for (JsonObject group : db.where("helps", "parentId", 0)) {
                JsonObject item = new JsonObject();
                item.add("id", group.get("id"));
                item.add("name", group.get("name"));
                JsonArray children = new JsonArray();
                for (JsonObject child : db.where("helps", "parentId", group.get("id"))) {
                    JsonObject entry = new JsonObject();
                    entry.add("id", child.get("id"));
                    entry.add("name", child.get("name"));
                    children.add(entry);
                }
                item.add("childList", children);
                groups.add(item);
            }
            reply.add("result", groups);
            return reply;
        });
        shop.route(HOST, "/mHelpCenter/getHelpDetail.jspx", r -> {
            JsonObject help = db.find("helps", "id", r.get("id"));
            if (help == null) {
                return AccountRoutes.status(1);
            }
            JsonObject reply = help.deepCopy();
            reply.addProperty("status", 0);
            return reply;
        });
        shop.route(HOST, "/mQuestion/getAllQuestions.jspx", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String keyword = r.get("keyword");
            for (JsonObject question : db.table("questions")) {
                if (keyword == null || question.get("title").getAsString().contains(keyword)
                        || question.get("startContent").getAsString().contains(keyword)) {
                    rows.add(question);
                }
            }
            return questionPage(rows, r);
        });
        shop.route(HOST, "/mQuestion/getMyQuestions.jspx", r -> {
            if (db.find("users", "userId", r.get("memberId")) == null) {
                return notLoggedIn();
            }
            return questionPage(new ArrayList<>(db.where("questions", "memberId", r.get("memberId"))), r);
        });
        shop.route(HOST, "/mQuestion/addQuestion.jspx", r -> {
            if (db.find("users", "userId", r.get("memberId")) == null) {
                return notLoggedIn();
            }
            if (r.get("title") == null || r.get("startContent") == null) {
                return AccountRoutes.status(1);
            }
            JsonObject question = new JsonObject();
            question.addProperty("memberId", r.getInt("memberId", 0));
            question.addProperty("title", r.get("title"));
            question.addProperty("startContent", r.get("startContent"));
            question.addProperty("shopTypeId", r.get("shopTypeId", ""));
            question.addProperty("transactionId", r.get("transactionId", ""));
            question.addProperty("startDate", System.currentTimeMillis());
            question.addProperty("endContent", "");
            question.addProperty("endDate", 0);
            question.addProperty("browse", 0);
            db.insert("questions", question);
            return AccountRoutes.status(0);
        });
        shop.route(HOST, "/mQuestion/getQuestionById.jspx", r -> {
            JsonObject question = db.find("questions", "id", r.get("id"));
            if (question == null) {
                return AccountRoutes.status(1);
            }
            question.addProperty("browse", question.get("browse").getAsInt() + 1);
            JsonObject reply = question.deepCopy();
            reply.addProperty("status", 0);
            return reply;
        });
    }

    /**
     * Logs the user in as the earlier version does and returns its reply (the User entity as
     * JSON), e.g. for a test to store as the logged-in user.
     */
    public static String login(ShopServer shop, String username) {
        JsonObject user = shop.db().find("users", "username", username);
        return userReply(shop.db(), user, startSession(shop.db(), user)).toString();
    }

    private static String startSession(Db db, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("markOnly", db.login(user));
        session.add("userId", user.get("userId"));
        db.table("oldSessions").add(session);
        return session.get("markOnly").getAsString();
    }

    /** The user of a logged-in session: its markOnly must belong to memberId. */
    private static JsonObject sessionUser(Db db, Request r) {
        JsonObject session = db.find("oldSessions", "markOnly", r.get("markOnly"));
        if (session == null || !session.get("userId").getAsString().equals(r.get("memberId"))) {
            return null;
        }
        return db.find("users", "userId", session.get("userId"));
    }

    private static JsonObject userReply(Db db, JsonObject user, String markOnly) {
        JsonObject reply = AccountRoutes.status(0);
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                reply.add(field, user.get(field));
            }
        }
        reply.addProperty("all", user.get("money").getAsDouble() + user.get("freezemoney").getAsDouble());
        reply.addProperty("markOnly", markOnly);
        return reply;
    }

    private static JsonObject notLoggedIn() {
        JsonObject reply = AccountRoutes.status(-1);
        reply.addProperty("state", "0");
        return reply;
    }

    /** Issues a 6-digit code for the phone and purpose (the last one issued counts). */
    private static void issueCode(Db db, String phone, String purpose) {
        for (JsonObject old : new ArrayList<>(db.where("codes", "phone", phone))) {
            if (purpose.equals(old.get("purpose").getAsString())) {
                db.table("codes").remove(old);
            }
        }
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("purpose", purpose);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        db.table("codes").add(code);
    }

    /** 0: right (the code is used up), 1: none issued, 2: wrong. */
    private static int checkCode(Db db, String phone, String purpose, String given) {
        for (JsonObject code : db.where("codes", "phone", phone)) {
            if (purpose.equals(code.get("purpose").getAsString())) {
                if (!code.get("code").getAsString().equals(given)) {
                    return 2;
                }
                db.table("codes").remove(code);
                return 0;
            }
        }
        return 1;
    }

    private static JsonObject recharge(JsonObject user, String type, double money, String state) {
        JsonObject recharge = new JsonObject();
        recharge.add("memberId", user.get("userId"));
        recharge.addProperty("type", type);
        recharge.addProperty("payMoney", money);
        recharge.addProperty("state", state);
        recharge.addProperty("createTime", now());
        return recharge;
    }

    private static void deal(Db db, JsonObject user, String direct, double in, double out) {
        JsonObject deal = new JsonObject();
        deal.add("memberId", user.get("userId"));
        deal.addProperty("direct", direct);
        deal.addProperty("inMoney", in);
        deal.addProperty("outMoney", out);
        deal.addProperty("memMoney", user.get("money").getAsDouble());
        deal.addProperty("createTime", now());
        db.insert("dealDetails", deal);
    }

    private static JsonObject ownCard(Db db, String memberId, String id) {
        JsonObject card = db.find("bankCards", "id", id);
        return card != null && card.get("memberId").getAsString().equals(memberId) ? card : null;
    }

    private static JsonObject cardReply(Db db, JsonObject card) {
        JsonObject reply = card.deepCopy();
        reply.add("bank", db.find("banks", "id", card.get("bankId")));
        String number = card.get("cardAccount").getAsString();
        reply.addProperty("accountTail", number.substring(number.length() - 4));
        return reply;
    }

    /** The member's rows of a table, newest first, one page in "pagination". */
    private static JsonObject memberPage(Db db, Request r, String table) {
        if (db.find("users", "userId", r.get("memberId")) == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = new ArrayList<>(db.where(table, "memberId", r.get("memberId")));
        Collections.reverse(rows);
        JsonObject reply = AccountRoutes.status(0);
        reply.add("pagination", Db.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 20)));
        return reply;
    }

    private static JsonObject questionPage(List<JsonObject> rows, Request r) {
        rows.sort((a, b) -> Long.compare(b.get("startDate").getAsLong(), a.get("startDate").getAsLong()));
        JsonObject reply = AccountRoutes.status(0);
        reply.add("pagination", Db.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 20)));
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
