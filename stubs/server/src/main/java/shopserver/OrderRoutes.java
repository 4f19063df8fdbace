package shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The current version's order lists and the seller's deposit: orders by buyer or by seller, by
 * category and status, paged; cancelling an order; the seller's stores with the status their
 * orders give them; a store's order; paying the deposit from the seller's balance. Orders are the
 * rows of "orderNews" as BuyingRoutes keeps them (one row carrying the fields of every order bean),
 * stores the one catalogue's "products" rows (by id), whose productState is the status the seller's
 * list shows (1 under review, 2 on sale, 3 refused, 4 off the shelf, 5 reserved, 6 handing over, 7 sold).
 */
class OrderRoutes {
    private static final String ORDERS = BuyingRoutes.ORDERS;
    /** Order statuses: waiting for the buyer's fee, reserved (the deposit awaited), cancelled. */
    private static final int WAITING = 0, RESERVED = 8, CANCELLED = 5;
    /** Handing over: paid (Taobao), deposit paid, under a funds guarantee; the app shows them alike. */
    private static final List<Integer> HANDING_OVER = Arrays.asList(3, 9, 10);
    /** Deposit replies: wrong pay password, no pay password set, too little balance, no such order. */
    private static final int WRONG_PAY_PASSWORD = 2, NO_PAY_PASSWORD = 1, TOO_LITTLE_MONEY = 3, NO_ORDER = 4;
    /** The store state of a deposit paid: handing over. */
    private static final int STORE_HANDING_OVER = 6;
    /** Want-to-buy posts share the catalogue; they are no stores of the seller. */
    private static final int WANT_TO_BUY = 116;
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
            for (JsonObject product : newestFirst(db.where("products", "memberId", user.get("userId")))) {
                if (product.get("categoryId").getAsInt() == WANT_TO_BUY
                        || (typeStatus != null && !typeStatus.equals(product.get("productState").getAsString()))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("productId", product.get("id"));
                row.addProperty("productCode", product.get("id").getAsString());
                row.add("productType", product.get("categoryId"));
                row.add("productStatus", product.get("productState"));
                row.add("xbj", product.get("xb_deposit"));
                for (String field : new String[] {"name", "price", "product_bzj", "tm_jsnf", "tm_jsnfxth", "sptype"}) {
                    row.add(field, product.get(field));
                }
                rows.add(row);
            }
            return pageReply(rows, r);
        });
        shop.route("/mOrderNews/getOrderNewsByProductIdV2.jspx", r -> {
            JsonObject order = null;
            for (JsonObject other : db.where(ORDERS, "productId", r.get("productId"))) {
                order = other; // the store's last order
            }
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
            JsonObject product = db.find("products", "id", order.get("productId"));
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
        return newestFirst(rows);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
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
