// Stand-in server (see StubServer): the one route table.
package server;

import com.brilano.dongchidi.api.RequestCode;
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
    }

    // ================================================================================ orders
    // Food and product orders, pay, addresses, red packets, company and region (activity/chi
    // order, company, region, my/hongbao; pay). Seed: "orders".

    private void orders(final Store db) {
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
            com.google.gson.JsonArray catalogs = new com.google.gson.JsonArray();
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
        rest("GET", "live/team-buy/detail", call -> {
            JsonObject teamBuy = db.find("teamBuys", "teamBuyID", call.query("teamBuyID"));
            if (teamBuy == null) {
                throw new Fail(1, "no such group buy");
            }
            return withTimeState(teamBuy);
        });

        // my tab and person pages: the signed-in user, a user by id (followed or not by the caller), follow
        ashx("user", RequestCode.FETCH_PERSON_INFO, call -> {
            JsonObject me = signedIn(db, text(call.params(), "UserToken"));
            return person(db, me, me);
        });
        ashx("user", RequestCode.FETCH_PERSON_BY_USERID, call -> {
            JsonObject caller = db.find("users", "Token", call.header("token"));
            JsonObject user = call.params().has("UserID") ? db.find("users", "UserID", call.params().get("UserID").getAsString()) : caller;
            if (user == null) {
                throw new Fail(1, "no such user");
            }
            return person(db, user, caller);
        });
        ashx("user", RequestCode.SET_FOLLOW, call -> {
            JsonObject asked = call.params();
            JsonObject me = signedIn(db, text(asked, "UserToken"));
            String pair = me.get("UserID").getAsString() + "-" + asked.get("FollowUserID").getAsString();
            db.remove("follows", "pair", pair);
            if (asked.has("IsAttention") && asked.get("IsAttention").getAsInt() == 1) {
                JsonObject follow = new JsonObject();
                follow.addProperty("pair", pair);
                follow.add("UserID", me.get("UserID"));
                follow.add("FollowUserID", asked.get("FollowUserID"));
                db.add("follows", "ID", follow);
            }
            return new JsonObject();
        });
        // the caller's notices (the unread dot of the my tab)
        rest("GET", "live/notify/index", call -> {
            JsonObject body = new JsonObject();
            body.add("notifies", db.select("notifies", "userId", signedIn(db, call.header("token")).get("UserID").getAsString()));
            return body;
        });

        // note pickers: the caller's stores, and the products of the caller's stores
        ashx("user", RequestCode.DAREN_STORE_LIST, call -> db.select("stores", "UserID",
                signedIn(db, text(call.params(), "UserToken")).get("UserID").getAsString()));
        ashx("user", RequestCode.RELATIVE_PRODUCTS_CREATE_LIVE, call -> {
            com.google.gson.JsonArray products = new com.google.gson.JsonArray();
            String me = signedIn(db, text(call.params(), "UserToken")).get("UserID").getAsString();
            for (JsonElement store : db.select("stores", "UserID", me)) {
                products.addAll(db.select("products", "StoreID", store.getAsJsonObject().get("storeId").getAsString()));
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
        String id = user.get("UserID").getAsString();
        person.addProperty("AttentionCount", db.select("follows", "UserID", id).size());
        person.addProperty("FansCount", db.select("follows", "FollowUserID", id).size());
        if (caller == null || !caller.get("UserID").getAsString().equals(id)) {
            person.remove("Token");
            String pair = (caller == null ? "" : caller.get("UserID").getAsString()) + "-" + id;
            person.addProperty("IsAttention", db.find("follows", "pair", pair) != null ? 1 : 0);
        }
        return person;
    }

    /**
     * Group buys matching the request: cityId (when given), only hot ones, comId (a list tab's flag,
     * "0" for all), typeId (a catalog id, "0" for all), proName (a part of the product name).
     */
    private static com.google.gson.JsonArray teamBuys(Store db, JsonObject asked, boolean hotOnly) throws Exception {
        String city = text(asked, "cityId"), flag = text(asked, "comId"), type = text(asked, "typeId"), name = text(asked, "proName");
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement each : db.list("teamBuys")) {
            JsonObject teamBuy = each.getAsJsonObject();
            if ((city.isEmpty() || city.equals(text(teamBuy, "cityId")))
                    && (!hotOnly || teamBuy.get("hot").getAsBoolean())
                    && (flag.isEmpty() || flag.equals("0") || (teamBuy.get("flags").getAsInt() & Integer.parseInt(flag)) != 0)
                    && (type.isEmpty() || type.equals("0") || type.equals(text(teamBuy, "catalogId")))
                    && text(teamBuy, "productName").contains(name)) {
                found.add(withTimeState(teamBuy));
            }
        }
        return found;
    }

    /** A copy with timeState (1 not begun, 2 on, 3 ended) from begin/end, and success once the limit is reached. */
    private static JsonObject withTimeState(JsonObject teamBuy) throws Exception {
        JsonObject copy = teamBuy.deepCopy();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis(), end = format.parse(text(teamBuy, "end")).getTime();
        copy.addProperty("endTimestamp", end);
        copy.addProperty("timeState", now < format.parse(text(teamBuy, "begin")).getTime() ? 1 : now > end ? 3 : 2);
        copy.addProperty("success", teamBuy.get("teamBuyQty").getAsInt() >= teamBuy.get("teamBuyLimit").getAsInt());
        return copy;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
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
