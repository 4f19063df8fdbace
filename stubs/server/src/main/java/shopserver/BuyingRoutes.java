package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The current version's buying calls: ordering a store, paying its service fee (or, for Taobao, the
 * whole order), the funds guarantee and the receipt confirmation. Orders are rows of "orderNews",
 * one row carrying the fields of every order bean; stores are the one catalogue's rows of
 * "products" (by id), money the users' own fields, coupons the funds' "coupons" rows. Money paid
 * for the seller is held on the order ("escrow") until the buyer confirms the receipt.
 * <p>
 * Order status: 0 reserved, not paid; 8 service fee paid, the seller's deposit awaited; 3 (or 9)
 * handing over; 10 funds guaranteed; 7 done. A store is on sale while its productState is 2 and no
 * order of it is paid for; a paid order makes it 5 (reserved) or 6 (handing over), a confirmed
 * receipt 7 (sold).
 */
class BuyingRoutes {
    static final String ORDERS = "orderNews";
    static final int TMALL = 16;
    static final int TAOBAO = 115;
    static final int OTHER = 118;
    static final int ON_SALE = 2;
    /**
     * Service fee of the buyer and deposit of the seller: this share of the order total (Tmall) or
     * of the store price (Taobao, other stores), as the app labels them.
     */
    static final double BUY_RATE = 0.02;
    static final double SALE_RATE = 0.02;
    /** The refund labels of a store's deposit and yearly fee, as the order beans show them. */
    private static final String REFUNDABLE = "需退还";
    private static final String NOT_REFUNDABLE = "无需退还";
    /** The catalogue's label of a deposit or yearly fee that is paid back (else 不可退). */
    private static final String CATALOGUE_REFUNDABLE = "可退";
    /** Statuses of an order that has the store: paid, handing over, guaranteed, done. */
    private static final List<Integer> TAKEN = Arrays.asList(8, 3, 9, 10, 7);

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("buying.json");

        shop.route("/mOrderNews/addOrderNews.jspx", r -> {
            JsonObject reply = new JsonObject();
            JsonObject buyer = db.user(r);
            JsonObject store = db.find("products", "id", r.get("productId"));
            if (buyer == null) {
                reply.addProperty("status", 1);
            } else if (!onSale(db, store)) {
                reply.addProperty("status", 3);
            } else if (store.get("memberId").equals(buyer.get("userId"))) {
                reply.addProperty("status", 4);
            } else {
                for (JsonObject order : db.where(ORDERS, "productId", store.get("id"))) {
                    if (order.get("memberId").equals(buyer.get("userId")) && order.get("orderStatus").getAsInt() == 0) {
                        reply.addProperty("status", 2);
                        reply.add("orderId", order.get("orderId"));
                        return reply;
                    }
                }
                JsonObject order = newOrder(buyer, store);
                int id = db.insert(ORDERS, order);
                order.addProperty("orderId", id);
                order.addProperty("orderCode", String.format("D%tY%<tm%<td%04d", order.get("createTime").getAsLong(), id));
                reply.addProperty("status", 0);
                reply.addProperty("orderId", id);
            }
            return reply;
        });
        shop.route("/mOrderNews/preparePay.jspx", r -> {
            JsonObject buyer = db.user(r);
            JsonObject order = ownOrder(db, buyer, r);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", order == null ? 1 : 0);
            if (order == null) {
                return reply;
            }
            JsonObject bean = new JsonObject();
            for (String field : new String[] {"orderId", "orderCode", "productCode", "productName", "category", "createTime",
                    "productPrice", "totalPrice", "factorage", "buyRate", "xbj", "isDrawback", "jsnf", "isDrawback2"}) {
                bean.add(field, order.get(field));
            }
            bean.addProperty("voucher", (int) buyer.get("voucher").getAsDouble());
            bean.add("memberMoney", buyer.get("money"));
            JsonObject member = new JsonObject();
            member.addProperty("memberId", buyer.get("userId").getAsString());
            member.addProperty("myVoucher", String.valueOf((int) buyer.get("voucher").getAsDouble()));
            reply.add("order", bean);
            reply.add("member", member);
            return reply;
        });
        shop.route("/mOrderNews/payMyOrderNewTianMao.jspx", r -> payOrder(db, r, TMALL));
        shop.route("/mOrderNews/payMyOrderNewTaoBao.jspx", r -> payOrder(db, r, TAOBAO));
        shop.route("/mOrderNews/payMyOrderNewOther.jspx", r -> payOrder(db, r, OTHER));
        shop.route("/mOrderNews/payFinancialGuranteeNew.jspx", r -> guarantee(db, r, true));
        shop.route("/mOrderNews/payFinancialGuranteeNewOther.jspx", r -> guarantee(db, r, false));
        shop.route("/mOrderNews/alipayLoanMallNew.jspx", r -> receive(db, r, TMALL, true));
        shop.route("/mOrderNews/alipayLoanMallNewOther.jspx", r -> receive(db, r, OTHER, true));
        // the Taobao order list reads code -6 as received, the receipt screen status 0
        shop.route("/mOrderNews/alipayLoanTaoBao.jspx", r -> {
            JsonObject reply = receive(db, r, TAOBAO, false);
            boolean done = "0".equals(reply.get("code").getAsString());
            reply.addProperty("code", done ? "-6" : "1");
            reply.addProperty("status", done ? "0" : "1");
            return reply;
        });
    }

    /** A new reserved order of the buyer for the store, its prices worked out from the store's. */
    private static JsonObject newOrder(JsonObject buyer, JsonObject store) {
        int category = store.get("categoryId").getAsInt();
        double price = number(store, "price");
        double xbj = number(store, "xb_deposit");
        String bzj = refund(text(store, "product_bzj"));
        String jsnf = text(store, "tm_jsnf").isEmpty() ? "0" : text(store, "tm_jsnf");
        String jsnfxth = refund(text(store, "tm_jsnfxth"));
        // the deposit and the yearly fee count towards the order's total when they are to be paid back
        double total = price + (REFUNDABLE.equals(bzj) ? xbj : 0)
                + (category != TAOBAO && REFUNDABLE.equals(jsnfxth) ? Double.parseDouble(jsnf) : 0);
        double factorage = round((category == TMALL ? total : price) * BUY_RATE);
        JsonObject order = new JsonObject();
        order.add("memberId", buyer.get("userId"));
        order.add("sellerId", store.get("memberId"));
        order.add("productId", store.get("id"));
        order.addProperty("productCode", text(store, "code").isEmpty() ? store.get("id").getAsString() : text(store, "code"));
        order.add("productName", store.get("name"));
        order.add("name", store.get("name"));
        order.addProperty("category", category);
        order.addProperty("productType", category);
        order.addProperty("sptype", (int) number(store, "sptype"));
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("productPrice", price);
        order.addProperty("price", price);
        order.addProperty("totalPrice", round(total + factorage));
        order.addProperty("factorage", factorage);
        order.addProperty("productFee", factorage);
        order.addProperty("buyRate", BUY_RATE);
        order.addProperty("sale_rate", SALE_RATE);
        order.addProperty("bzj", round((category == TMALL ? total : price) * SALE_RATE));
        order.addProperty("xbj", xbj);
        order.addProperty("product_bzj", text(store, "product_bzj"));
        order.addProperty("isDrawback", bzj.isEmpty() ? "" : "(" + bzj + ")");
        order.addProperty("jsnf", jsnf);
        order.addProperty("tm_jsnf", jsnf);
        order.addProperty("tm_jsnfxth", text(store, "tm_jsnfxth"));
        order.addProperty("isDrawback2", jsnfxth.isEmpty() ? "" : "(" + jsnfxth + ")");
        order.addProperty("guranteeMoney", 0.0);
        order.addProperty("escrow", 0.0);
        setStatus(order, 0);
        return order;
    }

    /**
     * Pays a reserved order from the balance: the service fee (Tmall, other) or the whole order
     * (Taobao, whose store price is held for the seller until the receipt is confirmed), less a
     * voucher and a coupon; for Taobao these come off the service fee only.
     */
    private static JsonObject payOrder(Db db, Request r, int category) {
        JsonObject buyer = db.user(r);
        JsonObject order = ownOrder(db, buyer, r);
        if (order == null || order.get("category").getAsInt() != category || order.get("orderStatus").getAsInt() != 0) {
            return code("1", "订单不能支付");
        }
        JsonObject store = db.find("products", "id", order.get("productId"));
        if (!onSale(db, store)) {
            return code("2", "店铺已售出");
        }
        JsonObject wrong = checkPayPassword(buyer, r);
        if (wrong != null) {
            return wrong;
        }
        double fee = order.get("factorage").getAsDouble();
        int voucher = r.getInt("voucher", 0);
        JsonObject coupon = null;
        if (r.get("couponIds") != null) {
            coupon = coupon(db, buyer, r.get("couponIds"), fee, category);
            if (coupon == null) {
                return code("5", "优惠券不可用");
            }
        }
        if (voucher < 0 || voucher > buyer.get("voucher").getAsDouble()) {
            return code("4", "代金券余额不足");
        }
        double discount = voucher + (coupon == null ? 0 : coupon.get("couponValue").getAsDouble());
        double price = category == TAOBAO ? order.get("totalPrice").getAsDouble() - Math.min(discount, fee)
                : Math.max(0, fee - discount);
        if (!asShown(r, price)) {
            return code("7", "支付金额有误");
        }
        if (price > buyer.get("money").getAsDouble()) {
            return code("3", "账户余额不足");
        }
        spend(db, buyer, price, voucher, "1", coupon);
        order.addProperty("paid", price);
        order.addProperty("couponIds", coupon == null ? "" : coupon.get("id").getAsString());
        order.addProperty("voucherUsed", voucher);
        if (category == TAOBAO) {
            order.addProperty("escrow", round(order.get("totalPrice").getAsDouble() - fee));
            setStatus(order, 3);
            store.addProperty("productState", 6);
        } else {
            setStatus(order, 8);
            store.addProperty("productState", 5);
        }
        return code("0", "支付成功");
    }

    /**
     * The funds guarantee of an order being handed over: the guaranteed amount and a 1% fee (at
     * least 1) are paid from the balance, the fee less a voucher and a coupon; the amount is held
     * for the seller until the receipt is confirmed.
     */
    private static JsonObject guarantee(Db db, Request r, boolean tmall) {
        JsonObject buyer = db.user(r);
        JsonObject order = ownOrder(db, buyer, r);
        int status = order == null ? -1 : order.get("orderStatus").getAsInt();
        int amount = r.getInt("payGuranPrice", 0);
        if (order == null || (order.get("category").getAsInt() == TMALL) != tmall || (status != 3 && status != 9)
                || order.get("guranteeMoney").getAsDouble() > 0 || amount <= 0) {
            return code("1", "订单不能申请资金担保");
        }
        JsonObject wrong = checkPayPassword(buyer, r);
        if (wrong != null) {
            return wrong;
        }
        double fee = amount * 0.01 < 1 ? 1 : amount * 0.01;
        int voucher = r.getInt("voucher", 0);
        JsonObject coupon = null;
        if (r.get("couponIds") != null) {
            coupon = coupon(db, buyer, r.get("couponIds"), amount + fee, order.get("category").getAsInt());
            if (coupon == null) {
                return code("5", "优惠券不可用");
            }
        }
        if (voucher < 0 || voucher > buyer.get("voucher").getAsDouble()) {
            return code("4", "代金券余额不足");
        }
        double discount = voucher + (coupon == null ? 0 : coupon.get("couponValue").getAsDouble());
        if (discount > fee) {
            return code("6", "优惠金额不能大于担保服务费");
        }
        double price = round(amount + fee - discount);
        if (!asShown(r, price)) {
            return code("7", "支付金额有误");
        }
        if (price > buyer.get("money").getAsDouble()) {
            return code("3", "账户余额不足");
        }
        spend(db, buyer, price, voucher, "2", coupon);
        order.addProperty("guranteeMoney", (double) amount);
        order.addProperty("escrow", order.get("escrow").getAsDouble() + amount);
        setStatus(order, 10);
        return code("0", "支付成功");
    }

    /**
     * Receipt confirmed: the money held for the seller goes to the seller and the store is sold; the
     * trade ends, so the seller's deposit (Tmall, other stores) goes back from the frozen money.
     */
    private static JsonObject receive(Db db, Request r, int category, boolean withPassword) {
        JsonObject buyer = db.user(r);
        JsonObject order = ownOrder(db, buyer, r);
        int status = order == null ? -1 : order.get("orderStatus").getAsInt();
        if (order == null || order.get("category").getAsInt() != category || (status != 3 && status != 9 && status != 10)) {
            return code("1", "订单不能确认收货");
        }
        if (withPassword) {
            JsonObject wrong = checkPayPassword(buyer, r);
            if (wrong != null) {
                return wrong;
            }
        }
        JsonObject seller = db.find("users", "userId", order.get("sellerId"));
        double escrow = order.get("escrow").getAsDouble();
        seller.addProperty("money", seller.get("money").getAsDouble() + escrow);
        if (escrow > 0) {
            deal(db, seller, 3, escrow, 0);
        }
        if (category != TAOBAO) {
            double deposit = order.get("bzj").getAsDouble();
            seller.addProperty("freezemoney", seller.get("freezemoney").getAsDouble() - deposit);
            seller.addProperty("money", seller.get("money").getAsDouble() + deposit);
        }
        order.addProperty("escrow", 0.0);
        setStatus(order, 7);
        JsonObject store = db.find("products", "id", order.get("productId"));
        if (store != null) {
            store.addProperty("productState", 7);
        }
        return code("0", "确认收货成功");
    }

    /** Whether the store (not a want-to-buy post) is on sale and no order of it is paid for. */
    private static boolean onSale(Db db, JsonObject store) {
        if (store == null || store.get("productState").getAsInt() != ON_SALE
                || !Arrays.asList(TMALL, TAOBAO, OTHER).contains(store.get("categoryId").getAsInt())) {
            return false;
        }
        for (JsonObject order : db.where(ORDERS, "productId", store.get("id"))) {
            if (TAKEN.contains(order.get("orderStatus").getAsInt())) {
                return false;
            }
        }
        return true;
    }

    /** The buyer's order named by orderId, or null. */
    private static JsonObject ownOrder(Db db, JsonObject buyer, Request r) {
        JsonObject order = db.find(ORDERS, "orderId", r.get("orderId"));
        return buyer == null || order == null || !order.get("memberId").equals(buyer.get("userId")) ? null : order;
    }

    /** Whether the amount the app showed and sent (payPrice), if any, is the price worked out here. */
    private static boolean asShown(Request r, double price) {
        return r.get("payPrice") == null || Math.abs(r.getDouble("payPrice", -1) - price) < 0.01;
    }

    /** -18 when no pay password is set, -17 when the one sent (MD5) is not it, else null. */
    private static JsonObject checkPayPassword(JsonObject buyer, Request r) {
        String payPassword = buyer.get("payPassword").getAsString();
        if (payPassword.isEmpty()) {
            return code("-18", "请先设置支付密码");
        }
        return payPassword.equalsIgnoreCase(r.get("payPassword", "")) ? null : code("-17", "支付密码错误");
    }

    /** The buyer's unused coupon of that id if it holds for the amount and the store's platform. */
    private static JsonObject coupon(Db db, JsonObject buyer, String id, double amount, int category) {
        JsonObject coupon = db.find("coupons", "id", id);
        String platform = category == TAOBAO ? "1" : category == TMALL ? "2" : "3";
        if (coupon == null || !coupon.get("memberId").equals(buyer.get("userId")) || !"0".equals(coupon.get("status").getAsString())
                || coupon.get("couponLeastPrice").getAsDouble() > amount) {
            return null;
        }
        String type = coupon.get("categoryType").getAsString();
        return "0".equals(type) || platform.equals(type) ? coupon : null;
    }

    /** Takes the price from the balance and the voucher amount from the vouchers, and uses up the coupon. */
    private static void spend(Db db, JsonObject buyer, double price, int voucher, String voucherUse, JsonObject coupon) {
        buyer.addProperty("money", round(buyer.get("money").getAsDouble() - price));
        deal(db, buyer, 1, 0, price);
        if (voucher > 0) {
            buyer.addProperty("voucher", buyer.get("voucher").getAsDouble() - voucher);
            JsonObject change = new JsonObject();
            change.add("memberId", buyer.get("userId"));
            change.addProperty("type", voucherUse);
            change.addProperty("sign", "-");
            change.addProperty("num", voucher);
            change.addProperty("createTime", System.currentTimeMillis());
            db.insert("voucherDetails", change);
        }
        if (coupon != null) {
            coupon.addProperty("status", "1");
        }
    }

    /** A deal record of the current version's types: 1 payment, 3 trade. */
    private static void deal(Db db, JsonObject user, int type, double in, double out) {
        JsonObject deal = new JsonObject();
        deal.add("memberId", user.get("userId"));
        deal.addProperty("direct", in > 0 ? "Trade +" : "Payment -");
        deal.addProperty("dealType", type);
        deal.addProperty("inMoney", in);
        deal.addProperty("outMoney", out);
        deal.add("memMoney", user.get("money"));
        deal.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        db.insert("dealDetails", deal);
    }

    /** The order's status under both names the order beans read it by. */
    private static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("status", status);
    }

    private static JsonObject code(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static double number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
    }

    /** The catalogue's refund label as the order beans show it. */
    private static String refund(String label) {
        if (label.isEmpty()) {
            return "";
        }
        return CATALOGUE_REFUNDABLE.equals(label) ? REFUNDABLE : NOT_REFUNDABLE;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
