/*
 * Keeps the Tencent IM and live-room login alive for the main screen. onStart and a refresh event
 * trigger auto-login only while this activity is on top, and another event calls tencentLogin
 * directly. A failed login, while the stored user is logged in, posts message 11 to the handler
 * after 5000 ms. That message retries only if the IM SDK still reports no login user, so failures
 * repeat every five seconds until a login succeeds or the user logs out. A successful login pushes
 * the stored nickname and avatar URL to the live room and posts an IM refresh event, and a further
 * event syncs the device with the server.
 */
package com.brilano.dongchidi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_ui.AC_Base;
import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AC_Main_Base extends AC_Base {
    /**
     * Reassigned on each tencentLogin call.
     */
    TCUserMgr userMgr;

    /**
     * Created without a looper, so it uses the looper of the thread that creates the activity, and
     * retries run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // retry the Tencent login if no user is logged in yet
                case 11:
                    String loginUser = TIMManager.getInstance().getLoginUser();
                    if (TextUtils.isEmpty(loginUser)) {
                        tencentLogin();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusRegistry.register(this);
    }

    @Override
    protected void onDestroy() {
        BusRegistry.unregister(this);
        // Dropping pending messages stops a scheduled login retry from running after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    protected void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        AppLogger.debug("TCLog", "mainactivity onstart");
        if (ActivityStateUtil.isTop(this)) {
            TCUserMgr.getInstance().autoLogin(null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_Base event) {
        if (event.taskId == ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN) {
            tencentLogin();
        } else if (event.taskId == ET_AC_Main_Base.TASKID_REFRESH_DEVICE) {
            SystemRequests.syncDevice(this, new HttpSubscriber(this) {
                @Override
                protected void _onNext(Object o) {

                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            }, false, null);
        } else if (event.taskId == ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN_REFRESH) {
            boolean isTop = ActivityStateUtil.isTop(this);
            if (isTop) {
                TCUserMgr.getInstance().autoLogin(null);
            }
        }
    }

    protected void tencentLogin() {
        Log.i("tencentlogin", "tencentLogin");
        userMgr = TCUserMgr.getInstance();
        userMgr.login(new TCUserMgr.Callback() {
            @Override
            public void onSuccess() {
                // Empty strings are sent when the stored profile lacks a nickname or avatar.
                PrefStore userPrefStore = new PrefStore(AC_Main_Base.this, "USER_INFO");
                String name = userPrefStore.getString("nickName", "");
                String headpic = userPrefStore.getString("headImageUrl", "");
                TCLiveRoomMgr tcLiveRoomMgr = TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext());
                tcLiveRoomMgr.updateSelfUserInfo(name, headpic);
                Log.i("tencentlogin", "success");
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_IM_LOGIN_REFRESH));
            }

            @Override
            public void onFailure(int code, final String msg) {
                Log.i("tencentlogin", code + " , " + msg);
                PrefStore userPrefStore = new PrefStore(CommonApplication.getAppContext(), "USER_INFO");
                boolean isLogined = userPrefStore.getBoolean("isLogin", false);
                // Retries only while the stored user is logged in, so logging out ends the retry
                // loop.
                if (isLogined) {
                    handler.sendEmptyMessageDelayed(11, 5 * 1000);
                }

            }
        });
    }

}
