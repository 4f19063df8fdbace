package shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The current version's order lists and the seller's deposit: orders by buyer or by seller
 * (the store's owner), by category and status, paged; cancelling an order; the seller's stores
 * with the status their orders give them; a store's order; paying the deposit from the seller's
 * balance. Orders are the "orders" table, stores the "products" table.
 */
class OrderRoutes {
    /** Order statuses: waiting for the buyer's fee, reserved (waiting for the deposit), cancelled. */
    private static final int WAITING = 0, RESERVED = 8, CANCELLED = 5, TERMINATED = 6, SOLD = 7;
    /** Handing over: paid (Taobao), deposit paid, under a funds guarantee; the app shows them alike. */
    private static final List<Integer> HANDING_OVER = Arrays.asList(3, 9, 10);
    /** Deposit replies: wrong pay password, no pay password set, too little balance, no such order. */
    private static final int WRONG_PAY_PASSWORD = 2, NO_PAY_PASSWORD = 1, TOO_LITTLE_MONEY = 3, NO_ORDER = 4;
    /** A store's own status while no order holds it: on sale. */
    private static final int ON_SALE = 2;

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
                if (order.get("memberId").getAsInt() == user.get("userId").getAsInt()) {
                    JsonObject row = listRow(db, order);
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
                JsonObject product = product(db, order);
                if (product != null && product.get("memberId").getAsInt() == user.get("userId").getAsInt()) {
                    rows.add(listRow(db, order));
                }
            }
            return pageReply(rows, r);
        });
        shop.route("/mOrderNews/myOrderRemove.jspx", r -> {
            JsonObject order = db.find("orders", "orderId", r.get("orderId"));
            // the lists of one category all ask; an order already cancelled stays cancelled
            if (order == null || (status(order) != WAITING && status(order) != CANCELLED)) {
                return AccountRoutes.status(1);
            }
            order.addProperty("status", CANCELLED);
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
                row.add("productCode", product.get("code"));
                row.add("name", product.get("name"));
                row.add("price", product.get("price"));
                row.addProperty("productStatus", productStatus);
                row.add("productType", product.get("categoryId"));
                row.add("sptype", product.get("sptype"));
                copyTerms(latestOrder(db, product), product, row);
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
            JsonObject order = db.find("orders", "orderId", r.get("orderId"));
            JsonObject product = order == null ? null : product(db, order);
            if (seller == null || product == null || status(order) != RESERVED
                    || product.get("memberId").getAsInt() != seller.get("userId").getAsInt()) {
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
            order.addProperty("status", 9);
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
        for (JsonObject order : db.where("orders", "category", r.get("categoryId"))) {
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
        return order.get("status").getAsInt();
    }

    private static JsonObject product(Db db, JsonObject order) {
        return db.find("products", "productId", order.get("productId"));
    }

    /** The store's last order, or null; the earlier version's orders (without a category) aside. */
    private static JsonObject latestOrder(Db db, JsonObject product) {
        JsonObject latest = null;
        for (JsonObject order : db.where("orders", "productId", product.get("productId"))) {
            if (order.has("category")) {
                latest = order;
            }
        }
        return latest;
    }

    /** A store is reserved, handed over or sold while its last order says so; else its own status. */
    private static int productStatus(Db db, JsonObject product) {
        JsonObject order = latestOrder(db, product);
        if (order != null && status(order) == RESERVED) {
            return 5;
        }
        if (order != null && HANDING_OVER.contains(status(order))) {
            return 6;
        }
        if (order != null && status(order) == SOLD) {
            return 7;
        }
        return product.has("saleStatus") ? product.get("saleStatus").getAsInt() : ON_SALE;
    }

    /** An order as the order lists show it, with its store's name and type. */
    private static JsonObject listRow(Db db, JsonObject order) {
        JsonObject product = product(db, order);
        JsonObject row = new JsonObject();
        row.add("orderId", order.get("orderId"));
        row.add("orderCode", order.get("orderCode"));
        row.add("orderStatus", order.get("status"));
        row.add("productId", order.get("productId"));
        row.add("productType", order.get("category"));
        row.add("price", order.get("productPrice"));
        row.add("totalPrice", order.get("totalPrice"));
        row.add("productFee", order.get("factorage"));
        if (product != null) {
            row.add("name", product.get("name"));
            row.add("sptype", product.get("sptype"));
        }
        copyTerms(order, product, row);
        return row;
    }

    /** The consumer-protection deposit and the yearly fee as the lists show them: the order's terms, else the store's. */
    private static void copyTerms(JsonObject order, JsonObject product, JsonObject row) {
        if (order != null) {
            row.add("xbj", order.get("xbj"));
            row.add("product_bzj", order.get("isDrawback"));
            row.add("tm_jsnf", order.get("jsnf"));
            row.add("tm_jsnfxth", order.get("isDrawback2"));
        } else if (product != null) {
            row.add("xbj", product.get("xb_deposit"));
            row.addProperty("product_bzj", "");
        }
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
