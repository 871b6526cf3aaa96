/*
 * Runs the group-buy tab. It places a banner fragment and a catalog grid fragment, fills a list of
 * group buys and one highlighted hot product for the city kept in shared preferences, and lets the
 * user order that product. When no kitchen id or city code is stored, it looks the kitchen up by
 * the saved coordinates, stores the kitchen's id, image and city, and loads again.
 * Pull-to-refresh, a finished login and some order checks all go back through loadData. The order
 * path is a quantity dialog, then a profile check, then a fresh detail fetch, then the
 * confirm-order screen.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.home.banner.FG_HomeTuanBannerChi;
import com.brilano.dongchidi.activity.chi.order.FG_TuanOrder;
import com.brilano.dongchidi.activity.chi.order.FG_TuanSureOrder;
import com.brilano.dongchidi.activity.chi.tuan.adapter.TuanProductAdapter;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_BannerChiSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_KitchenSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_TuanHaochi;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.hm.HM_CityId;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh comes from PullRefreshLayout, which calls onRefresh. The XScrollView's own pull
 * refresh and load-more are switched off in initViews.
 */
public class FG_TuanHaoChi extends FG_Tab implements XScrollView.XScrollViewListener {
    @BindView(R.id.ll_header) RelativeLayout llHeader;

    @BindView(R.id.x_scrollveiw) XScrollView scrollView;

    @BindView(R.id.swipe_container) PullRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_banner) RelativeLayout rlBanner;
    @BindView(R.id.ll_tuan_catalog) LinearLayout ll_tuan_catalog;
    @BindView(R.id.view_transport) View viewTransport;
    @BindView(R.id.iv_hot_product) ImageView ivHotProduct;
    @BindView(R.id.tv_hot_name) TextView tvHotName;
    @BindView(R.id.tv_tuan_hint) TextView tvTuanHint;
    @BindView(R.id.tv_shopping_new) TextView tvShoppingNew;
    @BindView(R.id.tv_hot_price) TextView tvHotPrice;
    @BindView(R.id.tv_product_spec) TextView tvProductSpec;
    @BindView(R.id.tv_old_price) TextView tvOldPrice;
    @BindView(R.id.tv_tuan) TextView tvTuan;
    @BindView(R.id.ll_hot_products) LinearLayout llHotProducts;
    @BindView(R.id.ll_hot_product) LinearLayout llHotProduct;
    @BindView(R.id.ll_hot_product_content) LinearLayout llHotProductContent;
    @BindView(R.id.ll_order_nodata) LinearLayout llOrderNodata;
    @BindView(R.id.lv_tuan_chi) MyListView lvTuanChi;
    @BindView(R.id.fl_tuan) FrameLayout fl_tuan;

    /**
     * Created in initViews before loadData runs, so the list callback can always call setDatas on
     * it.
     */
    protected TuanProductAdapter adapter;
    /**
     * The first entry of the hot list. It is null until that list arrives and keeps the last value
     * if a later hot list is empty. The hot card click and the buy button both read it.
     */
    BN_TeamBuyVo teamBuyVo;
    /**
     * The one dialog this fragment shows at a time. Each new dialog dismisses the one held here
     * and then replaces it, and the close handlers dismiss whatever this field holds when they
     * run.
     */
    CustomDialog dialog;

    @Override public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view exists, so the login-complete subscriber below is
        // registered through the base class.
        setNeedEventBus(true);
    }

    @android.support.annotation.Nullable @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        // The layout is bound before initViews, and initViews runs before loadData. The list
        // callback relies on this order, since it needs both the adapter and the bound views.
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_home_tuan_haochi, container);
        View addChild = addChildView(contentView, "");
        initViews();
        loadData();
        return addChild;
    }

    /**
     * Starts up to four requests: kitchen lookup, banners, group-buy list and hot products. The
     * last two need a stored kitchen id and city code; without them only the lookup and the banner
     * request are sent.
     */
    private void loadData() {

        // The defaults 0 and empty mean nothing has been stored yet, and either one alone starts
        // the kitchen lookup.
        int kichenid = appSharedPreferences.getInt("KITCHEN_ID", 0);
        String citycode = appSharedPreferences.getString("location_cityCode", "");

        if (kichenid == 0 || TextUtils.isEmpty(citycode)) {
            // Coordinates are read as strings and default to "0" when no location has been saved.
            final String lat = appSharedPreferences.getString("location_lat", "0");
            final String lng = appSharedPreferences.getString("location_lng", "0");
            ApiRequests.fetchKitchensByLatLng(getActivity(), new HM_LAT_LNG(lat, lng), new HttpSubscriber(getActivity()) {
                @Override protected void _onNext(Object result) {
                    onKitchenLoaded((BN_Kitchen) result);
                }

                // Writes the kitchen id, image URL and city id to preferences, then calls loadData
                // again. That second pass skips the lookup because both keys are now filled. The
                // city id is stored as a string because loadData reads it with getString.
                protected void onKitchenLoaded(BN_Kitchen mineKitchen) {
                    appSharedPreferences.put("KITCHEN_URL", mineKitchen.getTeaImgUrl());
                    appSharedPreferences.put("KITCHEN_ID", mineKitchen.getID());
                    appSharedPreferences.put("location_cityCode", "" + mineKitchen.getCityID());
                    // Tells other screens that the kitchen changed; this fragment does not listen
                    // for this event.
                    EventBus.getDefault().post(new ET_KitchenSpecialLogic(ET_KitchenSpecialLogic.TASKID_REFRESH_KITCHEN));
                    finishRefresh();
                    // The group buys of the stored city are asked for now.
                    loadData();
                }

                @Override protected void _onError(BN_Exception e) {

                }
            }, false, null);
        }

        // Banners are fetched on every pass, with or without a stored city, so the banner area
        // fills even during the kitchen lookup.
        FoodApi.getTeamBuyBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override protected void _onNext(Object result) {
                onOpBodyLoaded((BN_OpBody) result);
            }

            protected void onOpBodyLoaded(BN_OpBody opBody) {
                // The banner list is sent over EventBus under the group-buy task id, not handed to
                // a view here. Whoever subscribes to that id gets it.
                ET_BannerChiSpecialLogic eventBus = new ET_BannerChiSpecialLogic(ET_BannerChiSpecialLogic.TASKID_REFRESH_TUAN);
                eventBus.op = opBody.getValue();
                EventBus.getDefault().post(eventBus);
                finishRefresh();
            }

            @Override protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                finishRefresh();
            }
        }, false, mLifeCycleEvents);

        // While the kitchen lookup runs, the list and the hot products wait for its answer, which
        // stores the city code and loads again.
        if (kichenid == 0 || TextUtils.isEmpty(citycode)) {
            return;
        }
        // Read again from preferences; at this point it holds the same non-empty value checked
        // above.
        String cityId = appSharedPreferences.getString("location_cityCode", "");
        HM_TuanList request = new HM_TuanList();
        request.setCityId(cityId);
        request.setComId("2");
        request.setTypeId("0");
        ApiRequests.fetchTurnList(getActivity(), request, new HttpSubscriber(getActivity()) {
            @Override protected void _onNext(Object result) {
                onTuanListLoaded((List<BN_TeamBuyVo>) result);
            }

            protected void onTuanListLoaded(List<BN_TeamBuyVo> turnList) {
                // A null or empty list hides the product section and shows the no-data view; any
                // list with entries replaces the adapter data and reverses both.
                if (turnList != null && turnList.size() > 0) {
                    adapter.setDatas(turnList);
                    llHotProducts.setVisibility(View.VISIBLE);
                    llOrderNodata.setVisibility(View.GONE);
                } else {
                    llHotProducts.setVisibility(View.GONE);
                    llOrderNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override protected void _onError(BN_Exception e) {
                com.common.android.library_common.util_common.ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        HM_CityId cityIdRequest = new HM_CityId();
        cityIdRequest.setCityId(cityId);
        ApiRequests.fetchTurnHot(getActivity(), cityIdRequest, new HttpSubscriber(getActivity()) {
            @Override protected void _onNext(Object result) {
                onHotProductLoaded((List<BN_TeamBuyVo>) result);
            }

            protected void onHotProductLoaded(List<BN_TeamBuyVo> hot) {
                if (hot != null && hot.size() > 0) {
                    // Only the first hot entry is shown and kept for the click handlers.
                    teamBuyVo = hot.get(0);
                    llHotProduct.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), teamBuyVo.getHotOpCover(), ivHotProduct,
                            createImageLoadCallback(ivHotProduct, 1, (int) (10f * ScreenUtil.getDensity(getActivity()))));
                    tvHotName.setText(teamBuyVo.getHotOpRemark());
                    tvHotPrice.setText(PriceFormatter.formatPrice(teamBuyVo.getTeamBuyPrice()));
                    tvOldPrice.setText(getResources().getString(R.string.money_tag)
                            + PriceFormatter.formatPrice(teamBuyVo.getProductPrice()));
                    tvProductSpec.setText(teamBuyVo.getProductSpec());
                    // OR-ing the flag keeps the view's other paint flags and adds the
                    // strike-through to the original price.
                    tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // A completed group buy shows only the end text. An open one shows how many
                    // places remain, computed as limit minus quantity.
                    if (teamBuyVo.isSuccess()) {
                        String str = getResources().getString(R.string.tuan_hint_5, teamBuyVo.getEnd());
                        tvTuanHint.setText(str);
                    } else {
                        String str =
                                getResources().getString(R.string.tuan_hint_1, teamBuyVo.getTeamBuyLimit() - teamBuyVo.getTeamBuyQty(),
                                        teamBuyVo.getEnd());
                        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
                        // The offsets put the remaining count at character 5 and the end text just
                        // before the last two characters, so they hold only while the tuan_hint_1
                        // format keeps that layout. For example, 12 places left colours characters
                        // 5 to 7.
                        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 5, String.valueOf(
                                teamBuyVo.getTeamBuyLimit() - teamBuyVo.getTeamBuyQty()).length() + 5,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_01)),
                                str.length() - 2 - teamBuyVo.getEnd().length(), str.length() - 2,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvTuanHint.setText(spannable);
                    }
                } else {
                    llHotProduct.setVisibility(View.GONE);
                }
            }

            @Override protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Builds a callback that resizes the image view after the bitmap loads. The width is the
     * screen width minus margins, divided by scale, and the height keeps the bitmap's aspect
     * ratio. A failed load leaves the view as it was.
     */
    protected ImageLoadCallback createImageLoadCallback(final ImageView ivIcon, final int scale, final int margins) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int imgWidth = bitmap.getWidth();
                    int imgHeight = bitmap.getHeight();
                    // Used only when the fragment has no activity, since the screen width needs
                    // one.
                    int parentWidth = 2 * 640;
                    if (getActivity() != null) {
                        parentWidth = (ScreenUtil.getScreenWidth((Context) getActivity()) - margins) / scale;
                    }
                    // For example, a 700×350 bitmap in a 1050 px width gets a height of 1050 / 700
                    // × 350 = 525.
                    int scaledHeight = (int) ((parentWidth * 1f / imgWidth) * imgHeight);

                    ViewGroup.MarginLayoutParams layoutParams;
                    // New layout params must match the parent's type, so one is picked for
                    // FrameLayout, RelativeLayout or LinearLayout. Any other parent leaves the
                    // view's size unchanged.
                    if (ivIcon.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(parentWidth, scaledHeight);
                    } else if (ivIcon.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(parentWidth, scaledHeight);
                    } else if (ivIcon.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(parentWidth, scaledHeight);
                    } else {
                        layoutParams = null;
                    }

                    if (layoutParams != null) {
                        ivIcon.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onLoadFailed() {

            }
        };
    }

    private void finishRefresh() {
        // Both refresh widgets are reset together in one runnable queued on handler. The three
        // requests each call this when they finish, so it can run more than once per refresh.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(getRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initViews() {
        // commitAllowingStateLoss lets the child fragments be placed even if the state was already
        // saved, at the cost of that transaction not being restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_HomeTuanBannerChi());
        transaction.replace(R.id.ll_tuan_catalog, new FG_Tuan_Catalog_Grid());
        transaction.commitAllowingStateLoss();
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(false);
        // The scroll view hands pull gestures to PullRefreshLayout, whose listener below starts
        // the reload.
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_TuanHaoChi.this.onRefresh();
            }
        });

        // Scrolls back to the top 500 ms after setup. The null check covers the case where
        // scrollView is gone by the time the runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);

        adapter = new TuanProductAdapter(getActivity());
        lvTuanChi.setAdapter(adapter);
        lvTuanChi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's data directly, since the list has no header
                // rows.
                BN_TeamBuyVo data = adapter.getTs().get(position);
                // Opens the web detail page for the tapped group buy, built from the base URL plus
                // its id, with the product name as title.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "tuanDetail/" + data.getTeamBuyID(),
                        data.getProductName(), 2023, true);
            }
        });
        // The hot product card and the buy button get their framed backgrounds from code rather
        // than from a drawable resource.
        GradientDrawable shape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_11), 1, 3);
        llHotProductContent.setBackgroundDrawable(shape);
        GradientDrawable shape_1 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        tvTuan.setBackgroundDrawable(shape_1);
    }

    private String getRefreshTime() {
        // The current time in milliseconds is passed as a string to format the "last refreshed"
        // label.
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }

    @Override
    public void onRefresh() {
        // Reloads this page's data and asks the catalog to refresh through an event, since the
        // catalog grid fetches its own data.
        loadData();
        EventBus.getDefault().post(new ET_TuanHaochi(ET_TuanHaochi.TASKID_REFRESH_CATALOG));
    }

    /**
     * Left empty because load-more is turned off on the scroll view.
     */
    @Override
    public void onLoadMore() {
    }

    @OnClick({R.id.fl_tuan, R.id.ll_hot_product_content, R.id.tv_tuan}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_tuan:
                // ISLOGIN is read right after getUserInfo, which runs first on each tap.
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_TuanOrder.class.getName(), "", FG_TuanOrder.createArguments(0)));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_hot_product_content:
                // Does nothing until the hot product has loaded.
                if (teamBuyVo != null) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "tuanDetail/"
                                    + teamBuyVo.getTeamBuyID(), teamBuyVo.getProductName(),  2023, true);
                }
                break;
            case R.id.tv_tuan:
                getUserInfo();
                // The quantity dialog opens only with a login and a loaded hot product; otherwise
                // the login screen opens.
                if (ISLOGIN && teamBuyVo != null) {
                    // A one-element array lets the button listeners below change the quantity. It
                    // starts at 1 and is the value sent to the order, not the edit text.
                    final int[] count = {1};
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    View dialogView =
                            LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_tuan_count, null);
                    dialogView.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg));
                    TextView reduceCountTv = (TextView) dialogView.findViewById(R.id.reduce_count_tv);
                    final EditText countEdit = (EditText) dialogView.findViewById(R.id.count_et);
                    TextView addCountTv = (TextView) dialogView.findViewById(R.id.add_count_tv);
                    TextView tuanSuccessHintTv = (TextView) dialogView.findViewById(R.id.tv_tuan_success_hint);
                    TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel_btn);
                    TextView okBtn = (TextView) dialogView.findViewById(R.id.ok_btn);

                    if (teamBuyVo.isSuccess()) {
                        String hintText = getResources().getString(R.string.tuan_success_count_2);
                        tuanSuccessHintTv.setText(hintText);
                    } else {
                        String hintText = getResources().getString(R.string.tuan_success_count,
                                teamBuyVo.getTeamBuyLimit() - teamBuyVo.getTeamBuyQty());
                        SpannableStringBuilder spannable = new SpannableStringBuilder(hintText);
                        // Colours the remaining count, which is assumed to end one character
                        // before the end of the text. For example, with 12 left in a 20-character
                        // hint, characters 17 to 19 are coloured.
                        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hintText
                                .length() - 1 - String.valueOf(
                                        teamBuyVo.getTeamBuyLimit() - teamBuyVo.getTeamBuyQty()).length(),
                                hintText.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tuanSuccessHintTv.setText(spannable);
                    }

                    reduceCountTv.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            count[0]--;
                            // Going below 1 resets to 1, so the quantity stays at least 1.
                            // Increasing it has no upper bound here.
                            if (count[0] <= 0) {
                                count[0] = 1;
                            }

                            countEdit.setText(String.valueOf(count[0]));
                        }
                    });
                    addCountTv.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            count[0]++;
                            countEdit.setText(String.valueOf(count[0]));
                        }
                    });
                    // Disabled so the quantity changes only through the two buttons and stays in
                    // step with count[0].
                    countEdit.setEnabled(false);

                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {

                        }
                    });
                    // The dialog built by DialogHelper gets its own cancel and confirm listeners.
                    // The confirm listener checks the profile before ordering.
                    dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null,
                            getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
                            dialogView, new View.OnClickListener() {
                                @Override public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override public void onClick(View view) {
                                    // The fetched company info is stored in a static field of
                                    // FG_SugarbeanBase, shared with other screens that read it.
                                    FG_SugarbeanBase.companyAddress = fetchKitchenCompany();
                                    // A missing record, empty mobile, name or sex, or a zero DCID
                                    // stops the order. The quantity dialog is then replaced by a
                                    // prompt to complete the profile.
                                    if (FG_SugarbeanBase.companyAddress == null
                                            || TextUtils.isEmpty(FG_SugarbeanBase.companyAddress.getMobile())
                                            || TextUtils.isEmpty(FG_SugarbeanBase.companyAddress.getReaName())
                                            || TextUtils.isEmpty(FG_SugarbeanBase.companyAddress.getSex())
                                            || FG_SugarbeanBase.companyAddress.getDCID() == 0) {
                                        String hintText = getResources().getString(R.string.update_user_info_hint);
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null,
                                                null, hintText,
                                                getResources().getString(R.string.cancel),
                                                getResources().getString(R.string.update_user_info_hint_2), null,
                                                new View.OnClickListener() {
                                                    @Override public void onClick(View view) {
                                                        dialog.dismiss();
                                                    }
                                                }, new View.OnClickListener() {
                                                    @Override public void onClick(View view) {
                                                        // Opens the company info screen, where the missing
                                                        // profile fields can be filled in.
                                                        Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                                                FG_CompanyInfo.class.getName(), "");
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        dialog.show();
                                    } else {
                                        if (teamBuyVo != null) {
                                            // The quantity chosen in the dialog goes with the id
                                            // so the order screen gets both.
                                            goToSureOrder(teamBuyVo.getTeamBuyID(), count[0]);
                                        }
                                        dialog.dismiss();
                                    }
                                }
                            });
                    dialog.show();

                } else {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Fetches the current state of the group buy again before ordering instead of trusting the
     * cached hot product. With time state 2 it opens the confirm-order screen with the fresh
     * detail and quantity. State 1 only shows a message, state 3 reloads the page and shows
     * another message, and any other value does nothing.
     */
    private void goToSureOrder(int teamBuyId, final int qty) {
        FoodApi.getTeamBuyDetail(getActivity(), teamBuyId, new HttpSubscriber(getActivity()) {
            @Override protected void _onNext(Object result) {
                onTeamBuyStateLoaded((BN_TeamBuyVo) result);
            }

            protected void onTeamBuyStateLoaded(BN_TeamBuyVo teamBuy) {
                // The fresh detail object, not teamBuyVo, is passed on, so the confirm screen sees
                // current prices and counts.
                if (teamBuy.getTimeState() == 2) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_TuanSureOrder.class.getName(), "", FG_TuanSureOrder.createArguments(teamBuy,
                                    qty));
                    startActivity(intent);
                } else if (teamBuy.getTimeState() == 1) {
                    ToastUtil.showToast(CommonApplication.getAppContext(),
                            getResources().getString(R.string.tuan_success_count_4));
                } else if (teamBuy.getTimeState() == 3) {
                    // Reloading before the message refreshes the hot product and list, replacing
                    // the outdated state shown.
                    loadData();
                    ToastUtil.showToast(CommonApplication.getAppContext(),
                            getResources().getString(R.string.tuan_success_count_3));
                }
            }

            @Override protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Delivered on the main thread. A completed login reloads every section of the page; other
     * task ids of this event are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            loadData();
        }
    }
}
