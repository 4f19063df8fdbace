package shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The current version's order lists and the seller's deposit: orders by buyer or by seller, by
 * category and status, paged; cancelling an order; the seller's stores with the status their
 * orders give them; a store's order; paying the deposit from the seller's balance. Orders are the
 * rows of "orderNews" as BuyingRoutes keeps them (one row carrying the fields of every order bean),
 * stores the "products" rows by productId.
 */
class OrderRoutes {
    static final String ORDERS = "orderNews";
    /** Order statuses: waiting for the buyer's fee, reserved (the deposit awaited), cancelled, sold. */
    private static final int WAITING = 0, RESERVED = 8, CANCELLED = 5, SOLD = 7;
    /** Handing over: paid (Taobao), deposit paid, under a funds guarantee; the app shows them alike. */
    private static final List<Integer> HANDING_OVER = Arrays.asList(3, 9, 10);
    /** Deposit replies: wrong pay password, no pay password set, too little balance, no such order. */
    private static final int WRONG_PAY_PASSWORD = 2, NO_PAY_PASSWORD = 1, TOO_LITTLE_MONEY = 3, NO_ORDER = 4;
    /** Store statuses of the seller's list: on sale, review failed, off the shelf, reserved, handing over, sold. */
    private static final int ON_SALE = 2, STORE_RESERVED = 5, STORE_HANDING_OVER = 6, STORE_SOLD = 7;
    private static final List<Integer> STORE_OWN = Arrays.asList(3, 4, 5, 6, 7);
    /** The fields of an order row that the order lists read. */
    private static final String[] LIST_FIELDS = {"orderId", "orderCode", "orderStatus", "productId", "productType", "name",
            "price", "totalPrice", "productFee", "xbj", "product_bzj", "tm_jsnf", "tm_jsnfxth", "sptype"};

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("orderlists.json");

        shop.route("/mOrderNews/myOrderByStatus.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(db, r, "orderStatus")) {
                if (order.get("memberId").equals(user.get("userId"))) {
                    JsonObject row = listRow(order);
                    row.add("guranteeMoney", order.get("guranteeMoney"));
                    rows.add(row);
                }
            }
            return pageReply(rows, r);
        });
        shop.route("/mOrderNews/mySaleOrderByOrder.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders(db, r, "status")) {
                if (order.get("sellerId").equals(user.get("userId"))) {
                    rows.add(listRow(order));
                }
            }
            return pageReply(rows, r);
        });
        shop.route("/mOrderNews/myOrderRemove.jspx", r -> {
            JsonObject order = db.find(ORDERS, "orderId", r.get("orderId"));
            // every list of the category asks; an order already cancelled stays cancelled
            if (order == null || (status(order) != WAITING && status(order) != CANCELLED)) {
                return AccountRoutes.status(1);
            }
            setStatus(order, CANCELLED);
            return AccountRoutes.status(0);
        });
        shop.route("/mProductAct/getMySaleProduct.jspx", r -> {
            JsonObject user = db.user(r);
            if (user == null) {
                return AccountRoutes.status(-1);
            }
            String typeStatus = r.get("typeStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject product : db.where("products", "memberId", user.get("userId"))) {
                if (!product.has("productId")) {
                    continue; // the earlier version's shops
                }
                int productStatus = productStatus(db, product);
                if (typeStatus != null && !typeStatus.equals(String.valueOf(productStatus))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("productId", product.get("productId"));
                row.addProperty("productCode", product.get("code").getAsString());
                row.add("productType", product.get("categoryId"));
                row.addProperty("productStatus", productStatus);
                row.add("xbj", product.get("xb_deposit"));
                for (String field : new String[] {"name", "price", "product_bzj", "tm_jsnf", "tm_jsnfxth", "sptype"}) {
                    row.add(field, product.get(field));
                }
                rows.add(row);
            }
            Collections.reverse(rows);
            return pageReply(rows, r);
        });
        shop.route("/mOrderNews/getOrderNewsByProductIdV2.jspx", r -> {
            JsonObject product = db.find("products", "productId", r.get("productId"));
            JsonObject order = product == null ? null : latestOrder(db, product);
            JsonObject reply = AccountRoutes.status(0);
            if (order != null) {
                JsonObject bean = new JsonObject();
                for (String field : new String[] {"orderId", "orderCode", "status", "category", "productPrice",
                        "totalPrice", "factorage", "xbj", "isDrawback", "jsnf", "isDrawback2", "bzj", "sale_rate"}) {
                    bean.add(field, order.get(field));
                }
                reply.add("order", bean);
            }
            return reply;
        });
        shop.route("/mOrderNews/payMyOrderDeposit.jspx", r -> {
            JsonObject seller = db.user(r);
            JsonObject order = db.find(ORDERS, "orderId", r.get("orderId"));
            if (seller == null || order == null || status(order) != RESERVED || !order.get("sellerId").equals(seller.get("userId"))) {
                return AccountRoutes.status(NO_ORDER);
            }
            String payPassword = seller.get("payPassword").getAsString();
            if (payPassword.isEmpty()) {
                return AccountRoutes.status(NO_PAY_PASSWORD);
            }
            // this call sends the pay password in clear
            if (!payPassword.equalsIgnoreCase(Db.md5(r.get("password", "")))) {
                return AccountRoutes.status(WRONG_PAY_PASSWORD);
            }
            double deposit = order.get("bzj").getAsDouble();
            if (seller.get("money").getAsDouble() < deposit) {
                return AccountRoutes.status(TOO_LITTLE_MONEY);
            }
            // the deposit is held (frozen) until the trade ends
            seller.addProperty("money", seller.get("money").getAsDouble() - deposit);
            seller.addProperty("freezemoney", seller.get("freezemoney").getAsDouble() + deposit);
            setStatus(order, 9);
            JsonObject product = db.find("products", "productId", order.get("productId"));
            if (product != null) {
                product.addProperty("productState", STORE_HANDING_OVER);
            }
            JsonObject deal = new JsonObject();
            deal.add("memberId", seller.get("userId"));
            deal.addProperty("dealType", 5);
            deal.addProperty("inMoney", 0.0);
            deal.addProperty("outMoney", deposit);
            deal.add("memMoney", seller.get("money"));
            deal.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            db.insert("dealDetails", deal);
            return AccountRoutes.status(0);
        });
    }

    /** The orders of the call's category and status (the given parameter), newest first. */
    private static List<JsonObject> orders(Db db, Request r, String statusParam) {
        String status = r.get(statusParam);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : db.where(ORDERS, "category", r.get("categoryId"))) {
            if (status == null || matches(status(order), Integer.parseInt(status))) {
                rows.add(order);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static boolean matches(int status, int wanted) {
        return status == wanted || (HANDING_OVER.contains(status) && HANDING_OVER.contains(wanted));
    }

    private static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    /** The order's status under both names the order beans read it by. */
    private static void setStatus(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("status", status);
    }

    /** The store's last order, or null. */
    private static JsonObject latestOrder(Db db, JsonObject product) {
        List<JsonObject> orders = db.where(ORDERS, "productId", product.get("productId"));
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /**
     * A store is reserved, handed over or sold while its last order says so; else it shows its own
     * state where that takes it off the market (review failed, off the shelf, ...), or is on sale.
     */
    private static int productStatus(Db db, JsonObject product) {
        JsonObject order = latestOrder(db, product);
        int status = order == null ? -1 : status(order);
        if (status == RESERVED) {
            return STORE_RESERVED;
        }
        if (HANDING_OVER.contains(status)) {
            return STORE_HANDING_OVER;
        }
        if (status == SOLD) {
            return STORE_SOLD;
        }
        int own = product.get("productState").getAsInt();
        return STORE_OWN.contains(own) ? own : ON_SALE;
    }

    /** An order as the order lists show it. */
    private static JsonObject listRow(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String field : LIST_FIELDS) {
            row.add(field, order.get(field));
        }
        return row;
    }

    private static JsonObject pageReply(List<JsonObject> rows, Request r) {
        int pageNo = r.getInt("pageNo", 1);
        JsonObject page = Db.page(rows, pageNo, r.getInt("pageSize", 10));
        page.addProperty("lastPage", pageNo >= page.get("totalPage").getAsInt());
        JsonObject reply = AccountRoutes.status(0);
        reply.add("pagination", page);
        return reply;
    }
}
