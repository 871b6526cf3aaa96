/*
 * Drives the app's main screen, a five-tab bottom bar. Tab clicks, back presses and bus events all
 * go through selectTab, which recolours the tab icons and labels and then calls showFragment to
 * hide every tagged fragment and add or show the chosen one. The fragments array and the
 * fragmentTags resource array are parallel by index, so onCreate must bind the views and load the
 * tags before initTabs runs. Launch and later intents pass through handleIntent, which can open an
 * H5 detail page, force a login or route a JSON-described target. Token-failure events wipe the
 * stored user and send the user to login, and a red dot on the bar reflects a server flag while
 * logged in.
 */
package com.brilano.dongchidi.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.AppManager;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.FG_Home_Chi;
import com.brilano.dongchidi.activity.chi.kitchen.FG_KitchenBuy;
import com.brilano.dongchidi.activity.chi.my.FG_My_Chi;
import com.brilano.dongchidi.activity.chi.order.food.FG_Order_Food;
import com.brilano.dongchidi.activity.chi.tuan.FG_TuanHaoChi_New;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.my.news.hm.HM_LogId;
import com.brilano.dongchidi.bean.tab.BN_Tab;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.upgrade.UpgradeChecker;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.jpush.Jpush_constants_to_page;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AC_Main extends AC_Main_Base {
    LinearLayout ll_bottom;
    @BindView(R.id.iv_tab_1)
    ImageView iv_tab_1;
    @BindView(R.id.iv_tab_2)
    ImageView iv_tab_2;

    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.tv_tab_4)
    TextView tv_tab_4;
    @BindView(R.id.tv_tab_5)
    TextView tv_tab_5;

    @BindView(R.id.ll_tab_1)
    LinearLayout ll_tab_1;
    @BindView(R.id.ll_tab_2)
    LinearLayout ll_tab_2;
    @BindView(R.id.ll_tab_3)
    LinearLayout ll_tab_3;
    @BindView(R.id.ll_tab_4)
    LinearLayout ll_tab_4;
    @BindView(R.id.ll_tab_5)
    LinearLayout ll_tab_5;

    @BindView(R.id.iv_tab_3)
    ImageView iv_tab_3;
    @BindView(R.id.iv_tab_4)
    ImageView iv_tab_4;
    @BindView(R.id.iv_tab_5)
    ImageView iv_tab_5;
    @BindView(R.id.iv_center_tab)
    ImageView iv_center_tab;
    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    @BindView(R.id.view_red_point)
    View view_red_point;
    /**
     * Loaded from R.array.tab_fragment_tag. Index i tags fragments[i], so the array needs at least
     * five entries or showFragment throws ArrayIndexOutOfBoundsException.
     */
    private String[] fragmentTags = null;
    /**
     * Recreated by every initTabs call. Entries are attached to the manager lazily, the first time
     * showFragment finds no fragment under their tag.
     */
    private Fragment[] fragments;
    private FragmentManager fragmentManager;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * on the home tab always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Boolean extra read by handleIntent. When true, the activity opens login and finishes itself.
     */
    public static final String EXTRA_NEED_LOGIN = "needLogin";
    /**
     * Boolean extra set together with EXTRA_NEED_LOGIN when the token-less event relaunches this
     * activity.
     */
    public static final String EXTRA_BACK_TO_HOME = "is_back_to_home";
    /**
     * Tab the back key treats as current. Clicks and tab-change events set it but initTabs does
     * not, so it relies on its initial 0 matching the tab initTabs selects last.
     */
    int currentTab = 0;
    UMShareAPI shareApi;

    Unbinder unbinder;
    List<BN_Tab> tabs = new ArrayList<>();
    int tabState = 0;

    /**
     * Passed to deleteOauth when a third-party login event arrives. None of its callbacks acts on
     * the outcome.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundResource(R.color.color_01);
        BusRegistry.register(this);
        setContentView(R.layout.ac_main);

        // Runs before ButterKnife.bind, so an override of initViews cannot use the @BindView
        // fields yet.
        initViews();

        // Binding must come before the red-point drawable, initTabs and the intent handling below,
        // all of which use bound views.
        unbinder = ButterKnife.bind(this);

        shareApi = UMShareAPI.get(this);

        PrefStore prefstore = new PrefStore(this, "sugarBean");
        PrefStore userPrefStore = new PrefStore(this, "USER_INFO");
        boolean isLogin = userPrefStore.getBoolean("isLogin", false);

        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(AC_Main.this, DrawableUtil.ShapeType.RECTANGLE, this.getResources().getColor(R.color.color_06), this.getResources().getColor(R.color.color_06), 0f, 3f);
        view_red_point.setBackgroundDrawable(gradientDrawable);

        // Tags must be loaded before initTabs, because showFragment looks fragments up by these
        // tags.
        fragmentTags = this.getResources().getStringArray(R.array.tab_fragment_tag);
        initTabs();

        Jpush_constants_to_page.setSPKey(AC_Main.this, false);

        // random six-digit guest number
        prefstore.put("GUEST_NAME", Integer.valueOf(new Random().nextInt(900000) + 100000));

        // Runs after the tabs exist, so any page it opens lands over the home tab. onNewIntent
        // repeats this for intents delivered later.
        handleIntent(getIntent());

        // The upgrade check runs 1000 ms after creation rather than inside onCreate.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpgradeChecker.getInstance(AC_Main.this).check(true);
            }
        }, 1000);

        // Only a logged-in user asks the server for the red-point flag. Otherwise the dot is
        // hidden at once.
        if (isLogin) {
            ApiRequests.fetchRedPoint(this, new HttpSubscriber(this) {
                @Override
                protected void _onNext(Object o) {
                    // The response is cast to Integer, so the request must deliver an Integer or
                    // null.
                    showRedPoint((Integer) o);
                }

                // On a failed request the dot keeps the visibility it has in the layout.
                @Override
                protected void _onError(BN_Exception exception) {

                }

                // Shows the dot only when the count is exactly 1. Null, 0, 2 or any other value
                // hides it.
                protected void showRedPoint(Integer count) {
                    if (count != null && count == 1) {
                        view_red_point.setVisibility(View.VISIBLE);
                    } else {
                        view_red_point.setVisibility(View.GONE);
                    }
                }
            }, false, lifecycleSubject);
        } else {
            view_red_point.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化View
     */
    private void initTabs() {
        fragmentManager = getSupportFragmentManager();

        // On a repeat call the old fragment instances are removed before new ones replace them, so
        // the manager does not keep old fragments under the same tags.
        if (fragments != null && fragments.length >0) {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        }

        ll_tab_1.setVisibility(View.VISIBLE);
        ll_tab_2.setVisibility(View.VISIBLE);
        ll_tab_3.setVisibility(View.VISIBLE);
        ll_tab_4.setVisibility(View.VISIBLE);
        ll_tab_5.setVisibility(View.VISIBLE);

        fragments = new Fragment[]{new FG_Home_Chi(), new FG_KitchenBuy(), new FG_TuanHaoChi_New(),
                new FG_Order_Food(), new FG_My_Chi()};

        tv_tab_1.setText(getResources().getString(R.string.main_tab1));
        tv_tab_2.setText(getResources().getString(R.string.main_tab2));
        tv_tab_3.setText(getResources().getString(R.string.main_tab3));
        tv_tab_4.setText(getResources().getString(R.string.main_tab4));
        tv_tab_5.setText(getResources().getString(R.string.main_tab5));

        // Selecting tab 2 first adds its fragment. Selecting 0 then hides it and shows the home
        // fragment, so both are attached from the start while home stays visible and highlighted.
        selectTab(2);
        selectTab(0);
    }

    /**
     * Maps each tab view to its index. The center image and the third tab both select index 2, and
     * currentTab is kept in step for the back key.
     */
    @OnClick({R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5, R.id.iv_center_tab})
    void onClick(View v) {
        PrefStore userPrefStore = new PrefStore(this, "USER_INFO");
        boolean isLogin = userPrefStore.getBoolean("isLogin", false);

        switch (v.getId()) {
            case R.id.ll_tab_1:
                currentTab = 0;
                selectTab(0);
                break;
            case R.id.ll_tab_2:
                currentTab = 1;
                selectTab(1);
                break;
            case R.id.ll_tab_3:
            case R.id.iv_center_tab:
                currentTab = 2;
                selectTab(2);
                break;
            case R.id.ll_tab_4:
                currentTab = 3;
                selectTab(3);
                break;
            case R.id.ll_tab_5:
                currentTab = 4;
                selectTab(4);
                break;
            default:
                break;
        }
    }

    /**
     * Each branch sets the chosen tab's icon to its selected drawable and its label to color_06,
     * resets the other tabs to their idle drawables and color_03, then shows the matching
     * fragment. iv_tab_3 and iv_center_tab always get the same image. An index outside 0 to 4
     * matches no branch and changes nothing.
     */
    protected void selectTab(int tabIndex) {
        if (tabIndex == 0) {
            iv_center_tab.setImageResource(R.drawable.icon_cd_01);
            iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_selected);
            iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
            iv_tab_3.setImageResource(R.drawable.icon_cd_01);
            iv_tab_4.setImageResource(R.drawable.icon_fx_02);
            iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);

            tv_tab_1.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));
            showFragment(0);
        } else if (tabIndex == 1) {
            iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
            iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_pressed);
            iv_tab_3.setImageResource(R.drawable.icon_cd_01);
            iv_center_tab.setImageResource(R.drawable.icon_cd_01);
            iv_tab_4.setImageResource(R.drawable.icon_fx_02);
            iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);

            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));
            showFragment(1);
        } else if (tabIndex == 2) {
            iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
            iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
            iv_tab_3.setImageResource(R.drawable.icon_cd_01a);
            iv_center_tab.setImageResource(R.drawable.icon_cd_01a);
            iv_tab_4.setImageResource(R.drawable.icon_fx_02);
            iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);

            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));
            showFragment(2);
        } else if (tabIndex == 3) {
            iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
            iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
            iv_tab_3.setImageResource(R.drawable.icon_cd_01);
            iv_center_tab.setImageResource(R.drawable.icon_cd_01);
            iv_tab_4.setImageResource(R.drawable.icon_fx_01a);
            iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_disable);

            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_06));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_03));
            showFragment(3);
        } else if (tabIndex == 4) {
            iv_tab_1.setImageResource(R.drawable.icon_cell_common_homepage_sy_disable);
            iv_tab_2.setImageResource(R.drawable.icon_cell_common_homepage_bf_disable);
            iv_tab_3.setImageResource(R.drawable.icon_cd_01);
            iv_center_tab.setImageResource(R.drawable.icon_cd_01);
            iv_tab_4.setImageResource(R.drawable.icon_fx_02);
            iv_tab_5.setImageResource(R.drawable.icon_cell_common_homepage_wd_pressed);

            tv_tab_1.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_2.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_3.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_4.setTextColor(getResources().getColor(R.color.color_03));
            tv_tab_5.setTextColor(getResources().getColor(R.color.color_06));
            showFragment(4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reaches the bind call.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this intent rather than
        // the launch intent.
        setIntent(intent);
        handleIntent(getIntent());

    }

    /**
     * Three independent checks run in order, so one intent can trigger several of them. A data URI
     * whose path contains tuan_detail opens H5_BASE_URL + tuanDetail/ + the param query value with
     * request code 2023. The needLogin extra opens login and finishes this activity. A JSON m
     * extra is parsed into BN_Op and routed. For example, a URI with path /x/tuan_detail and query
     * param=12 opens H5_BASE_URL + tuanDetail/12.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path) && path.contains("tuan_detail")) {
                    String param = uri.getQueryParameter("param");
                    String url = AppConstants.H5_BASE_URL + "tuanDetail/" + param;
                    H5_PageForward.h5ForwardToH5Page(this, url, "", 2023, true);
                }
            }
            boolean needLogin = intent.getBooleanExtra(EXTRA_NEED_LOGIN, false);
            boolean back_to_home_page = intent.getBooleanExtra(EXTRA_BACK_TO_HOME, false);
            if (needLogin) {
                LotteryUtil.goLogin(this);
                // Processing continues after finish, so an m extra on the same intent is still
                // routed.
                finish();
            }
            Gson gson = new Gson();
            String mainPageStr = intent.getStringExtra("m");
            if (!TextUtils.isEmpty(mainPageStr)) {
                BN_Op op = null;
                try {
                    op = gson.fromJson(mainPageStr, BN_Op.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A JsonSyntaxException leaves op null, so malformed JSON routes nothing.
                if (op != null) {
                    BootRouter.openBootTarget(this, op, false, null, null);
                }
            }
        }
    }

    /**
     * Index passed to the most recent showFragment call.
     */
    private int currentFragmentIndex = 0;

    /**
     * Hides every fragment already attached under any tag. It then shows the chosen fragment if
     * the manager has it, or else adds fragments[tabIndex] to ll_fragment under its tag.
     * Committing with allowed state loss lets this run after state is saved.
     * executePendingTransactions applies the change at once, so the next call's findFragmentByTag
     * sees the newly added fragment and does not add it a second time.
     */
    protected void showFragment(int tabIndex) {
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (int i = 0; i < fragments.length; i++) {
            Fragment fragmentTemp = fragmentManager.findFragmentByTag(fragmentTags[i]);
            if (fragmentTemp != null)
                transaction.hide(fragmentTemp);
        }

        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags[tabIndex]);
        if (null == fragment) {
            transaction.add(R.id.ll_fragment, fragments[tabIndex], fragmentTags[tabIndex]);
        } else {
            transaction.show(fragment);
        }

        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        currentFragmentIndex = tabIndex;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results to the share SDK so that auth flows it started can complete.
        shareApi.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the key-down of the back key is intercepted. handleBackPress always returns true,
        // so back never reaches the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            result = handleBackPress();
        }
        return result ? result : super.onKeyDown(keyCode, event);
    }

    /**
     * From any other tab, back returns to home. Only on the home tab does it start the exit
     * sequence.
     */
    private boolean handleBackPress() {
        if (currentTab == 0) {
            exitApp();
        } else {
            currentTab = 0;
            selectTab(0);
        }
        return true;
    }

    private void exitApp() {
        // Two presses within 2000 ms exit the app. For example, a press at 10000 ms after a toast
        // at 9000 ms gives 1000, which is not over 2000, so the app exits. A press at 12000 ms
        // instead gives 3000, which shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Exiting clears every notification this app posted, closes activities through
            // AppManager and calls setSPKey with true, the opposite value to the one written in
            // onCreate.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            AppManager.getInstance().exitApp(true);
            Jpush_constants_to_page.setSPKey(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_SpecialLogic event) {
        // Platform 1 maps to QQ, 2 maps to WEIXIN, and any other value maps to SINA. The stored
        // authorization for that platform is deleted.
        if (event.taskId == ET_AC_Main_SpecialLogic.TASKID_THIRD_LOGIN) {
            shareApi.deleteOauth(this,
                    (event.platform == 1 ? SHARE_MEDIA.QQ : (event.platform == 2 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.SINA)), authListener);
        } else if (event.taskId == ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT) {
            // The dot appears only when the event asks for it and the stored user is logged in.
            // The null checks cover events that arrive before the views are bound.
            if (event.isShowRedPoint()) {
                PrefStore userPrefStore = new PrefStore(this, "USER_INFO");
                boolean isLogin = userPrefStore.getBoolean("isLogin", false);
                if (view_red_point != null) {
                    if (isLogin) {
                        view_red_point.setVisibility(View.VISIBLE);
                    } else {
                        view_red_point.setVisibility(View.GONE);
                    }
                }
            } else if (view_red_point != null) {
                view_red_point.setVisibility(View.GONE);
            }
        } else if (event.taskId == ET_AC_Main_SpecialLogic.TASKID_TAB_CHANGE) {
            // An adviceTabPos outside 0 to 4 still updates currentTab, but selectTab leaves the
            // screen unchanged.
            currentTab = event.adviceTabPos;
            selectTab(currentTab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_TokenLogic event) {
        // Invalid token: the stored user data is wiped, the red-point refresh event is posted, and
        // login opens over the current screen.
        if (event.taskId == ET_TokenLogic.TASKID_TOKEN_INVALIDE) {
            PrefStore userPrefStore = new PrefStore(this, "USER_INFO");
            boolean isLogin = userPrefStore.getBoolean("isLogin", false);
            // isLogin is read before clear wipes it. The foreground flag is reset only when no
            // user was logged in.
            if (!isLogin) {
                LotteryApplication.getInstance().setInForeground(false);
            }
            userPrefStore.clear();
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT));
            LotteryUtil.goLogin(this);
            view_red_point.setVisibility(View.GONE);
        } else if (event.taskId == ET_TokenLogic.TASKID_NETWORK_INVALIDE) {
            // The server's error description is appended only when this activity is on top.
            // Otherwise the toast shows the generic text.
            if (ActivityStateUtil.isTop(this)) {
                String provded_token_error = CommonApplication.getAppContext().getResources().getString(R.string.server_error);
                ToastUtil.showToast(CommonApplication.getAppContext(), provded_token_error + event.getErrorDesc());
            } else {
                String provded_token_error = CommonApplication.getAppContext().getResources().getString(R.string.server_error);
                ToastUtil.showToast(CommonApplication.getAppContext(), provded_token_error);
            }
        } else if (event.taskId == ET_TokenLogic.TASKID_TOKEN_LESS) {
            // Missing token: after the same wipe as the invalid case, this activity is relaunched
            // with CLEAR_TOP and SINGLE_TOP. An existing instance therefore receives the intent
            // through onNewIntent, where the needLogin extra opens login and finishes it.
            PrefStore userPrefStore = new PrefStore(this, "USER_INFO");
            boolean isLogin = userPrefStore.getBoolean("isLogin", false);
            if (!isLogin) {
                LotteryApplication.getInstance().setInForeground(false);
            }
            userPrefStore.clear();
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT));
            Intent intent = new Intent(this, AC_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_BACK_TO_HOME, true);
            intent.putExtra(EXTRA_NEED_LOGIN, true);
            startActivity(intent);
            view_red_point.setVisibility(View.GONE);

        }
    }

    /**
     * Returns true for every context.
     */
    protected boolean isAllowed(Context context) {
        return true;
    }

    /**
     * Sends the log id to the server. Success and failure are both ignored.
     */
    protected void sendLogId(String logId) {
        HmRequestApi.removedLogStop(this, new HM_LogId(logId), new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }
        }, false, lifecycleSubject);
    }
}
