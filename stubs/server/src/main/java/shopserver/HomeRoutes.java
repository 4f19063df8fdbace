package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The current version's home and store calls: banner articles, recommended stores, the store list
 * with its filters and sorts, a store's detail, bargaining, the "help me find a store" request and
 * the settle-in application (reserving a store is BuyingRoutes' addOrderNews). Stores are the one
 * catalogue of "products" (the earlier version's rows beside this version's own): those of
 * categories 16 (Tmall), 115 (Taobao) and 118 (other) in state 2 are on sale, unless an order holds
 * them: one of "orderNews" that is paid for, or one of "orders" that is neither waiting, cancelled
 * nor terminated. Rows go out in this version's shape.
 */
class HomeRoutes {
    private static final String PHONE = "1\\d{10}";
    /** The list's store types (1 Tmall, 2 Taobao, 3 other) as categories. */
    private static final int[] CATEGORIES = {16, 115, 118};
    /** Statuses of an "orders" row that leave the store on the market: waiting for the fee, cancelled, terminated. */
    private static final List<Integer> OPEN = Arrays.asList(0, 5, 6);
    /** Statuses of an "orderNews" row that hold the store: paid, handing over, guaranteed, done. */
    private static final List<Integer> TAKEN = Arrays.asList(8, 3, 9, 10, 7);
    /** Parameters of the list that must equal the store's field of the same name. */
    private static final String[] EQUAL = {"brandId", "prop2", "prop4", "prop5", "province", "memberId", "is_take",
            "sbzr", "is_ybnsr", "sptype", "saleType"};
    /** The lowest offer a seller hears of: this share of the asking price. */
    private static final double LOWEST_OFFER = 0.5;

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("home.json");

        shop.route("/mArticleAct/getArticle.jspx", r -> {
            List<JsonObject> rows = db.where("articles", "channelId", r.getInt("channelId", 0));
            JsonObject reply = AccountRoutes.status(0);
            reply.add("pagination", Db.page(rows, 1, rows.size()));
            return reply;
        });
        shop.route("/mProductAct/defaultProduct.jspx", r -> {
            List<JsonObject> rows = onSale(db);
            rows.sort(Comparator.comparingInt((JsonObject p) -> p.get("browse").getAsInt()).reversed());
            return page(rows, r);
        });
        shop.route("/mProductAct/getProductPage.jspx", r -> {
            int type = r.getInt("type", 1);
            String name = r.get("name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : onSale(db)) {
                if (type >= 1 && type <= 3 && p.get("categoryId").getAsInt() != CATEGORIES[type - 1]) {
                    continue;
                }
                if (name != null && !(text(p, "name") + " " + text(p, "tagName")).toLowerCase(Locale.ROOT)
                        .contains(name.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                if (matches(p, r)) {
                    rows.add(p);
                }
            }
            rows.sort(order(r.get("orderBy", "4")));
            JsonObject reply = page(rows, r);
            // nothing found: the app offers "help me find a store"
            reply.addProperty("status", rows.isEmpty() ? -1 : 0);
            return reply;
        });
        shop.route("/mProductAct/findProductById.jspx", r -> {
            JsonObject p = db.find("products", "id", r.get("productId"));
            if (p == null) {
                return AccountRoutes.status(1);
            }
            p.addProperty("browse", p.get("browse").getAsInt() + 1);
            return view(p);
        });

        shop.route("/mBargainPriceAct/submitBargainPrice.jspx", r -> {
            if (r.get("bargain_tel") == null) {
                return AccountRoutes.status(1);
            }
            if (r.get("submit_price") == null) {
                return AccountRoutes.status(2);
            }
            JsonObject p = db.find("products", "id", r.get("product_id"));
            if (p == null) {
                return AccountRoutes.status(3);
            }
            double offer = r.getDouble("submit_price", 0);
            double price = number(p, "price");
            if (offer > price) {
                return AccountRoutes.status(4);
            }
            if (offer < price * LOWEST_OFFER) {
                return AccountRoutes.status(5);
            }
            for (JsonObject bargain : db.where("bargains", "productId", p.get("id"))) {
                if (bargain.get("phone").getAsString().equals(r.get("bargain_tel"))) {
                    return AccountRoutes.status(6);
                }
            }
            JsonObject bargain = new JsonObject();
            bargain.add("productId", p.get("id"));
            bargain.addProperty("memberId", r.get("memberId"));
            bargain.addProperty("phone", r.get("bargain_tel"));
            bargain.addProperty("price", offer);
            db.insert("bargains", bargain);
            return AccountRoutes.status(0);
        });

        shop.route("/mArtificialAct/salerHelpSearch.jspx", r -> {
            if (!r.get("member_tel", "").matches(PHONE)) {
                return AccountRoutes.status(1);
            }
            JsonObject request = new JsonObject();
            for (String field : new String[] {"memberId", "member_qq", "member_tel", "categoryId", "brandId", "sptype"}) {
                request.addProperty(field, r.get(field));
            }
            db.insert("findRequests", request);
            return AccountRoutes.status(0);
        });
        shop.route("/mSettleInProductAct/addApply.jspx", r -> {
            if (!r.get("mobile", "").matches(PHONE)) {
                return AccountRoutes.status(1);
            }
            JsonObject apply = new JsonObject();
            for (String field : new String[] {"username", "mobile", "qq", "needs"}) {
                apply.addProperty(field, r.get(field));
            }
            db.insert("settleIns", apply);
            return AccountRoutes.status(0);
        });
    }

    /** The stores on the market, in table order, as this version reads them. */
    private static List<JsonObject> onSale(Db db) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db.table("products")) {
            if (onSale(db, p)) {
                rows.add(view(p));
            }
        }
        return rows;
    }

    private static boolean onSale(Db db, JsonObject p) {
        int category = p.get("categoryId").getAsInt();
        if (!"2".equals(text(p, "productState")) || (category != 16 && category != 115 && category != 118)) {
            return false;
        }
        // the earlier version's orders have no status (theirs is orderStatus)
        for (JsonObject order : db.where("orders", "productId", p.get("id"))) {
            if (order.has("status") && !OPEN.contains(order.get("status").getAsInt())) {
                return false;
            }
        }
        for (JsonObject order : db.where("orderNews", "productId", p.get("id"))) {
            if (TAKEN.contains(order.get("orderStatus").getAsInt())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A store as this version reads it: its id as productId, its listing time (kept in
     * milliseconds) as the market's local time, the penalty points prop6 to prop8 as whole
     * numbers (the earlier version keeps scores there, which count as no penalty), and the brand
     * type prop5 in this version's list, 0 none, 1 R mark, 2 TM mark (the earlier version's 3, no
     * brand, counts as none).
     */
    private static JsonObject view(JsonObject p) {
        JsonObject view = p.deepCopy();
        view.add("productId", p.get("id"));
        if (text(p, "createTime").matches("\\d+")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            view.addProperty("createTime", format.format(new Date(p.get("createTime").getAsLong())));
        }
        for (String field : new String[] {"prop6", "prop7", "prop8"}) {
            if (!text(p, field).matches("\\d+")) {
                view.addProperty(field, 0);
            }
        }
        if (!text(p, "prop5").matches("[0-2]")) {
            view.addProperty("prop5", 0);
        }
        return view;
    }

    /** Whether the store passes every filter the call sends. */
    private static boolean matches(JsonObject p, Request r) {
        for (String field : EQUAL) {
            String value = r.get(field);
            if (value != null && !value.equals(text(p, field))) {
                return false;
            }
        }
        String region = r.get("region");
        if (region != null && !region.equals(String.valueOf(region((int) number(p, "province"))))) {
            return false;
        }
        return within(number(p, "price"), r.get("minPrice"), r.get("maxPrice"))
                && within(number(p, "prop1"), r.get("minProp1"), r.get("maxProp1"));
    }

    /** From the lower bound (inclusive) to the upper one (exclusive); a missing bound is open. */
    private static boolean within(double value, String min, String max) {
        return (min == null || value >= Double.parseDouble(min)) && (max == null || value < Double.parseDouble(max));
    }

    /**
     * The list's region of a province (its two-digit division code): 1 east, 2 south, 3 central,
     * 4 north, 5 north-west, 6 south-west, 7 north-east, 8 Hong Kong, Macao and Taiwan, 9 abroad.
     */
    static int region(int province) {
        if (province >= 11 && province <= 15) {
            return 4;
        } else if (province >= 21 && province <= 23) {
            return 7;
        } else if (province >= 31 && province <= 37) {
            return 1;
        } else if (province >= 41 && province <= 43) {
            return 3;
        } else if (province >= 44 && province <= 46) {
            return 2;
        } else if (province >= 50 && province <= 54) {
            return 6;
        } else if (province >= 61 && province <= 65) {
            return 5;
        } else if (province == 71 || province == 81 || province == 82) {
            return 8;
        }
        return 9;
    }

    /** 1 price up, 2 price down, 3 most viewed, anything else (4) newest first. */
    private static Comparator<JsonObject> order(String orderBy) {
        switch (orderBy) {
            case "1":
                return Comparator.comparingDouble(p -> number(p, "price"));
            case "2":
                return Comparator.comparingDouble((JsonObject p) -> number(p, "price")).reversed();
            case "3":
                return Comparator.comparingInt((JsonObject p) -> p.get("browse").getAsInt()).reversed();
            default:
                return Comparator.comparing((JsonObject p) -> text(p, "createTime")).reversed();
        }
    }

    private static JsonObject page(List<JsonObject> rows, Request r) {
        JsonObject reply = AccountRoutes.status(0);
        reply.add("pagination", Db.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        return reply;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
