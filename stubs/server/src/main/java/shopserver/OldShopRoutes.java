package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The earlier app version's shop calls (dao/MainDao and dao/OrderDao, and MessageDao's question to a
 * seller): posters, shop lists, shop detail, collecting, shop cards, ordering and paying, the seller's
 * shops and their orders, selling and want-to-buy forms, appraisal and product questions.
 * Shops and want-to-buy posts are rows of "products" (categoryId 16 Tmall, 115 Taobao, 118 other,
 * 116 want-to-buy); the seller's contact (contactName/Phone/Qq, address) is shown only through a
 * shop card check ("checks"). Pay passwords come in clear and are compared with the stored MD5.
 */
public class OldShopRoutes {
    static final String MARKET = "www.market-portal.example";
    static final String SHOP = "www.shop.example";
    /** The app's label for "yes" in speedSale (its string sell_shop_yes). */
    static final String YES = "是";
    /** Service fee of an order: this share of the shop's price. */
    static final double FEE_RATE = 0.02;
    /** Fields of a product that the lists and detail never show. */
    private static final String[] PRIVATE = {"memberId", "contactName", "contactPhone", "contactQq", "address", "stickTime"};
    private static final long DAY = 24L * 3600 * 1000;

    static void register(ShopServer shop) {
        Db db = shop.db();
        db.addSeed("seed_old_shops.json");

        // --- home, lists, detail ---
        shop.route(MARKET, "/mPosterAct/getPosters.jspx", r -> {
            List<JsonObject> posters = new ArrayList<>(db.table("posters"));
            posters.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
            JsonObject reply = AccountRoutes.status(0);
            reply.add("list", array(posters));
            return reply;
        });
        shop.route(MARKET, "/mProductAct/getProductPage.jspx", r -> {
            int type = r.getInt("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.table("products")) {
                if (p.get("categoryId").getAsInt() != category(type)) {
                    continue;
                }
                if (type == 4 && r.get("memberId") != null) { // the member's own want-to-buy posts, any state
                    if (!p.get("memberId").getAsString().equals(r.get("memberId"))) {
                        continue;
                    }
                } else if (state(p) != 2 || !matches(p, r)) {
                    continue;
                }
                rows.add(p);
            }
            rows.sort(order(r.get("orderBy", "0")));
            return page(db, rows, r);
        });
        shop.route(MARKET, "/mProductAct/findProductById.jspx", r -> {
            JsonObject p = db.find("products", "id", r.get("productId"));
            if (p == null) {
                return AccountRoutes.status(1);
            }
            p.addProperty("browse", p.get("browse").getAsInt() + 1);
            JsonObject reply = view(db, p);
            reply.addProperty("status", 0);
            reply.addProperty("isCollect", String.valueOf(collect(db, r.get("memberId"), p) != null));
            return reply;
        });
        shop.route(MARKET, "/mProductAct/getProductCity.jspx", r -> {
            JsonObject reply = AccountRoutes.status(0);
            reply.add("list", array(db.where("cities", "province", r.get("id"))));
            return reply;
        });

        // --- collecting ---
        shop.route(MARKET, "/mGetMyCollectListAct/my_shopCollectAdd.jspx", r -> {
            JsonObject p = db.find("products", "id", r.get("productId"));
            if (member(db, r) == null) {
                return notLoggedIn();
            }
            if (p == null || collect(db, r.get("memberId"), p) != null) {
                return AccountRoutes.status(-1);
            }
            JsonObject c = new JsonObject();
            c.addProperty("memberId", r.getInt("memberId", 0));
            c.add("productId", p.get("id"));
            db.insert("collects", c);
            p.addProperty("shopCollect", p.get("shopCollect").getAsInt() + 1);
            return AccountRoutes.status(0);
        });
        shop.route(MARKET, "/mGetMyCollectListAct/my_shopCollectDel.jspx", r -> {
            // "id" is the collected product's id
            JsonObject p = db.find("products", "id", r.get("id"));
            if (member(db, r) == null) {
                return notLoggedIn();
            }
            JsonObject c = p == null ? null : collect(db, r.get("memberId"), p);
            if (c == null) {
                return AccountRoutes.status(-1);
            }
            db.table("collects").remove(c);
            p.addProperty("shopCollect", Math.max(0, p.get("shopCollect").getAsInt() - 1));
            return AccountRoutes.status(0);
        });
        shop.route(MARKET, "/mProductAct/getMyCollectProduct.jspx", r -> {
            if (member(db, r) == null) {
                return notLoggedIn();
            }
            // type 1: the buyer's collected shops, 2: the seller's collected want-to-buy posts
            boolean wantBuy = r.getInt("type", 1) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("collects", "memberId", r.get("memberId"))) {
                JsonObject p = db.find("products", "id", c.get("productId"));
                if (p != null && (p.get("categoryId").getAsInt() == 116) == wantBuy) {
                    rows.add(0, p);
                }
            }
            return page(db, rows, r);
        });

        // --- shop cards: seeing a seller's contact ---
        shop.route(MARKET, "/mProductAct/myCheckedProduct.jspx", r -> {
            JsonObject p = db.find("products", "id", r.get("productId"));
            JsonObject check = p == null ? null : check(db, r.get("memberId"), p);
            return check == null ? AccountRoutes.status(-1) : card(p, check);
        });
        shop.route(MARKET, "/mCardAct/useCheckCount.jspx", r -> {
            JsonObject user = member(db, r);
            JsonObject p = db.find("products", "id", r.get("productId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (p == null || state(p) != 2) {
                return AccountRoutes.status(1);
            }
            JsonObject check = check(db, r.get("memberId"), p);
            if (check == null || !check.get("phone").getAsBoolean() || !check.get("address").getAsBoolean()) {
                if (user.get("checkCount").getAsInt() < 1) {
                    return AccountRoutes.status(-1);
                }
                user.addProperty("checkCount", user.get("checkCount").getAsInt() - 1);
                check = reveal(db, user, p, true, true);
            }
            return card(p, check);
        });
        shop.route(MARKET, "/mCardAct/useTbCheckCount.jspx", r -> {
            JsonObject user = member(db, r);
            JsonObject p = db.find("products", "id", r.get("productId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (p == null || state(p) != 2) {
                return AccountRoutes.status(1);
            }
            // checkStatus 2 shows the shop's address, 1 and 3 the contact
            boolean address = r.getInt("checkStatus", 1) == 2;
            JsonObject check = check(db, r.get("memberId"), p);
            if (check == null || !check.get(address ? "address" : "phone").getAsBoolean()) {
                // a Taobao card first, else a Tmall one
                String count = user.get("tbCheckCount").getAsInt() > 0 ? "tbCheckCount"
                        : user.get("checkCount").getAsInt() > 0 ? "checkCount" : null;
                if (count == null) {
                    return AccountRoutes.status(-1);
                }
                user.addProperty(count, user.get(count).getAsInt() - 1);
                check = reveal(db, user, p, !address, address);
            }
            return card(p, check);
        });
        shop.route(MARKET, "/mCard/payShopcard.jspx", r -> {
            JsonObject user = member(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            int pay = payPassword(user, r.get("password"));
            if (pay != 0) {
                return AccountRoutes.status(pay == 1 ? 2 : 3);
            }
            JsonObject card = db.find("shopCards", "type", r.get("type"));
            if (card == null || card.get("price").getAsInt() != r.getInt("price", -1)) {
                return AccountRoutes.status(5);
            }
            double price = card.get("price").getAsDouble();
            if (user.get("money").getAsDouble() < price) {
                return AccountRoutes.status(4);
            }
            user.addProperty("money", user.get("money").getAsDouble() - price);
            for (String count : new String[] {"checkCount", "tbCheckCount"}) {
                user.addProperty(count, user.get(count).getAsInt() + card.get(count).getAsInt());
            }
            deal(db, user, "Shop cards -", 0, price);
            return AccountRoutes.status(0);
        });

        // --- ordering and paying ---
        shop.route(SHOP, "/mOrderNews/addOrderNews.jspx", r -> {
            JsonObject user = member(db, r);
            JsonObject p = db.find("products", "id", r.get("productId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (p == null || p.get("memberId").getAsInt() == user.get("userId").getAsInt()) {
                return AccountRoutes.status(1);
            }
            for (JsonObject o : db.where("orders", "productId", p.get("id"))) {
                if (o.get("memberId").getAsInt() == user.get("userId").getAsInt() && o.get("orderStatus").getAsInt() != 5) {
                    return AccountRoutes.status(2);
                }
            }
            if (state(p) != 2) {
                return AccountRoutes.status(3);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (100 + db.table("orders").size()));
            o.add("memberId", user.get("userId"));
            o.add("sellerId", p.get("memberId"));
            o.add("productId", p.get("id"));
            o.addProperty("orderStatus", 0);
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("price", text(p, "price", "0"));
            o.addProperty("xbj", text(p, "xb_deposit", "0"));
            o.addProperty("jsnf", (int) number(p, "tm_jsnf"));
            o.addProperty("factorage", Math.round(number(p, "price") * FEE_RATE));
            db.insert("orders", o);
            JsonObject reply = order(db, o, user);
            reply.addProperty("status", 0);
            return reply;
        });
        shop.route(SHOP, "/mOrderNews/preparePay.jspx", r -> {
            JsonObject user = member(db, r);
            JsonObject o = db.find("orders", "id", r.get("orderId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (o == null || !party(o, user)) {
                return AccountRoutes.status(1);
            }
            JsonObject reply = AccountRoutes.status(0);
            reply.add("order", order(db, o, user));
            return reply;
        });
        shop.route(SHOP, "/mOrderNews/payMyOrder.jspx", r -> {
            JsonObject user = member(db, r);
            JsonObject o = db.find("orders", "id", r.get("orderId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (o == null || o.get("memberId").getAsInt() != user.get("userId").getAsInt()) {
                return AccountRoutes.status(4);
            }
            int pay = payPassword(user, r.get("password"));
            if (pay != 0) {
                return AccountRoutes.status(pay);
            }
            if (o.get("orderStatus").getAsInt() != 0) {
                return AccountRoutes.status(3);
            }
            JsonObject p = db.find("products", "id", o.get("productId"));
            if (state(p) != 2) {
                return AccountRoutes.status(5);
            }
            // a Taobao shop is paid in full (held until the buyer confirms receipt), others pay the service fee
            boolean taobao = p.get("categoryId").getAsInt() == 115;
            long due = taobao ? total(o) : o.get("factorage").getAsLong();
            double price = r.getDouble("payPrice", -1);
            double voucher = r.getDouble("voucher", 0);
            if (voucher < 0 || voucher > user.get("voucher").getAsDouble() || price < 0 || price + voucher != due) {
                return AccountRoutes.status(6);
            }
            if (user.get("money").getAsDouble() < price) {
                return AccountRoutes.status(7);
            }
            user.addProperty("money", user.get("money").getAsDouble() - price);
            user.addProperty("voucher", user.get("voucher").getAsDouble() - voucher);
            if (taobao) {
                user.addProperty("freezemoney", user.get("freezemoney").getAsDouble() + price);
            }
            o.addProperty("paid", price);
            o.addProperty("orderStatus", taobao ? 3 : 8);
            p.addProperty("productState", 5);
            deal(db, user, "Order " + o.get("code").getAsString() + " -", 0, price);
            return AccountRoutes.status(0);
        });
        shop.route(SHOP, "/mOrderNews/payMyOrderDeposit.jspx", r -> {
            // the seller pays the deposit on an order of the shop: the transfer starts
            JsonObject user = member(db, r);
            JsonObject o = db.find("orders", "id", r.get("orderId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (o == null || o.get("sellerId").getAsInt() != user.get("userId").getAsInt()) {
                return AccountRoutes.status(3);
            }
            int pay = payPassword(user, r.get("password"));
            if (pay != 0) {
                return AccountRoutes.status(pay);
            }
            double deposit = number(o, "xbj");
            if (o.get("orderStatus").getAsInt() != 8 || r.getDouble("payPrice", -1) != deposit) {
                return AccountRoutes.status(4);
            }
            if (user.get("money").getAsDouble() < deposit) {
                return AccountRoutes.status(5);
            }
            user.addProperty("money", user.get("money").getAsDouble() - deposit);
            user.addProperty("deposit", user.get("deposit").getAsDouble() + deposit);
            o.addProperty("orderStatus", 9);
            deal(db, user, "Deposit " + o.get("code").getAsString() + " -", 0, deposit);
            return AccountRoutes.status(0);
        });
        shop.route(SHOP, "/mOrderNews/payFinancialGurantee.jspx", r -> {
            // the buyer puts the shop's price (or part of it) in guarantee, plus 1% service
            JsonObject user = member(db, r);
            JsonObject o = db.find("orders", "id", r.get("orderId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (o == null || o.get("memberId").getAsInt() != user.get("userId").getAsInt()) {
                return AccountRoutes.status(3);
            }
            int pay = payPassword(user, r.get("password"));
            if (pay != 0) {
                return AccountRoutes.status(pay);
            }
            double guarantee = r.getDouble("payGuranPrice", 0);
            double voucher = r.getDouble("voucher", 0);
            double service = Math.ceil(guarantee * 0.01);
            double price = r.getDouble("payPrice", -1);
            if (o.get("orderStatus").getAsInt() != 9 || guarantee <= 0 || voucher < 0 || voucher > service
                    || voucher > user.get("voucher").getAsDouble() || price != guarantee + service - voucher) {
                return AccountRoutes.status(4);
            }
            if (user.get("money").getAsDouble() < price) {
                return AccountRoutes.status(5);
            }
            user.addProperty("money", user.get("money").getAsDouble() - price);
            user.addProperty("voucher", user.get("voucher").getAsDouble() - voucher);
            user.addProperty("freezemoney", user.get("freezemoney").getAsDouble() + guarantee);
            o.addProperty("guranteeMoney", guarantee);
            o.addProperty("orderStatus", 10);
            deal(db, user, "Guarantee " + o.get("code").getAsString() + " -", 0, price);
            return AccountRoutes.status(0);
        });
        shop.route(SHOP, "/mOrderNews/alipayLoanMall.jspx", r -> {
            // Tmall and other shops: the buyer confirms receipt; the guarantee goes to the seller, whose deposit comes back
            JsonObject user = member(db, r);
            JsonObject o = db.find("orders", "id", r.get("orderId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (o == null || o.get("memberId").getAsInt() != user.get("userId").getAsInt()) {
                return AccountRoutes.status(3);
            }
            int pay = payPassword(user, r.get("password"));
            if (pay != 0) {
                return AccountRoutes.status(pay);
            }
            int status = o.get("orderStatus").getAsInt();
            if (status != 9 && status != 10) {
                return AccountRoutes.status(3);
            }
            JsonObject seller = db.find("users", "userId", o.get("sellerId"));
            double guarantee = number(o, "guranteeMoney");
            double deposit = number(o, "xbj");
            user.addProperty("freezemoney", user.get("freezemoney").getAsDouble() - guarantee);
            seller.addProperty("deposit", seller.get("deposit").getAsDouble() - deposit);
            seller.addProperty("money", seller.get("money").getAsDouble() + guarantee + deposit);
            received(db, o);
            return AccountRoutes.status(0);
        });
        shop.route(SHOP, "/mOrderNews/alipayLoan.jspx", r -> {
            // Taobao shops: the buyer confirms receipt; the held payment goes to the seller
            JsonObject user = member(db, r);
            JsonObject o = db.find("orders", "id", r.get("orderId"));
            if (user == null) {
                return notLoggedIn();
            }
            if (o == null || o.get("memberId").getAsInt() != user.get("userId").getAsInt()) {
                return AccountRoutes.status(2);
            }
            int pay = payPassword(user, r.get("password"));
            if (pay != 0) {
                return AccountRoutes.status(pay + 2);
            }
            if (o.get("orderStatus").getAsInt() != 3) {
                return AccountRoutes.status(1);
            }
            JsonObject seller = db.find("users", "userId", o.get("sellerId"));
            double paid = number(o, "paid");
            user.addProperty("freezemoney", user.get("freezemoney").getAsDouble() - paid);
            seller.addProperty("money", seller.get("money").getAsDouble() + paid);
            received(db, o);
            return AccountRoutes.status(0);
        });
        for (String path : new String[] {"/mOrderNews/myOrderRemove.jspx", "/mOrderNews/myOrderQgRemove.jspx"}) {
            shop.route(SHOP, path, r -> {
                JsonObject o = ownOrder(db, r);
                if (o == null || o.get("orderStatus").getAsInt() != 0) {
                    return AccountRoutes.status(1);
                }
                o.addProperty("orderStatus", 5);
                return AccountRoutes.status(0);
            });
        }
        for (String path : new String[] {"/mOrderNews/myOrderDel.jspx", "/mOrderNews/myOrderQgDel.jspx"}) {
            shop.route(SHOP, path, r -> {
                JsonObject o = ownOrder(db, r);
                if (o == null || o.get("orderStatus").getAsInt() != 5) {
                    return AccountRoutes.status(1);
                }
                db.table("orders").remove(o);
                return AccountRoutes.status(0);
            });
        }
        shop.route(MARKET, "/mGetMyOrderAct/myorder.jspx", r -> {
            JsonObject user = member(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            // pro 1: the cart (not paid, failed or cancelled), 3: the bought shops
            boolean cart = r.getInt("pro", 1) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.where("orders", "memberId", user.get("userId"))) {
                int status = o.get("orderStatus").getAsInt();
                if ((status == 0 || status == 1 || status == 5) == cart) {
                    rows.add(order(db, o, user));
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return replyPage(rows, r);
        });
        shop.route(MARKET, "/mOrderNews/myOrderByProduct.jspx", r -> {
            JsonObject user = member(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : db.where("orders", "productId", r.get("productId"))) {
                if (o.get("sellerId").getAsInt() == user.get("userId").getAsInt()) {
                    rows.add(0, order(db, o, user));
                }
            }
            return replyPage(rows, r);
        });

        // --- the seller's shops ---
        shop.route(MARKET, "/mProductAct/getMySaleProduct.jspx", r -> {
            JsonObject user = member(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.where("products", "memberId", user.get("userId"))) {
                if (p.get("categoryId").getAsInt() != 116) {
                    rows.add(saleRow(db, p));
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return replyPage(rows, r);
        });
        shop.route(SHOP, "/mProductAct/speedSale.jspx", r -> {
            JsonObject p = ownProduct(db, r);
            if (p == null || state(p) != 2 || YES.equals(text(p, "speedSale", ""))) {
                return AccountRoutes.status(-1);
            }
            p.addProperty("speedSale", YES);
            return AccountRoutes.status(0);
        });
        shop.route(SHOP, "/mProductAct/stickShop.jspx", r -> {
            JsonObject p = ownProduct(db, r);
            if (p == null || state(p) != 2) {
                return AccountRoutes.status(-1);
            }
            long now = System.currentTimeMillis();
            if (now - p.get("stickTime").getAsLong() < DAY) { // once a day
                return AccountRoutes.status(1);
            }
            p.addProperty("stickTime", now);
            return AccountRoutes.status(0);
        });

        // --- selling and want-to-buy forms ---
        shop.route(MARKET, "/mProduct/shopTmSubmit.jspx", r -> submit(db, r, 16, "tm_phone", "tm_qq"));
        shop.route(MARKET, "/mProduct/shopTbSubmit.jspx", r -> submit(db, r, 115, "tb_phone", "tb_qq"));
        shop.route(MARKET, "/mProduct/othershopSubmit.jspx", r -> submit(db, r, 118, "tm_phone", "tm_qq"));
        shop.route(MARKET, "/mProduct/shopQgSubmit.jspx", r -> {
            JsonObject user = member(db, r);
            if (user == null) {
                return notLoggedIn();
            }
            if (r.get("name") == null || r.get("phone") == null || r.getDouble("minPrice", -1) < 0
                    || r.getDouble("maxPrice", -1) < r.getDouble("minPrice", 0)) {
                return AccountRoutes.status(1);
            }
            JsonObject p = newProduct(user, 116, r);
            p.addProperty("state", 1);
            p.addProperty("productType", r.get("wdss", ""));
            for (String field : new String[] {"minPrice", "maxPrice", "qg_number", "product_ktgzj"}) {
                p.addProperty(field, r.get(field, ""));
            }
            p.addProperty("prop1", r.get("hpl", ""));
            p.addProperty("qg_maxDate", new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(System.currentTimeMillis() + r.getInt("qgyxq", 30) * DAY)));
            p.addProperty("contactName", r.get("username_qg", ""));
            p.addProperty("contactPhone", r.get("phone"));
            p.addProperty("contactQq", r.get("qg_qq", ""));
            db.insert("products", p);
            return AccountRoutes.status(0);
        });

        // --- appraisal ---
        shop.route(MARKET, "/mAssessment/assessment.jspx", r -> {
            JsonObject reply = AccountRoutes.status(0);
            if ("GET".equals(r.method)) { // how many shops have been appraised
                reply.addProperty("count", String.valueOf(db.table("appraisals").size()));
                return reply;
            }
            String address = r.get("shopAddress", "").trim();
            address = address.endsWith("/") ? address : address + "/";
            JsonObject shopRow = db.find("tbShops", "address", address);
            if (shopRow == null) { // a Taobao shop of the catalogue, from its own data
                JsonObject p = db.find("products", "address", address);
                shopRow = p != null && p.get("categoryId").getAsInt() == 115 ? p : null;
            }
            if (shopRow == null) {
                return AccountRoutes.status(1);
            }
            // a credit grade is worth more the higher it is; its level and monthly sales add to it
            long price = Math.round(Math.pow(4, shopRow.get("prop2").getAsInt()) * 500 * (1 + shopRow.get("prop3").getAsInt() * 0.1)
                    + number(shopRow, "monthSales") * 0.1);
            JsonObject appraisal = new JsonObject();
            appraisal.addProperty("shopAddress", shopRow.get("address").getAsString());
            appraisal.addProperty("price", price);
            db.insert("appraisals", appraisal);
            reply.addProperty("price", String.valueOf(price));
            return reply;
        });
        shop.route(MARKET, "/mAssesstmall/assesstmallAct.jspx", r -> {
            if (member(db, r) == null) {
                return notLoggedIn();
            }
            if (r.get("productAddress") == null || r.get("phone") == null) {
                return AccountRoutes.status(1);
            }
            JsonObject application = new JsonObject();
            for (String field : new String[] {"memberId", "productAddress", "phone", "qq", "yearTurnover", "monthTurnover",
                    "pcustran", "nsrxz"}) {
                application.addProperty(field, r.get(field, ""));
            }
            application.addProperty("createTime", System.currentTimeMillis());
            db.insert("tmAppraisals", application);
            return AccountRoutes.status(0);
        });

        // --- product questions: public ones on the shop's page, and questions to its seller ---
        shop.route(MARKET, "/mQuestionAnswerAct/getQuestionAnswer.jspx", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject qa : db.where("qas", "productId", r.get("productId"))) {
                if ("public".equals(qa.get("kind").getAsString())) {
                    JsonObject row = qa.deepCopy();
                    JsonObject asker = db.find("users", "userId", qa.get("memberId"));
                    row.addProperty("name", asker == null ? "" : asker.get("username").getAsString());
                    rows.add(0, row);
                }
            }
            return replyPage(rows, r);
        });
        shop.route(MARKET, "/mQuestionAnswerAct/addQuestion.jspx", r -> question(db, r, "public"));
        shop.route(SHOP, "/mQuestionAnswer/addQuestion.jspx", r -> question(db, r, "seller"));
    }

    private static JsonObject submit(Db db, Request r, int category, String phoneField, String qqField) {
        JsonObject user = member(db, r);
        if (user == null) {
            return notLoggedIn();
        }
        if (r.get("name") == null || r.get("product_wdms") == null || r.get("tagIds") == null || r.getDouble("prices", -1) < 0
                || r.get(phoneField) == null) {
            return AccountRoutes.status(1);
        }
        JsonObject p = newProduct(user, category, r);
        p.addProperty("price", r.get("prices"));
        p.addProperty("speedSale", r.get("speedSale", ""));
        p.addProperty("prop4", r.getInt("prop4", 0));
        p.addProperty("prop5", r.getInt("prop5", 0));
        p.addProperty("province", r.getInt("province", 0));
        p.addProperty("city", r.getInt("city", 0));
        p.addProperty("sptype", r.getInt("sptype", 0));
        for (String field : new String[] {"xb_deposit", "product_bzj", "tm_jsnf", "tm_jsnfxth", "is_ybnsr", "tm_zgname",
                "product_username", "repeatValidate", "product_zcsfz", "is_take", "jyzk"}) {
            if (r.get(field) != null) {
                p.addProperty(field, r.get(field));
            }
        }
        p.addProperty("contactName", r.get("tb_username", ""));
        p.addProperty("contactPhone", r.get(phoneField));
        p.addProperty("contactQq", r.get(qqField, ""));
        p.addProperty("address", r.get("product_addrecss", ""));
        db.insert("products", p);
        return AccountRoutes.status(0);
    }

    /** A new product of the member, under review (productState 1). */
    private static JsonObject newProduct(JsonObject user, int category, Request r) {
        JsonObject p = new JsonObject();
        p.add("memberId", user.get("userId"));
        p.addProperty("categoryId", category);
        p.addProperty("name", r.get("name"));
        p.addProperty("product_wdms", r.get("product_wdms", ""));
        p.addProperty("tagIds", r.get("tagIds", ""));
        p.addProperty("prop2", r.getInt("prop2", 0));
        p.addProperty("prop3", r.getInt("prop3", 0));
        p.addProperty("productState", 1);
        p.addProperty("createTime", System.currentTimeMillis());
        p.addProperty("stickTime", 0);
        p.addProperty("browse", 0);
        p.addProperty("shopCollect", 0);
        return p;
    }

    private static JsonObject question(Db db, Request r, String kind) {
        JsonObject p = db.find("products", "id", r.get("productId"));
        if (member(db, r) == null || p == null || r.get("content") == null) {
            return AccountRoutes.status(-1);
        }
        JsonObject qa = new JsonObject();
        qa.addProperty("kind", kind);
        qa.add("productId", p.get("id"));
        qa.addProperty("memberId", r.getInt("memberId", 0));
        qa.add("sellerId", p.get("memberId"));
        qa.addProperty("content", r.get("content"));
        qa.addProperty("startDate", System.currentTimeMillis());
        qa.addProperty("endContent", "");
        qa.addProperty("endDate", 0);
        db.insert("qas", qa);
        return AccountRoutes.status(0);
    }

    private static int category(int type) {
        switch (type) {
            case 2:
                return 115;
            case 3:
                return 118;
            case 4:
                return 116;
            default:
                return 16;
        }
    }

    /** The search filters of getProductPage; an empty value (or "0" for prop2..prop5) filters nothing. */
    private static boolean matches(JsonObject p, Request r) {
        if (r.get("brandId") != null && !r.get("brandId").equals(text(p, "tagIds", ""))) {
            return false;
        }
        for (String prop : new String[] {"prop2", "prop3", "prop4", "prop5"}) {
            String value = r.get(prop);
            if (value != null && !"0".equals(value) && !value.equals(text(p, prop, ""))) {
                return false;
            }
        }
        String priceField = p.get("categoryId").getAsInt() == 116 ? "maxPrice" : "price";
        double price = number(p, priceField);
        if (price < r.getDouble("minPrice", Double.NEGATIVE_INFINITY) || price > r.getDouble("maxPrice", Double.POSITIVE_INFINITY)) {
            return false;
        }
        double rate = number(p, "prop1");
        if (rate < r.getDouble("minProp1", Double.NEGATIVE_INFINITY) || rate > r.getDouble("maxProp1", Double.POSITIVE_INFINITY)) {
            return false;
        }
        if (r.get("province") != null && !r.get("province").equals(text(p, "province", ""))) {
            return false;
        }
        if (r.get("name") != null && !p.get("name").getAsString().toLowerCase().contains(r.get("name").toLowerCase())) {
            return false;
        }
        return !"1".equals(r.get("saleType")) || YES.equals(text(p, "speedSale", ""));
    }

    /** orderBy 1/2: price up/down, 3/4: newest/oldest, else shops stuck to the top first, then newest. */
    private static Comparator<JsonObject> order(String orderBy) {
        Comparator<JsonObject> newest = (a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong());
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> number(p, "price"));
        switch (orderBy) {
            case "1":
                return price;
            case "2":
                return price.reversed();
            case "3":
                return newest;
            case "4":
                return newest.reversed();
            default:
                return Comparator.<JsonObject>comparingLong(p -> -p.get("stickTime").getAsLong()).thenComparing(newest);
        }
    }

    /** One page of products, as the lists show them. */
    private static JsonObject page(Db db, List<JsonObject> products, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : products) {
            rows.add(view(db, p));
        }
        return replyPage(rows, r);
    }

    private static JsonObject replyPage(List<JsonObject> rows, Request r) {
        JsonObject reply = AccountRoutes.status(0);
        reply.add("pagination", Db.page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 20)));
        return reply;
    }

    /** A product without its seller's contact, with its industry tag's name and picture. */
    private static JsonObject view(Db db, JsonObject p) {
        JsonObject row = p.deepCopy();
        for (String field : PRIVATE) {
            row.remove(field);
        }
        JsonObject tag = db.find("productTags", "tagId", text(p, "tagIds", ""));
        row.addProperty("tagName", tag == null ? "" : tag.get("tagName").getAsString());
        row.addProperty("tagUrl", tag == null ? "" : tag.get("tagUrl").getAsString());
        return row;
    }

    /** A row of the seller's shops, in the Order form the app reads it in. */
    private static JsonObject saleRow(Db db, JsonObject p) {
        JsonObject row = new JsonObject();
        row.add("productId", p.get("id"));
        row.add("productType", p.get("categoryId"));
        row.add("productStatus", p.get("productState"));
        row.add("name", p.get("name"));
        row.add("createTime", p.get("createTime"));
        row.addProperty("img", text(p, "productUrl", ""));
        row.addProperty("sptype", (int) number(p, "sptype"));
        row.addProperty("price", text(p, "price", "0"));
        row.addProperty("xbj", text(p, "xb_deposit", "0"));
        for (String field : new String[] {"product_bzj", "tm_jsnf", "tm_jsnfxth", "speedSale"}) {
            if (p.has(field)) {
                row.add(field, p.get(field));
            }
        }
        return row;
    }

    /** An order as the app reads it (entity Order); memberMoney and voucher are the asking member's. */
    private static JsonObject order(Db db, JsonObject o, JsonObject member) {
        JsonObject p = db.find("products", "id", o.get("productId"));
        JsonObject row = o.deepCopy();
        row.add("orderId", o.get("id"));
        row.addProperty("orderCode", o.get("code").getAsString());
        row.add("productType", p.get("categoryId"));
        row.add("productStatus", p.get("productState"));
        row.add("name", p.get("name"));
        row.add("productName", p.get("name"));
        row.addProperty("img", text(p, "productUrl", ""));
        row.addProperty("sptype", (int) number(p, "sptype"));
        row.addProperty("productPrice", o.get("price").getAsString());
        row.addProperty("isDrawback", text(p, "product_bzj", ""));
        row.addProperty("isDrawback2", text(p, "tm_jsnfxth", ""));
        row.addProperty("product_bzj", text(p, "product_bzj", ""));
        row.addProperty("tm_jsnf", text(p, "tm_jsnf", ""));
        row.addProperty("tm_jsnfxth", text(p, "tm_jsnfxth", ""));
        row.addProperty("serviceCharge", o.get("factorage").getAsString());
        row.addProperty("totalPrice", total(o));
        row.addProperty("bzj", o.get("xbj").getAsString());
        row.addProperty("productFee", o.get("xbj").getAsString());
        row.addProperty("guranteeMoney", text(o, "guranteeMoney", "0"));
        row.addProperty("adjustment", "");
        row.add("memberMoney", member.get("money"));
        row.addProperty("voucher", (long) member.get("voucher").getAsDouble());
        row.remove("memberId");
        row.remove("sellerId");
        return row;
    }

    /** Price, deposit and transfer fee of an order. */
    private static long total(JsonObject o) {
        return Math.round(number(o, "price") + number(o, "xbj") + number(o, "jsnf"));
    }

    /** Receipt confirmed: the order is done and the shop has changed hands. */
    private static void received(Db db, JsonObject o) {
        o.addProperty("orderStatus", 7);
        db.find("products", "id", o.get("productId")).addProperty("productState", 4);
    }

    private static JsonObject ownOrder(Db db, Request r) {
        JsonObject o = db.find("orders", "id", r.get("orderId"));
        if (o != null && r.get("productId") != null && !r.get("productId").equals(o.get("productId").getAsString())) {
            return null;
        }
        return o;
    }

    private static JsonObject ownProduct(Db db, Request r) {
        JsonObject p = db.find("products", "id", r.get("productId"));
        return p != null && p.get("memberId").getAsString().equals(r.get("memberId")) ? p : null;
    }

    private static boolean party(JsonObject o, JsonObject user) {
        int id = user.get("userId").getAsInt();
        return o.get("memberId").getAsInt() == id || o.get("sellerId").getAsInt() == id;
    }

    private static JsonObject collect(Db db, String memberId, JsonObject p) {
        for (JsonObject c : db.where("collects", "memberId", memberId)) {
            if (c.get("productId").getAsInt() == p.get("id").getAsInt()) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject check(Db db, String memberId, JsonObject p) {
        for (JsonObject c : db.where("checks", "memberId", memberId)) {
            if (c.get("productId").getAsInt() == p.get("id").getAsInt()) {
                return c;
            }
        }
        return null;
    }

    /** Records what the member has seen of the product's contact. */
    private static JsonObject reveal(Db db, JsonObject user, JsonObject p, boolean phone, boolean address) {
        JsonObject check = check(db, user.get("userId").getAsString(), p);
        if (check == null) {
            check = new JsonObject();
            check.add("memberId", user.get("userId"));
            check.add("productId", p.get("id"));
            check.addProperty("phone", false);
            check.addProperty("address", false);
            db.insert("checks", check);
        }
        check.addProperty("phone", phone || check.get("phone").getAsBoolean());
        check.addProperty("address", address || check.get("address").getAsBoolean());
        return check;
    }

    /** The ShopCard reply: the parts of the contact the check has shown. */
    private static JsonObject card(JsonObject p, JsonObject check) {
        JsonObject reply = AccountRoutes.status(0);
        if (check.get("phone").getAsBoolean()) {
            reply.addProperty("phone", text(p, "contactPhone", ""));
            reply.addProperty("qq", text(p, "contactQq", ""));
        }
        if (check.get("address").getAsBoolean()) {
            reply.addProperty("productURL", text(p, "address", ""));
        }
        return reply;
    }

    private static JsonObject member(Db db, Request r) {
        return r.get("memberId") == null ? null : db.find("users", "userId", r.get("memberId"));
    }

    /** 0: right, 1: the user has no pay password, 2: wrong. */
    private static int payPassword(JsonObject user, String password) {
        String stored = user.get("payPassword").getAsString();
        if (stored.isEmpty()) {
            return 1;
        }
        return password != null && stored.equalsIgnoreCase(Db.md5(password)) ? 0 : 2;
    }

    private static int state(JsonObject p) {
        return p.get("productState").getAsInt();
    }

    private static String text(JsonObject row, String field, String defValue) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? defValue : value.getAsString();
    }

    private static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(text(row, field, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static JsonObject notLoggedIn() {
        JsonObject reply = AccountRoutes.status(-1);
        reply.addProperty("state", "0");
        return reply;
    }

    private static void deal(Db db, JsonObject user, String direct, double in, double out) {
        JsonObject deal = new JsonObject();
        deal.add("memberId", user.get("userId"));
        deal.addProperty("direct", direct);
        deal.addProperty("inMoney", in);
        deal.addProperty("outMoney", out);
        deal.addProperty("memMoney", user.get("money").getAsDouble());
        deal.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        db.insert("dealDetails", deal);
    }
}
