/*
 * Base fragment that wraps a subclass's content in a shared layout with a header bar and no-data /
 * no-network panels, and copies the login profile from the USER_INFO preferences into static
 * fields that every fragment reads. Each lifecycle callback pushes a CREATE, START, RESUME, PAUSE,
 * STOP or DESTROY event into a subject, and that subject is handed to every HTTP request made
 * here. Subclasses call super.onCreateView, inflate their layout with bindView, then return
 * addChildView's result so the content sits under the header. getUserInfo must run before
 * userSharedPreferences is used, so the red packet, kitchen address and preview helpers call it
 * first. The address helpers let the user go on only when a complete company address is stored as
 * JSON, and otherwise prompt the user to fill it in.
 */
package com.brilano.dongchidi.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.FG_Base;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_All_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.my.news.hm.HM_LogId;
import com.brilano.dongchidi.head.HeadPopupWindow;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.LotteryUtil;

import rx.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;

public class FG_SugarbeanBase extends FG_Base implements HeadViewRelativeLayout.HeadViewEventListener {

    /**
     * Static login profile shared by all instances and reloaded by getUserInfo. Before the first
     * load, and for absent keys, these hold 0, false or the defaults given there.
     */
    public static int USER_ID;
    public static String CITY_NAME;
    public static String CITY_ID;
    public static String PRO_NAME;
    public static String PRO_ID;

    public static String NICKNAME;
    public static String SEX;
    public static String HEAD_IMG;
    public static int PASSPORTID;
    public static int LEVEL;
    public static String TOKEN;
    public static boolean ISLOGIN = false;
    public static int appHeadColor;
    public static String LOGIN_TYPE = "";
    public static String MOBILE;
    public static String BALANCE;//账户余额
    public static String DIST_BALANCE;//分销商账户余额
    public static String REAL_NAME;    //真实姓名
    public static String ID_CARD_NUM;  //身份证号
    public static boolean THIRD_LOGIN;
    public static boolean IS_HAVE_PWD;   //判断是否设置了密码
    public static boolean PWD_LOGIN;      //判断是否是密码登录
    public static String  ACCOUNT_NAME;
    public static boolean HAV_NICKNAME;
    public static boolean HAV_PAY;  //是否设置支付密码
    public static boolean IS_UNION;
    public static String ENCRYPT_USER_ID;  //加密后用户id
    public static boolean UNION_USER;
    public  static int ACCOUNT_TYPE;
    public static boolean IS_ADMIN;

    public static boolean IS_GAG;

    public static int ATTENTION_COUNT;

    public static  int FANS_COUNT;

    public static  int LIKE_COUNT;

    public static int HB_COUNT;

    public static String THIRD_NICKNAME;

    public static String REMARK;//个人资料的备注

    public static String BIRTHDAY;

    /**
     * Raw JSON of the company address. fetchKitchenCompany and fetchKitchenId parse the same
     * stored value themselves instead of reading this field.
     */
    public static String COMPANY_ADDRESS;  //公司地址信息（JSON）

    /**
     * Last parsed address, set by checkAddress and toPreviewPage when the user is logged in. It is
     * null when no JSON is stored.
     */
    public static BN_CompanyAddress companyAddress;

    /**
     * Emits this fragment's lifecycle events in order and is passed to HmRequestApi calls with
     * each subscriber. The CREATE and DESTROY events are emitted before the matching super call.
     */
    protected PublishSubject<LifecycleEvent> mLifeCycleEvents = PublishSubject.create();

    /**
     * 是否可以验证是否审核点击
     * */
    public static boolean verifyTurn;

    /**
     * 是否可以验证是否审核-业务模块
     * */
    public static String verifyTurnModule;

    /**
     * 是否检索审核接口
     * */
    public static boolean verifyTurnRequestSuccess;

    /**
     * Views from fg_sugarbean_base, looked up in onCreateView. They are null until then, so
     * initNoDataView and initNoNetworkView must not run earlier.
     */
    protected LinearLayout ll_root;
    protected LinearLayout ll_no_network;
    protected LinearLayout ll_no_data;
    protected ImageView iv_no_data,iv_no_network;
    protected TextView tv_no_data,tv_no_network;
    protected LinearLayout ll_content;

    protected HeadViewRelativeLayout mHeadViewRelativeLayout;
    private LinearLayout parentView;
    protected Unbinder mUnbinder;
    private boolean needEventBus;
    /**
     * Read from the "nid" argument written by createBundle. A non-empty value triggers one
     * pushClickLog per onCreateView.
     */
    protected String nid;
    protected String title;

    /**
     * Holds the last styled dialog so its cancel listener can dismiss it.
     */
    CustomDialog dialog;

    /**
     * appSharedPreferences ("sugarBean") and sp_location ("location_info") are opened in onCreate.
     * userSharedPreferences stays null until getUserInfo runs.
     */
    protected PrefStore appSharedPreferences, userSharedPreferences, sp_location;

    /**
     * Arguments for a subclass instance. The "nid" key is the one onCreateView reads back.
     */
    public static Bundle createBundle(String nid) {
        Bundle bundle = new Bundle();
        bundle.putString("nid", nid);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLifeCycleEvents.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        // 定位信息
        sp_location = new PrefStore(getActivity(), "location_info");
        appSharedPreferences = new PrefStore(getActivity(), "sugarBean");
        // Review-switch state goes into static fields, so the last fragment created sets the
        // values all others see.
        verifyTurn=appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnModule=appSharedPreferences.getString("VERIFY_TURN_MODULE", "");
        verifyTurnRequestSuccess=appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration depends on setNeedEventBus having been called before this point. A prior
        // registration is removed first, because EventBus rejects registering the same subscriber
        // twice when the view is recreated.
        if (needEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        }
        // Refreshes the static profile before any subclass view code reads it.
        getUserInfo();
        super.onCreateView(inflater, container, savedInstanceState);
        // Root layout that subclasses get back from addChildView. Their content goes into
        // ll_content under the header.
        parentView = (LinearLayout) inflater.inflate(R.layout.fg_sugarbean_base, container, false);

        mHeadViewRelativeLayout = (HeadViewRelativeLayout) parentView.findViewById(R.id.custom_head_view);
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        mHeadViewRelativeLayout.getTitleTv().setTextColor(getResources().getColor(R.color.color_05));
        mHeadViewRelativeLayout.setBgColor(R.drawable.app_gradient_bg);
        mHeadViewRelativeLayout.setBackImg(R.drawable.back_btn);

        ll_no_network = (LinearLayout) parentView.findViewById(R.id.ll_no_network);
        ll_content = (LinearLayout) parentView.findViewById(R.id.ll_content);
        ll_no_data = (LinearLayout) parentView.findViewById(R.id.ll_no_data);
        iv_no_data = (ImageView) parentView.findViewById(R.id.iv_no_data);
        iv_no_network = (ImageView) parentView.findViewById(R.id.iv_no_network);
        tv_no_data = (TextView) parentView.findViewById(R.id.tv_no_data);
        tv_no_network = (TextView) parentView.findViewById(R.id.tv_no_network);
        ll_root = (LinearLayout) parentView.findViewById(R.id.ll_root);

        Bundle bundle = getArguments();

        if (bundle != null) {
            nid = bundle.getString("nid");
            // The title defaults to an empty string when the argument is missing.
            title = bundle.getString("title", "");
        }

        if (!TextUtils.isEmpty(nid)) {
            pushClickLog(nid);
        }

        return parentView;
    }


    protected void masterHb(){

    }

    /**
     * Fetches active red packets and shows a dialog for a packet not seen before. This runs only
     * when CAB_BUY is 1, or when the review check succeeded and the review switch is off; for
     * example, CAB_BUY 0 with VERIFY_TURN_REQUEST_SUCCESS true and VERIFY_TURN false still
     * fetches. Any exception on this path is printed and swallowed.
     */
    protected void masterHb2(){
        try {
            getUserInfo();
            int cabBuy = userSharedPreferences.getInt("CAB_BUY", 0);
        // Locals read fresh from preferences here, hiding the static copies taken in onCreate.
        boolean verifyTurn=appSharedPreferences.getBoolean("VERIFY_TURN", false);
        boolean verifyTurnRequestSuccess=appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);

        if(cabBuy==1||(verifyTurnRequestSuccess&&!verifyTurn)){

            // The application-wide loading flag stops overlapping fetches from any fragment. It is
            // set before the request and cleared on both success and error.
            if(!LotteryApplication.getInstance().isRedpacketLoading()){

                LotteryApplication.getInstance().setRedpacketLoading(true);

                HmRequestApi.getAllActiveRedpackets(getActivity(), new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object t) {
                        BN_Redpacket bn = (BN_Redpacket) t;
                        onRedpacketReceived(bn);
                    }

                    protected void onRedpacketReceived(BN_Redpacket bn) {
                        if (bn != null) {
                            if (!bn.isPicked()) {

                                // HB_IDS is a comma-terminated list of packet ids already shown.
                                // For example, with "3,7," stored and packet 7 arriving, the match
                                // sets isSame, nothing is written and no dialog appears.
                                boolean isSame=false;
                                String ids= userSharedPreferences.getString("HB_IDS", "");
                                if(ids.contains(",")){

                                    String[] str=ids.split(",");
                                    for(int i=0;i<str.length;i++){
                                        if(!TextUtils.isEmpty(str[i])){
                                            if(bn.getId() == Integer.parseInt(str[i])){
                                                isSame=true;
                                                break;
                                            }
                                        }
                                    }

                                    // A list with more than 100 ids is dropped. The current id
                                    // then starts a fresh list, so older ids can be shown again.
                                    if(str.length>100){
                                        ids = "";
                                    }

                                }

                                // The current id is appended only if it was not seen. For
                                // example, ids "12," with packet 15 becomes "12,15,".
                                if(TextUtils.isEmpty(ids)){
                                    userSharedPreferences.put("HB_IDS", bn.getId()+",");
                                }else if(!isSame){
                                    userSharedPreferences.put("HB_IDS",ids+ bn.getId()+",");
                                }




                               // Shows the dialog only for unseen packets, using arguments built
                               // from bn. Picked packets skip both the bookkeeping and the dialog.
                               if(!isSame){


                                FG_MasterHB_All_Dialog dialog = new FG_MasterHB_All_Dialog();
                                dialog.setArguments(FG_MasterHB_Dialog.createArguments(bn));
                                dialog.show(getChildFragmentManager(), "FG_MasterHB_All_Dialog");


                            }

                            }
                        }

                        // Cleared even when bn is null or already picked, so later calls can fetch
                        // again.
                        LotteryApplication.getInstance().setRedpacketLoading(false);

                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        LotteryApplication.getInstance().setRedpacketLoading(false);
                    }
                },false,mLifeCycleEvents);
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onStart() {
        mLifeCycleEvents.onNext(LifecycleEvent.START);
        super.onStart();
    }

    @Override
    public void onResume() {

        mLifeCycleEvents.onNext(LifecycleEvent.RESUME);
        super.onResume();
    }

    @Override
    public void onPause() {
        mLifeCycleEvents.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifeCycleEvents.onNext(LifecycleEvent.STOP);
        super.onStop();
    }



    /**
     * line1 is a string resource id. Both views exist only after onCreateView.
     */
    protected void initNoDataView(int drawableId,int line1 ){
        iv_no_data.setImageResource(drawableId);
        tv_no_data.setText(getResources().getString(line1));

    }

    protected void initNoNetworkView(int drawableId,int line1 ){
        iv_no_network.setImageResource(drawableId);
        tv_no_network.setText(getResources().getString(line1));

    }

    /**
     * Subclasses return this value from onCreateView so the header and panels wrap their content.
     */
    protected View addChildView(View childView, String title) {
        ll_content.addView(childView);
        mHeadViewRelativeLayout.setTitle(title);

        return parentView;
    }

    /**
     * Inflates without attaching and binds ButterKnife fields to this fragment. The unbinder is
     * released in onDestroyView.
     */
    protected View bindView(int layoutId, ViewGroup root) {
        View childView = LayoutInflater.from(getActivity()).inflate(layoutId, root, false);
        mUnbinder = ButterKnife.bind(this, childView);
        return childView;
    }

    /**
     * Guarded because the header exists only after onCreateView.
     */
    protected void setHeadViewVisable(int visable) {
        if (mHeadViewRelativeLayout != null)
            mHeadViewRelativeLayout.setVisibility(visable);
    }

    /**
     * 注：只要需要用登录数据就用该方法
     * */
    public void getUserInfo(){
        // Opens the preference store that every later read and write of user data in this class
        // goes through.
        userSharedPreferences =
                new PrefStore(getActivity(), "USER_INFO");

        ISLOGIN = userSharedPreferences.getBoolean("isLogin",
                false);
        TOKEN = userSharedPreferences.getString("S_USER_TOKEN",
                "");

        LEVEL = userSharedPreferences.getInt("level", 0);
        NICKNAME = userSharedPreferences.getString("nickName", "");
        // Sex defaults to "M" and LOGIN_TYPE to "login_mobile"; the other strings default to
        // empty.
        SEX = userSharedPreferences.getString("sex", "M");
        PASSPORTID = userSharedPreferences.getInt("S_USER_PASSPORTID", 0);

        HEAD_IMG = userSharedPreferences.getString(
                "headImageUrl", "");
        MOBILE = userSharedPreferences.getString(
                "mobile", "");
        LOGIN_TYPE = userSharedPreferences.getString(
                "LOGIN_TYPE", "login_mobile");

        BALANCE = userSharedPreferences.getString(
                "BALANCE", "");
        DIST_BALANCE = userSharedPreferences.getString(
                "DIST_BALANCE", "");

        REAL_NAME = userSharedPreferences.getString(
                "REAL_NAME", "");
        ID_CARD_NUM = userSharedPreferences.getString(
                "ID_CARD_NUM", "");
        THIRD_LOGIN = userSharedPreferences.getBoolean(
                "IS_THIRD", false);

        IS_HAVE_PWD = userSharedPreferences.getBoolean(
                "IS_HAVE_PWD", false);
        PWD_LOGIN=userSharedPreferences.getBoolean(
                "PWD_LOGIN", false);
        ACCOUNT_NAME=userSharedPreferences.getString(
                "ACCOUNT_NAME", "");
        HAV_NICKNAME=userSharedPreferences.getBoolean(
                "hav_nickName", false);
        HAV_PAY=userSharedPreferences.getBoolean(
                "HAV_PAY", false);
        ENCRYPT_USER_ID=userSharedPreferences.getString(
                "ENCRYPT_USER_ID", "");

        UNION_USER=userSharedPreferences.getBoolean(
                "UNION_USER", false);
        IS_UNION=userSharedPreferences.getBoolean(
                "IS_UNION", false);
        HB_COUNT=userSharedPreferences.getInt("HB_COUNT", 0);
        THIRD_NICKNAME=userSharedPreferences.getString("THIRD_NICKNAME", "");

        ACCOUNT_TYPE = userSharedPreferences.getInt("accountType", 0);

        USER_ID = userSharedPreferences.getInt("userID", 0);

        CITY_NAME = userSharedPreferences.getString("CITY_NAME", "");

        IS_ADMIN=userSharedPreferences.getBoolean("isAdmin", false);

        IS_GAG=userSharedPreferences.getBoolean("isGag", false);


        ATTENTION_COUNT=userSharedPreferences.getInt("attentionCount", 0);


        CITY_ID=userSharedPreferences.getString("cityId", "");

        PRO_ID=userSharedPreferences.getString("proId", "");

        PRO_NAME=userSharedPreferences.getString("proName","");

        FANS_COUNT=userSharedPreferences.getInt("fansCount", 0);

        LIKE_COUNT=userSharedPreferences.getInt("likeCount", 0);

        REMARK=userSharedPreferences.getString("remark","");

        BALANCE = userSharedPreferences.getString(
                "BALANCE", "");

        BIRTHDAY=userSharedPreferences.getString(
                "BIRTHDAY", "");

        COMPANY_ADDRESS=userSharedPreferences.getString("COMPANY_ADDRESS","");
        
    }

    @Override
    public void onDestroyView() {
        // DESTROY is emitted before super and before unbinding, so requests tied to the subject
        // see it while views are still bound.
        mLifeCycleEvents.onNext(LifecycleEvent.DESTROY);
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
        // Unregisters only when registration was requested, which matches the registration in
        // onCreateView.
        if (needEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setNeedEventBus(boolean needEventBus) {
        //需要注册和取消
        this.needEventBus = needEventBus;
    }

    /**
     * The cast fails for hosts that are not ActionBarActivity. That exception is caught, so the
     * call does nothing in that case.
     */
    protected void hideActionBar() {

        try {
            ActionBarActivity ac = (ActionBarActivity) getActivity();
            if (ac != null && ac.getSupportActionBar() != null) {
                ac.getSupportActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void dynamicCreateMenu() {
        // This cast has no guard, so the host must be an ActionBarActivity.
        android.support.v7.app.ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        actionBarActivity.invalidateOptionsMenu();
    }

    public void skipHome() {
        Intent intent = new Intent(getActivity(), AC_Main.class);
        // CLEAR_TOP with SINGLE_TOP closes the activities above an existing AC_Main and delivers
        // this intent to it instead of starting a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("is_back_to_home", true);
        startActivity(intent);
    }

    /**
     * Keys are string resource ids turned into strings, and the values are icons. LinkedHashMap
     * keeps insertion order: home comes first, then message when bol is true, then otherMenuList.
     * A duplicate key from otherMenuList replaces the icon but keeps the original position.
     */
    public void showPopwindowItem(final View view, HeadPopupWindow.OnPopupItemClickListener onPopupItemClickListener, boolean bol, LinkedHashMap<String, Integer> otherMenuList) {
        LinkedHashMap<String, Integer> menuList = new LinkedHashMap<String, Integer>();
        menuList.put(String.valueOf(R.string.item_viewflow_home), R.drawable.icon_home);
        if (bol) {
            menuList.put(String.valueOf(R.string.item_viewflow_message), R.drawable.img_message);
        }
        if (otherMenuList != null) {
            menuList.putAll(otherMenuList);

        }
        HeadPopupWindow listPopupWindow = new HeadPopupWindow(getActivity(), menuList, onPopupItemClickListener);
        listPopupWindow.show(view);
    }

    /**
     * The context is cast to Activity, so it must be one. The chosen animation pair applies to the
     * transition that has just been requested.
     */
    public void setGo(Context context, String animation) {

        if (animation == "in") {
           ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        } else if (animation == "out") {
           ((Activity) context).overridePendingTransition(R.anim.backin, R.anim.backout);
        } else if (animation == "noAnimation") {
           ((Activity) context).overridePendingTransition(0, 0);
        }
    }


    /**
     * Returns the display's density scale factor, such as 2.0 on an xhdpi screen, rather than a
     * dpi count. Dividing by 1.0F leaves the value unchanged.
     */
    protected float getDensityDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density / 1.0F;
        return density;
    }

    @Override
    public void onBackEvent() {

        finishActivity();

    }

    /**
     * The header callbacks from here down are empty defaults for subclasses to override.
     */
    @Override
    public void onImageEvent() {

    }

    @Override
    public void onMoreBtnEvent() {

    }

    @Override
    public void onScannerEvent() {

    }

    @Override
    public void onCustomTextEvent() {

    }

    @Override
    public void onSearchEvent() {

    }

    @Override
    public void onAvatorEvent() {

    }

    @Override
    public void onShoppingCartEvent() {

    }

    @Override
    public void onTab1() {

    }

    @Override
    public void onTab2() {

    }

    @Override
    public void onCenterEvent() {

    }

    @Override
    public void onMessageForward(int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void forwardToLoginPage() {
        toLogin();
    }

    public void toLogin(String nickName, String isThird) {
    }
    public void toLogin() {
        // The foreground flag is cleared only for users who are not logged in, before the login
        // page opens.
        if (!ISLOGIN) {
            LotteryApplication.getInstance().setInForeground(false);
        }
        LotteryUtil.goLogin(getActivity());
    }

    /**
     * Controls whether pushClickLog sends anything. It returns true here, so logging happens
     * unless a subclass overrides it.
     */
    protected boolean selfApp() {
        return true;
    }

    public void toast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    public void toast(int resId) {
        ToastUtil.showToast(getActivity(), resId);
    }

    /**
     * Sends the click log for nid. Both the response and any error are ignored.
     */
    protected void pushClickLog(String nid) {
        if (selfApp()) {
            HmRequestApi.removedLogStop(getActivity(), new HM_LogId(nid), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object t) {

                }

                @Override
                protected void _onError(BN_Exception e) {

                }
            },false, mLifeCycleEvents);
        }
    }

    protected void showLotteryHint() {

        // The hint opens in a translucent container with no transition while SHOW_LOTTREY_HINT is
        // true, which is the default. This method never clears the flag.
        boolean hint = appSharedPreferences.getBoolean("SHOW_LOTTREY_HINT", true);
        if (hint) {
            Intent intent = com.common.android.library_common.util_ui.AC_Translucent.createIntent(getActivity(), com.brilano.dongchidi.activity.hint.FG_Lottery_Hit.class.getName());

            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Returns 0 when no address JSON is stored; otherwise it returns the kitchen id parsed from
     * that JSON.
     */
    protected int fetchKitchenId(){
        getUserInfo();
        String json=userSharedPreferences.getString("COMPANY_ADDRESS","");
        int id=0;
        if(!TextUtils.isEmpty(json)){
            Gson gson=new Gson();
            id=gson.fromJson(json,BN_CompanyAddress.class).getKitchenID();
        }
        return id;
    }

    /**
     * Returns null when no address is stored, so callers must check the result.
     */
    public BN_CompanyAddress fetchKitchenCompany(){
        getUserInfo();
        String json=userSharedPreferences.getString("COMPANY_ADDRESS","");
        BN_CompanyAddress address=null;
        if(!TextUtils.isEmpty(json)){
            Gson gson=new Gson();
            address=gson.fromJson(json,BN_CompanyAddress.class);
        }
        return address;
    }

    /**
     * Replaces the stored address JSON. Later fetchKitchenCompany calls parse this new value.
     */
    protected void updateKitchenCompany(BN_CompanyAddress address){
        getUserInfo();
        Gson gson=new Gson();
        String json=gson.toJson(address);
        userSharedPreferences.put("COMPANY_ADDRESS", json);

    }

    /**
     * Same as toPreviewPage(0).
     */
    protected void toPreviewPage(){
        toPreviewPage(0);
    }

    /**
    检测地址是否完整  是否登录
    @return true 完整  false不完整
     */
    protected boolean checkAddress(){
        // A complete address needs non-empty mobile, name and sex fields and non-zero site, CID
        // and DCID ids. Any missing part shows the prompt dialog, and a logged-out user is sent to
        // login; both cases return false.
        boolean go=false;

        getUserInfo();
        if(ISLOGIN){
            companyAddress=fetchKitchenCompany();
            if(companyAddress!=null&&!TextUtils.isEmpty(companyAddress.getMobile())&&!TextUtils.isEmpty(companyAddress.getReaName())
                    &&!TextUtils.isEmpty(companyAddress.getSex())&&companyAddress.getSiteID()!=0&&companyAddress.getCID()!=0&&companyAddress.getDCID()!=0){

                go=true;
            }else{

                String title=getResources().getString(R.string.update_user_info_hint);
                dialog=DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, title, getResources().getString(R.string.cancel), getResources().getString(R.string.update_user_info_hint_2),
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the company info editor in a container activity so the
                                // user can complete the address.
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                                startActivity(intent);
                            }
                        });
                dialog.show();
            }
        }else{
            toLogin();
        }

        return go;
    }

    /**
     * Checks the address the same way as checkAddress but returns nothing. On success it posts
     * TASKID_FOOD_TO_PREVIEW with isOnly as the event flag; a logged-out user gets no prompt and
     * no login redirect.
     */
    protected void toPreviewPage(int isOnly){
        getUserInfo();
        if(ISLOGIN){
            companyAddress=fetchKitchenCompany();
            if(companyAddress!=null&&!TextUtils.isEmpty(companyAddress.getMobile())&&!TextUtils.isEmpty(companyAddress.getReaName())
                    &&!TextUtils.isEmpty(companyAddress.getSex())&&companyAddress.getSiteID()!=0&&companyAddress.getCID()!=0&&companyAddress.getDCID()!=0){

                ET_HomePageDataSpecailLogic event=new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_TO_PREVIEW);
                event.flag=isOnly;
                EventBus.getDefault().post(event);
            }else{

                String title=getResources().getString(R.string.update_user_info_hint);
                dialog=DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, title, getResources().getString(R.string.cancel), getResources().getString(R.string.update_user_info_hint_2),
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                                startActivity(intent);
                            }
                        });
                dialog.show();
            }
        }
    }
}
