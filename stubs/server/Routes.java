// Stand-in server (see StubServer): the one route table.
package server;

import com.brilano.dongchidi.api.RequestCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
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
            preview.addProperty("TBuyType", 1);
            preview.addProperty("TBuyTypeMsg", "堂食");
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
            if (packet != null && token.equals(packet.get("UserToken").getAsString())) {
                hongbao = Math.min(packet.get("discountFee").getAsDouble(), money);
            }
            order.addProperty("UserToken", token);
            order.addProperty("HBMoney", hongbao);
            order.addProperty("PayMoney", Math.round((money - hongbao) * 100) / 100.0);
            order.addProperty("Flag", flag);
            order.addProperty("State", 0);
            order.addProperty("StateMsg", "待付款");
            order.addProperty("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            for (String field : new String[]{"CompanyName", "SiteName", "Receiver", "PhoneNo", "Remark", "MealTime", "SchemeType", "HongBaoID"}) {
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
    }

    // ================================================================================ tuan/my
    // Group buys, my tab, person pages, notes (activity/chi tuan, my, find). Seed: "tuanMy".

    private void tuanMy(final Store db) {
    }

    // ================================================================================ live
    // Live streams, rooms, going live (com/tencent/qcloud/xiaozhibo, activity/chi/live). Seed: "live".

    private void live(final Store db) {
    }

    // ================================================================================ account
    // Login, register, password, settings, messages, wallet (activity/my, activity/tab). Seed: "account".

    private void account(final Store db) {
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
            return Lottery.period(lottery, Lottery.now());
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
                games.add(new double[]{game.getAsJsonObject().get("spMax").getAsDouble(), game.getAsJsonObject().get("spMin").getAsDouble()});
            }
            double max = 0, min = Double.MAX_VALUE;
            for (JsonElement way : bet.getAsJsonArray("passWay")) {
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
        // prize optimisation: every single bet of the pass types, multiples spread over the money
        // so that each bet pays about the same (type "1") or the likeliest bet pays most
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
    }

    /** The lottery section's record helpers. */
    private static final class Lottery {
        static final java.text.SimpleDateFormat FULL = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        static final java.text.SimpleDateFormat DAY = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        static java.util.Calendar now() {
            return java.util.Calendar.getInstance();
        }

        /** The period on sale at the given time, with the one before it. */
        static JsonObject period(JsonObject lottery, java.util.Calendar now) {
            java.util.Calendar end = (java.util.Calendar) now.clone();
            java.util.Calendar previous;
            String name, previousName;
            int id;
            if (lottery.has("Minutes")) {
                int minutes = lottery.get("Minutes").getAsInt();
                int seq = (now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE)) / minutes + 1;
                end.set(java.util.Calendar.HOUR_OF_DAY, 0);
                end.set(java.util.Calendar.MINUTE, 0);
                end.set(java.util.Calendar.SECOND, 0);
                end.add(java.util.Calendar.MINUTE, seq * minutes);
                String day = DAY.format(now.getTime()).replace("-", "");
                name = day + String.format(java.util.Locale.CHINA, "%03d", seq);
                previousName = day + String.format(java.util.Locale.CHINA, "%03d", seq - 1);
                id = now.get(java.util.Calendar.DAY_OF_YEAR) * 1000 + seq;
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
                        item.addProperty("PlayTypeID", type);
                        item.addProperty("WkName", PLAY_NAMES[type]);
                        item.addProperty("BuyCode", code);
                        item.addProperty("BuyName", code);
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
            boolean average = "1".equals(asked.get("optimizeType").getAsString());
            double weights = 0;
            for (JsonObject bet : bets) {
                weights += average ? 1 / bet.get("SingleMoney").getAsDouble() : 1;
            }
            JsonArray items = new JsonArray();
            int left = units - bets.size();
            for (int i = 0; i < bets.size(); i++) {
                JsonObject bet = bets.get(i);
                double weight = average ? 1 / bet.get("SingleMoney").getAsDouble() : 1;
                int extra = (int) Math.floor((units - bets.size()) * weight / weights);
                left -= extra;
                bet.addProperty("Multiple", 1 + extra);
                items.add(bet);
            }
            // what rounding left over goes to the likeliest bet (the lowest prize)
            if (bets.size() > 0 && left > 0) {
                JsonObject likeliest = bets.get(0);
                for (JsonObject bet : bets) {
                    if (bet.get("SingleMoney").getAsDouble() < likeliest.get("SingleMoney").getAsDouble()) {
                        likeliest = bet;
                    }
                }
                likeliest.addProperty("Multiple", likeliest.get("Multiple").getAsInt() + left);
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
