/*
 * Application class that starts the client, SDK, helper and statistics libraries in onCreate and
 * keeps a static application Context. It also holds a download path: addDownload queues a file
 * into DownloadScheduler under a name derived from its URL. downloadHandler reacts to one message
 * code by reading a finished .json file. When that file's isOpen flag is true, the handler parses
 * it as DomainConfig and overwrites the static domain fields in AppConfig. The class also carries
 * a shared counters map and a ready flag that other code reads and writes.
 */
package com.common.android.library_common.config;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import com.client.core.ClientManager;
import com.common.android.library_common.devDownload.DLFileInfo;
import com.common.android.library_common.devDownload.DownloadCache;
import com.common.android.library_common.devDownload.DownloadScheduler;
import com.common.android.library_common.devDownload.DownloadTask;
import com.common.android.library_common.log.AppLogger;
import com.google.gson.Gson;
import com.startup.core.SdkInitializer;
import com.tencent.mta.track.DebugMode;
import com.tencent.mta.track.StatisticsDataAPI;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.HashMap;

public class CommonApplication extends MultiDexApplication {

    /**
     * Starts false and changes only through setReady.
     */
    private  boolean ready = false;
    private static final int bufferSize = 4096;
    private static Context appContext;
    /**
     * Public, mutable and replaceable through setCounters, so callers share whatever map is
     * currently set.
     */
    public HashMap<String, Integer> counters = new HashMap<>();
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the libraries start, so getAppContext returns non-null from here on; before
        // onCreate it returns null.
        appContext = this;
        ClientManager.getInstance(this)
                .start();
        SdkInitializer.init(CommonApplication.this);

        ApplicationHelper.getInstance().init(this);
        StatisticsDataAPI.instance(getApplicationContext(), DebugMode.DEBUG_AND_TRACK);
    }

    public String buildFileName(String url, String fileExtName) {
        // The same URL always yields the same name; for example a URL whose hashCode is 97 with
        // extension json becomes 61.json.
        return Integer.toHexString(url.hashCode()) + "." + fileExtName;
    }

    private void addDownload(String downUrl, String fileExt) {

        // prepare runs before downloadDir is read into the file info.
        DownloadCache.prepare(this);
        DLFileInfo info = new DLFileInfo();
        info.setDirectory(DownloadCache.downloadDir);
        info.setUrl(downUrl);
        info.setExtension(fileExt);
        info.setFileName(buildFileName(downUrl, fileExt));
        AppLogger.debug("Add DL File() --> = " + info.getDirectory() + info.getFileName());
        // The listener only handles failures, showing a toast through the static context for an
        // unwritable SD card, no SD card, or a full task list.
        DownloadScheduler.addTask(this, info, new DownloadScheduler.DownloadListener() {

            @Override
            public void onSdCardNotWritable(int errcode, String msg) {
                Toast.makeText(getAppContext(), "不能读写SD卡", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoSdCard(int errcode, String msg) {
                Toast.makeText(getAppContext(), "没有SD卡", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTaskListFull(int errcode, String msg) {
                Toast.makeText(getAppContext(), "任务列表已满", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the application, so messages are
     * handled on that thread.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadTask task = null;
            // Any other payload type leaves task null.
            if (msg.obj instanceof DownloadTask) {
                task = (DownloadTask) msg.obj;
            }
            switch (msg.what) {
                case 36865://处理下载完成
                    DLFileInfo info = task.getFileInfo();

                    // Only files saved with a json extension, in any letter case, are parsed.
                    if (info.getExtension().equalsIgnoreCase("json")) {
                        String strFilePath = info.getDirectory() + File.separator + info.getFileName();
                        // 解析该文件
                        Log.i("apiJsonfilelocal",strFilePath);
                        try {
                            File f = new File(strFilePath);
                            FileInputStream fis = new FileInputStream(f);
                            try {
                            // Reads the whole file into memory in 4096-byte chunks until read
                            // returns -1.
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            byte[] buffer = new byte[bufferSize];
                            int read = -1;
                            while ((read = fis.read(buffer)) != -1) {
                                bos.write(buffer, 0, read);
                            }
                                // Decodes with the platform default charset.
                                String str1 = new String(bos.toByteArray());
                                Log.i("apiJson",str1);
                                //解析域名JSON
                                Gson gson = new Gson();
                                // An empty file makes Gson return null, and the isOpen call below
                                // then throws into the same catch.
                                DomainConfig domainConfig = gson.fromJson(str1, DomainConfig.class);
                                Log.i("apiJson",domainConfig.isOpen()+"");
                                // When isOpen is false nothing changes; when it is true every
                                // listed AppConfig field is overwritten, and a key absent from the
                                // JSON sets its field to null.
                                if (domainConfig.isOpen()) {
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_API_ASP_NET = domainConfig.getDomainApiAspNet();
                                    com.common.android.library_common.util_common.AppConfig.H5_DOMAIN_API = domainConfig.getH5DomainApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_NEWS_API = domainConfig.getDomainNewsApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_USER_API_ASP_NET = domainConfig.getDomainUserApiAspNet();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_RES_API = domainConfig.getDomainResApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_BASE_API = domainConfig.getDomainBaseApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_MASTER_API = domainConfig.getDomainMasterApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_TRADE_API = domainConfig.getDomainTradeApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_LIVE_API = domainConfig.getDomainLiveApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_HD_API = domainConfig.getDomainHdApi();
                                    com.common.android.library_common.util_common.AppConfig.M_BASE_URL = domainConfig.getDomainMApi();
                                    com.common.android.library_common.util_common.AppConfig.H5_BASE_URL = domainConfig.getDomainH5ShopApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_SHOP_API = domainConfig.getDomainShopApi();
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_SCORE_API = domainConfig.getDomainScoreApi(); //积分
                                    com.common.android.library_common.util_common.AppConfig.DOMAIN_LIAO_API = domainConfig.getDomainLiaoApi();
                                }
                            } finally {
                            // Closes the stream whether parsing succeeds or throws.
                            fis.close();
                            }
                        } catch (Exception e) {
                            // A read or JSON error is only printed, so AppConfig keeps its
                            // previous values.
                            e.printStackTrace();
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context attaches, before onCreate, so classes from
        // secondary dex files can load during startup.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public HashMap<String, Integer> getCounters() {
        return counters;
    }

    public void setCounters(HashMap<String, Integer> counters) {
        this.counters = counters;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
