/*
 * Shows another user's profile page for the user id passed in the fragment arguments. onCreateView
 * reads that id and builds a three-tab pager whose adapter also receives the id. Each resume, and
 * each time the fragment is shown again, the profile is fetched and bound into the header views.
 * The result is cached in personInfo, which the follow button reads, so following only works after
 * a load has succeeded.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.my.adapter.AD_HisPersonInfo;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.hm.HM_UserID;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

public class FG_HisPersonInfo extends FG_Tab {

    /**
     * Read from the "personId" argument and passed both to the profile request and to the tab
     * adapter; it stays null when no arguments were given.
     */
    protected String personId;

    /**
     * Holds the last profile returned by loadPersonInfo and is null until the first load succeeds.
     * While it is null, the follow button does nothing for a logged-in user. Its attention flag is
     * flipped locally after each successful follow request.
     */
    protected BN_PersonInfo personInfo;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_user_type)
    ImageView ivUserType;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.iv_living)
    ImageView ivLiving;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.ll_my_store)
    LinearLayout llMyStore;
    @BindView(R.id.title_indicator)
    PagerSlidingTab title_indicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    AD_HisPersonInfo adapter;

    /**
     * The key written here must match the one onCreateView reads back.
     */
    public static Bundle buildArguments(String personId) {
        Bundle args = new Bundle();
        args.putString("personId", personId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = bindView(R.layout.fg_his_person_info_chi, container);
        View view = addChildView(v, "");
        // Arguments are read before setupViews because the tab adapter is built with personId.
        Bundle b = getArguments();
        if (b != null) {
            personId = b.getString("personId");
        }
        setupViews();
        return view;
    }

    @OnClick({ R.id.iv_back,R.id.iv_follow, R.id.iv_more })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finishActivity();
                break;
            case R.id.iv_more:

                break;
            case R.id.iv_follow:
                // This runs before ISLOGIN and TOKEN are read below.
                getUserInfo();
                if (ISLOGIN) {//关注或取消
                    // 0未关注 1已关注
                    if (personInfo != null) {
                        // The request asks for the opposite of the cached state: isAttention 0
                        // sends 1, and any other value, for example 1, sends 0.
                        int isFollow = personInfo.getIsAttention() == 0 ? 1 : 0;
                        ApiRequests.setFollow(getActivity(), TOKEN, personInfo.getUserID(), isFollow, new HttpSubscriber<BN_BaseObj>(getActivity()) {
                            @Override
                            protected void _onNext(BN_BaseObj bn_baseObj) {
                                handleFollowResult(bn_baseObj);
                            }

                            // The new flag and icon are decided from the cached value, not from
                            // the response content. For example, 0 becomes 1 and shows dp_gz2.
                            protected void handleFollowResult(BN_BaseObj bn_baseObj) {
                                if (personInfo.getIsAttention() == 0) {
                                    personInfo.setIsAttention(1);
                                    ivFollow.setImageResource(R.drawable.dp_gz2);
                                } else {
                                    personInfo.setIsAttention(0);
                                    ivFollow.setImageResource(R.drawable.dp_gz1);
                                }
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                            }
                        },false, mLifeCycleEvents);
                    }
                }else {
                    toLogin();
                }


                break;

        }
    }
    /**
     * The profile is reloaded on every resume, and onHiddenChanged covers the fragment being shown
     * again without resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPersonInfo();
    }

    private void loadPersonInfo() {
        // On success, bindPersonInfo caches the profile and fills the header. On failure, only a
        // toast appears and the views keep their earlier values.
        ApiRequests.fetchPersonByUserId(getActivity(),new HM_UserID(personId), new HttpSubscriber<BN_PersonInfo>(getActivity()) {
            @Override
            protected void _onNext(BN_PersonInfo bn_personInfo) {
                bindPersonInfo(bn_personInfo);
            }
            protected void bindPersonInfo(BN_PersonInfo bn_personInfo) {

                personInfo = bn_personInfo;
                // An isAttention of 0 shows dp_gz1 (not followed); any other value shows dp_gz2.
                ivFollow.setImageResource(bn_personInfo.getIsAttention() == 0 ? R.drawable.dp_gz1 : R.drawable.dp_gz2);
                //头像
                ImageLoader.getInstance().getLoader().displayImage(
                        getActivity(),
                        bn_personInfo.getFaceUrl(),
                        ivIcon,
                        R.drawable.touxiang
                );
                //用户名称
                tvUserName.setText(bn_personInfo.getName());
                //用户简介
                tvUserDesc.setText(getResources().getString(R.string.intro_hint, bn_personInfo.getRemark()));
                //地址区域
                GradientDrawable gd1 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_03), getResources().getColor(R.color.color_03), 0, 10);
                tvLocation.setBackgroundDrawable(gd1);
                // String concatenation gives, for example, proName "A" and cityName "B" as "A-B
                // >"; a null name is printed as the text null.
                tvLocation.setText(bn_personInfo.getProName() + "-" + bn_personInfo.getCityName() + " >");
                // Type 0 hides the badge, and 1 and 2 show different badges. Any other value
                // leaves the badge as an earlier bind set it.
                if (bn_personInfo.getType() == 0) {
                    ivUserType.setVisibility(View.GONE);
                } else if (bn_personInfo.getType() == 1) {
                    ivUserType.setImageResource(R.drawable.my_topico5);
                    ivUserType.setVisibility(View.VISIBLE);
                } else if (bn_personInfo.getType() == 2) {
                    ivUserType.setImageResource(R.drawable.my_topico3);
                    ivUserType.setVisibility(View.VISIBLE);
                }

                //粉丝数
                tvFans.setText(String.valueOf(bn_personInfo.getFansCount()));

                //是否直播
                if (bn_personInfo.getIsLive() == 1) {
                    ivLiving.setVisibility(View.VISIBLE);
                } else {
                    ivLiving.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        },false, mLifeCycleEvents);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadPersonInfo();
        }
    }

    /**
     * Only the first call builds the pager, because adapter is non-null afterwards; the two
     * head-view settings at the end run on every call.
     */
    private void setupViews() {
        //如果adapter不为空，证明已经配置好了
        if (adapter == null) {
            // The tabs are added in a fixed order, each with a code string and a localized name,
            // and handed to the adapter through setCatalogs.
            List<BN_New_Catalog> catalogs = new ArrayList<>();
            BN_New_Catalog n = new BN_New_Catalog();
            n.setCode("main_tab1");
            n.setName(getResources().getString(R.string.main_tab1));
            catalogs.add(n);
            n = new BN_New_Catalog();
            n.setCode("product_hint");
            n.setName(getResources().getString(R.string.product_hint));
            catalogs.add(n);
            n = new BN_New_Catalog();
            n.setCode("small_video");
            n.setName(getResources().getString(R.string.small_video));
            catalogs.add(n);
            // The child fragment manager is used because the pager pages live inside this
            // fragment.
            adapter = new AD_HisPersonInfo(getActivity(), getChildFragmentManager(), personId);
            adapter.setCatalogs(catalogs);
            mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            title_indicator.setViewPager(mViewPager);
            // density converts dp to pixels, so the text size below is 14dp in pixels, for example
            // 42 at density 3.0.
            float line_width = getResources().getDisplayMetrics().density;
            title_indicator.setTabSelectedTextColorResource(R.color.color_18);
            title_indicator.setIndicatorColorResource(R.color.color_01);
            title_indicator.setTypeface(null, 0);
            title_indicator.setTextSize((int) (line_width * 14));
            // This second indicator color call replaces color_01 from above, leaving color_18.
            title_indicator.setIndicatorColorResource(R.color.color_18);
            title_indicator.updateTabStyles();
            // The pager starts on the first tab, which is the main_tab1 entry.
            mViewPager.setCurrentItem(0);
        }
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
    }
}
