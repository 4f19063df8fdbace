package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The current version's funds calls: account, transaction and voucher records, recharge claims,
 * withdrawal, bank cards, coupons, the pay password and real-name verification. Money, frozen money
 * and vouchers are the users' own fields, and deals, withdrawals, freezes, recharges, bank cards and
 * SMS codes the same tables that the earlier version's routes use.
 */
class FundsRoutes {
    /** Deal type codes of the current version, by the earlier version's deal text. */
    private static final String[][] OLD_DEAL_TYPES = {{"Recharge +", "0"}, {"Withdrawal -", "2"}};
    private static final String[] DEAL_TYPE_NAMES = {"充值", "支付", "提现", "交易", "违约金", "保证金"};
    /** Status of a withdrawal paid with a wrong pay password. */
    private static final int WRONG_PAY_PASSWORD = -17;
    private static final Random RANDOM = new Random();

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("funds.json");

        // --- account and records ---
        shop.route("/mAccount/getAccountDetail.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            JsonObject reply = AccountRoutes.status(0);
            for (String field : new String[] {"money", "freezemoney", "voucher", "username", "birthday", "IDCard",
                    "checkCount", "tbCheckCount"}) {
                reply.add(field, user.get(field));
            }
            reply.addProperty("all", user.get("money").getAsDouble() + user.get("freezemoney").getAsDouble());
            reply.add("realname", user.get("realName"));
            reply.add("mobile", user.get("phone"));
            return reply;
        });
        shop.route("/mShopDealDetail/dealDetailRecord.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            int direct = r.getInt("direct", -1);
            int type = r.getInt("type", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject deal : db.where("dealDetails", "memberId", user.get("userId"))) {
                boolean income = deal.get("inMoney").getAsDouble() > 0;
                int code = dealType(deal);
                if ((direct == 0 && !income) || (direct == 1 && income) || (type >= 0 && type != code)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("type", code >= 0 && code < DEAL_TYPE_NAMES.length ? DEAL_TYPE_NAMES[code] : "");
                row.add("createTime", deal.get("createTime"));
                row.addProperty("direct", income ? "收入" : "支出");
                row.add("inMoney", deal.get("inMoney"));
                row.add("outMoney", deal.get("outMoney"));
                rows.add(row);
            }
            Collections.reverse(rows);
            int pageNo = r.getInt("pageNo", 1);
            // 2: nothing at all on the first page
            JsonObject reply = AccountRoutes.status(rows.isEmpty() && pageNo == 1 ? 2 : 0);
            reply.add("pagination", page(rows, pageNo, r.getInt("pageSize", 10)));
            return reply;
        });
        shop.route("/mVoucherUseDetail/voucherUseDetailPage.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject change : db.where("voucherDetails", "memberId", user.get("userId"))) {
                if ((r.get("type") == null || r.get("type").equals(change.get("type").getAsString()))
                        && (r.get("sign") == null || r.get("sign").equals(change.get("sign").getAsString()))) {
                    rows.add(change);
                }
            }
            Collections.reverse(rows);
            JsonObject reply = AccountRoutes.status(0);
            reply.add("data", page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
            return reply;
        });
        shop.route("/mShopCoupon/myCouponByStatus.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            // without a status: the coupons still to be used
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : db.where("coupons", "memberId", user.get("userId"))) {
                if (coupon.get("status").getAsString().equals(r.get("status", "0"))) {
                    rows.add(coupon);
                }
            }
            JsonObject reply = AccountRoutes.status(0);
            reply.add("pagination", page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
            return reply;
        });

        // --- recharge claims, checked by hand before they are credited ---
        shop.route("/mShopRechargeAct/subRechargeByAlipay.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null || r.getDouble("payMoney", 0) <= 0 || r.get("payNo") == null) {
                return AccountRoutes.status(1);
            }
            if (db.find("recharges", "payNo", r.get("payNo")) != null) {
                return AccountRoutes.status(2);
            }
            JsonObject recharge = recharge(user, "alipay", r.getDouble("payMoney", 0));
            for (String field : new String[] {"payDate", "payName", "payNo", "payNote"}) {
                recharge.addProperty(field, r.get(field, ""));
            }
            db.insert("recharges", recharge);
            return AccountRoutes.status(0);
        });
        shop.route("/mShopRechargeAct/subRechargeByBank.jspx", r -> {
            JsonObject user = db.user(r);
            byte[] receipt = r.files.get("file");
            if (user == null || r.getDouble("payMoney", 0) <= 0 || receipt == null || receipt.length == 0) {
                return AccountRoutes.status(1);
            }
            JsonObject recharge = recharge(user, "bank", r.getDouble("payMoney", 0));
            for (String field : new String[] {"bankNo", "bankName", "payDate", "payUsername", "payNote"}) {
                recharge.addProperty(field, r.get(field, ""));
            }
            recharge.addProperty("receipt", r.fileNames.get("file"));
            recharge.addProperty("receiptBytes", receipt.length);
            db.insert("recharges", recharge);
            return AccountRoutes.status(0);
        });

        // --- withdrawal: the amount leaves the balance and stays frozen until the bank pays it ---
        shop.route("/mShopWithdraw/withdraw.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            double amount = r.getDouble("chargeMoney", 0);
            String payPassword = user.get("payPassword").getAsString();
            if (payPassword.isEmpty()) {
                return AccountRoutes.status(1);
            }
            if (!payPassword.equalsIgnoreCase(r.get("payPassword", ""))) {
                return AccountRoutes.status(WRONG_PAY_PASSWORD);
            }
            if (amount <= 0 || amount > user.get("money").getAsDouble()) {
                return AccountRoutes.status(2);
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
            JsonObject deal = new JsonObject();
            deal.add("memberId", user.get("userId"));
            deal.addProperty("direct", "Withdrawal -");
            deal.addProperty("dealType", 2);
            deal.addProperty("inMoney", 0.0);
            deal.addProperty("outMoney", amount);
            deal.add("memMoney", user.get("money"));
            deal.addProperty("createTime", now());
            db.insert("dealDetails", deal);
            return AccountRoutes.status(0);
        });

        // --- bank cards ---
        shop.route("/mBankCard/getCard.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            JsonArray cards = new JsonArray();
            for (JsonObject card : db.where("bankCards", "memberId", user.get("userId"))) {
                String number = card.get("cardAccount").getAsString();
                JsonObject row = new JsonObject();
                row.add("id", card.get("id"));
                row.addProperty("accountTail", number.substring(number.length() - 4));
                row.add("isFirst", card.get("isFirst"));
                row.add("bank", bank(db, card.get("bankId")));
                cards.add(row);
            }
            JsonObject reply = AccountRoutes.status(0);
            reply.add("result", cards);
            return reply;
        });
        shop.route("/mBankCard/addCard.jspx", r -> {
            JsonObject user = db.user(r);
            String number = r.get("cardNum", "").replace(" ", "");
            if (user == null || db.find("appBanks", "id", r.get("bankId")) == null || !number.matches("\\d{12,19}")
                    || r.get("khName") == null) {
                return AccountRoutes.status(1);
            }
            if (db.find("bankCards", "cardAccount", number) != null) {
                return AccountRoutes.status(-1);
            }
            JsonObject card = new JsonObject();
            card.add("memberId", user.get("userId"));
            card.addProperty("bankId", r.getInt("bankId", 0));
            card.addProperty("khName", r.get("khName"));
            card.addProperty("bankBranch", r.get("bankBranch", ""));
            card.addProperty("cardAccount", number);
            // the first card is the default one
            card.addProperty("isFirst", db.where("bankCards", "memberId", user.get("userId")).isEmpty() ? 1 : 0);
            db.insert("bankCards", card);
            return AccountRoutes.status(0);
        });
        shop.route("/mBankCard/setDefault.jspx", r -> {
            JsonObject user = db.user(r);
            JsonObject card = db.find("bankCards", "id", r.get("cardId"));
            if (user == null || card == null || !card.get("memberId").equals(user.get("userId"))) {
                return AccountRoutes.status(1);
            }
            for (JsonObject other : db.where("bankCards", "memberId", user.get("userId"))) {
                other.addProperty("isFirst", other == card ? 1 : 0);
            }
            return AccountRoutes.status(0);
        });

        // --- pay password (by SMS code) and real name ---
        shop.route("/mAccount/paymentPwdSendCode.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(1);
            }
            String phone = user.get("phone").getAsString();
            db.table("codes").removeIf(code -> phone.equals(code.get("phone").getAsString())
                    && "payPwd".equals(code.get("purpose").getAsString()));
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("purpose", "payPwd");
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            db.table("codes").add(code);
            return AccountRoutes.status(0);
        });
        shop.route("/mAccount/paymentPwd.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(1);
            }
            if (r.get("code") == null) {
                return AccountRoutes.status(4);
            }
            JsonObject issued = null;
            for (JsonObject code : db.where("codes", "phone", user.get("phone").getAsString())) {
                if ("payPwd".equals(code.get("purpose").getAsString())) {
                    issued = code;
                }
            }
            if (issued == null) {
                return AccountRoutes.status(2);
            }
            if (!issued.get("code").getAsString().equals(r.get("code"))) {
                return AccountRoutes.status(3);
            }
            db.table("codes").remove(issued);
            user.addProperty("payPassword", Db.md5(r.get("payment", "")));
            return AccountRoutes.status(0);
        });
        shop.route("/mAccount/updateMember.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null || r.get("name") == null || !r.get("IDNum", "").matches("\\d{17}[\\dXx]")) {
                return AccountRoutes.status(1);
            }
            user.addProperty("realName", r.get("name"));
            user.addProperty("IDCard", r.get("IDNum").toUpperCase());
            return AccountRoutes.status(0);
        });
    }

    /** The deal's type code: its own, or the one its earlier-version text stands for. */
    private static int dealType(JsonObject deal) {
        if (deal.has("dealType")) {
            return deal.get("dealType").getAsInt();
        }
        for (String[] type : OLD_DEAL_TYPES) {
            if (type[0].equals(deal.get("direct").getAsString())) {
                return Integer.parseInt(type[1]);
            }
        }
        return -1;
    }

    /** A bank as the current version knows it by id. */
    private static JsonObject bank(Db db, JsonElement bankId) {
        JsonObject bank = db.find("appBanks", "id", bankId);
        return bank != null ? bank : db.find("banks", "id", bankId);
    }

    /** One page, with the lastPage flag the current version reads. */
    private static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonObject page = Db.page(rows, pageNo, pageSize);
        page.addProperty("lastPage", pageNo >= page.get("totalPage").getAsInt());
        return page;
    }

    private static JsonObject recharge(JsonObject user, String type, double money) {
        JsonObject recharge = new JsonObject();
        recharge.add("memberId", user.get("userId"));
        recharge.addProperty("type", type);
        recharge.addProperty("payMoney", money);
        recharge.addProperty("state", "auditing");
        recharge.addProperty("createTime", now());
        return recharge;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
