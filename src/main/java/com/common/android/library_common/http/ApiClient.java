/*
 * Builds one shared OkHttp client for the app's API calls, and every request passes through two
 * application interceptors in the order they are added. ErrorInterceptor runs first: it adds
 * device, user and location headers plus a digest signature, then posts a network-invalid event on
 * a bad status, a connect failure or a timeout. CacheInterceptor runs next on the signed request
 * and keeps, per full URL, the last body and the server's stamp in the "USER_INFO" preferences.
 * signRequest sends that stored stamp back in the "stamp" header, so both methods depend on the
 * same key format.
 */
package com.common.android.library_common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.AppConfig;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DigestUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class  ApiClient {
    /**
     * Built lazily by getClient and then reused; RetrofitHelper takes its client from here.
     */
    private static OkHttpClient client;
    private static File cacheDir = new File(CommonApplication.getAppContext().getCacheDir().getAbsolutePath(), "MyCache");
    /**
     * OkHttp's own disk response cache, capped at 10 * 1024 * 1024 bytes (10 MB) in a "MyCache"
     * folder under the app cache directory; it is separate from the stamp cache kept in
     * preferences.
     */
    private static Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);//10M
    /**
     * Assigned only inside getClient; CacheInterceptor skips stamp parsing while it is still null.
     */
    private static Gson gson;

    public static OkHttpClient getClient() {
        // Creates the client on the first call only; later calls return the same instance, so the
        // timeouts and interceptors set here apply to every request.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Added before CacheInterceptor, so it is the outer interceptor: its signed request is
            // what CacheInterceptor and the network see, and exceptions from below pass through
            // its catch blocks.
            builder.addInterceptor(new ErrorInterceptor());
            //根据实际情况自己定义超时时间
            builder.connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).cache(cache);
            builder.addInterceptor(new CacheInterceptor());
            client = builder.build();
            // Set after build but before any request can run, since interceptors only run once the
            // returned client is used.
            gson = new Gson();

        }
        return client;
    }

    /**
     * 添加公共参数
     *
     * @return
     */
    private static Request signRequest(Request original) {
        Long stamp = System.currentTimeMillis() / 1000;
        String stampText = stamp + "";
        long cacheStamp = 0;
        // Same key that CacheInterceptor writes: the full URL string plus "CACHE_URL_STAMP". It is
        // 0 when nothing is stored, so the server gets stamp "0" on a first request.
        cacheStamp = new PrefStore(CommonApplication.getAppContext(), "USER_INFO").getLong(original.url().url().toString() + "CACHE_URL_STAMP", 0L);
        // Request customization: add request headers

        //根据app业务类型区分
        PrefStore sugarBean = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
        PrefStore userInfo = new PrefStore(CommonApplication.getAppContext(), "USER_INFO");
        String session = userInfo.getString("S_USER_TOKEN", "");
        String cityName = userInfo.getString("CITY_NAME", "");
        // The region id comes from preferences but is replaced by "0" below for any app_type other
        // than "109".
        String region = sugarBean.getInt("APP_REGION_ID", 0) + "";
        boolean turn = sugarBean.getBoolean("VERIFY_TURN", false);
        boolean turnSuccess = sugarBean.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // The "turn" header is true only when VERIFY_TURN is false and VERIFY_TURN_REQUEST_SUCCESS
        // is true; every other combination sends false.
        boolean newTurn = !turn && turnSuccess;
        try {
            // OkHttp rejects header values with non-ASCII characters, so the city name is
            // URL-encoded first, and a space becomes "+". If encoding fails, the raw name is kept.
            cityName = URLEncoder.encode(cityName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String jpushID = new PrefStore(CommonApplication.getAppContext(), "jpushInfo").getString("S_REGISTRATION_ID", "");
        String miID = new PrefStore(CommonApplication.getAppContext(), "mipushInfo").getString("S_REGISTRATION_ID_Mi", "");
        String huaweiID = new PrefStore(CommonApplication.getAppContext(), "huaweipushInfo").getString("S_REGISTRATION_ID_Huawei", "");

        Log.i("jpushid", jpushID);
        Log.i("miid", miID);
        // Offset added to the local clock in milliseconds to form the "timestamp" header; for
        // example, offset 2000 and local time 1000000 give "1002000".
        long offsetTime = sugarBean.getLong("server_time_stamp", 0L);
        // Looks the resource up by name; if no "app_type" string exists the id is 0 and getString
        // throws Resources.NotFoundException, which fails the request.
        int stringId = CommonApplication.getAppContext().getResources().getIdentifier("app_type", "string", CommonApplication.getAppContext().getPackageName());
        String app_type = CommonApplication.getAppContext().getResources().getString(stringId);

        if (!String.valueOf(109).equals(app_type)) {
            region = "0";
        }
        String channel = DeviceUtils.getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");
        String app = AppConfig.APP_NAME;
        String latitude = sugarBean.getString("location_lat", "0");
        String longitude = sugarBean.getString("location_lng", "0");
        String cityCode = sugarBean.getString("location_cityCode", "");
        // header() replaces any existing value of the same name, so each of these headers carries
        // a single value even if the caller already set one.
        Request request = original.newBuilder()
                // Provide your custom header here
                .header("token", session).header("appType", app_type).header("app", app)
                .header("channel", channel).header("lat", String.valueOf(latitude)).header("lng", String.valueOf(longitude))
                .header("timestamp", String.valueOf(offsetTime + System.currentTimeMillis())).
                        header("deviceType", "Android").header("deviceCode", "sfd8usudfo23uijsiufhefuiui3").header("pushDeviceCode", jpushID)
                .header("version", DeviceUtils.getVersionName(CommonApplication.getAppContext())).header("city", cityName).header("cityCode", cityCode)
                .header("phoneModel", android.os.Build.MODEL).header("brand", android.os.Build.BRAND)
                .header("stamp", String.valueOf(cacheStamp)).header("region", region).header("turn", newTurn + "")
                // Add all the changes to the request
                .build();


        //对timestamp和token请求头排序,并计算签名
        String appSecret = "YOUR_APP_SECRET";
        // Only timestamp and token enter the signature; the TreeMap orders them by name, so
        // "timestamp" always comes before "token".
        TreeMap<String, String> sortedMap = new TreeMap<>();
        StringBuilder sb = new StringBuilder(appSecret);

        Headers headers = request.headers();
        for (String name : headers.names()) {
            String value = headers.get(name);
            if (name.equals("timestamp") || name.equals("token")) {
                sortedMap.put(name, value);
            }
            // The token value is masked in the log; other header values are logged as they are.
            AppLogger.debug("header name ", name + "-" + (name.equals("token") ? "***" : value));
        }
        for (String key : sortedMap.keySet()) {
            key = key.trim();
            sb.append(key).append(sortedMap.get(key));
        }
        // The digest input is the secret followed by name and value pairs; for example, timestamp
        // "1002000" and token "abc" give secret + "timestamp1002000tokenabc". An empty token still
        // adds "token".
        String sign = DigestUtil.digest(sb.toString());
        // The signature is added last, once timestamp and token are final, because changing either
        // afterwards would leave it stale.
        request = request.newBuilder().header("sign", sign).build();

        return request;
    }

    /**
     * Per-URL response cache controlled by a server stamp. The whole body is read into memory to
     * parse its stamp, and a new body is built for the caller because the original stream is
     * consumed. If the stored stamp is nonzero and equals the server's, the stored body is
     * returned instead of the fresh one; otherwise the fresh body and stamp are stored and
     * returned. Example: stored 5 and server 5 gives the stored body, server 6 stores 6 with the
     * new body, and a stored 0 always refreshes.
     */
    public static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            AppLogger.info("GifHeaderParser", "------------------start--------------------");

            long t1 = System.nanoTime();//请求发起的时间
            Response response = chain.proceed(chain.request());
            long t2 = System.nanoTime();//收到响应的时间
            //这里不能直接使用response.body().string()的方式输出日志
            //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
            //个新的response给应用层处理
            MediaType contentType = response.body().contentType();
            // string() reads and closes the body, so the original response body cannot be read
            // again.
            String bodyString = response.body().string();
            AppLogger.debug("GifHeaderParser", "response body:" + request.url().url().toString() + "\ncontent:" + bodyString);
            long stampServer = 0;
            if (gson != null) {
                try {
                    BN_BaseObj bnBaseObj = gson.fromJson(bodyString, BN_BaseObj.class);
                    if (bnBaseObj != null) {
                        // A body that fails to parse leaves stampServer at 0, which is then stored
                        // and forces a refresh on the next call.
                        stampServer = bnBaseObj.getStamp();
                    }
                } catch (com.google.gson.JsonParseException e) {
                    e.printStackTrace();
                }
            }
            PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "USER_INFO");
            String responseBodyLocal;
            // One lock over reading, comparing and storing: a twin request of the same URL never
            // reads a stamp whose body is not stored yet
            synchronized (CacheInterceptor.class) {
                long stampLocal = prefStore.getLong(request.url().url().toString() + "CACHE_URL_STAMP", 0L);
                // "{}" is only the fallback when nothing is stored; it is replaced below whenever
                // the stamps differ or no stamp is stored.
                responseBodyLocal = prefStore.getString(request.url().url().toString(), "{}");
                if (stampLocal != stampServer || stampLocal == 0) {
                    prefStore.put(request.url().url().toString() + "CACHE_URL_STAMP", stampServer);
                    prefStore.put(request.url().url().toString(), bodyString);
                    responseBodyLocal = bodyString;
                }
            }
            AppLogger.info("GifHeaderParser", "------------------end in " + String.format(Locale.getDefault(), "%.1fms", (t2 - t1) / 1e6d) + "--------------------");
            // The rebuilt body keeps the original content type, while the status and headers come
            // from the network response unchanged.
            return response.newBuilder()
                    .body(ResponseBody.create(contentType, responseBodyLocal))
                    .build();
        }
    }

    /**
     * 网络错误拦截器
     */
    private static class ErrorInterceptor implements Interceptor {
        /**
         * Signs the request, then posts TASKID_NETWORK_INVALIDE on a non-200 status, a connect
         * failure or a timeout. Other exceptions are printed. Every exception is then thrown on
         * as an IOException.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String action = "";
            // For "Handler.ashx" URLs the "action" query parameter names the call in error
            // descriptions; otherwise the encoded path does, for example "/user/info".
            if (request.url().toString().contains("Handler.ashx")) {
                action = request.url().queryParameter("action");
            } else {
                action = request.url().encodedPath();
            }

            // Signing happens here, before proceed, so the headers are on the request that
            // CacheInterceptor and the server receive.
            request = signRequest(request);
            Response response = null;
            try {
                response = chain.proceed(request);
                // A non-200 status only posts the event; the response is still returned to the
                // caller.
                if (response.code() != 200) {
                    ET_TokenLogic et_tokenLogic = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
                    et_tokenLogic.setErrorDesc("(" + action + ":" + response.code() + ")");
                    org.greenrobot.eventbus.EventBus.getDefault().post(et_tokenLogic);
                }
            } catch (ConnectException e) {
                e.printStackTrace();
                ET_TokenLogic et_tokenLogic = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
                et_tokenLogic.setErrorDesc("(" + action + ")");
                org.greenrobot.eventbus.EventBus.getDefault().post(et_tokenLogic);
                throw e;
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                ET_TokenLogic et_tokenLogic = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
                et_tokenLogic.setErrorDesc("(" + action + ")");
                org.greenrobot.eventbus.EventBus.getDefault().post(et_tokenLogic);
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                // Connect failures and timeouts are handled above; other IOExceptions are rethrown
                // as they are, and anything else is wrapped because intercept declares only
                // IOException.
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw new IOException(e);
            }
            return response;
        }
    }

    /**
     * Points the request at the host named by the "domian_api_asp_net" string resource on port 80,
     * keeping the scheme, path and query of the original URL.
     */
    protected static Request applyBaseUrl(Request original) {
        int stringId = CommonApplication.getAppContext().getResources().getIdentifier("domian_api_asp_net", "string", CommonApplication.getAppContext().getPackageName());
        String baseUrl = CommonApplication.getAppContext().getResources().getString(stringId);//指定使用的baseUrl
        HttpUrl httpUrl = original.url().newBuilder().host(baseUrl).port(80).build();
        return original.newBuilder().url(httpUrl).build();
    }

    /**
     * 检查网络连接是否可用
     *
     * @param context
     * @return
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false; otherwise it is that network's availability
        // flag.
        NetworkInfo current = cm.getActiveNetworkInfo();
        if (current == null) {
            return false;
        } else {
            return current.isAvailable();
        }
    }
}
