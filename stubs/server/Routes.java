// Stand-in server (see StubServer): the one route table.
package server;

import com.brilano.dongchidi.api.RequestCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    }

    // ================================================================================ live
    // Live streams, rooms, going live (com/tencent/qcloud/xiaozhibo, activity/chi/live). Seed: "live".

    private void live(final Store db) {
        // ---- rooms: a room by its code, its anchor, the audience's mute state, admin mutes
        rest("GET", "live/live/kitchen/getLiveByCode", call -> Live.found(db.find("kitchenLives", "bizCode", call.query("bizCode")), "没有找到这个直播"));
        rest("GET", "live/live/getAuthor", call -> Live.author(db, call, Live.found(Live.authorOf(db, call.intQuery("uid", 0)), "没有找到这位主播")));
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
            live.addProperty("bizCode", "L" + (1001 + db.list("masterLives").size()));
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
        // the picture sent in a multipart form (the live cover); the answer is where it is kept
        rest("POST", "res/Handler.ashx", call -> {
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(call.body, StandardCharsets.ISO_8859_1));
            if (!file.find()) {
                throw new Fail(1, "没有收到图片");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("name", file.group(1));
            upload.addProperty("size", call.body.length);
            upload.addProperty("user", Live.userId(db, call));
            db.add("uploads", "id", upload);
            return "http://" + call.header("Host") + "/res/upload/" + upload.get("id").getAsInt() + "/" + file.group(1);
        });
        ashx("user", RequestCode.DAREN_STORE_LIST, call -> db.select("stores", "State", 1));
        // ---- what is sold in a room: the products of a live, the dishes of a kitchen live
        ashx("user", RequestCode.PRODUCTS_IN_LIVE_PAGE, call -> Live.byIds(db, "products", call.params().get("ids")));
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
            JsonArray plans = db.select("masterPlans", "uid", call.intQuery("uid", 0));
            JsonObject body = new JsonObject();
            body.addProperty("counts", plans.size());
            body.add("plans", plans);
            return body;
        });
        rest("GET", "liao/liao/listBettingByAuthor", call -> {
            JsonArray plans = db.select("liaoPlans", "author", call.intQuery("author", 0));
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
            seen.add("author", author(db, call, live.getAsJsonObject("author")));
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
