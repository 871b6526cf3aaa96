// Stand-in server (see StubServer): the one route table.
package server;

import com.brilano.dongchidi.api.RequestCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every request the app sends, by area. An area adds its routes in its own section below, and its
 * records under its own key of seed.json:
 * <pre>
 *   ashx("user", RequestCode.FETCH_KITCHEN, call -> db.find("kitchens", "ID", call.params().get("KitchenID").getAsInt()));
 *   rest("GET", "live/op/byType", call -> ...);      // the path as the app sends it, host first
 * </pre>
 * A route answers the envelope's data (a record, a list, a text, a number) computed from the
 * records and the request, or throws Fail(code, msg) for an answer with that code.
 */
final class Routes {
    interface Route {
        Object answer(Call call) throws Exception;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Route> table = new HashMap<>();

    Routes(Store db) {
        start(db);
        food(db);
        orders(db);
        tuanMy(db);
        live(db);
        account(db);
        lottery(db);
        experts(db);
    }

    Route find(Call call) {
        Integer action = call.action();
        return table.get(action != null ? call.host + " " + action : call.method + " " + call.path);
    }

    /** HOST/Handler.ashx (CDBHandler.ashx, UnionHandler.ashx) with this action. */
    private void ashx(String host, RequestCode code, Route route) {
        put(host + " " + code.value(), route);
    }

    /** A REST path, host first, e.g. "live/op/byType". */
    private void rest(String method, String path, Route route) {
        put(method + " " + path, route);
    }

    private void put(String key, Route route) {
        if (table.put(key, route) != null) {
            throw new IllegalStateException("route defined twice: " + key);
        }
    }

    // ================================================================================ start
    // Splash and shell: LaunchActivity, UpgradeChecker. Seed: "start".

    private void start(final Store db) {
        // nearest kitchen to the phone's position
        ashx("user", RequestCode.KITCHEN_BY_LAT_LNG, call -> {
            JsonObject at = call.params();
            double lat = at.get("LAT").getAsDouble(), lng = at.get("LNG").getAsDouble();
            JsonObject nearest = null;
            for (JsonElement kitchen : db.list("kitchens")) {
                if (nearest == null || distance(kitchen.getAsJsonObject(), lat, lng) < distance(nearest, lat, lng)) {
                    nearest = kitchen.getAsJsonObject();
                }
            }
            if (nearest == null) {
                throw new Fail(1, "no kitchen");
            }
            return nearest;
        });
        ashx("base", RequestCode.H5_RELEASE_TIME, call -> db.object("config").get("h5ReleaseTime").getAsString());
        rest("POST", "live/device/:init", call -> db.object("config").get("platform"));
        // the store-review switch: on for a version under review in that store
        ashx("base", RequestCode.VERIFY_TURN, call -> {
            JsonObject asked = call.params();
            JsonObject answer = new JsonObject();
            answer.addProperty("IsOpen", false);
            answer.addProperty("IsLogin", true);
            answer.addProperty("Module", "");
            for (JsonElement each : db.list("reviews")) {
                JsonObject review = each.getAsJsonObject();
                if (same(review, asked, "Platform") && same(review, asked, "VerisonNo") && same(review, asked, "AppStore")) {
                    answer.addProperty("IsOpen", true);
                    answer.add("IsLogin", review.get("IsLogin"));
                    answer.add("Module", review.get("Module"));
                }
            }
            return answer;
        });
        // operation slots: boot ad (301), pop-up ads, banners
        rest("GET", "live/op/byType", call -> {
            JsonObject body = new JsonObject();
            body.add("value", db.select("ops", "type", call.query("type")));
            return body;
        });
        // the upgrade check: the newest version, or 17041211 when the phone's ("version" header) is it
        rest("GET", "live/system/version", call -> {
            JsonObject newest = null;
            for (JsonElement version : db.list("appVersions")) {
                if (newest == null || version.getAsJsonObject().get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = version.getAsJsonObject();
                }
            }
            if (newest == null || compareVersions(call.header("version"), newest.get("versionName").getAsString()) >= 0) {
                throw new Fail(17041211, "already the newest version");
            }
            return newest;
        });
        // the main screen's red point: 1 while a point is kept for the user (the token header)
        ashx("hd", RequestCode.FETCH_RED_POINT, call -> db.find("redPoints", "token", call.header("token")) != null ? 1 : 0);
        // a device sync after login
        rest("POST", "live/device/sync", call -> {
            JsonObject device = new JsonObject();
            device.addProperty("token", call.header("token"));
            device.addProperty("deviceCode", call.header("deviceCode"));
            db.remove("devices", "token", call.header("token"));
            db.list("devices").add(device);
            return new JsonObject();
        });
        // the red packet offered on the base screens: the first active one, picked if the user has
        rest("GET", "master/di/act/red/allActive", call -> {
            JsonObject active = db.find("redpackets", "active", true);
            if (active == null) {
                throw new Fail(1, "no red packet");
            }
            JsonObject answer = active.deepCopy();
            answer.addProperty("picked", active.getAsJsonArray("pickedBy").contains(new JsonPrimitive(String.valueOf(call.header("token")))));
            answer.remove("pickedBy");
            return answer;
        });
        // the live analysis page of a match issue (FG_NormalWebview -> FG_ScoreLiveWebview)
        rest("GET", "news/football/analyse/live", call -> {
            JsonObject page = db.find("liveAnalyses", "issueNo", call.query("issueNo"));
            if (page == null) {
                throw new Fail(1, "no live analysis");
            }
            return page;
        });
        // a master's live room by its code (banner type 18); author.self when the user is the author
        rest("GET", "live/live/getLiveByCode", call -> {
            JsonObject live = db.find("masterLives", "bizCode", call.query("bizCode"));
            if (live == null) {
                throw new Fail(1, "no such live");
            }
            JsonObject answer = live.deepCopy();
            JsonObject user = db.find("users", "Token", call.header("token"));
            JsonObject author = answer.getAsJsonObject("author");
            author.addProperty("self", user != null && user.get("UserID").getAsInt() == author.get("uid").getAsInt());
            return answer;
        });
    }

    // ================================================================================ food
    // Home, kitchen menu, dishes, food cart, mall products, stores, search (activity/chi home,
    // kitchen, shoppingcart, haochi, search). Seed: "food".

    private void food(final Store db) {
        // ---- kitchens, cooks, menu
        ashx("user", RequestCode.FETCH_KITCHEN, call -> {
            JsonObject kitchen = db.find("kitchens", "ID", call.params().get("KitchenID").getAsInt());
            if (kitchen == null) {
                throw new Fail(1, "没有找到这个厨房");
            }
            return kitchen;
        });
        ashx("user", RequestCode.FETCH_COOKER_LIST, call -> db.select("cookers", "KitchenID", call.params().get("KitchenID").getAsInt()));
        ashx("user", RequestCode.FETCH_COOKER_DETAIL, call -> {
            JsonObject cook = db.find("cookers", "ID", call.params().get("CookID").getAsInt());
            if (cook == null) {
                throw new Fail(1, "没有找到这位厨师");
            }
            return cook;
        });
        ashx("user", RequestCode.COOKER_FOOD_LIST, call -> Food.foodsForUser(db, call, db.select("foods", "CookID", call.params().get("cookID").getAsInt())));
        // today's offers: the kitchen's discounted meals; the tea recommendation: its tea dishes
        ashx("user", RequestCode.TODAY_HOT_PRODUCT, call -> Food.foodsForUser(db, call, Food.kitchenFoods(db, call.params().get("kitchenID").getAsInt(), 0, true)));
        ashx("user", RequestCode.TEA_FOOD_RECOMMEND, call -> Food.foodsForUser(db, call, Food.kitchenFoods(db, call.params().get("kitchenID").getAsInt(), 1, false)));
        // the menu: the kitchen's catalogs of one page (Flag 0 meals, 1 tea), each with its dishes
        ashx("user", RequestCode.FOOD_CATALOG_INCLUDE_FOOD, call -> {
            JsonObject asked = call.params();
            int kitchenId = asked.get("kitchenID").getAsInt(), flag = asked.has("Flag") ? asked.get("Flag").getAsInt() : 0;
            JsonArray catalogs = new JsonArray();
            for (JsonElement each : db.select("foodCatalogs", "KitchenID", kitchenId)) {
                JsonObject catalog = each.getAsJsonObject().deepCopy();
                if (catalog.get("Flag").getAsInt() == flag) {
                    catalog.add("FoodList", Food.foodsForUser(db, call, db.select("foods", "CatalogID", catalog.get("ID").getAsInt())));
                    catalogs.add(catalog);
                }
            }
            return catalogs;
        });
        ashx("user", RequestCode.FOOD_DETAIL, call -> {
            JsonObject food = db.find("foods", "ID", call.params().get("foodID").getAsString());
            if (food == null) {
                JsonObject gone = new JsonObject();
                gone.addProperty("ID", call.params().get("foodID").getAsString());
                gone.addProperty("State", -1);
                return gone;
            }
            return Food.foodForUser(db, call, food);
        });
        rest("POST", "live/feedback/food", call -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("UserToken", call.header("token"));
            feedback.add("foodID", call.json().getAsJsonObject().get("foodID"));
            db.add("foodFeedbacks", "ID", feedback);
            return new JsonObject();
        });

        // ---- the food cart: one row per user, dish and spec
        ashx("user", RequestCode.ADD_FOOD_SHOPPINGCART, call -> {
            JsonObject asked = call.params();
            String token = Food.userToken(call);
            JsonObject food = db.find("foods", "ID", asked.get("foodID").getAsString());
            if (food == null || food.get("State").getAsInt() != 1) {
                throw new Fail(1, "该菜品已下架");
            }
            String specId = asked.has("specID") ? asked.get("specID").getAsString() : "0";
            JsonObject row = null;
            for (JsonElement each : db.select("foodCarts", "UserToken", token)) {
                JsonObject mine = each.getAsJsonObject();
                if (mine.get("FoodID").getAsString().equals(food.get("ID").getAsString()) && mine.get("SpecID").getAsString().equals(specId)) {
                    row = mine;
                }
            }
            int count = (row == null ? 0 : row.get("Count").getAsInt()) + asked.get("addCount").getAsInt();
            if (count > food.get("Count").getAsInt()) {
                throw new Fail(1, "库存不足");
            }
            if (row == null) {
                if (count <= 0) {
                    throw new Fail(1, "购物车里没有这道菜");
                }
                row = new JsonObject();
                row.addProperty("UserToken", token);
                row.add("FoodID", food.get("ID"));
                row.addProperty("SpecID", specId);
                row.addProperty("SpecName", asked.has("specName") ? asked.get("specName").getAsString() : "");
                row.add("Flag", food.get("Flag"));
                row.addProperty("Count", count);
                db.add("foodCarts", "CartID", row);
            } else if (count <= 0) {
                db.remove("foodCarts", "CartID", row.get("CartID").getAsInt());
            } else {
                row.addProperty("Count", count);
            }
            return Food.cartFood(db, row);
        });
        ashx("user", RequestCode.QUERY_FOOD_SHOPPINGCART, call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : Food.cartRows(db, Food.userToken(call), call.params().get("Flag").getAsInt())) {
                rows.add(Food.cartFood(db, row));
            }
            return rows;
        });
        ashx("user", RequestCode.UPDATE_FOOD_SHOPPINGCART, call -> {
            JsonObject row = Food.cartRow(db, call);
            int count = row.get("Count").getAsInt() + call.params().get("addCount").getAsInt();
            if (count < 1) {
                throw new Fail(1, "不能再少了");
            }
            if (count > db.find("foods", "ID", row.get("FoodID").getAsString()).get("Count").getAsInt()) {
                throw new Fail(1, "库存不足");
            }
            row.addProperty("Count", count);
            return Food.cartFood(db, row);
        });
        ashx("user", RequestCode.DELETE_FOOD_SHOPPINGCART, call -> {
            db.remove("foodCarts", "CartID", Food.cartRow(db, call).get("CartID").getAsInt());
            return Food.done("已删除");
        });
        ashx("user", RequestCode.CLEAR_FOOD_SHOPPINGCART, call -> {
            for (JsonObject row : Food.cartRows(db, Food.userToken(call), call.params().get("Flag").getAsInt())) {
                db.remove("foodCarts", "CartID", row.get("CartID").getAsInt());
            }
            return Food.done("已清空");
        });

        // ---- from the cart to an order: both priced from the cart rows the server holds
        ashx("user", RequestCode.PREVIEW_FOOD_SHOPPINGCART, call -> {
            String token = Food.userToken(call);
            int flag = call.params().get("Flag").getAsInt();
            JsonObject preview = Food.foodOrderLines(db, Food.cartRows(db, token, flag));
            JsonObject address = Food.userAddress(db, token);
            preview.addProperty("Flag", flag);
            preview.add("CompanyID", address.get("CID"));
            preview.add("CompanyName", address.get("CName"));
            preview.add("SiteID", address.get("SiteID"));
            preview.add("SiteName", address.get("SiteName"));
            preview.add("Address", address.get("DetailAddress"));
            preview.add("Receiver", address.get("RealName"));
            preview.add("PhoneNo", address.get("Mobile"));
            boolean lunch = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()).compareTo(address.get("LunchEndTime").getAsString()) < 0;
            preview.addProperty("BuyType", lunch ? 1 : 2);
            preview.addProperty("BuyTypeMsg", lunch ? "午餐" : "晚餐");
            preview.add("MealTime", address.get(lunch ? "LunchTime" : "DinnerTime"));
            preview.add("ExpectArriveTime", preview.get("MealTime"));
            // eaten at the kitchen (1) only where the dishes' kitchen serves it (IsEatin)
            JsonObject dish = db.find("foods", "ID", preview.getAsJsonArray("Details").get(0).getAsJsonObject().get("FoodID").getAsString());
            int eatin = db.find("kitchens", "ID", dish.get("KitchenID").getAsInt()).get("IsEatin").getAsInt();
            preview.addProperty("TBuyType", eatin);
            preview.addProperty("TBuyTypeMsg", eatin == 1 ? "堂食" : "");
            preview.addProperty("PayMoeny", preview.get("Money").getAsDouble());
            return preview;
        });
        ashx("user", RequestCode.CREATE_ORDER, call -> {
            JsonObject asked = call.params();
            String token = Food.userToken(call);
            int flag = asked.get("Flag").getAsInt();
            // the rows the preview showed (by CartID), else every row of this cart
            java.util.Set<String> picked = new java.util.HashSet<>();
            if (asked.has("DetailList")) {
                for (JsonElement line : asked.getAsJsonArray("DetailList")) {
                    picked.add(line.getAsJsonObject().get("CartID").getAsString());
                }
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : Food.cartRows(db, token, flag)) {
                if (picked.isEmpty() || picked.contains(row.get("CartID").getAsString())) {
                    rows.add(row);
                }
            }
            JsonObject order = Food.foodOrderLines(db, rows);
            double money = order.get("Money").getAsDouble(), hongbao = 0;
            JsonObject packet = asked.has("HongBaoID") ? db.find("hongbaos", "id", asked.get("HongBaoID").getAsInt()) : null;
            // the user's own packet, unused, not past its end, and the order reaches its limit
            if (packet != null && token.equals(packet.get("UserToken").getAsString()) && packet.get("status").getAsInt() == 0
                    && packet.get("end").getAsString().compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) >= 0
                    && money >= packet.get("limit").getAsDouble()) {
                hongbao = Math.min(packet.get("discountFee").getAsDouble(), money);
            }
            order.addProperty("UserToken", token);
            order.addProperty("HBMoney", hongbao);
            order.addProperty("PayMoney", Math.round((money - hongbao) * 100) / 100.0);
            order.addProperty("Flag", flag);
            order.addProperty("State", 0);
            order.addProperty("StateMsg", "待付款");
            order.addProperty("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            for (String field : new String[]{"CompanyName", "SiteName", "Receiver", "PhoneNo", "Remark", "MealTime", "SchemeType", "HongBaoID", "TBuyType"}) {
                if (asked.has(field)) {
                    order.add(field, asked.get(field));
                }
            }
            db.add("foodOrders", "ID", order);
            order.addProperty("SerialNo", String.format("F%08d", order.get("ID").getAsLong()));
            for (JsonObject row : rows) {
                db.remove("foodCarts", "CartID", row.get("CartID").getAsInt());
            }
            JsonObject created = new JsonObject();
            created.addProperty("SchemeID", order.get("ID").getAsString());
            created.add("Money", order.get("PayMoney"));
            JsonObject user = db.find("users", "Token", token);
            created.addProperty("Balance", user != null && user.has("Balance") ? user.get("Balance").getAsDouble() : 0);
            return created;
        });

        // ---- kitchen lives and cameras, home banners
        rest("GET", "live/live/kitchen/range", call -> {
            JsonObject body = new JsonObject();
            body.add("values", Food.page(db.select("kitchenLives", "KitchenID", call.query("kitchen")), call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        rest("GET", "live/live/kitchen/rangeMonitor", call -> {
            JsonObject body = new JsonObject();
            body.add("monitors", db.select("kitchenMonitors", "KitchenID", call.query("kitchen")));
            return body;
        });
        rest("GET", "live/op/banner/index", call -> {
            JsonObject index = new JsonObject();
            for (String slot : new String[]{"top", "middle", "bottom"}) {
                index.add(slot, db.select("bannerOps", "slot", slot));
            }
            return index;
        });

        // ---- mall products, their cart, stores, follows, daren
        ashx("user", RequestCode.PRODUCT_DETAIL, call -> {
            JsonObject product = db.find("products", "ID", call.params().get("ID").getAsInt());
            if (product == null) {
                product = new JsonObject();
                product.add("ID", call.params().get("ID"));
                product.addProperty("State", -1);
            }
            return product;
        });
        ashx("user", RequestCode.HOT_PRODUCTS, call -> db.select("products", "Hot", 1));
        ashx("user", RequestCode.PRODUCTS_IN_STORE, call -> db.select("products", "StoreID", call.params().get("StoreID").getAsString()));
        ashx("user", RequestCode.STORE_PRODUCT_RECOMMEND, call -> {
            JsonArray picks = new JsonArray();
            for (JsonElement product : db.select("products", "StoreID", call.params().get("StoreID").getAsString())) {
                if (product.getAsJsonObject().get("Recommend").getAsInt() == 1) {
                    picks.add(product);
                }
            }
            return picks;
        });
        rest("GET", "live/shopping/evaluate/page", call -> {
            JsonArray all = db.select("productEvaluations", "goods", call.query("goods"));
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", all.size());
            body.add("values", Food.page(all, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        ashx("user", RequestCode.ADD_TO_SHOPPINGCART, call -> {
            JsonObject asked = call.params();
            String token = Food.userToken(call);
            JsonObject spec = Food.productSpec(db, asked.get("ProductID").getAsString(), asked.get("ProductDetailID").getAsString());
            JsonObject row = null;
            for (JsonElement each : db.select("productCarts", "UserToken", token)) {
                if (each.getAsJsonObject().get("SpecID").getAsString().equals(spec.get("ID").getAsString())) {
                    row = each.getAsJsonObject();
                }
            }
            int count = (row == null ? 0 : row.get("BuyCount").getAsInt()) + asked.get("BuyCount").getAsInt();
            if (count < 1) {
                throw new Fail(1, "不能再少了");
            }
            if (count > spec.get("TotalCount").getAsInt() - spec.get("SaleCount").getAsInt()) {
                throw new Fail(1, "库存不足");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("UserToken", token);
                row.add("ProductID", asked.get("ProductID"));
                row.add("SpecID", spec.get("ID"));
                db.add("productCarts", "CartID", row);
            }
            row.addProperty("BuyCount", count);
            return row.get("CartID").getAsString();
        });
        ashx("user", RequestCode.FETCH_SHOPPINGCART, call -> {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement row : db.select("productCarts", "UserToken", Food.userToken(call))) {
                rows.add(row.getAsJsonObject());
            }
            return Food.productCart(db, rows);
        });
        ashx("user", RequestCode.UPDATE_SHOPPINGCART, call -> {
            JsonObject row = Food.productCartRows(db, call).get(0);
            int count = call.params().get("Count").getAsInt();
            JsonObject spec = Food.productSpec(db, row.get("ProductID").getAsString(), row.get("SpecID").getAsString());
            if (count < 1 || count > spec.get("TotalCount").getAsInt() - spec.get("SaleCount").getAsInt()) {
                throw new Fail(1, count < 1 ? "不能再少了" : "库存不足");
            }
            row.addProperty("BuyCount", count);
            return row.get("CartID").getAsString();
        });
        ashx("user", RequestCode.DELETE_SHOPPINGCART, call -> {
            for (JsonObject row : Food.productCartRows(db, call)) {
                db.remove("productCarts", "CartID", row.get("CartID").getAsInt());
            }
            return "已删除";
        });
        // settle: the chosen rows grouped by store, with the total to pay
        ashx("user", RequestCode.SURE_ORDER, call -> {
            JsonObject cart = Food.productCart(db, Food.productCartRows(db, call));
            double total = 0;
            for (JsonElement store : cart.getAsJsonArray("sale")) {
                total += store.getAsJsonObject().get("Money").getAsDouble();
            }
            if (cart.getAsJsonArray("sale").size() == 0) {
                throw new Fail(1, "请先选择要购买的商品");
            }
            cart.remove("loss");
            cart.addProperty("totalMoney", Math.round(total * 100) / 100.0);
            return cart;
        });
        ashx("user", RequestCode.STORE_DETAIL, call -> {
            JsonObject store = db.find("stores", "ID", call.params().get("ID").getAsInt());
            if (store == null) {
                throw new Fail(1, "没有找到这家店铺");
            }
            store = store.deepCopy();
            store.addProperty("ProductCount", db.select("products", "StoreID", store.get("ID").getAsString()).size());
            store.addProperty("Fans", db.select("follows", "FollowUserID", store.get("UserID").getAsInt()).size());
            return store;
        });
        ashx("user", RequestCode.FETCH_FOLLOW, call -> Food.follow(db, Food.userToken(call), call.params().get("FollowUserID").getAsInt()) != null ? 1 : 0);
        ashx("user", RequestCode.SET_FOLLOW, call -> {
            String token = Food.userToken(call);
            int followed = call.params().get("FollowUserID").getAsInt();
            JsonObject row = Food.follow(db, token, followed);
            if (call.params().get("IsAttention").getAsInt() == 1 && row == null) {
                row = new JsonObject();
                row.addProperty("UserToken", token);
                row.addProperty("FollowUserID", followed);
                db.add("follows", "ID", row);
            } else if (call.params().get("IsAttention").getAsInt() == 0 && row != null) {
                db.remove("follows", "ID", row.get("ID").getAsInt());
            }
            return Food.done(row != null && call.params().get("IsAttention").getAsInt() == 1 ? "已关注" : "已取消关注");
        });
        ashx("user", RequestCode.HOT_DAREN, call -> {
            String token = Food.userToken(call);
            JsonArray darens = new JsonArray();
            for (JsonElement each : Food.page(db.list("darens"), call.params().get("PageIndex").getAsInt(), 20)) {
                JsonObject daren = each.getAsJsonObject().deepCopy();
                daren.addProperty("Fans", db.select("follows", "FollowUserID", daren.get("UserID").getAsInt()).size());
                daren.addProperty("Follow", Food.follow(db, token, daren.get("UserID").getAsInt()) != null ? 1 : 0);
                darens.add(daren);
            }
            JsonObject body = new JsonObject();
            body.add("item", darens);
            return body;
        });
        // a store's lives are its owner's lives
        rest("GET", "live/live/rangeByAuthor", call -> {
            JsonArray lives = new JsonArray();
            for (JsonElement live : db.list("masterLives")) {
                if (live.getAsJsonObject().getAsJsonObject("author").get("uid").getAsString().equals(call.query("uid"))) {
                    lives.add(live);
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", lives.size());
            body.add("values", Food.page(lives, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
    }

    /** The food section's record helpers. */
    private static final class Food {
        /** The token of the signed-in user: the request's UserToken, else the token header. */
        static String userToken(Call call) {
            JsonObject asked = call.params();
            return asked.has("UserToken") ? asked.get("UserToken").getAsString() : call.header("token");
        }

        /** A plain answer (BN_BaseObj) with its message. */
        static JsonObject done(String msg) {
            JsonObject answer = new JsonObject();
            answer.addProperty("Msg", msg);
            return answer;
        }

        /** One page (from 1) of a list. */
        static JsonArray page(JsonArray all, int page, int size) {
            JsonArray part = new JsonArray();
            for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && i < Math.max(page, 1) * size; i++) {
                part.add(all.get(i));
            }
            return part;
        }

        /** A kitchen's dishes of one page (Flag), only the discounted ones when asked. */
        static JsonArray kitchenFoods(Store db, int kitchenId, int flag, boolean discounted) {
            JsonArray foods = new JsonArray();
            for (JsonElement each : db.select("foods", "KitchenID", kitchenId)) {
                JsonObject food = each.getAsJsonObject();
                if (food.get("Flag").getAsInt() == flag && (!discounted || food.get("IsDisc").getAsInt() == 1)) {
                    foods.add(food);
                }
            }
            return foods;
        }

        static JsonArray foodsForUser(Store db, Call call, JsonArray foods) {
            JsonArray shown = new JsonArray();
            for (JsonElement food : foods) {
                shown.add(foodForUser(db, call, food.getAsJsonObject()));
            }
            return shown;
        }

        /** A dish as this user sees it: how many are in the cart, whether they asked for it, its cook and products. */
        static JsonObject foodForUser(Store db, Call call, JsonObject record) {
            JsonObject food = record.deepCopy();
            String token = userToken(call);
            int inCart = 0;
            for (JsonElement row : db.select("foodCarts", "FoodID", food.get("ID").getAsString())) {
                if (row.getAsJsonObject().get("UserToken").getAsString().equals(token)) {
                    inCart += row.getAsJsonObject().get("Count").getAsInt();
                }
            }
            food.addProperty("CartCount", inCart);
            boolean asked = false;
            for (JsonElement feedback : db.select("foodFeedbacks", "foodID", food.get("ID").getAsString())) {
                asked |= feedback.getAsJsonObject().get("UserToken").getAsString().equals(token);
            }
            food.addProperty("HaveFeedBack", asked ? 1 : 0);
            JsonObject cook = db.find("cookers", "ID", food.get("CookID").getAsInt());
            if (cook != null) {
                food.add("CookName", cook.get("Name"));
                food.add("CookFaceUrl", cook.get("FaceUrl"));
            }
            JsonArray products = new JsonArray();
            if (food.has("ProductIDs")) {
                for (JsonElement id : food.getAsJsonArray("ProductIDs")) {
                    JsonObject product = db.find("products", "ID", id.getAsInt());
                    if (product != null) {
                        products.add(product);
                    }
                }
            }
            food.add("Products", products);
            return food;
        }

        /** This user's cart rows of one page (Flag). */
        static java.util.List<JsonObject> cartRows(Store db, String token, int flag) {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement row : db.select("foodCarts", "UserToken", token)) {
                if (row.getAsJsonObject().get("Flag").getAsInt() == flag) {
                    rows.add(row.getAsJsonObject());
                }
            }
            return rows;
        }

        /** The cart row the request names (cartID), which must be this user's. */
        static JsonObject cartRow(Store db, Call call) throws Fail {
            JsonObject row = db.find("foodCarts", "CartID", call.params().get("cartID").getAsString());
            if (row == null || !row.get("UserToken").getAsString().equals(userToken(call))) {
                throw new Fail(1, "购物车里没有这道菜");
            }
            return row;
        }

        /** A cart row as BN_ShoppingcartFood: the row with its dish's name, prices, stock and state. */
        static JsonObject cartFood(Store db, JsonObject row) {
            JsonObject food = db.find("foods", "ID", row.get("FoodID").getAsString());
            JsonObject line = row.deepCopy();
            line.remove("UserToken");
            line.add("Name", food.get("Name"));
            line.add("FoodUrl", food.get("SmallImgUrl"));
            line.add("Price", food.get("Price"));
            line.add("DisPrice", food.get("DiscPrice"));
            line.add("IsDisc", food.get("IsDisc"));
            line.add("FoodCount", food.get("Count"));
            line.add("FoodState", food.get("State"));
            line.addProperty("StateName", food.get("State").getAsInt() == 1 ? (food.get("Count").getAsInt() > 0 ? "" : "已售罄") : "已下架");
            return line;
        }

        /**
         * The order lines (Details) of the cart rows that can be bought (on sale, in stock), at the
         * discounted price where there is one: Money is what they cost, DiscMoney what was saved.
         */
        static JsonObject foodOrderLines(Store db, java.util.List<JsonObject> rows) throws Fail {
            JsonArray details = new JsonArray();
            double money = 0, saved = 0;
            for (JsonObject row : rows) {
                JsonObject food = db.find("foods", "ID", row.get("FoodID").getAsString());
                if (food.get("State").getAsInt() != 1 || food.get("Count").getAsInt() <= 0) {
                    continue;
                }
                double price = food.get("IsDisc").getAsInt() == 1 ? food.get("DiscPrice").getAsDouble() : food.get("Price").getAsDouble();
                int count = row.get("Count").getAsInt();
                JsonObject line = new JsonObject();
                line.add("CartID", row.get("CartID"));
                line.add("FoodID", food.get("ID"));
                line.add("FoodName", food.get("Name"));
                line.add("FoodUrl", food.get("SmallImgUrl"));
                line.addProperty("Money", price);
                line.addProperty("Count", count);
                line.add("SpecID", row.get("SpecID"));
                line.add("SpecName", row.get("SpecName"));
                line.add("CookID", food.get("CookID"));
                JsonObject cook = db.find("cookers", "ID", food.get("CookID").getAsInt());
                if (cook != null) {
                    line.add("CookName", cook.get("Name"));
                    line.add("CookUrl", cook.get("FaceUrl"));
                }
                details.add(line);
                money += price * count;
                saved += (food.get("Price").getAsDouble() - price) * count;
            }
            if (details.size() == 0) {
                throw new Fail(1, "购物车里没有可购买的菜品");
            }
            JsonObject order = new JsonObject();
            order.add("Details", details);
            order.addProperty("Money", Math.round(money * 100) / 100.0);
            order.addProperty("DiscMoney", Math.round(saved * 100) / 100.0);
            return order;
        }

        /** The user's delivery address (users' AddressInfo); empty fields when it is not known. */
        static JsonObject userAddress(Store db, String token) {
            JsonObject address = new JsonObject();
            for (String field : new String[]{"CName", "SiteName", "DetailAddress", "RealName", "Mobile"}) {
                address.addProperty(field, "");
            }
            address.addProperty("CID", 0);
            address.addProperty("SiteID", 0);
            address.addProperty("LunchTime", "12:00");
            address.addProperty("LunchEndTime", "10:30");
            address.addProperty("DinnerTime", "18:00");
            JsonObject user = db.find("users", "Token", token);
            if (user != null && user.has("AddressInfo")) {
                for (java.util.Map.Entry<String, JsonElement> field : user.getAsJsonObject("AddressInfo").entrySet()) {
                    address.add(field.getKey(), field.getValue());
                }
            }
            return address;
        }

        /** A product's spec (its Detial entry with this ID). */
        static JsonObject productSpec(Store db, String productId, String specId) throws Fail {
            JsonObject product = db.find("products", "ID", productId);
            if (product != null) {
                for (JsonElement spec : product.getAsJsonArray("Detial")) {
                    if (spec.getAsJsonObject().get("ID").getAsString().equals(specId)) {
                        return spec.getAsJsonObject();
                    }
                }
            }
            throw new Fail(1, "该规格不存在");
        }

        /** The product cart rows named by Key ("12,15"), which must be this user's. */
        static java.util.List<JsonObject> productCartRows(Store db, Call call) throws Fail {
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (String id : call.params().get("Key").getAsString().split(",")) {
                JsonObject row = db.find("productCarts", "CartID", id.trim());
                if (row == null || !row.get("UserToken").getAsString().equals(userToken(call))) {
                    throw new Fail(1, "购物车里没有这件商品");
                }
                rows.add(row);
            }
            return rows;
        }

        /** Cart rows as BN_ShoppingcartBody: the buyable ones grouped by store (sale), the rest (loss). */
        static JsonObject productCart(Store db, java.util.List<JsonObject> rows) throws Fail {
            java.util.Map<String, JsonObject> stores = new java.util.LinkedHashMap<>();
            JsonArray loss = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject product = db.find("products", "ID", row.get("ProductID").getAsString());
                JsonObject spec = productSpec(db, row.get("ProductID").getAsString(), row.get("SpecID").getAsString());
                JsonObject line = new JsonObject();
                line.add("CartID", row.get("CartID"));
                line.add("ProductID", product.get("ID"));
                line.add("ProductName", product.get("Name"));
                line.add("Name", product.get("Name"));
                line.add("ImgUrl", product.get("ProductImg"));
                line.add("ImageUrl", product.get("ProductImg"));
                line.add("SalePrice", spec.get("SalePrice"));
                line.add("Standard", spec.get("Standard"));
                line.add("BuyCount", row.get("BuyCount"));
                boolean inStock = spec.get("TotalCount").getAsInt() > spec.get("SaleCount").getAsInt();
                line.addProperty("State", product.get("State").getAsInt() == 1 && !inStock ? -2 : product.get("State").getAsInt());
                if (line.get("State").getAsInt() != 1) {
                    loss.add(line);
                    continue;
                }
                JsonObject store = stores.get(product.get("StoreID").getAsString());
                if (store == null) {
                    JsonObject record = db.find("stores", "ID", product.get("StoreID").getAsInt());
                    store = new JsonObject();
                    store.add("StoreID", product.get("StoreID"));
                    store.add("StoreName", record.get("Name"));
                    store.add("Product", new JsonArray());
                    store.addProperty("ProductCount", 0);
                    store.addProperty("Money", 0.0);
                    store.addProperty("Postage", 0.0);
                    store.addProperty("Remark", "");
                    stores.put(product.get("StoreID").getAsString(), store);
                }
                store.getAsJsonArray("Product").add(line);
                store.addProperty("ProductCount", store.get("ProductCount").getAsInt() + row.get("BuyCount").getAsInt());
                store.addProperty("Money", Math.round((store.get("Money").getAsDouble() + spec.get("SalePrice").getAsDouble() * row.get("BuyCount").getAsInt()) * 100) / 100.0);
            }
            JsonObject cart = new JsonObject();
            JsonArray sale = new JsonArray();
            for (JsonObject store : stores.values()) {
                sale.add(store);
            }
            cart.add("sale", sale);
            cart.add("loss", loss);
            return cart;
        }

        static JsonObject follow(Store db, String token, int followed) {
            for (JsonElement row : db.select("follows", "FollowUserID", followed)) {
                if (row.getAsJsonObject().get("UserToken").getAsString().equals(token)) {
                    return row.getAsJsonObject();
                }
            }
            return null;
        }
    }

    // ================================================================================ orders
    // Food and product orders, pay, addresses, red packets, company and region (activity/chi
    // order, company, region, my/hongbao; pay). Seed: "orders".

    private void orders(final Store db) {
        // ---- pay: from the balance (users' Balance, 0 unless test code sets it), or a pay number
        // for Alipay / WeChat whose status stays unpaid unless test code sets the payment's Paid
        ashx("user", RequestCode.FETCH_ACCOUNT_MONEY, call -> {
            JsonObject user = db.find("users", "Token", Orders.token(call));
            JsonObject money = new JsonObject();
            money.addProperty("Balance", user != null && user.has("Balance") ? user.get("Balance").getAsDouble() : 0);
            return money;
        });
        ashx("user", RequestCode.SURE_TO_PAY_MONEY, call -> Orders.payFromBalance(db, call, Orders.FOOD, call.params().get("schemeID").getAsString()));
        ashx("user", RequestCode.ORDER_CHILD_PAY, call -> Orders.payFromBalance(db, call, Orders.PRODUCT, call.params().get("OrderID").getAsString()));
        ashx("user", RequestCode.ORDER_PRODUCT_PAY, call -> Orders.payFromBalance(db, call, Orders.PRODUCT_LIST, call.params().get("OrderNo").getAsString()));
        ashx("user", RequestCode.TUAN_BALANCE_PAY, call -> Orders.payFromBalance(db, call, Orders.TUAN, call.params().get("ID").getAsString()));
        // SEND_PAY (ORDER_PAY_SUCCESS has the same number): TypeID 0 recharges, 1 food, 2 product
        // order number, 3 product order, 4 group buy; Code "zfb" or "wx"
        ashx("user", RequestCode.SEND_PAY, call -> {
            JsonObject asked = call.params();
            String token = Orders.token(call);
            // only a pay channel takes money; a client saying it paid (ORDER_PAY_SUCCESS, "XTCZ") is refused
            if (!asked.has("Code") || !"zfb".equals(asked.get("Code").getAsString()) && !"wx".equals(asked.get("Code").getAsString())) {
                throw new Fail(1, "不支持的支付方式");
            }
            int type = asked.get("TypeID").getAsInt();
            double money = asked.get("Money").getAsDouble();
            if (type != 0) {
                money = 0;
                for (JsonObject order : Orders.unpaid(db, token, type, asked.get("OrderID").getAsString())) {
                    money += order.get("PayMoney").getAsDouble();
                }
                JsonObject user = db.find("users", "Token", token);
                money -= Math.min(money, user != null && user.has("Balance") ? user.get("Balance").getAsDouble() : 0);
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("UserToken", token);
            payment.addProperty("TypeID", type);
            payment.add("OrderID", asked.get("OrderID"));
            payment.add("Code", asked.get("Code"));
            payment.addProperty("Money", Orders.round(money));
            payment.addProperty("Paid", false);
            db.add("payments", "ID", payment);
            String payNumber = String.format("P%08d", payment.get("ID").getAsLong());
            payment.addProperty("PayNumber", payNumber);
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", payNumber);
            if ("wx".equals(asked.get("Code").getAsString())) {
                answer.addProperty("appid", "wx0000000000000000");
                answer.addProperty("partnerid", "1000000000");
                answer.addProperty("prepayid", payNumber);
                answer.addProperty("package", "Sign=WXPay");
                answer.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.addProperty("sign", "stand-in");
            } else {
                // A bare out_trade_no and total_amount string. An Alipay app-pay order string puts
                // these inside biz_content, beside app_id, method and a signature made with the
                // merchant's private key.
                answer.addProperty("body", "out_trade_no=" + payNumber + "&total_amount=" + payment.get("Money").getAsString());
            }
            return answer;
        });
        // the poll: code 2 while unpaid (the app takes 0 and 1 as paid)
        ashx("user", RequestCode.CHECK_PAY_STATUS, call -> {
            JsonObject payment = db.find("payments", "PayNumber", call.params().get("PayNumber").getAsString());
            if (payment == null || !payment.get("Paid").getAsBoolean()) {
                throw new Fail(2, "未支付");
            }
            if (!payment.has("Settled")) {
                String token = payment.get("UserToken").getAsString();
                int type = payment.get("TypeID").getAsInt();
                if (type == 0) {
                    JsonObject user = db.find("users", "Token", token);
                    if (user != null) {
                        user.addProperty("Balance", Orders.round((user.has("Balance") ? user.get("Balance").getAsDouble() : 0) + payment.get("Money").getAsDouble()));
                    }
                } else {
                    // the balance covers what the channel did not; code 1 would read as paid
                    try {
                        Orders.pay(db, token, type, payment.get("OrderID").getAsString(), payment.get("Money").getAsDouble());
                    } catch (Fail fail) {
                        throw new Fail(2, fail.getMessage());
                    }
                }
                payment.addProperty("Settled", true);
            }
            return 1;
        });

        // ---- food orders (made by the food routes' CREATE_ORDER in "foodOrders")
        ashx("user", RequestCode.FOOD_ORDER_LIST, call -> {
            JsonObject asked = call.params();
            JsonArray mine = new JsonArray();
            for (JsonObject order : Orders.newestFirst(db.select("foodOrders", "UserToken", Orders.token(call)))) {
                mine.add(Orders.foodOrder(order));
            }
            return Orders.page(mine, asked.get("PageIndex").getAsInt(), asked.get("PageSize").getAsInt());
        });
        ashx("user", RequestCode.FETCH_FOOD_ORDER_DETAIL, call -> Orders.foodOrder(Orders.mine(db, "foodOrders", call, call.params().get("schemeID").getAsString())));
        ashx("user", RequestCode.PEICAI_TODAY, call -> db.list("peicai"));
        ashx("user", RequestCode.RECEIVED_ORDER, call -> {
            JsonObject order = Orders.foodOrder(Orders.mine(db, "foodOrders", call, call.params().get("schemeID").getAsString()));
            int state = order.get("State").getAsInt();
            if (state < 1 || state > 3) {
                throw new Fail(1, "订单状态已变化");
            }
            Orders.state(order, 4, "已完成", "ArriveTime");
            return "已确认收货";
        });
        // buy again: the order's dishes go back to the food cart, previewed as the cart would be
        ashx("user", RequestCode.ORDER_AGAIN, call -> {
            String token = Orders.token(call);
            JsonObject order = Orders.mine(db, "foodOrders", call, call.params().get("schemeID").getAsString());
            JsonObject preview = new JsonObject();
            JsonArray details = new JsonArray();
            double money = 0;
            for (JsonElement each : order.getAsJsonArray("Details")) {
                JsonObject line = each.getAsJsonObject().deepCopy();
                JsonObject row = new JsonObject();
                row.addProperty("UserToken", token);
                row.add("FoodID", line.get("FoodID"));
                row.add("SpecID", line.has("SpecID") ? line.get("SpecID") : new com.google.gson.JsonPrimitive("0"));
                row.add("SpecName", line.has("SpecName") ? line.get("SpecName") : new com.google.gson.JsonPrimitive(""));
                row.add("Flag", order.get("Flag"));
                row.add("Count", line.get("Count"));
                db.add("foodCarts", "CartID", row);
                line.add("CartID", row.get("CartID"));
                details.add(line);
                money += line.get("Money").getAsDouble() * line.get("Count").getAsInt();
            }
            for (String field : new String[]{"Flag", "CompanyName", "SiteName", "Receiver", "PhoneNo", "MealTime"}) {
                if (order.has(field)) {
                    preview.add(field, order.get(field));
                }
            }
            preview.add("Details", details);
            preview.addProperty("Money", Orders.round(money));
            preview.addProperty("PayMoeny", Orders.round(money));
            return preview;
        });
        rest("POST", "live/evaluate", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            JsonObject order = Orders.mine(db, "foodOrders", call, asked.get("scheme").getAsString());
            for (JsonElement item : asked.getAsJsonArray("items")) {
                JsonObject evaluation = item.getAsJsonObject().deepCopy();
                evaluation.addProperty("UserToken", Orders.token(call));
                db.add("foodEvaluations", "ID", evaluation);
            }
            order.addProperty("IsComment", 1);
            return Orders.done("评价成功");
        });
        // uploads (evaluation photos, the live cover, the head image): the path the app puts after domian_res_api,
        // where the file part's bytes (after its headers, up to the boundary line) are served
        Route upload = call -> {
            String body = new String(call.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
            byte[] bytes = java.util.Arrays.copyOfRange(call.body, start, body.indexOf("\r\n--", start));
            JsonObject file = new JsonObject();
            file.addProperty("Size", bytes.length);
            db.add("uploads", "ID", file);
            db.keep("res/upload/" + file.get("ID").getAsString() + ".jpg", bytes);
            return "upload/" + file.get("ID").getAsString() + ".jpg";
        };
        rest("POST", "res/Handler.ashx", upload);
        rest("POST", "res/UnionHandler.ashx", upload);

        // ---- product orders: one per store, under one order number
        ashx("user", RequestCode.SUBMIT_ORDER, call -> {
            JsonObject asked = call.params();
            String token = Orders.token(call);
            String orderNo = String.format("N%08d", db.add("orderNumbers", "ID", new JsonObject()).get("ID").getAsLong());
            if (asked.getAsJsonArray("Store").size() == 0) {
                throw new Fail(1, "请先选择要购买的商品");
            }
            for (JsonElement each : asked.getAsJsonArray("Store")) {
                JsonObject store = each.getAsJsonObject();
                JsonArray lines = new JsonArray();
                double money = 0;
                int count = 0;
                for (JsonElement item : store.getAsJsonArray("Detail")) {
                    JsonObject row = db.find("productCarts", "CartID", item.getAsJsonObject().get("CartID").getAsString());
                    if (row == null || !token.equals(row.get("UserToken").getAsString())) {
                        throw new Fail(1, "购物车里没有这件商品");
                    }
                    JsonObject product = db.find("products", "ID", row.get("ProductID").getAsString());
                    JsonObject spec = null;
                    for (JsonElement detail : product.getAsJsonArray("Detial")) {
                        if (detail.getAsJsonObject().get("ID").getAsString().equals(row.get("SpecID").getAsString())) {
                            spec = detail.getAsJsonObject();
                        }
                    }
                    if (product.get("State").getAsInt() != 1 || spec == null) {
                        throw new Fail(1, "商品已下架");
                    }
                    JsonObject line = new JsonObject();
                    line.add("ProductID", product.get("ID"));
                    line.add("ProductName", product.get("Name"));
                    line.add("ImgUrl", product.get("ProductImg"));
                    line.add("ImageUrl", product.get("ProductImg"));
                    line.add("SalePrice", spec.get("SalePrice"));
                    line.add("Standard", spec.get("Standard"));
                    line.add("BuyCount", row.get("BuyCount"));
                    lines.add(line);
                    money += spec.get("SalePrice").getAsDouble() * row.get("BuyCount").getAsInt();
                    count += row.get("BuyCount").getAsInt();
                    db.remove("productCarts", "CartID", row.get("CartID").getAsInt());
                }
                JsonObject order = new JsonObject();
                order.addProperty("UserToken", token);
                order.addProperty("OrderNo", orderNo);
                order.add("StoreID", store.get("StoreID"));
                order.add("StoreName", store.get("StoreName"));
                order.add("Detail", lines);
                order.addProperty("ProductCount", count);
                order.addProperty("Postage", 0.0);
                order.addProperty("PayMoney", Orders.round(money));
                order.addProperty("ActualMoney", Orders.round(money));
                order.addProperty("IsSend", 0);
                for (String field : new String[]{"Addressee", "Phone", "Address"}) {
                    order.add(field, asked.get(field));
                }
                order.add("Remark", store.has("Remark") ? store.get("Remark") : new com.google.gson.JsonPrimitive(""));
                Orders.state(order, 0, "待付款", "CreateTime");
                db.add("productOrders", "ID", order);
                order.addProperty("OrderChildNo", orderNo + "-" + order.get("ID").getAsString());
            }
            return orderNo;
        });
        // tabs: 0 all, 1 to pay, 2 to send, 3 to receive, 4 to evaluate
        ashx("user", RequestCode.ORDER_LIST, call -> {
            JsonObject asked = call.params();
            int tab = Integer.parseInt(asked.get("Type").getAsString());
            JsonArray mine = new JsonArray();
            for (JsonObject order : Orders.newestFirst(db.select("productOrders", "UserToken", Orders.token(call)))) {
                if (tab == 0 || order.get("State").getAsInt() == tab - 1) {
                    mine.add(order);
                }
            }
            return Orders.page(mine, asked.get("PageIndex").getAsInt(), asked.get("PageSize").getAsInt());
        });
        ashx("user", RequestCode.ORDER_DETAIL, call -> Orders.mine(db, "productOrders", call, call.params().get("OrderID").getAsString()));
        // Type 1 remind to send, 2 ask a refund, 3 cancel, 5 delete, 6 confirm received
        ashx("user", RequestCode.ORDER_OPERATION, call -> {
            JsonObject asked = call.params();
            JsonObject order = Orders.mine(db, "productOrders", call, asked.get("OrderID").getAsString());
            int state = order.get("State").getAsInt();
            String type = asked.get("Type").getAsString(), msg = asked.has("Msg") ? asked.get("Msg").getAsString() : "";
            if ("1".equals(type) && state == 1) {
                order.addProperty("IsSend", 1);
                return "已提醒商家发货";
            } else if ("2".equals(type) && state == 1) {
                order.addProperty("CancelMsg", msg);
                Orders.state(order, 5, "退款中", "ApplyTime");
                return "已申请退款";
            } else if ("3".equals(type) && state == 0) {
                order.addProperty("CancelMsg", msg);
                Orders.state(order, -1, "已取消", "CancelTime");
                return "订单已取消";
            } else if ("5".equals(type) && (state == -1 || state == 6)) {
                db.remove("productOrders", "ID", order.get("ID").getAsInt());
                return "订单已删除";
            } else if ("6".equals(type) && state == 2) {
                Orders.state(order, 3, "待评价", "UpdateTime");
                return "已确认收货";
            }
            throw new Fail(1, "订单状态已变化");
        });
        rest("POST", "live/shopping/evaluate", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            JsonObject order = Orders.mine(db, "productOrders", call, asked.get("order").getAsString());
            JsonObject user = db.find("users", "Token", Orders.token(call));
            for (JsonElement each : asked.getAsJsonArray("items")) {
                JsonObject item = each.getAsJsonObject(), evaluation = new JsonObject();
                evaluation.add("goods", item.get("goods"));
                evaluation.add("content", item.get("content"));
                evaluation.add("picture", item.get("picture"));
                evaluation.add("score", asked.get("star"));
                evaluation.addProperty("nickname", user != null && user.has("NickName") ? user.get("NickName").getAsString() : "");
                evaluation.addProperty("avatar", user != null && user.has("FaceUrl") ? user.get("FaceUrl").getAsString() : "");
                evaluation.addProperty("time", Orders.now());
                db.list("productEvaluations").add(evaluation);
            }
            Orders.state(order, 4, "已完成", "UpdateTime");
            return Orders.done("评价成功");
        });

        // ---- delivery addresses (addressDefault 2 is the default one)
        ashx("user", RequestCode.FETCH_ADDRESS_LIST, call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement address : db.select("addresses", "UserToken", Orders.token(call))) {
                if (address.getAsJsonObject().get("addressDefault").getAsInt() == 2) {
                    mine.add(address);
                }
            }
            for (JsonElement address : db.select("addresses", "UserToken", Orders.token(call))) {
                if (address.getAsJsonObject().get("addressDefault").getAsInt() != 2) {
                    mine.add(address);
                }
            }
            return mine;
        });
        ashx("user", RequestCode.ADD_ADDRESS, call -> {
            JsonObject address = new JsonObject();
            address.addProperty("UserToken", Orders.token(call));
            db.add("addresses", "id", Orders.address(db, address, call.params()));
            return "地址已添加";
        });
        ashx("user", RequestCode.UPDATE_ADDRESS, call -> {
            Orders.address(db, Orders.mine(db, "addresses", "id", call, call.params().get("ID").getAsString()), call.params());
            return "地址已修改";
        });
        ashx("user", RequestCode.FETCH_ALL_CITIES, call -> db.list("cities"));

        // ---- red packets ("hongbaos": status 0 unused, 1 used; past its end it has expired)
        rest("GET", "live/hongbao/rangeUnused", call -> Orders.hongbaos(db, call, 0, false));
        rest("GET", "live/hongbao/rangeUsed", call -> Orders.hongbaos(db, call, 1, false));
        rest("GET", "live/hongbao/rangeExpired", call -> Orders.hongbaos(db, call, 0, true));
        // the ones that can pay for an order of this amount
        rest("GET", "live/hongbao/select", call -> {
            JsonObject packets = Orders.hongbaos(db, call, 0, false);
            double pay = Double.parseDouble(call.query("pay"));
            for (JsonElement each : packets.getAsJsonArray("value")) {
                JsonObject packet = each.getAsJsonObject();
                double limit = packet.get("limit").getAsDouble();
                packet.addProperty("available", pay >= limit);
                packet.addProperty("unavailableReason", pay >= limit ? "" : "订单满" + limit + "元可用");
            }
            return packets;
        });

        // ---- group-buy orders (the group buys are "teamBuys", as team-buy/detail answers them)
        ashx("user", RequestCode.TUAN_SURE_ORDER, call -> {
            JsonObject asked = call.params();
            String token = Orders.token(call);
            JsonObject teamBuy = db.find("teamBuys", "teamBuyID", asked.get("GroupID").getAsInt());
            if (teamBuy == null) {
                throw new Fail(1, "该团购已结束");
            }
            int count = asked.get("Count").getAsInt();
            double money = Orders.round(teamBuy.get("teamBuyPrice").getAsDouble() * count), hongbao = 0;
            JsonObject packet = db.find("hongbaos", "id", asked.get("HongBaoID").getAsInt());
            if (packet != null && token.equals(packet.get("UserToken").getAsString()) && packet.get("status").getAsInt() == 0) {
                hongbao = Math.min(packet.get("discountFee").getAsDouble(), money);
            }
            JsonObject line = new JsonObject();
            line.add("SGroupID", teamBuy.get("teamBuyID"));
            line.add("PID", teamBuy.get("productID"));
            line.add("PName", teamBuy.get("productName"));
            line.add("PUrl", teamBuy.get("productCover"));
            line.add("Standard", teamBuy.get("productSpec"));
            line.add("Price", teamBuy.get("productPrice"));
            line.add("GroupPrice", teamBuy.get("teamBuyPrice"));
            line.addProperty("Money", money);
            line.addProperty("Count", count);
            line.addProperty("CreateTime", Orders.now());
            JsonArray detail = new JsonArray();
            detail.add(line);
            JsonObject company = db.find("companies", "ID", asked.get("CompanyID").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("UserToken", token);
            for (String field : new String[]{"GroupID", "CompanyID", "SiteID", "SiteName", "Receiver", "PhoneNo", "Remark", "HongBaoID"}) {
                order.add(field, asked.get(field));
            }
            order.add("CompanyName", company != null ? company.get("Name") : new com.google.gson.JsonPrimitive(""));
            order.addProperty("CompanyAddress", (company != null ? company.get("Name").getAsString() + "-" : "") + asked.get("SiteName").getAsString());
            order.addProperty("Money", money);
            order.addProperty("HBMoney", hongbao);
            order.addProperty("PayMoney", Orders.round(money - hongbao));
            order.add("Detail", detail);
            order.add("EndTime", teamBuy.get("end"));
            order.addProperty("IsEnd", 0);
            order.addProperty("IsGroup", 1);
            order.addProperty("IsComment", 0);
            Orders.state(order, 0, "待付款", "CreateTime");
            db.add("tuanOrders", "ID", order);
            order.addProperty("SerialNo", String.format("T%08d", order.get("ID").getAsLong()));
            JsonObject user = db.find("users", "Token", token);
            JsonObject created = new JsonObject();
            created.add("ID", order.get("ID"));
            created.add("Money", order.get("PayMoney"));
            created.addProperty("Balance", user != null && user.has("Balance") ? user.get("Balance").getAsDouble() : 0);
            return created;
        });
        // tabs: 0 all, 1 to pay, 2 grouping, 3 to send, 4 to receive; the app sends the tab + 1 (AD_TuanOrder)
        ashx("user", RequestCode.TUAN_ORDER_LIST, call -> {
            JsonObject asked = call.params();
            int tab = Integer.parseInt(asked.get("Type").getAsString()) - 1;
            JsonArray mine = new JsonArray();
            for (JsonObject order : Orders.newestFirst(db.select("tuanOrders", "UserToken", Orders.token(call)))) {
                int state = order.get("State").getAsInt(), end = order.get("IsEnd").getAsInt();
                boolean paid = state == 1 || state == 2;
                if (tab == 0 || tab == 1 && state == 0 || tab == 2 && paid && end == 0 || tab == 3 && paid && end == 1 || tab == 4 && state == 3) {
                    mine.add(Orders.tuanOrder(order));
                }
            }
            return Orders.page(mine, asked.get("PageIndex").getAsInt(), asked.get("PageSize").getAsInt());
        });
        ashx("user", RequestCode.TUAN_PRODUCT_DETAIL, call -> Orders.tuanOrder(Orders.mine(db, "tuanOrders", call, call.params().get("ID").getAsString())));
        // both carry the new State: -1 (with the reason in Msg) cancels an unpaid order, 4 confirms receipt
        ashx("user", RequestCode.TUAN_RECEIVED_ORDER, call -> Orders.tuanState(db, call, call.params().get("State").getAsInt()));
        ashx("user", RequestCode.TUAN_CANCEL_ORDER, call -> Orders.tuanState(db, call, call.params().get("State").getAsInt()));
        rest("GET", "live/team-buy/detail", call -> {
            JsonObject teamBuy = db.find("teamBuys", "teamBuyID", call.query("teamBuyID"));
            if (teamBuy == null) {
                throw new Fail(1, "该团购已结束");
            }
            return teamBuy;
        });

        // ---- company, site and region of the user's delivery address (users' AddressInfo)
        ashx("user", RequestCode.COMPANY_LIST, call -> {
            String name = call.params().has("Name") ? call.params().get("Name").getAsString() : "";
            JsonArray found = new JsonArray();
            for (JsonElement company : db.list("companies")) {
                if (company.getAsJsonObject().get("Name").getAsString().contains(name)) {
                    found.add(company);
                }
            }
            return found;
        });
        ashx("user", RequestCode.COMPANY_SITE_LIST, call -> db.select("companySites", "CompanyID", call.params().get("CompanyID").getAsInt()));
        ashx("user", RequestCode.UPDATE_BIND_COMPANY_INFO, call -> {
            JsonObject asked = call.params();
            JsonObject user = Orders.user(db, call);
            JsonObject address = user.has("AddressInfo") ? user.getAsJsonObject("AddressInfo") : new JsonObject();
            JsonObject company = db.find("companies", "ID", asked.has("CompanyID") ? asked.get("CompanyID").getAsString() : "");
            if (company != null) {
                // the company's area (DCCID) and its service region, served by the kitchen nearest to that region
                JsonObject child = db.find("regions", "ID", company.get("DCCID").getAsInt());
                JsonObject region = db.find("regions", "ID", child.get("ParentID").getAsInt());
                double lat = region.get("LAT").getAsDouble(), lng = region.get("LNG").getAsDouble();
                JsonObject kitchen = null;
                for (JsonElement each : db.list("kitchens")) {
                    if (kitchen == null || distance(each.getAsJsonObject(), lat, lng) < distance(kitchen, lat, lng)) {
                        kitchen = each.getAsJsonObject();
                    }
                }
                address.add("DCID", region.get("ID"));
                address.add("DCName", region.get("Name"));
                address.add("DCCID", child.get("ID"));
                address.add("DCCName", child.get("Name"));
                address.add("KitchenID", kitchen.get("ID"));
                JsonObject site = db.find("companySites", "ID", asked.get("SiteID").getAsString());
                address.add("CID", company.get("ID"));
                address.add("CName", company.get("Name"));
                address.add("Address", company.get("Address"));
                address.addProperty("SiteID", site != null ? site.get("ID").getAsInt() : 0);
                address.addProperty("SiteName", site != null ? site.get("Name").getAsString() : "");
                address.addProperty("DetailAddress", company.get("Address").getAsString());
                address.addProperty("IsVirtual", 0);
            }
            for (String[] field : new String[][]{{"Mobile", "Mobile"}, {"Sex", "Sex"}, {"RealName", "RealName"}}) {
                if (asked.has(field[0]) && !asked.get(field[0]).getAsString().isEmpty()) {
                    address.add(field[1], asked.get(field[0]));
                }
            }
            // the sex comes as 1 (male) or 2 (female) and is kept as the label the screens show
            if (address.has("Sex") && address.get("Sex").getAsString().matches("[12]")) {
                address.addProperty("Sex", address.get("Sex").getAsString().equals("1") ? "男" : "女");
            }
            user.add("AddressInfo", address);
            return user;
        });
        // service areas near the phone (within 50 km), nearest first
        ashx("user", RequestCode.FETCH_REGIONS, call -> {
            double lat = call.params().get("LAT").getAsDouble(), lng = call.params().get("LNG").getAsDouble();
            java.util.List<JsonObject> near = new java.util.ArrayList<>();
            for (JsonElement region : db.select("regions", "ParentID", 0)) {
                if (distance(region.getAsJsonObject(), lat, lng) <= 50) {
                    near.add(region.getAsJsonObject());
                }
            }
            near.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            JsonArray answer = new JsonArray();
            near.forEach(answer::add);
            return answer;
        });
        ashx("user", RequestCode.FETCH_CHILD_REGIONS, call -> db.select("regions", "ParentID", call.params().get("DCID").getAsInt()));
        ashx("user", RequestCode.FETCH_CHILD_REGION_COMPANY, call -> db.select("companies", "DCCID", call.params().get("DCCID").getAsInt()));
        // no company of the user's in the list: the area, the building and the house number
        ashx("user", RequestCode.SET_REGION_COMPANY, call -> {
            JsonObject asked = call.params();
            JsonObject user = Orders.user(db, call);
            JsonObject region = db.find("regions", "ID", asked.get("DCID").getAsInt());
            JsonObject child = db.find("regions", "ID", asked.get("DCCID").getAsInt());
            if (region == null || child == null || child.get("ParentID").getAsInt() != region.get("ID").getAsInt()) {
                throw new Fail(1, "请选择服务区域");
            }
            JsonObject address = user.has("AddressInfo") ? user.getAsJsonObject("AddressInfo") : new JsonObject();
            address.add("DCID", region.get("ID"));
            address.add("DCName", region.get("Name"));
            address.add("DCCID", child.get("ID"));
            address.add("DCCName", child.get("Name"));
            address.add("Number", asked.get("Number"));
            address.addProperty("DetailAddress", region.get("Name").getAsString() + child.get("Name").getAsString() + asked.get("Number").getAsString());
            address.addProperty("IsVirtual", 1);
            address.addProperty("IsHavDC", 1);
            user.add("AddressInfo", address);
            return user;
        });
    }

    /** The orders section's helpers. */
    private static final class Orders {
        static final int FOOD = 1, PRODUCT_LIST = 2, PRODUCT = 3, TUAN = 4;
        /** Minutes an unpaid food order waits before it is cancelled. */
        static final long PAY_MINUTES = 15;

        /** The signed-in user's token: the request's UserToken, else the token header. */
        static String token(Call call) {
            JsonObject asked = call.action() != null ? call.params() : new JsonObject();
            return asked.has("UserToken") ? asked.get("UserToken").getAsString() : call.header("token");
        }

        static JsonObject user(Store db, Call call) throws Fail {
            JsonObject user = db.find("users", "Token", token(call));
            if (user == null) {
                throw new Fail(1, "请先登录");
            }
            return user;
        }

        static String now() {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        }

        static double round(double money) {
            return Math.round(money * 100) / 100.0;
        }

        static JsonObject done(String msg) {
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", msg);
            return answer;
        }

        /** Sets the state and its text, and stamps the time field of that step. */
        static void state(JsonObject order, int state, String text, String timeField) {
            order.addProperty("State", state);
            order.addProperty("StateMsg", text);
            order.addProperty(timeField, now());
        }

        static JsonObject mine(Store db, String collection, Call call, String id) throws Fail {
            return mine(db, collection, "ID", call, id);
        }

        /** The user's record with this id. */
        static JsonObject mine(Store db, String collection, String idField, Call call, String id) throws Fail {
            JsonObject record = db.find(collection, idField, id);
            if (record == null || !record.get("UserToken").getAsString().equals(token(call))) {
                throw new Fail(1, "没有找到该记录");
            }
            return record;
        }

        static java.util.List<JsonObject> newestFirst(JsonArray records) {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement record : records) {
                list.add(0, record.getAsJsonObject());
            }
            return list;
        }

        /** One page (from 1) of a list. */
        static JsonArray page(JsonArray all, int page, int size) {
            JsonArray part = new JsonArray();
            for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && i < Math.max(page, 1) * size; i++) {
                part.add(all.get(i));
            }
            return part;
        }

        /** A food order as shown: an unpaid one past its pay time is cancelled, else Ticks is the ms left. */
        static JsonObject foodOrder(JsonObject order) {
            if (order.get("State").getAsInt() == 0) {
                long left = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.get("CreateTime").getAsString(), new java.text.ParsePosition(0)).getTime()
                        + PAY_MINUTES * 60000 - System.currentTimeMillis();
                if (left <= 0) {
                    state(order, -1, "已取消", "CancelTime");
                }
                order.addProperty("Ticks", Math.max(left, 0));
            }
            return order;
        }

        static JsonObject tuanOrder(JsonObject order) {
            order.addProperty("ServiceTime", now());
            return order;
        }

        /** The user's unpaid orders this pay is for: a food order, product order, every product order of an order number, a group-buy order. */
        static java.util.List<JsonObject> unpaid(Store db, String token, int type, String id) throws Fail {
            JsonArray found = type == FOOD ? db.select("foodOrders", "ID", id) : type == PRODUCT ? db.select("productOrders", "ID", id)
                    : type == PRODUCT_LIST ? db.select("productOrders", "OrderNo", id) : db.select("tuanOrders", "ID", id);
            java.util.List<JsonObject> due = new java.util.ArrayList<>();
            for (JsonElement each : found) {
                JsonObject order = type == FOOD ? foodOrder(each.getAsJsonObject()) : each.getAsJsonObject();
                if (order.get("UserToken").getAsString().equals(token) && order.get("State").getAsInt() == 0) {
                    due.add(order);
                }
            }
            if (due.isEmpty()) {
                throw new Fail(1, "订单不存在或已支付");
            }
            return due;
        }

        static String payFromBalance(Store db, Call call, int type, String id) throws Fail {
            pay(db, token(call), type, id, 0);
            return "支付成功";
        }

        /** Pays the orders: what the channel paid, the rest from the balance; then each is paid. */
        static void pay(Store db, String token, int type, String id, double paidElsewhere) throws Fail {
            java.util.List<JsonObject> due = unpaid(db, token, type, id);
            double money = 0;
            for (JsonObject order : due) {
                money += order.get("PayMoney").getAsDouble();
            }
            JsonObject user = db.find("users", "Token", token);
            double balance = user != null && user.has("Balance") ? user.get("Balance").getAsDouble() : 0;
            double fromBalance = round(Math.max(money - paidElsewhere, 0));
            if (fromBalance > balance) {
                throw new Fail(1, "余额不足");
            }
            if (user != null) {
                user.addProperty("Balance", round(balance - fromBalance));
            }
            for (JsonObject order : due) {
                if (type == FOOD) {
                    state(order, 1, "待配送", "PayTime");
                    order.addProperty("BarCode", String.format("8%011d", order.get("ID").getAsLong()));
                    order.addProperty("PickNo", String.format("%03d", order.get("ID").getAsLong() % 1000));
                } else if (type == TUAN) {
                    state(order, 1, "待成团", "PayTime");
                    group(db, order.get("GroupID").getAsInt(), order.getAsJsonArray("Detail").get(0).getAsJsonObject().get("Count").getAsInt());
                } else {
                    state(order, 1, "待发货", "PayTime");
                }
                JsonObject packet = order.has("HongBaoID") ? db.find("hongbaos", "id", order.get("HongBaoID").getAsString()) : null;
                if (packet != null) {
                    packet.addProperty("status", 1);
                }
            }
        }

        /** Adds a paid order's count to the group buy's members; once they reach its limit the group is made. */
        static void group(Store db, int teamBuyId, int count) {
            JsonObject teamBuy = db.find("teamBuys", "teamBuyID", teamBuyId);
            teamBuy.addProperty("teamBuyQty", teamBuy.get("teamBuyQty").getAsInt() + count);
            if (teamBuy.get("teamBuyQty").getAsInt() >= teamBuy.get("teamBuyLimit").getAsInt()) {
                teamBuy.addProperty("success", true);
                for (JsonElement each : db.select("tuanOrders", "GroupID", teamBuyId)) {
                    JsonObject order = each.getAsJsonObject();
                    if (order.get("State").getAsInt() == 1 && order.get("IsEnd").getAsInt() == 0) {
                        order.addProperty("IsEnd", 1);
                        order.addProperty("GroupTime", now());
                        order.addProperty("StateMsg", "待发货");
                    }
                }
            }
        }

        static String tuanState(Store db, Call call, int state) throws Fail {
            JsonObject order = mine(db, "tuanOrders", call, call.params().get("ID").getAsString());
            int now = order.get("State").getAsInt();
            if (state == -1 && now == 0) {
                order.add("CancelMsg", call.params().get("Msg"));
                state(order, -1, "已取消", "CancelTime");
                return "订单已取消";
            } else if (state == 4 && now == 3) {
                state(order, 4, "已完成", "ArriveTime");
                return "已确认收货";
            }
            throw new Fail(1, "订单状态已变化");
        }

        /** Writes an address (HM_AddAddress / HM_UpdateAddress) as BN_Address; one default per user. */
        static JsonObject address(Store db, JsonObject address, JsonObject asked) throws Fail {
            String[] area = {"", "", ""};
            for (JsonElement p : db.list("cities")) {
                JsonObject province = p.getAsJsonObject();
                if (province.get("PID").getAsString().equals(asked.get("ProID").getAsString())) {
                    area[0] = province.get("PN").getAsString();
                    for (JsonElement c : province.getAsJsonArray("CL")) {
                        if (c.getAsJsonObject().get("CID").getAsString().equals(asked.get("CityID").getAsString())) {
                            area[1] = c.getAsJsonObject().get("CN").getAsString();
                            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("Area")) {
                                if (a.getAsJsonObject().get("AID").getAsString().equals(asked.get("AreaID").getAsString())) {
                                    area[2] = a.getAsJsonObject().get("AN").getAsString();
                                }
                            }
                        }
                    }
                }
            }
            if (area[2].isEmpty()) {
                throw new Fail(1, "请选择所在地区");
            }
            if (asked.get("IsDefault").getAsInt() == 1) {
                for (JsonElement other : db.select("addresses", "UserToken", address.get("UserToken").getAsString())) {
                    other.getAsJsonObject().addProperty("addressDefault", 1);
                }
            }
            address.add("name", asked.get("CName"));
            address.add("mobile", asked.get("Mobile"));
            address.add("address", asked.get("DetailAddress"));
            address.addProperty("addressDefault", asked.get("IsDefault").getAsInt() == 1 ? 2 : 1);
            address.addProperty("proId", asked.get("ProID").getAsInt());
            address.addProperty("proName", area[0]);
            address.addProperty("cityId", asked.get("CityID").getAsInt());
            address.addProperty("cityName", area[1]);
            address.add("areaID", asked.get("AreaID"));
            address.addProperty("areaName", area[2]);
            return address;
        }

        /** The user's red packets of a status, current (end not passed) or expired, as BN_HongbaoArrayVo. */
        static JsonObject hongbaos(Store db, Call call, int status, boolean expired) {
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            JsonArray value = new JsonArray();
            for (JsonElement each : db.select("hongbaos", "UserToken", token(call))) {
                JsonObject packet = each.getAsJsonObject();
                if (packet.get("status").getAsInt() == status && (status == 1 || packet.get("end").getAsString().compareTo(today) < 0 == expired)) {
                    value.add(packet);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("value", value);
            return answer;
        }
    }

    // ================================================================================ tuan/my
    // Group buys, my tab, person pages, notes (activity/chi tuan, my, find). Seed: "tuanMy".

    private void tuanMy(final Store db) {
        // group buys: the hot ones and a list, by city, list tab (comId flag), catalog (typeId) and name
        ashx("user", RequestCode.TURN_HOT, call -> teamBuys(db, call.params(), true));
        ashx("user", RequestCode.TURN_LIST, call -> teamBuys(db, call.params(), false));
        ashx("user", RequestCode.TURN_CATALOG, call -> db.list("tuanCatalogs"));
        ashx("user", RequestCode.SEARCH_TUAN_KEY, call -> db.list("tuanSearchKeys"));
        // every catalog with its group buys in the city
        ashx("user", RequestCode.TUAN_LIST_CATALOG, call -> {
            JsonArray catalogs = new JsonArray();
            for (JsonElement each : db.list("tuanCatalogs")) {
                JsonObject catalog = each.getAsJsonObject().deepCopy();
                JsonObject asked = call.params();
                asked.addProperty("typeId", catalog.get("id").getAsString());
                catalog.add("tb", teamBuys(db, asked, false));
                catalogs.add(catalog);
            }
            return catalogs;
        });
        rest("GET", "live/op/banner/teamBuy", call -> {
            JsonObject body = new JsonObject();
            body.add("value", db.list("tuanBanners"));
            return body;
        });

        // my tab and person pages: the signed-in user, a user by id (with whether the caller follows)
        ashx("user", RequestCode.FETCH_PERSON_INFO, call -> {
            JsonObject me = signedIn(db, text(call.params(), "UserToken"));
            return person(db, me, me);
        });
        ashx("user", RequestCode.FETCH_PERSON_BY_USERID, call -> {
            JsonObject caller = db.find("users", "Token", call.header("token"));
            JsonObject user = call.params().has("UserID") ? db.find("users", "UserID", call.params().get("UserID").getAsString()) : caller;
            if (user == null) {
                throw new Fail(1, "用户不存在");
            }
            return person(db, user, caller);
        });
        // the caller's notices (the unread dot of the my tab)
        rest("GET", "live/notify/index", call -> {
            JsonObject body = new JsonObject();
            body.add("notifies", db.select("notifies", "userId", signedIn(db, call.header("token")).get("UserID").getAsString()));
            return body;
        });
        // note picker: the products of the caller's stores
        ashx("user", RequestCode.RELATIVE_PRODUCTS_CREATE_LIVE, call -> {
            JsonArray products = new JsonArray();
            String me = signedIn(db, text(call.params(), "UserToken")).get("UserID").getAsString();
            for (JsonElement store : db.select("stores", "UserID", me)) {
                products.addAll(db.select("products", "StoreID", store.getAsJsonObject().get("ID").getAsString()));
            }
            return products;
        });
    }

    /** The user of a token; 17031701 (the app's "sign in again") for none. */
    private static JsonObject signedIn(Store db, String token) throws Fail {
        JsonObject user = token == null || token.isEmpty() ? null : db.find("users", "Token", token);
        if (user == null) {
            throw new Fail(17031701, "please sign in again");
        }
        return user;
    }

    /** A user with follow counts from the follows; seen by another caller: whether they follow, and no token. */
    private static JsonObject person(Store db, JsonObject user, JsonObject caller) {
        JsonObject person = user.deepCopy();
        int id = user.get("UserID").getAsInt();
        person.addProperty("AttentionCount", db.select("follows", "UserToken", user.get("Token").getAsString()).size());
        person.addProperty("FansCount", db.select("follows", "FollowUserID", id).size());
        if (caller != user) {
            person.remove("Token");
            person.addProperty("IsAttention", caller != null && Food.follow(db, caller.get("Token").getAsString(), id) != null ? 1 : 0);
        }
        return person;
    }

    /**
     * Group buys matching the request: cityId (when given), only hot ones, comId (a list tab's flag,
     * "0" for all), typeId (a catalog id, "0" for all), proName (a part of the product's name or
     * remark, in any case).
     */
    private static JsonArray teamBuys(Store db, JsonObject asked, boolean hotOnly) {
        String city = text(asked, "cityId"), flag = text(asked, "comId"), type = text(asked, "typeId"), name = text(asked, "proName").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement each : db.list("teamBuys")) {
            JsonObject teamBuy = each.getAsJsonObject();
            if ((city.isEmpty() || city.equals(text(teamBuy, "cityId")))
                    && (!hotOnly || teamBuy.get("hot").getAsBoolean())
                    && (flag.isEmpty() || flag.equals("0") || (teamBuy.get("flags").getAsInt() & Integer.parseInt(flag)) != 0)
                    && (type.isEmpty() || type.equals("0") || type.equals(text(teamBuy, "catalogId")))
                    && (text(teamBuy, "productName") + "\n" + text(teamBuy, "productRemark")).toLowerCase(Locale.ROOT).contains(name)) {
                found.add(teamBuy);
            }
        }
        return found;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ================================================================================ live
    // Live streams, rooms, going live (com/tencent/qcloud/xiaozhibo, activity/chi/live). Seed: "live".

    private void live(final Store db) {
        // ---- rooms: a room by its code, its anchor, the audience's mute state, admin mutes
        rest("GET", "live/live/kitchen/getLiveByCode", call -> Live.kitchenLive(db, call.query("bizCode")));
        rest("GET", "live/live/getAuthor", call -> Experts.withRecord(db, Live.author(db, call, Live.found(Live.authorOf(db, call.intQuery("uid", 0)), "没有找到这位主播"))));
        rest("GET", "live/live/getAudience", call -> {
            String userId = Live.userId(db, call);
            JsonObject gag = new JsonObject();
            gag.addProperty("admin", db.find("liveAdmins", "UserID", userId) != null);
            gag.addProperty("gag", db.find("liveGags", "audience", userId) != null);
            return gag;
        });
        rest("POST", "live/live/gag", call -> {
            JsonObject asked = Live.adminAsks(db, call);
            if (Live.gag(db, asked) == null) {
                JsonObject gag = new JsonObject();
                gag.add("audience", asked.get("audience"));
                gag.add("bizCode", asked.get("bizCode"));
                db.add("liveGags", "id", gag);
            }
            return new JsonObject();
        });
        rest("POST", "live/live/gagcancel", call -> {
            JsonObject gag = Live.gag(db, Live.adminAsks(db, call));
            if (gag != null) {
                db.remove("liveGags", "id", gag.get("id").getAsInt());
            }
            return new JsonObject();
        });
        // the IM signature of the signed-in user (TCUserMgr's login)
        rest("GET", "live/live/getUserSig", call -> {
            String userId = Live.userId(db, call);
            JsonObject config = db.object("liveIm");
            JsonObject sign = new JsonObject();
            sign.add("sdkAppId", config.get("sdkAppId"));
            sign.add("accountType", config.get("accountType"));
            // The signature is a plain "sig-" text built from the app id and the user id. Tencent
            // Cloud IM accepts only a UserSig signed with the app's secret key, so an IM login
            // with this one fails.
            sign.addProperty("usersig", "sig-" + config.get("sdkAppId").getAsString() + "-" + userId);
            return sign;
        });
        // ---- lists: hot lives (now on first, then by audience), the latest expert live
        rest("GET", "live/live/pageHot", call -> {
            List<JsonObject> lives = new ArrayList<>();
            for (JsonElement live : db.list("masterLives")) {
                lives.add(Live.withAuthor(db, call, live.getAsJsonObject()));
            }
            lives.sort(Comparator.comparing((JsonObject live) -> !Live.onAir(live))
                    .thenComparing(live -> -live.get("onlineTotal").getAsInt()));
            int page = call.intQuery("page", 1), size = call.intQuery("pageSize", 20);
            JsonArray values = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(lives.size(), page * size); i++) {
                values.add(lives.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", lives.size());
            body.add("values", values);
            return body;
        });
        rest("GET", "live/live/getLatestLive", call -> {
            JsonObject latest = null;
            for (JsonElement live : db.list("masterLives")) {
                if (latest == null || live.getAsJsonObject().get("startTime").getAsString().compareTo(latest.get("startTime").getAsString()) > 0) {
                    latest = live.getAsJsonObject();
                }
            }
            return Live.withAuthor(db, call, Live.found(latest, "还没有直播"));
        });
        // ---- going live: the anchor's own card, creating the live (phone or computer), its cover
        rest("GET", "live/live/getAuthorBySelf", call -> Live.author(db, call, Live.selfAuthor(db, call)));
        rest("POST", "live/live/gte", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            String title = asked.has("title") ? asked.get("title").getAsString().trim() : "";
            if (title.isEmpty()) {
                throw new Fail(1, "请输入直播标题");
            }
            JsonObject author = Live.selfAuthor(db, call);
            JsonObject live = new JsonObject();
            int code = 1001 + db.list("masterLives").size();
            while (db.find("masterLives", "bizCode", "L" + code) != null) {   // the next free code
                code++;
            }
            live.addProperty("bizCode", "L" + code);
            live.addProperty("title", title);
            live.addProperty("cover", asked.has("cover") ? asked.get("cover").getAsString() : author.get("cover").getAsString());
            live.addProperty("state", 1);
            live.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            live.addProperty("duration", 0);
            String stream = "http://" + call.header("Host") + "/live/stream/" + live.get("bizCode").getAsString();
            live.addProperty("playUrl", stream + ".flv");
            live.addProperty("pushUrl", stream.replace("http://", "rtmp://") + "?push");
            live.addProperty("imgroupId", "g-" + live.get("bizCode").getAsString());
            live.addProperty("likes", 0);
            live.addProperty("online", 0);
            live.addProperty("onlineTotal", 0);
            StringBuilder goods = new StringBuilder();
            for (JsonElement id : asked.has("goods") && asked.get("goods").isJsonArray() ? asked.getAsJsonArray("goods") : new JsonArray()) {
                goods.append(goods.length() == 0 ? "" : ",").append(id.getAsInt());
            }
            live.addProperty("goods", goods.toString());
            live.addProperty("official", false);
            live.addProperty("pc", asked.has("pc") && asked.get("pc").getAsBoolean());
            author.addProperty("cover", live.get("cover").getAsString());
            live.add("author", author);
            db.list("masterLives").add(live);
            return Live.withAuthor(db, call, live);
        });
        // the stores of the signed-in daren (open ones), to pick the products of a new live from
        ashx("user", RequestCode.DAREN_STORE_LIST, call -> {
            JsonObject user = Live.found(db.find("users", "Token", Food.userToken(call)), "请先登录");
            JsonArray open = new JsonArray();
            for (JsonElement store : db.select("stores", "UserID", user.get("UserID").getAsInt())) {
                if (store.getAsJsonObject().get("State").getAsInt() == 1) {
                    open.add(store);
                }
            }
            return open;
        });
        // ---- what is sold in a room: the products of a live, the dishes of a kitchen live
        ashx("user", RequestCode.PRODUCTS_IN_LIVE_PAGE, call -> Live.byIds(db, "products", call.params().get("Key")));
        ashx("user", RequestCode.KITCHEN_LIVE_FOODS, call -> Live.byIds(db, "foods", call.params().get("ids")));
        // ---- the room's extras: banners, notices, the expert's plans, red packets, follow
        rest("GET", "news/banner/4live", call -> Live.banners(db, "4live"));
        rest("GET", "news/banner/4liveActivity", call -> Live.banners(db, "4liveActivity"));
        rest("GET", "news/announcement/byCode", call -> {
            JsonObject body = new JsonObject();
            body.add("newses", db.select("liveNotices", "code", call.query("code")));
            return body;
        });
        rest("GET", "master/di/plan/listBetting", call -> {
            List<JsonObject> onSale = new ArrayList<>();
            for (JsonElement plan : db.select("masterPlans", "uid", call.intQuery("uid", 0))) {
                if ("begin".equals(plan.getAsJsonObject().get("state").getAsString())) {
                    onSale.add(plan.getAsJsonObject());
                }
            }
            JsonObject body = Experts.plans(db, call, onSale);
            body.addProperty("hitRateDescription", Experts.hitRate(db, call.intQuery("uid", 0)));
            return body;
        });
        rest("GET", "liao/liao/listBettingByAuthor", call -> {
            JsonArray plans = new JsonArray();
            for (JsonElement liao : db.select("liaoPlans", "author", call.intQuery("author", 0))) {
                plans.add(Experts.liao(db, call, liao.getAsJsonObject()));
            }
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", plans.size());
            body.add("value", plans);
            return body;
        });
        rest("GET", "master/di/act/red/active", call -> {
            JsonObject red = Live.found(Live.activeRed(db, call.intQuery("di", 0)), "没有可领的红包").deepCopy();
            red.addProperty("picked", red.getAsJsonArray("pickedBy").contains(new JsonPrimitive(String.valueOf(call.header("token")))));
            red.remove("pickedBy");
            return red;
        });
        // following an expert; the answer's red is what a new fan gets of the expert's active red packet
        rest("POST", "master/di/follow", call -> {
            JsonObject user = Live.user(db, call);
            int uid = call.json().getAsJsonObject().get("uid").getAsInt();
            if (uid == user.get("UserID").getAsInt()) {
                throw new Fail(1, "不能关注自己");
            }
            if (Live.follow(db, user, uid) == null) {
                JsonObject row = new JsonObject();
                row.add("UserToken", user.get("Token"));
                row.addProperty("FollowUserID", uid);
                db.add("follows", "ID", row);
            }
            JsonObject result = new JsonObject();
            JsonObject red = Live.activeRed(db, uid);
            int fansLeft = red == null ? 0 : red.get("fans").getAsInt() - red.get("pickedFans").getAsInt();
            double share = fansLeft <= 0 ? 0 : (red.get("totalMoney").getAsDouble() - red.get("pickedTotalMoney").getAsDouble()) / fansLeft;
            result.addProperty("red", Math.floor(share * 100) / 100);
            return result;
        });
    }

    /** The live section's record helpers. */
    private static final class Live {
        static JsonObject found(JsonObject record, String missing) throws Fail {
            if (record == null) {
                throw new Fail(1, missing);
            }
            return record;
        }

        /** A kitchen live, or the live of a kitchen camera (kitchenMonitors), whose room is named after its code. */
        static JsonObject kitchenLive(Store db, String bizCode) throws Fail {
            JsonObject live = db.find("kitchenLives", "bizCode", bizCode);
            for (JsonElement monitor : db.list("kitchenMonitors")) {
                JsonObject camera = monitor.getAsJsonObject().getAsJsonObject("live");
                if (live == null && camera.get("bizCode").getAsString().equals(bizCode)) {
                    live = camera.deepCopy();
                    live.addProperty("imgroupId", "g-" + bizCode);
                }
            }
            return found(live, "没有找到这个直播");
        }

        /** The signed-in user (users: Token, UserID, NickName, FaceUrl). */
        static JsonObject user(Store db, Call call) throws Fail {
            return found(db.find("users", "Token", call.header("token")), "请先登录");
        }

        static String userId(Store db, Call call) throws Fail {
            return user(db, call).get("UserID").getAsString();
        }

        static JsonObject follow(Store db, JsonObject user, int uid) {
            for (JsonElement row : db.select("follows", "FollowUserID", uid)) {
                if (row.getAsJsonObject().get("UserToken").getAsString().equals(user.get("Token").getAsString())) {
                    return row.getAsJsonObject();
                }
            }
            return null;
        }

        /** An anchor as the lives carry it (uid, nickname, avatar, cover, ...), or null. */
        static JsonObject authorOf(Store db, int uid) {
            for (JsonElement live : db.list("masterLives")) {
                JsonObject author = live.getAsJsonObject().getAsJsonObject("author");
                if (author.get("uid").getAsInt() == uid) {
                    return author;
                }
            }
            return null;
        }

        /** The signed-in user as an anchor: its card from its lives, else made from its profile. */
        static JsonObject selfAuthor(Store db, Call call) throws Fail {
            JsonObject user = user(db, call);
            JsonObject author = authorOf(db, user.get("UserID").getAsInt());
            if (author == null) {
                author = new JsonObject();
                author.add("uid", user.get("UserID"));
                author.add("nickname", user.get("NickName"));
                author.add("avatar", user.get("FaceUrl"));
                author.add("cover", user.get("FaceUrl"));
                author.addProperty("official", false);
            }
            return author.deepCopy();
        }

        /** An anchor as the asking user sees it: followed, self, fans. */
        static JsonObject author(Store db, Call call, JsonObject author) {
            JsonObject seen = author.deepCopy();
            int uid = seen.get("uid").getAsInt();
            JsonObject user = db.find("users", "Token", call.header("token"));
            seen.addProperty("followed", user != null && follow(db, user, uid) != null);
            seen.addProperty("zj", user != null && user.get("UserID").getAsInt() == uid);
            seen.addProperty("fans", db.select("follows", "FollowUserID", uid).size());
            return seen;
        }

        static JsonObject withAuthor(Store db, Call call, JsonObject live) {
            JsonObject seen = live.deepCopy();
            if (live.has("author")) {
                seen.add("author", author(db, call, live.getAsJsonObject("author")));
            }
            return seen;
        }

        /** States 1 to 3 are on air; 0 has not begun, 4 has ended. */
        static boolean onAir(JsonObject live) {
            int state = live.get("state").getAsInt();
            return state >= 1 && state <= 3;
        }

        /** The admin's mute request (audience, bizCode); only a room admin may mute. */
        static JsonObject adminAsks(Store db, Call call) throws Fail {
            if (db.find("liveAdmins", "UserID", userId(db, call)) == null) {
                throw new Fail(1, "只有管理员可以禁言");
            }
            return call.json().getAsJsonObject();
        }

        static JsonObject gag(Store db, JsonObject asked) {
            for (JsonElement gag : db.select("liveGags", "audience", asked.get("audience").getAsString())) {
                if (gag.getAsJsonObject().get("bizCode").getAsString().equals(asked.get("bizCode").getAsString())) {
                    return gag.getAsJsonObject();
                }
            }
            return null;
        }

        /** The records of a collection whose ID is in a comma list, in the list's order. */
        static JsonArray byIds(Store db, String collection, JsonElement ids) {
            JsonArray found = new JsonArray();
            for (String id : ids == null || ids.isJsonNull() ? new String[0] : ids.getAsString().split(",")) {
                JsonObject record = db.find(collection, "ID", id.trim());
                if (record != null) {
                    found.add(record);
                }
            }
            return found;
        }

        static JsonObject banners(Store db, String slot) {
            JsonObject body = new JsonObject();
            body.add("newses", db.select("liveBanners", "slot", slot));
            return body;
        }

        /** The expert's red packet that is still out, or null. */
        static JsonObject activeRed(Store db, int di) {
            for (JsonElement red : db.select("redpackets", "di", di)) {
                if (red.getAsJsonObject().get("active").getAsBoolean()) {
                    return red.getAsJsonObject();
                }
            }
            return null;
        }
    }

    // ================================================================================ account
    // Login, register, password, settings, messages, wallet (activity/my, activity/tab). Seed: "account".

    private void account(final Store db) {
        // ---- SMS codes: TypeID 1 register, 2 bind a phone, 3 forgot password, 4 log in; the answer
        // is the code's token (RandomGuid), the code itself is kept in smsCodes (no SMS is sent)
        ashx("user", RequestCode.SEND_PHONE_CODE, call -> {
            JsonObject asked = call.params();
            String mobile = Account.mobile(asked.get("Mobile"));
            int type = asked.get("TypeID").getAsInt();
            JsonObject owner = db.find("users", "Mobile", mobile);
            if (type == 1 && owner != null) {
                throw new Fail(1, "该手机号已注册");
            } else if (type == 3 && owner == null) {
                throw new Fail(1, "该手机号未注册");
            } else if (type == 2 && owner != null) {
                throw new Fail(1, "该手机号已被绑定");
            }
            JsonObject code = new JsonObject();
            code.addProperty("Mobile", mobile);
            code.addProperty("TypeID", type);
            code.addProperty("Code", String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1000000)));
            code.addProperty("RandomGuid", java.util.UUID.randomUUID().toString());
            db.add("smsCodes", "ID", code);
            return code.get("RandomGuid").getAsString();
        });
        ashx("user", RequestCode.VALIDATE_PHOBE, call -> Account.checkCode(db, call.params()).get("RandomGuid").getAsString());

        // ---- log in: by name (or phone) and password, by SMS code (a new phone makes an account),
        // by a third party; the answer is the account, as BN_PersonInfo and BN_Register read it
        Route byPassword = call -> {
            JsonObject asked = call.params();
            String name = Account.text(asked, "UserName");
            JsonObject user = db.find("users", "Name", name);
            if (user == null) {
                user = db.find("users", "Mobile", name);
            }
            JsonObject password = user == null ? null : db.find("accountPasswords", "UserID", user.get("UserID").getAsInt());
            if (password == null || !password.get("Password").getAsString().equals(Account.text(asked, "Password"))) {
                throw new Fail(1, "账号或密码错误");
            }
            return Account.signedIn(db, user, false);
        };
        ashx("user", RequestCode.LOGIN, byPassword);
        ashx("user", RequestCode.NORMAL_LOGIN, byPassword);
        ashx("user", RequestCode.NO_PWD_LOGIN, call -> {
            JsonObject code = Account.checkCode(db, call.params());
            JsonObject user = db.find("users", "Mobile", code.get("Mobile").getAsString());
            boolean first = user == null;
            if (first) {
                user = Account.newUser(db, code.get("Mobile").getAsString(), code.get("Mobile").getAsString());
            }
            return Account.signedIn(db, user, first);
        });
        ashx("user", RequestCode.THIRD_LOGIN, call -> {
            JsonObject asked = call.params();
            String third = Account.text(asked, "ThirdType") + ":" + Account.text(asked, "ThirdID");
            JsonObject user = db.find("users", "ThirdKey", third);
            boolean first = user == null;
            if (first) {
                user = Account.newUser(db, "", Account.text(asked, "NickName"));
                user.addProperty("ThirdKey", third);
                user.addProperty("IsThird", true);
                user.addProperty("ThirdNickName", Account.text(asked, "NickName"));
                user.addProperty("FaceUrl", Account.text(asked, "FaceUrl"));
            }
            return Account.signedIn(db, user, first);
        });
        // register: the phone's code, a password, and the region / company / site picked before
        ashx("user", RequestCode.REGISTER, call -> {
            JsonObject asked = call.params();
            asked.add("Mobile", asked.get("UserName"));
            JsonObject code = Account.checkCode(db, asked);
            String mobile = code.get("Mobile").getAsString();
            if (db.find("users", "Mobile", mobile) != null) {
                throw new Fail(1, "该手机号已注册");
            }
            String password = Account.password(asked.get("Password"));
            JsonObject user = Account.newUser(db, mobile, mobile);
            Account.setPassword(db, user, password);
            JsonObject company = db.find("companies", "ID", Account.text(asked, "CompanyID"));
            if (company != null) {
                JsonObject site = db.find("companySites", "ID", Account.text(asked, "SiteID"));
                JsonObject address = new JsonObject();
                address.add("CID", company.get("ID"));
                address.add("CName", company.get("Name"));
                address.add("Address", company.get("Address"));
                address.addProperty("SiteID", site != null ? site.get("ID").getAsInt() : 0);
                address.addProperty("SiteName", site != null ? site.get("Name").getAsString() : "");
                address.addProperty("Mobile", mobile);
                user.add("AddressInfo", address);
            }
            return Account.signedIn(db, user, true);
        });
        // the device of a new account (FG_Register_New_2), kept by the token header as a sync keeps it
        rest("POST", "live/device", call -> {
            JsonObject device = new JsonObject();
            device.addProperty("token", call.header("token"));
            device.addProperty("deviceCode", call.header("deviceCode"));
            db.remove("devices", "token", call.header("token"));
            db.list("devices").add(device);
            return new JsonObject();
        });
        // the session stays on the server (carts, orders and follows are kept by token); the app
        // forgets it
        ashx("user", RequestCode.ACCOUNT_LOGOUT, call -> "已退出");

        // ---- the user's own fields (UPDATE_USER_INFO and MODIFY_PERSON_INFO are one number), by
        // TypeID: 1 password, 2 nickname, 3 head image, 4 remark, 5 city or real name and ID card,
        // 6 a third party bound, 7 phone, 9 birthday
        ashx("user", RequestCode.UPDATE_USER_INFO, call -> {
            JsonObject asked = call.params();
            int type = asked.get("TypeID").getAsInt();
            if (type == 1 && asked.has("ValidCode")) {
                JsonObject code = Account.checkCode(db, asked);
                JsonObject user = db.find("users", "Mobile", code.get("Mobile").getAsString());
                if (user == null) {
                    throw new Fail(1, "该手机号未注册");
                }
                Account.setPassword(db, user, Account.password(asked.get("Password")));
                return "密码已设置";
            }
            String token = asked.has("UserToken") ? Account.text(asked, "UserToken") : Account.text(asked, "UserIDGuid");
            JsonObject user = db.find("users", "Token", token);
            if (user == null) {
                throw new Fail(17031701, "请重新登录");
            }
            switch (type) {
                case 1:
                    JsonObject old = db.find("accountPasswords", "UserID", user.get("UserID").getAsInt());
                    if (asked.has("OldPassword") && (old == null || !old.get("Password").getAsString().equals(Account.text(asked, "OldPassword")))) {
                        throw new Fail(1, "原密码不正确");
                    }
                    Account.setPassword(db, user, Account.password(asked.get("Password")));
                    break;
                case 2:
                    String nickname = Account.text(asked, "NickName").trim();
                    if (nickname.isEmpty() || nickname.length() > 12) {
                        throw new Fail(1, "昵称为1-12个字");
                    }
                    user.addProperty("NickName", nickname);
                    user.addProperty("IsHavNickName", true);
                    break;
                case 3:
                    String face = Account.text(asked, "FaceUrl");
                    user.addProperty("FaceUrl", face.startsWith("http") ? face : "http://" + call.header("Host") + "/res/" + face);
                    break;
                case 4:
                    user.add("Remark", asked.get("Remark"));
                    break;
                case 5:
                    if (asked.has("RealityName")) {
                        String id = Account.text(asked, "IDCardNumber");
                        if (!id.matches("\\d{17}[\\dX]")) {
                            throw new Fail(1, "身份证号不正确");
                        }
                        user.add("RealityName", asked.get("RealityName"));
                        user.addProperty("IDCardNumber", id);
                    } else {
                        Account.setCity(db, user, Account.text(asked, "ProID"), Account.text(asked, "CityID"));
                    }
                    break;
                case 6:
                    user.addProperty("ThirdKey", Account.text(asked, "ThirdType") + ":" + Account.text(asked, "ThirdID"));
                    user.addProperty("IsThird", true);
                    user.add("ThirdNickName", asked.get("ThirdNickName"));
                    break;
                case 7:
                    JsonObject code = Account.checkCode(db, asked);
                    JsonObject other = db.find("users", "Mobile", code.get("Mobile").getAsString());
                    if (other != null && other != user) {
                        throw new Fail(1, "该手机号已被绑定");
                    }
                    user.add("Mobile", code.get("Mobile"));
                    break;
                case 9:
                    user.add("Birthday", asked.get("Birthday"));
                    break;
                default:
                    throw new Fail(1, "unknown TypeID " + type);
            }
            return "修改成功";
        });

        // ---- feedback, and the notification switches (0 on, 1 off; all on until saved)
        rest("POST", "live/feedback", call -> {
            JsonObject feedback = call.json().getAsJsonObject();
            if (Account.text(feedback, "content").trim().isEmpty()) {
                throw new Fail(1, "内容不能为空");
            }
            feedback.addProperty("UserToken", call.header("token"));
            feedback.addProperty("Time", Orders.now());
            db.add("feedbacks", "ID", feedback);
            return new JsonObject();
        });
        rest("GET", "news/system/set", call -> {
            JsonObject set = db.find("systemSets", "UserToken", call.header("token"));
            return set != null ? set : new JsonObject();
        });
        rest("POST", "news/system/set", call -> {
            db.remove("systemSets", "UserToken", call.header("token"));
            JsonObject set = call.json().getAsJsonObject();
            set.addProperty("UserToken", call.header("token"));
            db.add("systemSets", "ID", set);
            return new JsonObject();
        });

        // ---- messages of the caller: food (kitchen), product (shopping) and group-buy notices
        // a food notice opens its food order (FG_FoodMessageList reads the order's id as the notice's id)
        rest("GET", "live/notify/pageByKitchen", call -> {
            JsonObject body = Account.notices(db, call, "kitchenNotices");
            JsonArray notices = new JsonArray();
            for (JsonElement each : body.getAsJsonArray("notices")) {
                JsonObject notice = each.getAsJsonObject().deepCopy();
                notice.add("id", notice.get("orderId"));
                notices.add(notice);
            }
            body.add("notices", notices);
            return body;
        });
        rest("GET", "live/notify/pageByShopping", call -> Account.notices(db, call, "shoppingNotices"));
        ashx("user", RequestCode.TUAN_ORDER_MESSAGE, call -> {
            JsonObject asked = call.params();
            JsonObject user = Orders.user(db, call);
            return Food.page(db.select("tuanMessages", "UserID", user.get("UserID").getAsInt()),
                    asked.get("PageIndex").getAsInt(), asked.get("PageSize").getAsInt());
        });

        // ---- collected news and my news comments (the news host)
        rest("GET", "news/news/collect/:all", call -> {
            JsonObject body = new JsonObject();
            body.add("newses", Food.page(db.select("newsCollects", "UserID", Live.userId(db, call)), call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        rest("GET", "news/comment/:all", call -> {
            JsonObject body = new JsonObject();
            body.add("value", Food.page(db.select("newsComments", "UserID", Live.userId(db, call)), call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        rest("POST", "news/news/comment/remove", call -> {
            JsonObject comment = db.find("newsComments", "id", call.json().getAsJsonObject().get("id").getAsString());
            if (comment == null || !comment.get("UserID").getAsString().equals(Live.userId(db, call))) {
                throw new Fail(1, "没有这条评论");
            }
            db.list("newsComments").remove(comment);
            return new JsonObject();
        });

        // ---- promotion: the share picture, the short link, the reward per friend
        ashx("user", RequestCode.GET_UNION_IMG, call -> Account.text(Account.user(db, call.params()), "UnionImg"));
        ashx("user", RequestCode.SET_UNION_IMG, call -> {
            JsonObject user = Account.user(db, call.params());
            user.add("UnionImg", call.params().get("ImgUrl"));
            return user.get("UnionImg").getAsString();
        });
        ashx("user", RequestCode.SHORT_URL, call -> {
            JsonObject link = new JsonObject();
            link.addProperty("Url", java.net.URLDecoder.decode(Account.text(call.params(), "Url"), "UTF-8"));
            db.add("shortUrls", "ID", link);
            link.addProperty("ShortUrl", "http://" + call.header("Host") + "/s/" + link.get("ID").getAsString());
            return link;
        });
        ashx("hd", RequestCode.SHARE_PRIZE, call -> db.object("accountConfig").get("sharePrize").getAsInt());

        // ---- bank cards and withdrawals; the cards need the real name; money only ever comes in
        // through test code (DistillBalance), so a withdrawal of it starts refused
        ashx("base", RequestCode.FETCH_BANK_LIST, call -> db.list("banks"));
        ashx("base", RequestCode.MIN_DRAW_MONEY, call -> db.object("accountConfig").get("minDrawMoney").getAsDouble());
        ashx("trade", RequestCode.BANK_LIST, call -> db.select("bankCards", "UserID", Account.user(db, call.params()).get("UserID").getAsInt()));
        ashx("trade", RequestCode.BANK_ADD, call -> {
            JsonObject asked = call.params();
            JsonObject user = Account.user(db, asked);
            JsonObject bank = db.find("banks", "ID", Account.text(asked, "BankID"));
            String number = Account.text(asked, "CardNumber");
            if (Account.text(user, "RealityName").isEmpty()) {
                throw new Fail(1, "请先实名认证");
            } else if (bank == null) {
                throw new Fail(1, "请选择银行");
            } else if (!number.matches("\\d{12,19}")) {
                throw new Fail(1, "银行卡号不正确");
            }
            JsonObject card = new JsonObject();
            card.add("UserID", user.get("UserID"));
            card.addProperty("BankID", bank.get("ID").getAsString());
            card.add("BankName", bank.get("Name"));
            card.addProperty("CardNumber", number);
            card.addProperty("IsDefault", db.select("bankCards", "UserID", user.get("UserID").getAsInt()).size() == 0);
            db.add("bankCards", "BindID", card);
            return card.get("BindID").getAsString();
        });
        ashx("trade", RequestCode.BANK_DELETE, call -> {
            JsonObject card = Account.card(db, call.params());
            db.list("bankCards").remove(card);
            JsonArray left = db.select("bankCards", "UserID", card.get("UserID").getAsInt());
            if (card.get("IsDefault").getAsBoolean() && left.size() > 0) {
                left.get(0).getAsJsonObject().addProperty("IsDefault", true);
            }
            return "已删除";
        });
        ashx("trade", RequestCode.BANK_SET_DEFAULT, call -> {
            JsonObject card = Account.card(db, call.params());
            for (JsonElement each : db.select("bankCards", "UserID", card.get("UserID").getAsInt())) {
                each.getAsJsonObject().addProperty("IsDefault", each == card);
            }
            return "已设为默认";
        });
        ashx("trade", RequestCode.BANK_DRAWING, call -> {
            JsonObject asked = call.params();
            JsonObject card = Account.card(db, asked);
            JsonObject user = db.find("users", "UserID", card.get("UserID").getAsInt());
            double money = asked.get("Money").getAsDouble();
            double balance = user.has("DistillBalance") ? user.get("DistillBalance").getAsDouble() : 0;
            if (money < db.object("accountConfig").get("minDrawMoney").getAsDouble()) {
                throw new Fail(1, "提现金额低于最低提现金额");
            } else if (money > balance) {
                throw new Fail(1, "可提现金额不足");
            }
            user.addProperty("DistillBalance", Orders.round(balance - money));
            JsonObject drawing = new JsonObject();
            drawing.add("UserID", user.get("UserID"));
            drawing.add("BindID", card.get("BindID"));
            drawing.addProperty("Money", money);
            drawing.addProperty("Time", Orders.now());
            db.add("drawings", "ID", drawing);
            return drawing.get("ID").getAsString();
        });

        // ---- the older "me" tabs (activity/tab FG_My*): the person card, today's sign-in, how
        // complete the profile is, the red-packet point, the user-centre banners
        ashx("user", RequestCode.PERSON_INFO, call -> {
            JsonObject user = Account.user(db, call.params());
            JsonObject person = Account.signedIn(db, user, false);
            person.remove("Token");
            person.remove("Guid");
            int unused = 0;
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            for (JsonElement each : db.select("hongbaos", "UserToken", user.get("Token").getAsString())) {
                JsonObject packet = each.getAsJsonObject();
                if (packet.get("status").getAsInt() == 0 && packet.get("end").getAsString().compareTo(today) >= 0) {
                    unused++;
                }
            }
            person.addProperty("HBCount", unused);
            return person;
        });
        ashx("user", RequestCode.SIGN_INFO, call -> {
            JsonObject user = Account.user(db, call.params());
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            boolean signed = false;
            for (JsonElement each : db.select("signIns", "UserID", user.get("UserID").getAsInt())) {
                signed |= today.equals(each.getAsJsonObject().get("Day").getAsString());
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("IsSign", signed);
            sign.addProperty("ShowTitle", signed ? "今日已签到" : "签到领红包");
            return sign;
        });
        // the share of the profile fields filled in, e.g. 0.83 for five of six (none without a caller)
        ashx("user", RequestCode.PERSON_COMPLETE_RATE, call -> {
            String token = call.header("token");
            JsonObject user = token == null || token.isEmpty() ? new JsonObject() : signedIn(db, token);
            String[] fields = {"NickName", "FaceUrl", "Mobile", "Birthday", "CityName", "RealityName"};
            int filled = 0;
            for (String field : fields) {
                filled += Account.text(user, field).isEmpty() ? 0 : 1;
            }
            return Math.round(filled * 100.0 / fields.length) / 100.0;
        });
        // the point fetchRedPoint shows (start section) goes once the user has looked
        ashx("hd", RequestCode.CANCEL_RED_POINT, call -> {
            db.remove("redPoints", "token", call.header("token"));
            return new JsonObject();
        });
        rest("GET", "news/banner/listByUCenter", call -> {
            JsonObject body = new JsonObject();
            body.add("newses", db.list("ucenterBanners"));
            return body;
        });
    }

    /** The account section's record helpers. */
    private static final class Account {
        static String text(JsonObject record, String field) {
            JsonElement value = record == null ? null : record.get(field);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        static String mobile(JsonElement asked) throws Fail {
            String mobile = asked == null || asked.isJsonNull() ? "" : asked.getAsString().trim();
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail(1, "请输入正确的手机号");
            }
            return mobile;
        }

        static String password(JsonElement asked) throws Fail {
            String password = asked == null || asked.isJsonNull() ? "" : asked.getAsString();
            if (!password.matches("\\S{6,16}")) {
                throw new Fail(1, "密码为6-16位，不能含有空格");
            }
            return password;
        }

        /** The sent code the request names (Mobile, ValidCode, RandomGuid). */
        static JsonObject checkCode(Store db, JsonObject asked) throws Fail {
            JsonObject code = db.find("smsCodes", "RandomGuid", text(asked, "RandomGuid"));
            if (code == null || !code.get("Mobile").getAsString().equals(text(asked, "Mobile").trim())
                    || !code.get("Code").getAsString().equals(text(asked, "ValidCode").trim())) {
                throw new Fail(1, "验证码错误");
            }
            return code;
        }

        /** The user of the request's UserToken or UserIDGuid. */
        static JsonObject user(Store db, JsonObject asked) throws Fail {
            String token = asked.has("UserToken") ? text(asked, "UserToken") : text(asked, "UserIDGuid");
            JsonObject user = db.find("users", "Token", token);
            if (user == null) {
                throw new Fail(17031701, "请重新登录");
            }
            return user;
        }

        /** The caller's own card named by BindID. */
        static JsonObject card(Store db, JsonObject asked) throws Fail {
            JsonObject card = db.find("bankCards", "BindID", text(asked, "BindID"));
            if (card == null || card.get("UserID").getAsInt() != user(db, asked).get("UserID").getAsInt()) {
                throw new Fail(1, "没有这张银行卡");
            }
            return card;
        }

        static JsonObject newUser(Store db, String mobile, String nickname) {
            JsonObject user = new JsonObject();
            user.addProperty("Name", mobile);
            user.addProperty("Mobile", mobile);
            user.addProperty("NickName", nickname);
            user.addProperty("FaceUrl", "");
            user.addProperty("Type", 0);
            user.addProperty("Balance", "0.00");
            user.addProperty("IsHavNickName", false);
            user.addProperty("IsThird", false);
            db.add("users", "UserID", user);
            user.addProperty("Token", "token-" + java.util.UUID.randomUUID());
            return user;
        }

        static void setPassword(Store db, JsonObject user, String password) {
            db.remove("accountPasswords", "UserID", user.get("UserID").getAsInt());
            JsonObject row = new JsonObject();
            row.add("UserID", user.get("UserID"));
            row.addProperty("Password", password);
            db.list("accountPasswords").add(row);
            user.addProperty("IsHavPw", true);
        }

        /** The province and city of the cities tree, by their ids. */
        static void setCity(Store db, JsonObject user, String proId, String cityId) throws Fail {
            for (JsonElement province : db.list("cities")) {
                if (text(province.getAsJsonObject(), "PID").equals(proId)) {
                    for (JsonElement city : province.getAsJsonObject().getAsJsonArray("CL")) {
                        if (text(city.getAsJsonObject(), "CID").equals(cityId)) {
                            user.addProperty("ProID", Integer.parseInt(proId));
                            user.add("ProName", province.getAsJsonObject().get("PN"));
                            user.addProperty("CityID", Integer.parseInt(cityId));
                            user.add("CityName", city.getAsJsonObject().get("CN"));
                            return;
                        }
                    }
                }
            }
            throw new Fail(1, "没有这个城市");
        }

        /** The account as the log-in screens read it: BN_PersonInfo's fields and BN_Register's. */
        static JsonObject signedIn(Store db, JsonObject user, boolean first) {
            if (text(user, "Token").isEmpty()) {
                user.addProperty("Token", "token-" + java.util.UUID.randomUUID());
            }
            JsonObject account = user.deepCopy();
            account.remove("ThirdKey");
            account.add("Guid", user.get("Token"));
            account.addProperty("EncryptUserID", user.get("UserID").getAsString());
            account.addProperty("IsHavPw", db.find("accountPasswords", "UserID", user.get("UserID").getAsInt()) != null);
            account.add("IsHavPwd", account.get("IsHavPw"));
            account.addProperty("DistillBalance", user.has("DistillBalance") ? user.get("DistillBalance").getAsString() : "0");
            account.addProperty("IsFirstLogin", first);
            account.addProperty("IsBuy", 0);
            return account;
        }

        /** The caller's notices of a kind, a page (page, pageSize) at a time. */
        static JsonObject notices(Store db, Call call, String kind) throws Fail {
            JsonObject body = new JsonObject();
            body.add("notices", Food.page(db.select(kind, "userId", Live.userId(db, call)), call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        }
    }

    // ================================================================================ lottery
    // Lottery picks, draws, scores, trend charts (activity/lottery, diba, prize, score). Seed: "lottery".

    private void lottery(final Store db) {
        // ---- number lotteries: the period on sale now, computed from the clock and the lottery's
        // record (daily draws close at CloseAt, fast ones every Minutes minutes)
        ashx("aspnet", RequestCode.LOTTERY_SALE_PERIOD, call -> {
            JsonObject lottery = db.find("lotteryPeriods", "LotteryID", call.params().get("LotteryID").getAsInt());
            if (lottery == null) {
                throw new Fail(1, "该彩种暂停销售");
            }
            return Lottery.period(lottery, Lottery.now(db));
        });

        // ---- JC football: games by day, odds refresh, the odds of every play of one game
        ashx("aspnet", RequestCode.FOOTBALL_END_LIST, call -> Lottery.gameDays(db.list("jcFootballGames")));
        ashx("aspnet", RequestCode.LOTTERY_FOOTBALL_NEW, call -> Lottery.gameDays(db.list("jcFootballGames")));
        ashx("aspnet", RequestCode.LOTTERY_FOOTBALL_SP, call -> {
            JsonArray odds = new JsonArray();
            for (JsonElement game : db.list("jcFootballGames")) {
                odds.add(Lottery.fields(game.getAsJsonObject(), "ID", "SPSPF", "SPRQS", "SPJQS", "PSState", "DGState"));
            }
            return odds;
        });
        ashx("aspnet", RequestCode.LOTTERY_FOOTBALL_PLAY_TYPE, call -> {
            JsonObject game = Lottery.game(db, "jcFootballGames", call.params().get("IssueNo").getAsString());
            JsonObject odds = Lottery.fields(game, "ID", "SPSPF", "SPRQS", "SPJQS", "SPBQC", "PSState", "DGState");
            odds.add("SPCBF", game.get("SPBF"));
            return odds;
        });
        rest("GET", "news/football/analyse/all", call -> {
            JsonObject analyses = new JsonObject();
            for (JsonElement each : db.list("footballAnalyses")) {
                analyses.add(each.getAsJsonObject().get("issueNo").getAsString(), each);
            }
            JsonObject body = new JsonObject();
            body.add("analyses", analyses);
            return body;
        });
        rest("GET", "news/football/analyse", call -> {
            JsonObject analyse = db.find("footballAnalyses", "issueNo", call.query("issueNo"));
            return analyse == null ? new JsonObject() : analyse;
        });

        // ---- JC basketball
        ashx("aspnet", RequestCode.LOTTERY_BASKETBALL_NEW, call -> Lottery.gameDays(db.list("jcBasketballGames")));
        ashx("aspnet", RequestCode.LOTTERY_BASKETBALL_PLAY_TYPE, call -> Lottery.fields(
                Lottery.game(db, "jcBasketballGames", call.params().get("IssueNo").getAsString()),
                "ID", "SPSF", "SPRFSF", "SPDXF", "SPSFC", "PSState", "DGState"));

        // ---- JC prize range of a bet: 2 yuan x multiple x the odds of each pass type's games
        ashx("aspnet", RequestCode.CAL_PRIZE, call -> {
            JsonObject bet = call.params();
            int multiple = bet.get("multiple").getAsInt();
            java.util.List<double[]> games = new java.util.ArrayList<>();
            for (JsonElement game : bet.getAsJsonArray("betData")) {
                if (game.getAsJsonObject().has("spMax")) {
                    games.add(new double[]{game.getAsJsonObject().get("spMax").getAsDouble(), game.getAsJsonObject().get("spMin").getAsDouble()});
                }
            }
            double max = 0, min = Double.MAX_VALUE;
            // no pass type chosen yet: no prize
            for (JsonElement way : bet.has("passWay") ? bet.getAsJsonArray("passWay") : new JsonArray()) {
                int size = Integer.parseInt(way.getAsString().split("串")[0]);
                for (java.util.List<double[]> combo : Lottery.combos(games, size)) {
                    double high = 2.0 * multiple, low = 2.0 * multiple;
                    for (double[] game : combo) {
                        high *= game[0];
                        low *= game[1];
                    }
                    max += high;
                    min = Math.min(min, low);
                }
            }
            JsonObject prize = new JsonObject();
            prize.addProperty("MaxPrize", Lottery.round(max));
            prize.addProperty("MinPrize", min == Double.MAX_VALUE ? 0 : Lottery.round(min));
            return prize;
        });
        // a scheme offered for recommendation is kept; its number is the answer
        ashx("trade", RequestCode.LOTTERY_YUCE, call -> {
            JsonObject forecast = db.add("lotteryForecasts", "ID", call.params().deepCopy());
            return forecast.get("ID").getAsString();
        });
        rest("GET", "master/master/valid", call -> new JsonObject());
        // prize optimisation: every single bet of the pass types, the money spread over them so that
        // each bet pays about the same ("Average"), or what is left over after one unit each goes
        // to the likeliest bet ("Hot") or to the least likely one ("Cold")
        ashx("trade", RequestCode.PRIZE_OPTIMIZE, call -> Lottery.optimize(db, call.params()));

        // ---- Ren 9 / Ren 14: the issue on sale and its 14 games
        ashx("aspnet", RequestCode.LOTTERY_SHENG_FU, call -> {
            JsonObject issue = new JsonObject();
            java.util.Calendar end = Lottery.now();
            end.add(java.util.Calendar.DAY_OF_MONTH, 2);
            issue.addProperty("Name", Lottery.DAY.format(end.getTime()).replace("-", "").substring(2) + "期");
            issue.addProperty("LotteryName", call.params().get("LotteryID").getAsInt() == 11 ? "胜负彩" : "任选9");
            issue.addProperty("BuyEndTime", Lottery.FULL.format(end.getTime()));
            JsonObject answer = new JsonObject();
            answer.add("Issue", issue);
            answer.add("Item", db.list("ren9Games"));
            return answer;
        });

        // ---- World Cup champion / finalists
        ashx("aspnet", RequestCode.WORLD_CUP, call -> db.select("worldCupTeams", "PlayTypeID", call.params().get("PlayTypeID").getAsString()));

        // ---- the lottery home tabs (activity/tab FG_Home*, activity/home): the lottery grid, the
        // two recommendation cards, the red-packet race, the caller's notices (the home banners,
        // pop-up and announcements are the results section's, shared with the Diba home tab)
        ashx("aspnet", RequestCode.LOTTERY_LIST, call -> Tabs.byOrder(db.list("homeLotteries")));
        // a number lottery's period on sale now (its last draw once the day's draw is out), and the
        // first JC football game still on sale
        ashx("aspnet", RequestCode.LOTTERY_TUIJIAN, call -> {
            JsonObject answer = new JsonObject();
            JsonObject featured = db.object("homeRecommend");
            JsonObject lottery = db.find("lotteryPeriods", "LotteryID", featured.get("LotteryID").getAsInt());
            if (lottery != null) {
                JsonObject period = Lottery.period(lottery, Lottery.now());
                JsonObject number = new JsonObject();
                number.add("ID", period.get("ID"));
                number.add("Name", period.get("Name"));
                number.add("LotteryID", lottery.get("LotteryID"));
                number.add("LotteryName", lottery.get("LotteryName"));
                number.add("Title", featured.get("Title"));
                number.add("BuyEndTime", period.get("BuyEndTime"));
                number.add("NowTime", period.get("NowTime"));
                number.add("PreName", period.get("PreName"));
                number.addProperty("PreID", period.get("ID").getAsInt() - 1);
                number.add("PreWinNumber", period.get("PreWinNumber"));
                number.addProperty("IsOpen", 0);
                answer.add("Number", number);
            }
            for (JsonElement day : Lottery.gameDays(db.list("jcFootballGames"))) {
                for (JsonElement each : day.getAsJsonObject().getAsJsonArray("Item")) {
                    JsonObject game = each.getAsJsonObject();
                    if (!answer.has("Recommend") && game.get("State").getAsInt() == 1) {
                        JsonObject jc = Lottery.fields(game, "IssueNo", "MNo", "WkName", "EndTime", "LeagueName", "HTeam", "VTeam", "IssueID");
                        jc.addProperty("LotteryID", 1);
                        jc.add("SP", game.get("SPSPF"));
                        jc.addProperty("RQState", 0);
                        answer.add("Recommend", jc);
                    }
                }
            }
            return answer;
        });
        // the red-packet race: its prize and rounds; IsRegister once the caller has entered it
        ashx("user", RequestCode.HOME_HB, call -> {
            JsonObject race = db.object("hbRace").deepCopy();
            JsonObject caller = db.find("users", "Token", call.header("token"));
            race.addProperty("IsRegister", caller != null && db.find("hbRaceEntries", "UserID", caller.get("UserID").getAsInt()) != null);
            return race;
        });
        // the caller's notices: unused red packets, followed experts' new plans, wins
        ashx("hd", RequestCode.LOTTERY_NOTICE, call -> {
            JsonObject user = Account.user(db, call.params());
            String token = user.get("Token").getAsString();
            int unused = 0;
            for (JsonElement each : db.select("hongbaos", "UserToken", token)) {
                unused += each.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject hb = new JsonObject();
            hb.addProperty("count", unused);
            JsonObject notices = new JsonObject();
            notices.add("HB", hb);
            notices.add("masterItem", db.select("homeMasterNotices", "UserID", user.get("UserID").getAsInt()));
            notices.add("winItem", db.select("homeWinNotices", "UserID", user.get("UserID").getAsInt()));
            return notices;
        });
        // ---- the draw list tab: the last draw of every lottery: the newest of the draws kept
        // (prizeDraws), the last JC football and basketball results, and for the quick lotteries
        // the period just before the one on sale now
        ashx("aspnet", RequestCode.ALL_LOTTERY_PRIZE, call -> {
            Map<Integer, JsonObject> last = new java.util.TreeMap<>();
            for (JsonElement each : db.list("prizeDraws")) {
                JsonObject draw = each.getAsJsonObject();
                JsonObject kept = last.get(draw.get("LotteryID").getAsInt());
                if (kept == null || draw.get("EndTime").getAsString().compareTo(kept.get("EndTime").getAsString()) > 0) {
                    last.put(draw.get("LotteryID").getAsInt(), draw);
                }
            }
            JsonArray prizes = new JsonArray();
            for (JsonObject draw : last.values()) {
                JsonObject prize = Lottery.fields(draw, "ID", "LotteryID", "LotteryName", "WinNumber", "EndTime", "QuickFlag");
                prize.add("IssueName", draw.get("Name"));
                prizes.add(prize);
            }
            for (int jc = 1; jc <= 2; jc++) {
                JsonObject latest = null;
                for (JsonElement each : db.select("jcResults", "LotteryID", jc)) {
                    JsonObject game = each.getAsJsonObject();
                    if (latest == null || game.get("DayOffset").getAsInt() > latest.get("DayOffset").getAsInt()) {
                        latest = game;
                    }
                }
                if (latest != null) {
                    JsonObject prize = Lottery.fields(latest, "LotteryID", "HTeam", "VTeam", "Rz");
                    prize.addProperty("LotteryName", jc == 1 ? "竞彩足球" : "竞彩篮球");
                    prize.add("IssueName", latest.get("IssueNo"));
                    java.util.Calendar day = Lottery.now();
                    day.add(java.util.Calendar.DAY_OF_MONTH, latest.get("DayOffset").getAsInt());
                    prize.addProperty("EndTime", Lottery.DAY.format(day.getTime()) + " " + latest.get("Time").getAsString() + ":00");
                    prize.addProperty("QuickFlag", 0);
                    prizes.add(prize);
                }
            }
            for (JsonElement each : db.list("lotteryPeriods")) {
                JsonObject lottery = each.getAsJsonObject();
                if (lottery.has("Minutes")) {
                    JsonObject period = Lottery.period(lottery, Lottery.now());
                    JsonObject listed = db.find("homeLotteries", "LotteryID", lottery.get("LotteryID").getAsInt());
                    JsonObject prize = Lottery.fields(lottery, "LotteryID", "LotteryName");
                    prize.addProperty("ID", period.get("ID").getAsInt() - 1);
                    prize.add("IssueName", period.get("PreName"));
                    prize.add("WinNumber", lottery.get("PreWinNumber"));
                    prize.addProperty("EndTime", Tabs.previousDraw(lottery, period));
                    prize.add("QuickFlag", listed.get("QuickFlag"));
                    prizes.add(prize);
                }
            }
            return prizes;
        });
        // ---- the trend-chart tab (app type 109): the region's sport and welfare shops with their
        // lotteries (the nearest region when the id is unknown)
        rest("GET", "shop/home", call -> {
            int regionId = call.intQuery("regionId", -1);
            JsonObject home = db.find("shopHomes", "regionId", regionId);
            return home != null ? home : db.list("shopHomes").get(0);
        });

        // ======================================================================== results
        // Draw results and live scores (activity/prize, score). Seed: "lottery" (prizeDraws,
        // jcResults, scoreMatches, planScores); the user's followed matches in "scoreFollows".

        // ---- number-lottery draws, newest first (LotteryID 3/4/5/6; 11 is Ren 14 / Ren 9)
        ashx("aspnet", RequestCode.NUM_LOTTERY_LIST_PRIZE, call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject draw : Results.newestFirst(db.select("prizeDraws", "LotteryID", call.params().get("LotteryID").getAsInt()), "EndTime")) {
                rows.add(Lottery.fields(draw, "ID", "Name", "WinNumber", "EndTime", "Money", "TotalMoney", "Amount", "QuickFlag"));
            }
            return rows;
        });
        ashx("aspnet", RequestCode.NUM_LOTTERY_DETAIL_PRIZE, call -> {
            JsonObject draw = Results.draw(db, call);
            JsonObject detail = Lottery.fields(draw, "WinNumber", "EndTime", "LotteryName", "SaleMoney", "TotalMoney");
            detail.add("IssueID", draw.get("ID"));
            detail.add("IssueName", draw.get("Name"));
            detail.add("item", draw.get("item"));
            return detail;
        });
        ashx("aspnet", RequestCode.REN_DETAIL, call -> {
            JsonObject draw = Results.draw(db, call);
            JsonObject issue = Lottery.fields(draw, "LotteryName", "EndTime", "WinNumber");
            issue.add("IssueName", draw.get("Name"));
            JsonObject detail = new JsonObject();
            detail.add("Issue", issue);
            detail.add("SFC", draw.get("SFC"));
            detail.add("RXJ", draw.get("RXJ"));
            detail.add("Item", draw.get("games"));
            return detail;
        });
        // ---- JC results by day (jcResults: LotteryID 1 football, 2 basketball; DayOffset from today)
        ashx("aspnet", RequestCode.LOTTERY_PRIZE_ISSUE, call -> {
            java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            for (JsonElement result : db.select("jcResults", "LotteryID", call.params().get("LotteryID").getAsInt())) {
                days.add(Results.day(result.getAsJsonObject(), "yyyyMMdd"));
            }
            JsonArray issues = new JsonArray();
            for (String day : days) {
                JsonObject issue = new JsonObject();
                issue.addProperty("IssueName", day);
                issues.add(issue);
            }
            return issues;
        });
        ashx("aspnet", RequestCode.FOOTBALL_LIST_PRIZE, call -> Results.jcResults(db, 1, call.params().get("IssueName").getAsString()));
        ashx("aspnet", RequestCode.BASKETBALL_LIST_PRIZE, call -> Results.jcResults(db, 2, call.params().get("IssueName").getAsString()));

        // ---- live scores: one day (issue, yyyyMMdd) of matches; follow marks the caller's matches
        rest("GET", "score/instant", call -> {
            java.util.TreeSet<String> issues = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            java.util.List<JsonObject> all = new ArrayList<>();
            for (JsonElement match : db.select("scoreMatches", "lotteryId", call.intQuery("lotteryId", 1))) {
                all.add(Results.score(db, call, match.getAsJsonObject()));
                issues.add(all.get(all.size() - 1).get("issue").getAsString());
            }
            String issue = call.query("issue");
            if (issue == null || issue.isEmpty()) {
                issue = Results.day(new JsonObject(), "yyyyMMdd");
                if (!issues.contains(issue) && !issues.isEmpty()) {
                    issue = issues.first();
                }
            }
            String league = call.query("league");
            JsonArray scores = new JsonArray();
            for (JsonObject match : all) {
                if (match.get("issue").getAsString().equals(issue) && (league == null || league.isEmpty() || league.equals(match.get("league").getAsString()))) {
                    scores.add(match);
                }
            }
            return Results.scoreBody(issue, new ArrayList<>(issues), Results.page(scores, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
        });
        rest("GET", "score/follow", call -> {
            JsonObject user = Live.user(db, call);
            JsonArray scores = new JsonArray();
            for (JsonElement follow : db.select("scoreFollows", "UserToken", user.get("Token").getAsString())) {
                JsonObject match = Results.match(db, follow.getAsJsonObject().get("lotteryId").getAsString(), follow.getAsJsonObject().get("issueNo").getAsString());
                if (match != null && match.get("lotteryId").getAsInt() == call.intQuery("lotteryId", 1)) {
                    scores.add(Results.score(db, call, match));
                }
            }
            return Results.scoreBody("", new ArrayList<>(), Results.page(scores, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
        });
        rest("POST", "score/follow", call -> {
            JsonObject asked = Results.followAsked(db, call);
            if (Results.scoreFollow(db, call, asked) == null) {
                db.add("scoreFollows", "ID", asked);
            }
            return new JsonObject();
        });
        rest("POST", "score/unfollow", call -> {
            JsonObject follow = Results.scoreFollow(db, call, Results.followAsked(db, call));
            if (follow != null) {
                db.remove("scoreFollows", "ID", follow.get("ID").getAsLong());
            }
            return new JsonObject();
        });
        // matches a goal red packet can still be set on: not yet over
        rest("GET", "score/byGoalActivityCreated", call -> {
            JsonArray scores = new JsonArray();
            for (JsonElement match : db.select("scoreMatches", "lotteryId", 1)) {
                if (match.getAsJsonObject().get("state").getAsInt() < 2) {
                    scores.add(Results.score(db, call, match.getAsJsonObject()));
                }
            }
            return Results.scoreBody("", new ArrayList<>(), scores);
        });
        // ---- the matches of a bought scheme / an expert's plan, each with its bets and the live score
        rest("GET", "score/byScheme", call -> Results.planScore(db, call, "schemeId", call.query("schemeId")));
        rest("GET", "score/byMasterPlan", call -> Results.planScore(db, call, "diPlanID", call.query("diPlanID")));
    }

    /** The tab and home screens' record helpers. */
    private static final class Tabs {
        /** The records sorted by their OrderNo. */
        static JsonArray byOrder(JsonArray records) {
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            records.forEach(sorted::add);
            sorted.sort(java.util.Comparator.comparingInt(e -> e.getAsJsonObject().get("OrderNo").getAsInt()));
            JsonArray answer = new JsonArray();
            sorted.forEach(answer::add);
            return answer;
        }

        /** When the last draw closed: a day (or Minutes) before the period on sale now. */
        static String previousDraw(JsonObject lottery, JsonObject period) throws java.text.ParseException {
            java.util.Calendar end = Lottery.now();
            end.setTime(Lottery.FULL.parse(period.get("BuyEndTime").getAsString()));
            if (lottery.has("Minutes")) {
                end.add(java.util.Calendar.MINUTE, -lottery.get("Minutes").getAsInt());
            } else {
                end.add(java.util.Calendar.DAY_OF_MONTH, -1);
            }
            return Lottery.FULL.format(end.getTime());
        }
    }

    /** The results part of the lottery section: draws, JC results and scores. */
    private static final class Results {
        static java.util.List<JsonObject> newestFirst(JsonArray records, String field) {
            java.util.List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement record : records) {
                sorted.add(record.getAsJsonObject());
            }
            sorted.sort(Comparator.comparing((JsonObject record) -> record.get(field).getAsString()).reversed());
            return sorted;
        }

        static JsonObject draw(Store db, Call call) throws Fail {
            JsonObject draw = db.find("prizeDraws", "ID", call.params().get("IssueID").getAsString());
            if (draw == null) {
                throw new Fail(1, "没有这一期的开奖信息");
            }
            return draw;
        }

        /** The record's day (today plus its DayOffset) in the pattern. */
        static String day(JsonObject record, String pattern) {
            java.util.Calendar day = Lottery.now();
            day.add(java.util.Calendar.DAY_OF_MONTH, record.has("DayOffset") ? record.get("DayOffset").getAsInt() : 0);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
        }

        /** The record's weekday as the game numbers carry it (周一 ...). */
        static String week(JsonObject record) {
            java.util.Calendar day = Lottery.now();
            day.add(java.util.Calendar.DAY_OF_MONTH, record.get("DayOffset").getAsInt());
            return Lottery.WEEK[day.get(java.util.Calendar.DAY_OF_WEEK) - 1];
        }

        static JsonArray jcResults(Store db, int lotteryId, String issueName) {
            JsonArray rows = new JsonArray();
            for (JsonElement each : db.select("jcResults", "LotteryID", lotteryId)) {
                JsonObject result = each.getAsJsonObject();
                if (day(result, "yyyyMMdd").equals(issueName)) {
                    JsonObject row = result.deepCopy();
                    row.addProperty("IssueName", issueName);
                    row.addProperty("WKName", week(result));
                    row.addProperty("MatchTime", day(result, "MM-dd ") + result.get("Time").getAsString());
                    rows.add(row);
                }
            }
            return rows;
        }

        /** A match as BN_Score_Detail, for the asking user (follow). */
        static JsonObject score(Store db, Call call, JsonObject match) {
            JsonObject detail = match.deepCopy();
            detail.addProperty("issue", day(match, "yyyyMMdd"));
            detail.addProperty("begin", day(match, "MM-dd ") + match.get("Time").getAsString());
            detail.addProperty("no", week(match) + match.get("issueNo").getAsString());
            detail.addProperty("weekNo", detail.get("no").getAsString());
            JsonObject user = db.find("users", "Token", call.header("token"));
            JsonObject asked = new JsonObject();
            asked.add("lotteryId", match.get("lotteryId"));
            asked.add("issueNo", match.get("issueNo"));
            detail.addProperty("follow", user != null && scoreFollow(db, call, asked) != null);
            return detail;
        }

        static JsonObject scoreBody(String issue, java.util.List<String> issues, JsonArray scores) {
            JsonObject body = new JsonObject();
            java.util.TreeSet<String> leagues = new java.util.TreeSet<>();
            for (JsonElement score : scores) {
                leagues.add(score.getAsJsonObject().get("league").getAsString());
            }
            body.addProperty("counts", scores.size());
            body.addProperty("issue", issue);
            body.addProperty("date", issue.length() == 8 ? issue.substring(0, 4) + "-" + issue.substring(4, 6) + "-" + issue.substring(6) : "");
            JsonArray issueList = new JsonArray();
            for (String each : issues) {
                issueList.add(each);
            }
            body.add("issues", issueList);
            JsonArray leagueList = new JsonArray();
            for (String each : leagues) {
                leagueList.add(each);
            }
            body.add("leagues", leagueList);
            body.add("scores", scores);
            return body;
        }

        static JsonArray page(JsonArray all, int page, int size) {
            JsonArray rows = new JsonArray();
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
                rows.add(all.get(i));
            }
            return rows;
        }

        static JsonObject match(Store db, String lotteryId, String issueNo) {
            for (JsonElement match : db.select("scoreMatches", "issueNo", issueNo)) {
                if (match.getAsJsonObject().get("lotteryId").getAsString().equals(lotteryId)) {
                    return match.getAsJsonObject();
                }
            }
            return null;
        }

        /** The follow asked for (lotteryId, issueNo) by the signed-in user, as a scoreFollows row. */
        static JsonObject followAsked(Store db, Call call) throws Fail {
            JsonObject asked = call.json().getAsJsonObject();
            if (match(db, asked.get("lotteryId").getAsString(), asked.get("issueNo").getAsString()) == null) {
                throw new Fail(1, "没有这场比赛");
            }
            JsonObject row = new JsonObject();
            row.add("UserToken", Live.user(db, call).get("Token"));
            row.addProperty("lotteryId", asked.get("lotteryId").getAsString());
            row.addProperty("issueNo", asked.get("issueNo").getAsString());
            return row;
        }

        static JsonObject scoreFollow(Store db, Call call, JsonObject asked) {
            for (JsonElement row : db.select("scoreFollows", "UserToken", String.valueOf(call.header("token")))) {
                if (same(row.getAsJsonObject(), asked, "lotteryId") && same(row.getAsJsonObject(), asked, "issueNo")) {
                    return row.getAsJsonObject();
                }
            }
            return null;
        }

        /** BN_FootballlSchemeScore: each bet match with its score; refreshed while a match is not over. */
        static JsonObject planScore(Store db, Call call, String field, String id) throws Fail {
            JsonObject plan = db.find("planScores", field, id);
            if (plan == null) {
                throw new Fail(1, "没有这个方案的比分");
            }
            boolean needFlush = false;
            JsonArray matches = new JsonArray();
            for (JsonElement each : plan.getAsJsonArray("matches")) {
                JsonObject bet = each.getAsJsonObject().deepCopy();
                JsonObject match = match(db, "1", bet.get("issueNo").getAsString());
                if (match != null) {
                    bet.add("score", score(db, call, match));
                    needFlush |= match.get("state").getAsInt() < 2;
                }
                boolean hit = false;
                for (JsonElement one : bet.getAsJsonArray("betMatch")) {
                    hit |= one.getAsJsonObject().get("hit").getAsBoolean();
                }
                bet.addProperty("hit", hit);
                matches.add(bet);
            }
            JsonObject body = new JsonObject();
            body.addProperty("needFlush", needFlush);
            body.add("matches", matches);
            return body;
        }
    }

    /** The lottery section's record helpers. */
    private static final class Lottery {
        static final java.text.SimpleDateFormat FULL = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        static final java.text.SimpleDateFormat DAY = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        static java.util.Calendar now() {
            return java.util.Calendar.getInstance();
        }

        /** The sale clock: the machine's, moved on by lotteryClock's ShiftMinutes (0 in the seed). */
        static java.util.Calendar now(Store db) {
            java.util.Calendar now = now();
            now.add(java.util.Calendar.MINUTE, db.object("lotteryClock").get("ShiftMinutes").getAsInt());
            return now;
        }

        /** The period on sale at the given time, with the one before it. */
        static JsonObject period(JsonObject lottery, java.util.Calendar now) {
            java.util.Calendar end = (java.util.Calendar) now.clone();
            java.util.Calendar previous;
            String name, previousName;
            int id, baseNameNo = 1, dayCount = 1;
            if (lottery.has("Minutes")) {
                int minutes = lottery.get("Minutes").getAsInt();
                int seq = (now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE)) / minutes + 1;
                end.set(java.util.Calendar.HOUR_OF_DAY, 0);
                end.set(java.util.Calendar.MINUTE, 0);
                end.set(java.util.Calendar.SECOND, 0);
                end.add(java.util.Calendar.MINUTE, seq * minutes);
                String day = DAY.format(now.getTime()).replace("-", "");
                // numbered as the app numbers the periods after this one: the day, then two digits at least
                name = day + String.format(java.util.Locale.CHINA, "%02d", seq);
                previousName = day + String.format(java.util.Locale.CHINA, "%02d", seq - 1);
                id = now.get(java.util.Calendar.DAY_OF_YEAR) * 1000 + seq;
                baseNameNo = seq;
                dayCount = 24 * 60 / minutes;
            } else {
                String[] close = lottery.get("CloseAt").getAsString().split(":");
                end.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(close[0]));
                end.set(java.util.Calendar.MINUTE, Integer.parseInt(close[1]));
                end.set(java.util.Calendar.SECOND, 0);
                if (!end.after(now)) {
                    end.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
                previous = (java.util.Calendar) end.clone();
                previous.add(java.util.Calendar.DAY_OF_MONTH, -1);
                name = issueOfDay(end);
                previousName = issueOfDay(previous);
                id = end.get(java.util.Calendar.YEAR) % 100 * 1000 + end.get(java.util.Calendar.DAY_OF_YEAR);
            }
            JsonObject period = new JsonObject();
            period.addProperty("ID", id);
            period.addProperty("Name", name);
            period.addProperty("BaseName", name);
            period.addProperty("BaseNameNo", baseNameNo);
            period.addProperty("DayCount", dayCount);
            period.add("LotteryName", lottery.get("LotteryName"));
            period.addProperty("NowTime", FULL.format(now.getTime()));
            period.addProperty("BaseEndTime", FULL.format(end.getTime()));
            period.addProperty("BuyEndTime", FULL.format(end.getTime()));
            period.addProperty("PreName", previousName);
            period.add("PreWinNumber", lottery.get("PreWinNumber"));
            return period;
        }

        /** Daily draws are numbered by year and day: 2024351. */
        static String issueOfDay(java.util.Calendar day) {
            return day.get(java.util.Calendar.YEAR) + String.format(java.util.Locale.CHINA, "%03d", day.get(java.util.Calendar.DAY_OF_YEAR));
        }

        /** Games grouped by match day (DayOffset days from today), dated from the clock. */
        static JsonArray gameDays(JsonArray games) {
            java.util.Map<Integer, JsonObject> days = new java.util.TreeMap<>();
            for (JsonElement each : games) {
                JsonObject game = each.getAsJsonObject().deepCopy();
                java.util.Calendar day = now();
                day.add(java.util.Calendar.DAY_OF_MONTH, game.get("DayOffset").getAsInt());
                String[] time = game.get("Time").getAsString().split(":");
                day.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                day.set(java.util.Calendar.MINUTE, Integer.parseInt(time[1]));
                day.set(java.util.Calendar.SECOND, 0);
                String week = WEEK[day.get(java.util.Calendar.DAY_OF_WEEK) - 1];
                game.addProperty("WkName", week);
                game.addProperty("EndTime", new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA).format(day.getTime()));
                game.addProperty("BaseEndTime", FULL.format(day.getTime()));
                JsonObject group = days.get(game.get("DayOffset").getAsInt());
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("IsTop", 0);
                    group.addProperty("WkName", week);
                    group.addProperty("Data", DAY.format(day.getTime()));
                    group.add("Item", new JsonArray());
                    days.put(game.get("DayOffset").getAsInt(), group);
                }
                group.getAsJsonArray("Item").add(game);
                group.addProperty("MatchCount", group.getAsJsonArray("Item").size());
            }
            JsonArray answer = new JsonArray();
            for (JsonObject group : days.values()) {
                answer.add(group);
            }
            return answer;
        }

        static JsonObject game(Store db, String collection, String issueNo) throws Fail {
            JsonObject game = db.find(collection, "IssueNo", issueNo);
            if (game == null) {
                throw new Fail(1, "没有这场比赛");
            }
            return game;
        }

        static JsonObject fields(JsonObject record, String... names) {
            JsonObject copy = new JsonObject();
            for (String name : names) {
                copy.add(name, record.get(name));
            }
            return copy;
        }

        static double round(double value) {
            return Math.round(value * 100) / 100.0;
        }

        /** Every choice of size items out of the list, in list order. */
        static <T> java.util.List<java.util.List<T>> combos(java.util.List<T> items, int size) {
            java.util.List<java.util.List<T>> all = new java.util.ArrayList<>();
            if (size == 0) {
                all.add(new java.util.ArrayList<T>());
                return all;
            }
            for (int i = 0; i <= items.size() - size; i++) {
                for (java.util.List<T> rest : combos(items.subList(i + 1, items.size()), size - 1)) {
                    rest.add(0, items.get(i));
                    all.add(rest);
                }
            }
            return all;
        }

        /** Order codes of each play (1 spf, 2 rqspf, 3 score, 4 goals, 5 half/full) in the order of its odds. */
        static final String[][] CODES = {
                {}, {"3", "1", "0"}, {"3", "1", "0"},
                {"10", "20", "21", "30", "31", "32", "40", "41", "42", "50", "51", "52", "90", "00", "11", "22", "33", "99",
                        "01", "02", "12", "03", "13", "23", "04", "14", "24", "05", "15", "25", "09"},
                {"0", "1", "2", "3", "4", "5", "6", "7"},
                {"33", "31", "30", "13", "11", "10", "03", "01", "00"}};
        static final String[] ODDS = {"", "SPSPF", "SPRQS", "SPBF", "SPJQS", "SPBQC"};
        static final String[] PLAY_NAMES = {"", "胜平负", "让球胜平负", "比分", "总进球", "半全场"};
        static final String[] RESULT_NAMES = {"胜", "平", "负"};

        /**
         * number is "IssueNo=1_3/1^3_10,IssueNo=2_0|2*1,3*1". Each pick becomes an item with its
         * odds; each pass type yields the bets of its size, 2 yuan a unit.
         */
        static JsonObject optimize(Store db, JsonObject asked) throws Fail {
            String[] parts = asked.get("number").getAsString().split("\\|");
            java.util.List<java.util.List<JsonObject>> games = new java.util.ArrayList<>();
            for (String gameText : parts[0].split(",")) {
                String issueNo = gameText.substring(0, gameText.indexOf('='));
                JsonObject game = game(db, "jcFootballGames", issueNo);
                java.util.List<JsonObject> picks = new java.util.ArrayList<>();
                for (String play : gameText.substring(gameText.indexOf('=') + 1).split("\\^")) {
                    int type = Integer.parseInt(play.substring(0, play.indexOf('_')));
                    String[] odds = game.get(ODDS[type]).getAsString().split(",");
                    for (String code : play.substring(play.indexOf('_') + 1).split("/")) {
                        int index = java.util.Arrays.asList(CODES[type]).indexOf(code);
                        JsonObject item = new JsonObject();
                        item.addProperty("IssueNo", issueNo);
                        item.add("HTeam", game.get("HTeam"));
                        item.add("VTeam", game.get("VTeam"));
                        item.add("MNo", game.get("MNo"));
                        item.addProperty("PlayTypeID", 100 + type);
                        item.addProperty("WkName", PLAY_NAMES[type]);
                        item.addProperty("BuyCode", code);
                        item.addProperty("BuyName", type <= 2 ? RESULT_NAMES[index] : code);
                        item.addProperty("SP", index < 0 ? 1.0 : Double.parseDouble(odds[index]));
                        picks.add(item);
                    }
                }
                games.add(picks);
            }
            java.util.List<JsonObject> bets = new java.util.ArrayList<>();
            for (String way : parts.length > 1 ? parts[1].split(",") : new String[]{"1*1"}) {
                int size = Integer.parseInt(way.split("\\*")[0]);
                for (java.util.List<java.util.List<JsonObject>> combo : combos(games, Math.min(size, games.size()))) {
                    for (java.util.List<JsonObject> chosen : cartesian(combo)) {
                        double prize = 2;
                        JsonArray child = new JsonArray();
                        for (JsonObject item : chosen) {
                            prize *= item.get("SP").getAsDouble();
                            child.add(item);
                        }
                        JsonObject bet = new JsonObject();
                        bet.add("Child", child);
                        bet.addProperty("SingleMoney", round(prize));
                        bets.add(bet);
                    }
                }
            }
            int units = Math.max(asked.get("buyMoney").getAsInt() / 2, bets.size());
            String type = asked.get("optimizeType").getAsString();
            boolean average = "Average".equals(type);
            double weights = 0;
            for (JsonObject bet : bets) {
                weights += 1 / bet.get("SingleMoney").getAsDouble();
            }
            JsonArray items = new JsonArray();
            int left = units - bets.size();
            for (int i = 0; i < bets.size(); i++) {
                JsonObject bet = bets.get(i);
                int extra = average ? (int) Math.floor((units - bets.size()) / bet.get("SingleMoney").getAsDouble() / weights) : 0;
                left -= extra;
                bet.addProperty("Multiple", 1 + extra);
                items.add(bet);
            }
            // what is left goes to the likeliest bet (the lowest prize), for "Cold" to the least likely
            if (bets.size() > 0 && left > 0) {
                JsonObject chosen = bets.get(0);
                for (JsonObject bet : bets) {
                    double prize = bet.get("SingleMoney").getAsDouble();
                    if ("Cold".equals(type) ? prize > chosen.get("SingleMoney").getAsDouble() : prize < chosen.get("SingleMoney").getAsDouble()) {
                        chosen = bet;
                    }
                }
                chosen.addProperty("Multiple", chosen.get("Multiple").getAsInt() + left);
            }
            for (JsonObject bet : bets) {
                bet.addProperty("TotalMoney", round(bet.get("SingleMoney").getAsDouble() * bet.get("Multiple").getAsInt()));
            }
            JsonObject answer = new JsonObject();
            answer.add("Item", items);
            return answer;
        }

        /** One pick from each game, every way. */
        static java.util.List<java.util.List<JsonObject>> cartesian(java.util.List<java.util.List<JsonObject>> games) {
            java.util.List<java.util.List<JsonObject>> all = new java.util.ArrayList<>();
            all.add(new java.util.ArrayList<JsonObject>());
            for (java.util.List<JsonObject> picks : games) {
                java.util.List<java.util.List<JsonObject>> next = new java.util.ArrayList<>();
                for (java.util.List<JsonObject> partial : all) {
                    for (JsonObject pick : picks) {
                        java.util.List<JsonObject> longer = new java.util.ArrayList<>(partial);
                        longer.add(pick);
                        next.add(longer);
                    }
                }
                all = next;
            }
            return all;
        }
    }

    // ================================================================================ experts
    // Experts (god), news, discovery (activity/god, news, find). Seed: "experts".

    private void experts(final Store db) {
        // ---- a master: profile as the viewer sees it, latest live, follow (live section) and unfollow, intro
        rest("GET", "liao/liao/author/infoByID", call -> Experts.master(db, call, call.intQuery("uid", 0)));
        rest("GET", "live/live/getLatestLiveByAuthor", call -> {
            JsonObject latest = null;
            for (JsonObject live : Experts.livesOf(db, call.intQuery("uid", 0))) {
                if (latest == null || live.get("startTime").getAsString().compareTo(latest.get("startTime").getAsString()) > 0) {
                    latest = live;
                }
            }
            return Live.withAuthor(db, call, Live.found(latest, "还没有直播"));
        });
        rest("POST", "master/di/follow/cancel", call -> {
            JsonObject row = Live.follow(db, Live.user(db, call), call.json().getAsJsonObject().get("uid").getAsInt());
            if (row != null) {
                db.remove("follows", "ID", row.get("ID").getAsInt());
            }
            return new JsonObject();
        });
        rest("POST", "master/di/updateIntro", call -> {
            Experts.self(db, call).addProperty("intro", call.json().getAsJsonObject().get("intro").getAsString());
            return new JsonObject();
        });
        rest("GET", "master/di/record", call -> Live.found(db.find("masters", "uid", call.intQuery("uid", 0)), "没有找到这位大神").get("record"));
        // ---- a master's lives: newest first; the master deletes his own
        rest("GET", "live/rangeByAuthor", call -> {
            List<JsonObject> lives = Experts.livesOf(db, call.intQuery("uid", 0));
            lives.sort(Comparator.comparing((JsonObject live) -> live.get("startTime").getAsString()).reversed());
            JsonArray values = new JsonArray();
            for (JsonObject live : lives) {
                values.add(Live.withAuthor(db, call, live));
            }
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", values.size());
            body.add("values", Food.page(values, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        rest("POST", "live/delete", call -> {
            String bizCode = call.json().getAsJsonObject().get("bizCode").getAsString();
            JsonObject live = Live.found(db.find("masterLives", "bizCode", bizCode), "没有找到这个直播");
            if (live.getAsJsonObject("author").get("uid").getAsInt() != Live.user(db, call).get("UserID").getAsInt()) {
                throw new Fail(1, "只能删除自己的直播");
            }
            db.remove("masterLives", "bizCode", bizCode);
            return new JsonObject();
        });
        // ---- liao (paid tips): a master's past ones (state 1: the hits), all, on sale, on sale by followed masters
        rest("GET", "liao/liao/rangeHistory", call -> {
            int author = call.intQuery("author", 0);
            boolean hitsOnly = call.intQuery("state", 0) == 1;
            JsonArray past = new JsonArray();
            int hits = 0, settled = 0;
            for (JsonElement each : Experts.liaoNewestFirst(db)) {
                JsonObject liao = each.getAsJsonObject();
                if (liao.get("author").getAsInt() == author && liao.get("timeState").getAsInt() != 0) {
                    settled++;
                    hits += liao.get("winState").getAsInt() == 1 ? 1 : 0;
                    if (!hitsOnly || liao.get("winState").getAsInt() == 1) {
                        past.add(Experts.liao(db, call, liao));
                    }
                }
            }
            JsonObject body = Experts.liaoBody(call, past);
            body.addProperty("hitRateDescription", settled == 0 ? "" : "近" + settled + "场中" + hits + "场");
            return body;
        });
        rest("GET", "liao/liao/page", call -> Experts.liaoBody(call, Experts.liaoWhere(db, call, false, false)));
        rest("GET", "liao/v2/liao/pageBetting", call -> Experts.liaoBody(call, Experts.liaoWhere(db, call, true, false)));
        rest("GET", "liao/v2/liao/pageIdolBetting", call -> Experts.liaoBody(call, Experts.liaoWhere(db, call, true, true)));
        // ---- plans: one plan, a master's past plans (filter "hit": the won ones), plans on sale
        // (all masters or the followed ones), free and hot ones, the plans the viewer follows
        rest("GET", "master/di/plan/byID", call -> Experts.plan(db, call, Live.found(db.find("masterPlans", "planId", call.intQuery("planId", 0)), "没有找到这个方案")));
        rest("GET", "master/di/plan/listHistory", call -> {
            int uid = call.intQuery("uid", 0);
            boolean hitsOnly = "hit".equals(call.query("filter"));
            List<JsonObject> past = new ArrayList<>();
            for (JsonElement each : db.select("masterPlans", "uid", uid)) {
                String state = each.getAsJsonObject().get("state").getAsString();
                if (!"begin".equals(state) && (!hitsOnly || "won".equals(state))) {
                    past.add(each.getAsJsonObject());
                }
            }
            JsonObject body = Experts.plans(db, call, past);
            body.addProperty("hitRateDescription", Experts.hitRate(db, uid));
            return body;
        });
        rest("GET", "master/di/plan/getFreeBackTip", call -> {
            JsonObject plan = Live.found(db.find("masterPlans", "planId", call.intQuery("planId", 0)), "没有找到这个方案");
            JsonObject tip = new JsonObject();
            tip.add("tip", plan.get("freeBackTip"));
            return tip;
        });
        // (state "all": on sale; "followed": on sale by the followed masters; "end": closed ones)
        rest("GET", "master/di/plan/allBetting", call -> {
            boolean followedOnly = "followed".equals(call.query("state"));
            boolean closed = "end".equals(call.query("state"));
            JsonObject user = db.find("users", "Token", call.header("token"));
            List<JsonObject> onSale = new ArrayList<>();
            for (JsonElement each : db.list("masterPlans")) {
                int uid = each.getAsJsonObject().get("uid").getAsInt();
                if ("begin".equals(each.getAsJsonObject().get("state").getAsString()) != closed
                        && (!followedOnly || user != null && Live.follow(db, user, uid) != null)) {
                    onSale.add(each.getAsJsonObject());
                }
            }
            return Experts.plans(db, call, onSale);
        });
        rest("GET", "master/di/plan/pageFreeBetting", call -> {
            List<JsonObject> free = new ArrayList<>();
            for (JsonElement each : db.select("masterPlans", "state", "begin")) {
                if (each.getAsJsonObject().get("free").getAsBoolean()) {
                    free.add(each.getAsJsonObject());
                }
            }
            return Experts.plans(db, call, free);
        });
        rest("GET", "master/di/plan/pageHotBetting", call -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonElement each : db.select("masterPlans", "state", "begin")) {
                hot.add(each.getAsJsonObject());
            }
            hot.sort(Comparator.comparing((JsonObject plan) -> -plan.getAsJsonObject("bet").get("followedCounts").getAsInt()));
            return Experts.plans(db, call, hot);
        });
        rest("GET", "master/di/plan/listFollowed", call -> {
            List<JsonObject> followed = new ArrayList<>();
            for (JsonElement each : db.select("planFollows", "UserID", Live.userId(db, call))) {
                JsonObject plan = db.find("masterPlans", "planId", each.getAsJsonObject().get("planId").getAsInt());
                if (plan != null) {
                    followed.add(plan);
                }
            }
            return Experts.plans(db, call, followed);
        });
        // whether the viewer is this master (the app refuses to follow one's own plan)
        rest("GET", "master/di/specifyDiValid", call -> {
            if (Live.user(db, call).get("UserID").getAsInt() != call.intQuery("uid", 0)) {
                throw new Fail(1, "不是这位大神");
            }
            return new JsonObject();
        });
        // ---- comments on a plan, likes (type 3 a plan, 4 a comment), reports
        rest("GET", "master/di/comment/byPlan", call -> {
            JsonArray value = new JsonArray();
            JsonObject user = db.find("users", "Token", call.header("token"));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonElement each : db.select("planComments", "plan", call.intQuery("planId", 0))) {
                comments.add(each.getAsJsonObject());
            }
            comments.sort(Comparator.comparing((JsonObject comment) -> -comment.get("id").getAsInt()));
            for (JsonObject record : comments) {
                JsonObject comment = new JsonObject();
                comment.add("id", record.get("id"));
                comment.add("content", record.get("content"));
                comment.add("date", record.get("date"));
                JsonObject author = new JsonObject();
                author.add("avatar", record.get("avatar"));
                author.add("nick", record.get("nick"));
                author.addProperty("self", user != null && user.get("UserID").getAsString().equals(record.get("UserID").getAsString()));
                comment.add("author", author);
                comment.addProperty("likes", Experts.likes(db, 4, record.get("id").getAsInt()));
                comment.addProperty("liked", Experts.liked(db, user, 4, record.get("id").getAsInt()));
                value.add(comment);
            }
            JsonObject body = new JsonObject();
            body.add("value", Food.page(value, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        rest("POST", "master/di/comment", call -> {
            JsonObject user = Live.user(db, call);
            JsonObject asked = call.json().getAsJsonObject();
            String content = asked.has("content") ? asked.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw new Fail(1, "回复内容不能为空");
            }
            Live.found(db.find("masterPlans", "planId", asked.get("plan").getAsInt()), "没有找到这个方案");
            JsonObject comment = new JsonObject();
            comment.add("plan", asked.get("plan"));
            comment.add("UserID", user.get("UserID"));
            comment.add("nick", user.get("NickName"));
            comment.add("avatar", user.get("FaceUrl"));
            comment.addProperty("content", content);
            comment.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            db.add("planComments", "id", comment);
            return new JsonObject();
        });
        rest("POST", "master/di/comment/delete", call -> {
            JsonObject comment = Live.found(db.find("planComments", "id", call.json().getAsJsonObject().get("id").getAsLong()), "没有找到这条评论");
            if (!comment.get("UserID").getAsString().equals(Live.userId(db, call))) {
                throw new Fail(1, "只能删除自己的评论");
            }
            db.remove("planComments", "id", comment.get("id").getAsInt());
            return new JsonObject();
        });
        rest("POST", "master/like", call -> {
            JsonObject user = Live.user(db, call);
            JsonObject asked = call.json().getAsJsonObject();
            int type = asked.get("type").getAsInt(), target = asked.get("target").getAsInt();
            if (Experts.liked(db, user, type, target)) {
                throw new Fail(1, "你已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.add("UserID", user.get("UserID"));
            like.addProperty("type", type);
            like.addProperty("target", target);
            db.add("expertLikes", "id", like);
            return new JsonObject();
        });
        rest("POST", "news/news/complain", call -> {
            JsonObject complaint = call.json().getAsJsonObject().deepCopy();
            complaint.addProperty("UserID", Live.userId(db, call));
            db.add("complaints", "id", complaint);
            return new JsonObject();
        });
        // ---- red packets: draw (an equal share of what is left; the last share takes the rest),
        // a packet's draws, a master's packets, sending one (paid from the master's balance)
        rest("POST", "master/di/act/red/draw", call -> {
            JsonObject user = Live.user(db, call);
            String token = user.get("Token").getAsString();
            JsonObject red = Live.found(Live.activeRed(db, call.json().getAsJsonObject().get("di").getAsInt()), "红包已经领完了");
            JsonObject answer = new JsonObject();
            JsonObject record = null;
            for (JsonElement draw : db.select("redpacketDraws", "red", red.get("id").getAsInt())) {
                if (draw.getAsJsonObject().get("uid").getAsString().equals(user.get("UserID").getAsString())) {
                    record = draw.getAsJsonObject();
                }
            }
            answer.addProperty("picked", record != null || red.getAsJsonArray("pickedBy").contains(new JsonPrimitive(token)));
            if (!answer.get("picked").getAsBoolean()) {
                int left = red.get("fans").getAsInt() - red.get("pickedFans").getAsInt();
                double rest = red.get("totalMoney").getAsDouble() - red.get("pickedTotalMoney").getAsDouble();
                double share = left <= 1 ? rest : Math.floor(rest / left * 100) / 100;
                record = new JsonObject();
                record.addProperty("red", red.get("id").getAsInt());
                record.add("uid", user.get("UserID"));
                record.add("nick", user.get("NickName"));
                record.add("avatar", user.get("FaceUrl"));
                record.addProperty("money", String.format(Locale.US, "%.2f", share));
                db.add("redpacketDraws", "id", record);
                red.getAsJsonArray("pickedBy").add(token);
                red.addProperty("pickedFans", red.get("pickedFans").getAsInt() + 1);
                red.addProperty("pickedTotalMoney", Math.round((red.get("pickedTotalMoney").getAsDouble() + share) * 100) / 100.0);
                red.addProperty("active", left > 1);
                user.addProperty("Balance", Math.round(((user.has("Balance") ? user.get("Balance").getAsDouble() : 0) + share) * 100) / 100.0);
            }
            answer.add("red", Experts.red(red, token));
            answer.add("record", record);
            return answer;
        });
        rest("GET", "master/di/act/red/record", call -> {
            JsonObject red = Live.found(db.find("redpackets", "id", call.intQuery("id", 0)), "没有找到这个红包");
            JsonArray records = db.select("redpacketDraws", "red", red.get("id").getAsInt());
            JsonObject body = new JsonObject();
            double best = -1;
            for (JsonElement record : records) {
                if (Double.parseDouble(record.getAsJsonObject().get("money").getAsString()) > best) {
                    best = Double.parseDouble(record.getAsJsonObject().get("money").getAsString());
                    body.add("bigWinner", record.getAsJsonObject().get("uid"));
                }
            }
            body.add("red", Experts.red(red, call.header("token")));
            body.add("records", records);
            return body;
        });
        rest("GET", "master/di/act/red/history", call -> {
            int di = call.intQuery("di", 0);
            JsonObject master = Live.found(db.find("masters", "uid", di), "没有找到这位大神");
            List<JsonObject> reds = new ArrayList<>();
            for (JsonElement red : db.select("redpackets", "di", di)) {
                reds.add(red.getAsJsonObject());
            }
            reds.sort(Comparator.comparing((JsonObject red) -> -red.get("id").getAsInt()));
            JsonArray shown = new JsonArray();
            double total = 0;
            for (JsonObject red : reds) {
                shown.add(Experts.red(red, call.header("token")));
                total += red.get("totalMoney").getAsDouble();
            }
            JsonObject rpt = new JsonObject();
            rpt.add("avatar", master.get("avatar"));
            rpt.add("nick", master.get("nickname"));
            rpt.addProperty("total", reds.size());
            rpt.addProperty("totalMoney", String.format(Locale.US, "%.2f", total));
            JsonObject body = new JsonObject();
            body.add("reds", shown);
            body.add("rpt", rpt);
            return body;
        });
        rest("POST", "master/di/act/red/create", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            JsonObject red = Experts.newRed(db, call, asked.get("type").getAsString(), asked.get("fans").getAsInt(), asked.get("money").getAsDouble(), asked);
            red.add("betMoneyLimit", asked.get("betMoneyLimit"));
            return new JsonObject();
        });
        rest("POST", "master/di/act/red/goalCreate", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            int goals = asked.get("goalLimit").getAsInt();
            JsonObject red = Experts.newRed(db, call, "goal", asked.get("counts").getAsInt() * goals, asked.get("goalMoney").getAsDouble() * goals, asked);
            red.add("issueNo", asked.get("issueNo"));
            red.add("side", asked.get("type"));
            return new JsonObject();
        });
        // ---- rankings (a BN_MasterRankBody: the ranking, and the viewer's own place when he is a master)
        // (a limit of 0, as the ranking tab asks, means all of them)
        rest("GET", "master/di/rank/strength", call -> Experts.rank(db, call, Experts.STRENGTH, call.intQuery("limit", 0) > 0 ? call.intQuery("limit", 0) : 100, null));
        rest("GET", "liao/liao/author/pageStrength", call -> Experts.rankPage(db, call, Experts.STRENGTH));
        rest("GET", "liao/liao/author/combo", call -> Experts.rank(db, call, Comparator.comparing((JsonObject m) -> -m.get("combo").getAsInt()), 100, null));
        rest("GET", "liao/liao/author/star", call -> Experts.rank(db, call, Comparator.comparing((JsonObject m) -> -m.get("star").getAsInt()), 100, null));
        rest("GET", "liao/liao/author/popularity", call -> Experts.rank(db, call, Comparator.comparing((JsonObject m) -> -db.select("follows", "FollowUserID", m.get("uid").getAsInt()).size()), 100, null));
        rest("GET", "master/di/rank/fresh", call -> Experts.rank(db, call, Comparator.comparing((JsonObject m) -> m.get("joined").getAsString()).reversed(), 100, null));
        rest("GET", "liao/liao/author/search", call -> Experts.rank(db, call, Experts.STRENGTH, 100, call.query("key") == null ? "" : call.query("key").toLowerCase(Locale.US)));
        rest("GET", "master/liao/author/red", call -> {
            JsonObject body = Experts.rank(db, call, Comparator.comparing((JsonObject m) -> -Experts.redSent(db, m.get("uid").getAsInt())), 100, null);
            for (JsonElement entry : body.getAsJsonArray("ranking")) {
                int uid = entry.getAsJsonObject().getAsJsonObject("di").get("uid").getAsInt();
                JsonObject rpt = new JsonObject();
                rpt.addProperty("total", db.select("redpackets", "di", uid).size());
                rpt.addProperty("totalMoney", Experts.redSent(db, uid));
                rpt.addProperty("active", Live.activeRed(db, uid) != null ? 1 : 0);
                entry.getAsJsonObject().add("redRpt", rpt);
            }
            return body;
        });
        rest("GET", "liao/liao/author/pageIdol", call -> {
            JsonObject user = Live.user(db, call);
            JsonArray followed = new JsonArray();
            for (JsonElement master : db.list("masters")) {
                int uid = master.getAsJsonObject().get("uid").getAsInt();
                if (Live.follow(db, user, uid) != null) {
                    followed.add(Experts.master(db, call, uid));
                }
            }
            JsonObject body = new JsonObject();
            body.add("top", new JsonArray());
            body.add("ranking", Food.page(followed, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        });
        // ---- the expert pages' banners
        for (String slot : new String[]{"4di", "byTuidan", "byDiscovery"}) {
            rest("GET", "news/banner/" + slot, call -> {
                JsonObject body = new JsonObject();
                body.add("newses", db.select("expertBanners", "slot", slot));
                return body;
            });
        }
        // ---- the lottery home tabs (activity/tab FG_Home*): the newest day's news; the experts'
        // plans (FG_Home_New_2); the caller's unsettled expert income on the diba "me" tab (the
        // fees of its plans still open; refused to a caller who is no master)
        rest("GET", "news/news/todayHot", call -> {
            String newest = "";
            for (JsonElement each : db.list("findNews")) {
                String day = each.getAsJsonObject().get("create").getAsString().substring(0, 10);
                newest = day.compareTo(newest) > 0 ? day : newest;
            }
            JsonArray today = new JsonArray();
            for (JsonElement each : db.list("findNews")) {
                if (each.getAsJsonObject().get("create").getAsString().startsWith(newest)) {
                    today.add(each);
                }
            }
            return Find.newses(Find.page(Find.newestFirst(today, "create"), call));
        });
        rest("GET", "master/di/plan/listIndexBetting", call -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement each : "all".equals(call.query("state")) ? db.list("masterPlans") : db.select("masterPlans", "state", call.query("state"))) {
                plans.add(each.getAsJsonObject());
            }
            return Experts.plans(db, call, plans);
        });
        rest("GET", "master/di/getPreviewInfo", call -> {
            JsonObject caller = signedIn(db, call.header("token"));
            if (db.find("masters", "uid", caller.get("UserID").getAsInt()) == null) {
                throw new Fail(1, "not a master");
            }
            double unsettled = 0;
            for (JsonElement each : db.select("masterPlans", "uid", caller.get("UserID").getAsInt())) {
                JsonObject plan = each.getAsJsonObject();
                if ("begin".equals(plan.get("state").getAsString())) {
                    unsettled += plan.getAsJsonObject("bet").get("totalFee").getAsDouble();
                }
            }
            JsonObject preview = new JsonObject();
            preview.addProperty("unsettledMoney", String.format(Locale.CHINA, "%.2f", unsettled));
            return preview;
        });

        // ---------------------------------------------------------------- find (sub-block of the find area)
        find(db);

        // ======================================================================== results
        // The Diba and Caidi home tabs, followed masters and their lives, a tip (liao): its
        // detail, the author's reply, selling one; the checks before recommending a JC scheme.
        // Seed: "experts" (dibaNotices, dibaConfig) with this section's masters and liaoPlans.

        // ---- home notices and banners (dibaNotices by slot)
        rest("GET", "news/activity/pop", call -> Live.found(db.find("dibaNotices", "slot", "pop"), "没有活动"));
        rest("GET", "news/announcement/all", call -> Diba.newses(db.select("dibaNotices", "slot", "prize")));
        rest("GET", "news/news/newsFive", call -> Diba.newses(Results.page(db.select("dibaNotices", "slot", "news"), 1, 5)));
        rest("GET", "news/banner", call -> {
            JsonObject body = Diba.newses(db.select("dibaNotices", "slot", "news"));
            body.add("bottomBanners", db.select("dibaNotices", "slot", "bottom"));
            body.add("middleBanners", db.select("dibaNotices", "slot", "middle"));
            return body;
        });
        // ---- masters: the hot ones, the Caidi rankings, the followed ones and their lives
        rest("GET", "liao/liao/author/hot", call -> Experts.rank(db, call, Experts.STRENGTH, 100, null));
        rest("GET", "master/di/rank/index", call -> {
            JsonObject wrap = new JsonObject();
            wrap.add("popularity", Diba.masters(db, call, Comparator.comparing((JsonObject m) -> -db.select("follows", "FollowUserID", m.get("uid").getAsInt()).size())));
            wrap.add("star", Diba.masters(db, call, Comparator.comparing((JsonObject m) -> -m.get("star").getAsInt())));
            wrap.add("strength", Diba.masters(db, call, Experts.STRENGTH));
            wrap.add("idol", Diba.idols(db, call));
            JsonArray live = new JsonArray();
            for (JsonElement master : Diba.masters(db, call, Experts.STRENGTH)) {
                if (Diba.onAir(db, master.getAsJsonObject().get("uid").getAsInt()) != null) {
                    live.add(master);
                }
            }
            wrap.add("liveAuthor", live);
            List<JsonObject> onSale = new ArrayList<>();
            for (JsonElement plan : db.select("masterPlans", "state", "begin")) {
                onSale.add(plan.getAsJsonObject());
            }
            wrap.add("followBettingScheme", Experts.plans(db, call, onSale).get("plans"));
            return wrap;
        });
        // the followed masters; top holds those live now
        rest("GET", "liao/liao/author/rangeIdolAuthor", call -> {
            JsonArray top = new JsonArray(), ranking = new JsonArray();
            for (JsonElement idol : Diba.idols(db, call)) {
                (Diba.onAir(db, idol.getAsJsonObject().get("uid").getAsInt()) != null ? top : ranking).add(idol);
            }
            JsonObject body = new JsonObject();
            body.add("top", top);
            body.add("ranking", ranking);
            return body;
        });
        rest("GET", "live/liao/index", call -> Diba.lives(db, call, null, 1, 100));
        rest("GET", "liao/liao/pageLatestIdolLive", call -> {
            java.util.Set<Integer> idols = new java.util.HashSet<>();
            for (JsonElement idol : Diba.idols(db, call)) {
                idols.add(idol.getAsJsonObject().get("uid").getAsInt());
            }
            return Diba.lives(db, call, idols, call.intQuery("page", 1), call.intQuery("pageSize", 20));
        });
        // ---- a tip: its detail (paid when free or the reader's own), the author's reply, selling one
        rest("GET", "liao/v2/liao/detailByID", call -> {
            JsonObject liao = Experts.liao(db, call, Live.found(db.find("liaoPlans", "id", call.query("id")), "没有这条料"));
            liao.addProperty("paid", liao.get("paid").getAsBoolean() || liao.get("price").getAsDouble() == 0 || liao.getAsJsonObject("author").get("zj").getAsBoolean());
            return liao;
        });
        rest("POST", "liao/liao/replay", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            JsonObject liao = Live.found(db.find("liaoPlans", "id", asked.get("plan").getAsInt()), "没有这条料");
            if (liao.get("author").getAsInt() != Live.user(db, call).get("UserID").getAsInt()) {
                throw new Fail(1, "只有作者可以回复");
            }
            String content = asked.has("content") ? asked.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw new Fail(1, "请输入回复内容");
            }
            liao.addProperty("replay", content);
            return new JsonObject();
        });
        // the prices a tip on these games may be sold at
        rest("POST", "liao/liao/betting/valid", call -> {
            Diba.matches(db, call.json().getAsJsonObject().get("bettingContent").getAsString());
            JsonObject body = new JsonObject();
            body.add("price", db.object("dibaConfig").get("liaoPrices"));
            return body;
        });
        // a master sells a tip on the games of his betting content; it is on sale (timeState 0)
        rest("POST", "liao/liao/betting/gte", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            JsonObject master = Experts.self(db, call);
            String title = asked.has("title") ? asked.get("title").getAsString().trim() : "";
            if (title.isEmpty()) {
                throw new Fail(1, "请输入标题");
            }
            JsonArray matches = Diba.matches(db, asked.get("bettingContent").getAsString());
            String deadline = matches.get(0).getAsJsonObject().get("deadline").getAsString();
            for (JsonElement match : matches) {
                String end = match.getAsJsonObject().get("deadline").getAsString();
                deadline = end.compareTo(deadline) < 0 ? end : deadline;
            }
            JsonObject liao = new JsonObject();
            liao.add("author", master.get("uid"));
            liao.addProperty("title", title);
            liao.addProperty("create", Lottery.FULL.format(Lottery.now().getTime()));
            liao.addProperty("deadline", deadline);
            liao.addProperty("price", asked.has("price") ? asked.get("price").getAsDouble() : 0);
            liao.addProperty("paid", false);
            liao.addProperty("back", asked.has("back") && asked.get("back").getAsBoolean());
            liao.addProperty("timeState", 0);
            liao.addProperty("winState", 0);
            liao.addProperty("reason", asked.has("content") ? asked.get("content").getAsString() : "");
            liao.addProperty("reasonException", "");
            liao.addProperty("replay", "");
            liao.add("matches", matches);
            JsonObject id = new JsonObject();
            id.add("id", db.add("liaoPlans", "id", liao).get("id"));
            return id;
        });
        // ---- recommending a JC scheme: the lowest return rate, the commission rates, the check
        rest("GET", "master/di/plan/bet/getMinBettingProfitRate", call -> {
            JsonObject value = new JsonObject();
            value.add("value", db.object("dibaConfig").get("minProfitRate"));
            return value;
        });
        rest("POST", "master/di/plan/bet/profitRateValid", call -> {
            Diba.forecast(db, call, false);
            JsonObject self = db.find("masters", "uid", Live.userId(db, call));
            boolean certified = self != null && self.get("certified").getAsBoolean();
            JsonArray rates = new JsonArray();
            for (JsonElement rate : db.object("dibaConfig").getAsJsonArray("commissionRates")) {
                JsonObject one = new JsonObject();
                one.add("rate", rate);
                one.addProperty("showRate", Math.round(rate.getAsDouble() * 100) + "%");
                one.addProperty("selected", rates.size() == 0);
                rates.add(one);
            }
            JsonObject valid = new JsonObject();
            valid.addProperty("freeRight", certified);
            valid.addProperty("canHideMatch", certified);
            valid.add("rates", rates);
            return valid;
        });
        rest("POST", "master/di/plan/bet/schemeGenerateValid", call -> {
            Diba.forecast(db, call, true);
            return new JsonObject();
        });
    }

    /** The experts section's record helpers. */
    private static final class Experts {
        static final Comparator<JsonObject> STRENGTH = Comparator.comparing((JsonObject m) -> -Double.parseDouble(m.get("hitRate").getAsString().replace("%", "")));

        /** A master as the viewer sees him: followed, zj (himself), fans, his active red packet. */
        static JsonObject master(Store db, Call call, int uid) throws Fail {
            JsonObject master = Live.found(db.find("masters", "uid", uid), "没有找到这位大神").deepCopy();
            master.remove("record");
            JsonObject user = db.find("users", "Token", call.header("token"));
            master.addProperty("followed", user != null && Live.follow(db, user, uid) != null);
            master.addProperty("zj", user != null && user.get("UserID").getAsInt() == uid);
            master.addProperty("fans", db.select("follows", "FollowUserID", uid).size());
            JsonObject red = Live.activeRed(db, uid);
            master.addProperty("activeRedId", red == null ? 0 : red.get("id").getAsInt());
            return master;
        }

        /** An anchor's card with his rates and record when he is a master (the host card shows them). */
        static JsonObject withRecord(Store db, JsonObject author) {
            JsonObject master = db.find("masters", "uid", author.get("uid").getAsInt());
            if (master != null) {
                for (String field : new String[]{"hitRate", "profitRate", "record"}) {
                    author.add(field, master.get(field).deepCopy());
                }
            }
            return author;
        }

        /** The signed-in master's record; the viewer must be a master. */
        static JsonObject self(Store db, Call call) throws Fail {
            return Live.found(db.find("masters", "uid", Live.user(db, call).get("UserID").getAsInt()), "你还不是大神");
        }

        static List<JsonObject> livesOf(Store db, int uid) {
            List<JsonObject> lives = new ArrayList<>();
            for (JsonElement live : db.list("masterLives")) {
                if (live.getAsJsonObject().getAsJsonObject("author").get("uid").getAsInt() == uid) {
                    lives.add(live.getAsJsonObject());
                }
            }
            return lives;
        }

        /** A plan as the viewer sees it: its master, likes, liked, comments. */
        static JsonObject plan(Store db, Call call, JsonObject record) throws Fail {
            JsonObject plan = record.deepCopy();
            int id = plan.get("planId").getAsInt();
            plan.add("di", master(db, call, plan.get("uid").getAsInt()));
            plan.addProperty("likes", likes(db, 3, id));
            plan.addProperty("liked", liked(db, db.find("users", "Token", call.header("token")), 3, id));
            plan.addProperty("comments", db.select("planComments", "plan", id).size());
            return plan;
        }

        /** One page of plans as a BN_Master_Recommend_Body (counts is the whole list's size). */
        static JsonObject plans(Store db, Call call, List<JsonObject> records) throws Fail {
            JsonArray all = new JsonArray();
            for (JsonObject record : records) {
                all.add(plan(db, call, record));
            }
            JsonObject body = new JsonObject();
            body.addProperty("counts", all.size());
            body.add("plans", Food.page(all, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        }

        /** A master's record over his settled plans ("近3场中2场"), "" before the first. */
        static String hitRate(Store db, int uid) {
            int won = 0, settled = 0;
            for (JsonElement each : db.select("masterPlans", "uid", uid)) {
                String state = each.getAsJsonObject().get("state").getAsString();
                settled += "begin".equals(state) ? 0 : 1;
                won += "won".equals(state) ? 1 : 0;
            }
            return settled == 0 ? "" : "近" + settled + "场中" + won + "场";
        }

        static int likes(Store db, int type, int target) {
            int likes = 0;
            for (JsonElement like : db.select("expertLikes", "target", target)) {
                likes += like.getAsJsonObject().get("type").getAsInt() == type ? 1 : 0;
            }
            return likes;
        }

        static boolean liked(Store db, JsonObject user, int type, int target) {
            for (JsonElement like : db.select("expertLikes", "target", target)) {
                if (user != null && like.getAsJsonObject().get("type").getAsInt() == type
                        && like.getAsJsonObject().get("UserID").getAsString().equals(user.get("UserID").getAsString())) {
                    return true;
                }
            }
            return false;
        }

        static JsonArray liaoNewestFirst(Store db) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement liao : db.list("liaoPlans")) {
                all.add(liao.getAsJsonObject());
            }
            all.sort(Comparator.comparing((JsonObject liao) -> liao.get("create").getAsString()).reversed());
            JsonArray sorted = new JsonArray();
            all.forEach(sorted::add);
            return sorted;
        }

        /** A liao with its author as the viewer sees him. */
        static JsonObject liao(Store db, Call call, JsonObject record) throws Fail {
            JsonObject liao = record.deepCopy();
            liao.add("author", master(db, call, record.get("author").getAsInt()));
            return liao;
        }

        /** The liao (only those on sale, only those of followed masters), newest first. */
        static JsonArray liaoWhere(Store db, Call call, boolean onSale, boolean followedOnly) throws Fail {
            JsonObject user = followedOnly ? Live.user(db, call) : null;
            JsonArray found = new JsonArray();
            for (JsonElement each : liaoNewestFirst(db)) {
                JsonObject liao = each.getAsJsonObject();
                if ((!onSale || liao.get("timeState").getAsInt() == 0) && (!followedOnly || Live.follow(db, user, liao.get("author").getAsInt()) != null)) {
                    found.add(liao(db, call, liao));
                }
            }
            return found;
        }

        static JsonObject liaoBody(Call call, JsonArray all) {
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", all.size());
            body.add("value", Food.page(all, call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        }

        /** A red packet as the viewer (token) sees it: picked or not. */
        static JsonObject red(JsonObject record, String token) {
            JsonObject red = record.deepCopy();
            red.addProperty("picked", red.getAsJsonArray("pickedBy").contains(new JsonPrimitive(String.valueOf(token))));
            red.remove("pickedBy");
            return red;
        }

        /** A new packet of the signed-in master, paid from his balance; it replaces his active one. */
        static JsonObject newRed(Store db, Call call, String type, int fans, double money, JsonObject asked) throws Fail {
            JsonObject user = Live.user(db, call);
            JsonObject master = self(db, call);
            if (fans < 1 || money < 0.01 * fans) {
                throw new Fail(1, "单个红包不能少于0.01元");
            }
            double balance = user.has("Balance") ? user.get("Balance").getAsDouble() : 0;
            if (balance < money) {
                throw new Fail(1, "余额不足");
            }
            user.addProperty("Balance", Math.round((balance - money) * 100) / 100.0);
            for (JsonElement other : db.select("redpackets", "di", master.get("uid").getAsInt())) {
                other.getAsJsonObject().addProperty("active", false);
            }
            JsonObject red = new JsonObject();
            red.add("di", master.get("uid"));
            red.addProperty("type", type);
            red.add("nick", master.get("nickname"));
            red.add("avatar", master.get("avatar"));
            red.add("remark", asked.get("remark"));
            red.addProperty("fans", fans);
            red.addProperty("pickedFans", 0);
            red.addProperty("totalMoney", Math.round(money * 100) / 100.0);
            red.addProperty("pickedTotalMoney", 0.0);
            red.addProperty("active", true);
            red.add("pickedBy", new JsonArray());
            return db.add("redpackets", "id", red);
        }

        static double redSent(Store db, int uid) {
            double total = 0;
            for (JsonElement red : db.select("redpackets", "di", uid)) {
                total += red.getAsJsonObject().get("totalMoney").getAsDouble();
            }
            return total;
        }

        /** Masters in the order given (named like the key when one is asked), ranked from 1. */
        static JsonObject rank(Store db, Call call, Comparator<JsonObject> order, int limit, String key) throws Fail {
            List<JsonObject> masters = new ArrayList<>();
            for (JsonElement master : db.list("masters")) {
                if (key == null || master.getAsJsonObject().get("nickname").getAsString().toLowerCase(Locale.US).contains(key)) {
                    masters.add(master.getAsJsonObject());
                }
            }
            masters.sort(order);
            JsonObject user = db.find("users", "Token", call.header("token"));
            JsonArray ranking = new JsonArray();
            JsonObject body = new JsonObject();
            for (int i = 0; i < masters.size(); i++) {
                JsonObject entry = new JsonObject();
                entry.add("di", master(db, call, masters.get(i).get("uid").getAsInt()));
                entry.addProperty("rank", i + 1);
                if (i < limit) {
                    ranking.add(entry);
                }
                if (user != null && user.get("UserID").getAsInt() == masters.get(i).get("uid").getAsInt()) {
                    body.add("self", entry);
                }
            }
            body.add("ranking", ranking);
            return body;
        }

        static JsonObject rankPage(Store db, Call call, Comparator<JsonObject> order) throws Fail {
            JsonObject body = rank(db, call, order, 1000, null);
            body.add("ranking", Food.page(body.getAsJsonArray("ranking"), call.intQuery("page", 1), call.intQuery("pageSize", 20)));
            return body;
        }
    }

    // ---------------------------------------------------------------- find
    // The share-order circle, the find feed, news, picks (activity/find, news). Seed: "experts",
    // collections named find* and news*. Likes (POST master/like: 5 a share, 4 a comment), reports
    // (POST news/news/complain) and the find banner (GET news/banner/byDiscovery) are the experts
    // section's routes; shares and their comments count their likes from its "expertLikes".

    private void find(final Store db) {
        // ---- the share-order circle: all shares, the picked ones, the user's own, a master's, one share
        rest("GET", "news/discovery/share/all", call -> Find.values(Find.page(Find.shares(db, call, null), call)));
        rest("GET", "news/discovery/share/jh", call -> Find.values(Find.page(Find.shares(db, call, "jh"), call)));
        rest("GET", "news/discovery/share/bySelf", call -> {
            Find.user(db, call);
            return Find.values(Find.page(Find.shares(db, call, "self"), call));
        });
        rest("GET", "news/discovery/share/byMaster", call -> {
            JsonArray shares = new JsonArray();
            for (JsonElement share : Find.shares(db, call, null)) {
                if (share.getAsJsonObject().getAsJsonObject("author").get("uid").getAsInt() == call.intQuery("di", 0)) {
                    shares.add(share);
                }
            }
            return Find.values(Find.page(shares, call));
        });
        rest("GET", "news/discovery/share/get", call -> Find.share(db, call, Find.found(db.find("findShares", "id", call.query("id")), "晒单不存在")));
        rest("POST", "master/discovery/share/remove", call -> {
            JsonObject share = Find.found(db.find("findShares", "id", call.json().getAsJsonObject().get("id").getAsLong()), "晒单不存在");
            Find.own(db, call, share);
            db.remove("findShares", "id", share.get("id").getAsLong());
            db.remove("findComments", "share", share.get("id").getAsLong());
            return new JsonObject();
        });
        // ---- a share's comments: listed newest first, added, deleted by their author
        rest("GET", "master/comment/bySchemeShare", call -> {
            JsonArray comments = new JsonArray();
            for (JsonElement comment : Find.newestFirst(db.select("findComments", "share", call.query("target")), "date")) {
                comments.add(Find.comment(db, call, comment.getAsJsonObject()));
            }
            return Find.values(Find.page(comments, call));
        });
        rest("POST", "master/comment", call -> {
            JsonObject asked = call.json().getAsJsonObject();
            JsonObject user = Find.user(db, call);
            String content = asked.has("content") ? asked.get("content").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw new Fail(1, "请输入评论内容");
            }
            if (!asked.has("type") || asked.get("type").getAsInt() != 1) {
                throw new Fail(1, "没有这个评论对象");
            }
            Find.found(db.find("findShares", "id", asked.get("plan").getAsLong()), "晒单不存在");
            JsonObject comment = new JsonObject();
            comment.addProperty("share", asked.get("plan").getAsLong());
            comment.add("author", user.get("UserID"));
            comment.addProperty("content", content);
            comment.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            comment.addProperty("likes", 0);
            db.add("findComments", "id", comment);
            return new JsonObject();
        });
        rest("POST", "master/comment/delete", call -> {
            JsonObject comment = Find.found(db.find("findComments", "id", call.json().getAsJsonObject().get("id").getAsLong()), "评论不存在");
            Find.own(db, call, comment);
            db.remove("findComments", "id", comment.get("id").getAsLong());
            return new JsonObject();
        });
        // ---- the find feed: news and shares newest first, its banners, its modules, the latest draw
        rest("GET", "news/discovery/index", call -> {
            JsonArray feed = new JsonArray();
            for (JsonElement news : db.select("findNews", "code", "discovery")) {
                JsonObject item = new JsonObject();
                item.addProperty("type", 0);
                item.add("news", news);
                item.add("create", news.getAsJsonObject().get("create"));
                feed.add(item);
            }
            for (JsonElement share : Find.shares(db, call, null)) {
                JsonObject item = new JsonObject();
                item.addProperty("type", 1);
                item.add("scheme", share);
                item.add("create", share.getAsJsonObject().get("create"));
                feed.add(item);
            }
            return Find.values(Find.page(Find.newestFirst(feed, "create"), call));
        });
        rest("GET", "news/banner/listDiscoveryCategory", call -> Find.newses(db.select("findBanners", "slot", "module")));
        ashx("aspnet", RequestCode.LOTTERY_PRIZE_SHOW, call -> {
            JsonObject latest = null;
            for (JsonElement draw : db.list("findDraws")) {
                if (latest == null || draw.getAsJsonObject().get("OpenTime").getAsString().compareTo(latest.get("OpenTime").getAsString()) > 0) {
                    latest = draw.getAsJsonObject();
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("Number", Find.found(latest, "暂无开奖"));
            return answer;
        });
        // ---- the news tab: its catalogs, hot news, lists by code (also the intelligence and profit pages)
        rest("GET", "news/news/category", call -> {
            JsonObject body = new JsonObject();
            body.add("categories", db.list("newsCatalogs"));
            return body;
        });
        rest("GET", "news/news/hot", call -> Find.newses(Find.page(Find.newestFirst(db.select("findNews", "code", "hot"), "create"), call)));
        rest("GET", "news/news/list", call -> Find.newses(Find.page(Find.newestFirst(db.select("findNews", "code", call.query("code")), "create"), call)));
        rest("GET", "news/news/qingbaozhan", call -> Find.newses(Find.page(Find.newestFirst(db.select("findNews", "code", "qingbaozhan"), "create"), call)));
        rest("GET", "news/news/yinglibaodian", call -> Find.newses(Find.page(Find.newestFirst(db.select("findNews", "code", "yinglibaodian"), "create"), call)));
        // ---- picks: the issues that have picks (newest first), the picks of one issue
        rest("GET", "news/news/qd/issue/:all", call -> {
            List<String> issues = new ArrayList<>();
            for (JsonElement pick : db.list("newsPicks")) {
                String issue = pick.getAsJsonObject().get("issueNo").getAsString();
                if (!issues.contains(issue)) {
                    issues.add(issue);
                }
            }
            issues.sort(Comparator.reverseOrder());
            JsonArray value = new JsonArray();
            issues.forEach(value::add);
            return Find.values(value);
        });
        rest("GET", "news/news/qd/:listByIssue", call -> {
            JsonObject user = db.find("users", "Token", call.header("token"));
            JsonArray picks = new JsonArray();
            for (JsonElement each : db.select("newsPicks", "issueNo", call.query("issueName"))) {
                JsonObject pick = each.getAsJsonObject().deepCopy();
                boolean bought = false;
                for (JsonElement buy : db.select("newsPickBuys", "issueNo", call.query("issueName"))) {
                    bought |= user != null && buy.getAsJsonObject().get("UserID").equals(user.get("UserID"));
                }
                pick.addProperty("hasBuy", bought);
                picks.add(pick);
            }
            JsonObject body = Find.values(picks);
            body.addProperty("count", picks.size());
            return body;
        });
    }

    /** The find sub-block's record helpers. */
    private static final class Find {
        static JsonObject found(JsonObject record, String missing) throws Fail {
            if (record == null) {
                throw new Fail(1, missing);
            }
            return record;
        }

        static JsonObject user(Store db, Call call) throws Fail {
            return found(db.find("users", "Token", call.header("token")), "请先登录");
        }

        /** Only its author may remove a share or a comment. */
        static void own(Store db, Call call, JsonObject record) throws Fail {
            if (!record.get("author").equals(user(db, call).get("UserID"))) {
                throw new Fail(1, "只能删除自己发布的内容");
            }
        }

        /** A user as a share or a comment shows its author: uid, nick, avatar, self. */
        static JsonObject author(Store db, Call call, JsonElement uid) {
            JsonObject author = new JsonObject();
            JsonObject user = db.find("users", "UserID", uid);
            JsonObject asking = db.find("users", "Token", call.header("token"));
            author.add("uid", uid);
            author.addProperty("nick", user == null ? "" : user.get("NickName").getAsString());
            author.addProperty("avatar", user == null ? "" : user.get("FaceUrl").getAsString());
            author.addProperty("self", asking != null && asking.get("UserID").equals(uid));
            return author;
        }

        /** A share as the asking user sees it: its author, likes (5), liked, comments. */
        static JsonObject share(Store db, Call call, JsonObject record) {
            JsonObject share = liked(db, call, record, 5);
            share.addProperty("comments", db.select("findComments", "share", record.get("id")).size());
            return share;
        }

        /** A comment (its likes are of type 4; its ids start at 1001, apart from the plans' comments). */
        static JsonObject comment(Store db, Call call, JsonObject record) {
            return liked(db, call, record, 4);
        }

        /** The record with its author, its likes (the seeded ones and those of "expertLikes") and liked. */
        static JsonObject liked(Store db, Call call, JsonObject record, int type) {
            JsonObject seen = record.deepCopy();
            int id = record.get("id").getAsInt();
            seen.add("author", author(db, call, record.get("author")));
            seen.addProperty("likes", record.get("likes").getAsInt() + Experts.likes(db, type, id));
            seen.addProperty("liked", Experts.liked(db, db.find("users", "Token", call.header("token")), type, id));
            return seen;
        }

        /** The shares newest first: all, the picked ones ("jh") or the asking user's ("self"). */
        static JsonArray shares(Store db, Call call, String which) {
            JsonArray shares = new JsonArray();
            for (JsonElement each : newestFirst(db.list("findShares"), "create")) {
                JsonObject share = share(db, call, each.getAsJsonObject());
                if (which == null || ("jh".equals(which) && share.get("jh").getAsBoolean())
                        || ("self".equals(which) && share.getAsJsonObject("author").get("self").getAsBoolean())) {
                    shares.add(share);
                }
            }
            return shares;
        }

        static JsonArray newestFirst(JsonArray records, String field) {
            List<JsonElement> sorted = new ArrayList<>();
            records.forEach(sorted::add);
            sorted.sort(Comparator.comparing((JsonElement record) -> record.getAsJsonObject().get(field).getAsString()).reversed());
            JsonArray answer = new JsonArray();
            sorted.forEach(answer::add);
            return answer;
        }

        /** The page (page, pageSize; from 1) the request asks for. */
        static JsonArray page(JsonArray all, Call call) {
            int page = Math.max(call.intQuery("page", 1), 1), size = call.intQuery("pageSize", 20);
            JsonArray part = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                part.add(all.get(i));
            }
            return part;
        }

        static JsonObject values(JsonArray values) {
            JsonObject body = new JsonObject();
            body.add("value", values);
            return body;
        }

        static JsonObject newses(JsonArray newses) {
            JsonObject body = new JsonObject();
            body.add("newses", newses);
            return body;
        }
    }

    /** The results part of the experts section: masters, lives and tips as the caller sees them. */
    private static final class Diba {
        static JsonObject newses(JsonArray notices) {
            JsonObject body = new JsonObject();
            body.add("newses", notices);
            return body;
        }

        /** The live of this master on air now, or null. */
        static JsonObject onAir(Store db, int uid) {
            for (JsonObject live : Experts.livesOf(db, uid)) {
                if (Live.onAir(live)) {
                    return live;
                }
            }
            return null;
        }

        /** Every master as the caller sees him, in this order. */
        static JsonArray masters(Store db, Call call, Comparator<JsonObject> order) throws Fail {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement master : db.list("masters")) {
                all.add(master.getAsJsonObject());
            }
            all.sort(order);
            JsonArray seen = new JsonArray();
            for (JsonObject master : all) {
                seen.add(Experts.master(db, call, master.get("uid").getAsInt()));
            }
            return seen;
        }

        /** The masters the caller follows (none when signed out). */
        static JsonArray idols(Store db, Call call) throws Fail {
            JsonArray idols = new JsonArray();
            for (JsonElement row : db.select("follows", "UserToken", String.valueOf(call.header("token")))) {
                int uid = row.getAsJsonObject().get("FollowUserID").getAsInt();
                if (db.find("masters", "uid", uid) != null) {
                    idols.add(Experts.master(db, call, uid));
                }
            }
            return idols;
        }

        /** BN_LiveList of the lives (of these authors, or all), on air first. */
        static JsonObject lives(Store db, Call call, java.util.Set<Integer> authors, int page, int size) {
            List<JsonObject> lives = new ArrayList<>();
            for (JsonElement live : db.list("masterLives")) {
                if (authors == null || authors.contains(live.getAsJsonObject().getAsJsonObject("author").get("uid").getAsInt())) {
                    lives.add(Live.withAuthor(db, call, live.getAsJsonObject()));
                }
            }
            lives.sort(Comparator.comparing((JsonObject live) -> !Live.onAir(live)));
            JsonArray values = new JsonArray();
            lives.forEach(values::add);
            JsonObject body = new JsonObject();
            body.addProperty("totalCounts", lives.size());
            body.add("values", Results.page(values, page, size));
            return body;
        }

        /**
         * The games of a betting content "IssueNo=1_3/1^2_0,IssueNo=...|2*1" as BN_ExpertPlanMatch,
         * from the JC football games on sale (play 1 is 胜平负, 2 让球 with the game's handicap).
         */
        static JsonArray matches(Store db, String content) throws Fail {
            JsonArray matches = new JsonArray();
            for (String part : content.split("\\|")[0].split(",")) {
                String[] game = part.split("=");
                JsonObject found = null;
                for (JsonElement day : Lottery.gameDays(db.list("jcFootballGames"))) {
                    for (JsonElement each : day.getAsJsonObject().getAsJsonArray("Item")) {
                        if (each.getAsJsonObject().get("IssueNo").getAsString().equals(game[0])) {
                            found = each.getAsJsonObject();
                        }
                    }
                }
                if (found == null || game.length < 2) {
                    throw new Fail(1, "比赛已停售");
                }
                String[] rq = found.get("SPRQS").getAsString().split(",");
                JsonArray bets = new JsonArray();
                for (String play : game[1].split("\\^")) {
                    String[] kind = play.split("_");
                    JsonObject bet = new JsonObject();
                    bet.addProperty("rq", "2".equals(kind[0]) ? rq[rq.length - 1] : "0");
                    bet.addProperty("bet", kind[1].replace("/", ","));
                    bet.addProperty("sp", "2".equals(kind[0]) ? rq[0] + "," + rq[1] + "," + rq[2] : found.get("SPSPF").getAsString());
                    bet.addProperty("result", "");
                    bets.add(bet);
                }
                JsonObject match = new JsonObject();
                match.addProperty("no", found.get("WkName").getAsString() + found.get("MNo").getAsString());
                match.add("home", found.get("HTeam"));
                match.add("visitor", found.get("VTeam"));
                match.add("deadline", found.get("BaseEndTime"));
                match.addProperty("betting", true);
                match.add("bet", bets);
                matches.add(match);
            }
            return matches;
        }

        /** The scheme a recommendation is checked on (HM_Forecast as validContent): the caller's, with games (and money when paid). */
        static JsonObject forecast(Store db, Call call, boolean paid) throws Fail {
            JsonObject forecast = com.google.gson.JsonParser.parseString(call.json().getAsJsonObject().get("validContent").getAsString()).getAsJsonObject();
            JsonObject user = Live.user(db, call);
            if (!user.get("Token").getAsString().equals(forecast.get("UserCode").getAsString())) {
                throw new Fail(1, "请先登录");
            }
            if (forecast.get("Number").getAsString().isEmpty() || paid && Double.parseDouble(forecast.get("Money").getAsString()) <= 0) {
                throw new Fail(1, "请选择比赛和倍数");
            }
            return forecast;
        }
    }

    // ================================================================================ helpers

    /** Whether two records hold the same text in a field. */
    static boolean same(JsonObject a, JsonObject b, String field) {
        return a.has(field) && b.has(field) && a.get(field).getAsString().equals(b.get(field).getAsString());
    }

    /** Compares dotted version names ("1.10" > "1.9"); a missing one is the oldest. */
    static int compareVersions(String a, String b) {
        if (a == null || a.isEmpty()) {
            return -1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Great-circle distance in km from a record with LAT/LNG to a point. */
    static double distance(JsonObject record, double lat, double lng) {
        double p1 = Math.toRadians(record.get("LAT").getAsDouble()), p2 = Math.toRadians(lat);
        double dp = p2 - p1, dl = Math.toRadians(lng - record.get("LNG").getAsDouble());
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
