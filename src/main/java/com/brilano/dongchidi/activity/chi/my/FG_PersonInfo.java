/*
 * Shows one user's profile: header details fetched from the server, plus a tab pager built around
 * the same user id. onCreateView reads the id from the arguments before setupTabs hands it to the
 * pager adapter. The profile request runs from onResume and again whenever the fragment is shown
 * after being hidden. Its success callback fills the header views and keeps the result in
 * personInfo. Taps on iv_back call finishActivity.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.my.adapter.AD_PersonDetail_Tab;
import com.brilano.dongchidi.bean.chi.hm.HM_UserID;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;

public class FG_PersonInfo extends FG_SugarbeanBase{
    @BindView(R.id.iv_back)
    ImageView    ivBack;
    @BindView(R.id.iv_add)
    ImageView    ivAdd;
    @BindView(R.id.iv_share)
    ImageView    ivShare;
    @BindView(R.id.iv_icon)
    ImageView    ivIcon;
    @BindView(R.id.iv_user_type)
    ImageView    ivUserType;
    @BindView(R.id.tv_user_name)
    TextView     tvUserName;
    @BindView(R.id.tv_location)
    TextView     tvLocation;
    @BindView(R.id.tv_user_desc)
    TextView     tvUserDesc;
    @BindView(R.id.tv_follow_count)
    TextView     tvFollowCount;
    @BindView(R.id.tv_likes_count)
    TextView     tvLikesCount;
    @BindView(R.id.tv_fans)
    TextView     tvFans;
    @BindView(R.id.ll_my_store)
    LinearLayout llMyStore;
    @BindView(R.id.tablayout)
    TabLayout    tablayout;
    @BindView(R.id.viewpager)
    ViewPager    viewPager;

    /**
     * Last profile received; replaced on every successful load.
     */
    BN_PersonInfo            personInfo;
    /**
     * Read from the arguments under the key "personId"; stays null when the fragment has no
     * arguments.
     */
    protected String         personId;
    /**
     * Builds the bundle onCreateView reads; the key must match the one read there.
     */
    public static Bundle newArguments(String personId){
        Bundle bundle=new Bundle();
        bundle.putString("personId",personId);
        return bundle;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = bindView(R.layout.fg_person_info_chi, container);
        rootView = addChildView(rootView, "");
        Bundle extras=getArguments();
        if (extras!=null){
            personId=extras.getString("personId");
        }
        setupTabs();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the counts each time the fragment returns to the foreground.
        loadPersonInfo();
    }

    private void loadPersonInfo(){
        // The request is tied to mLifeCycleEvents and reports back through _onNext with the parsed
        // profile, or through _onError with a described failure.
        ApiRequests.fetchPersonByUserId(getActivity(), new HM_UserID(personId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                showPersonInfo((BN_PersonInfo) o);
            }
            protected void showPersonInfo(BN_PersonInfo value){
                personInfo=value;
                ImageLoader.getInstance().getLoader().displayImage(getActivity(),
                        personInfo.getFaceUrl(), ivIcon, R.drawable.touxiang);
                tvUserName.setText(value.getName());
                // intro_hint is a format string, and the remark is substituted into it.
                tvUserDesc.setText(getResources().getString(R.string.intro_hint,value.getRemark()));
                // Type 0 hides the badge, while 1 and 2 show different icons. Any other value
                // leaves the badge as an earlier load set it.
                if (value.getType()==0){
                    ivUserType.setVisibility(View.GONE);
                }else if (value.getType()==1){
                    ivUserType.setImageResource(R.drawable.my_topico5);
                    ivUserType.setVisibility(View.VISIBLE);
                }else if (value.getType()==2){
                    ivUserType.setImageResource(R.drawable.my_topico3);
                    ivUserType.setVisibility(View.VISIBLE);
                }
                tvFollowCount.setText(String.valueOf(value.getAttentionCount()));
                tvLikesCount.setText(String.valueOf(value.getLikeCount()));
                tvFans.setText(String.valueOf(value.getFansCount()));
                GradientDrawable areaDrawable= DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                        getResources().
                                getColor(R.color.color_03), getResources().getColor(R.color.color_03), 0.0F, 10.0F);
                tvLocation.setBackgroundDrawable(areaDrawable);
                // Province and city are joined by a hyphen and followed by " >"; province A and
                // city B give "A-B >".
                tvLocation.setText(value.getProName()+"-"+value.getCityName()+" >");
            }
            @Override
            protected void _onError(BN_Exception mBN_exception) {
                // Errors only show a toast, and the header keeps whatever an earlier load
                // displayed.
                ToastUtil.showToast(CommonApplication.getAppContext(), mBN_exception.getErrorDesc());
            }
        },false,mLifeCycleEvents);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show transactions do not call onResume, so the reload is triggered here when the
        // fragment comes back into view.
        if (!hidden){
            loadPersonInfo();
        }
    }
    private void setupTabs() {
        String[] titles = getResources().getStringArray(R.array.person_detail);
        AD_PersonDetail_Tab mPagerAdapter = new AD_PersonDetail_Tab(getActivity(), getChildFragmentManager(),personId);
        mPagerAdapter.setTitles(titles);
        viewPager.setAdapter(mPagerAdapter);
        // A limit of 3 keeps the neighbouring tab pages alive while switching, so their views are
        // not rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(3);

        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.person_live_title)));
        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.person_card_title)));
        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.small_video_title)));
        // setupWithViewPager rebuilds the tab list from the pager adapter and discards the three
        // tabs added above. The titles are then reapplied to positions 0 to 2, which relies on the
        // adapter supplying at least three pages.
        tablayout.setupWithViewPager(viewPager);
        tablayout.getTabAt(0).setText(getResources().getString(R.string.person_live_title));
        tablayout.getTabAt(1).setText(getResources().getString(R.string.person_card_title));
        tablayout.getTabAt(2).setText(getResources().getString(R.string.small_video_title));

        // Registers this fragment for the base title bar's events and hides its extra item.
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
    }
    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_share, R.id.tv_location, R.id.ll_my_store})
    public void onClick(View view) {
        switch (view.getId()) {
            // Of the ids bound to onClick, only iv_back has a case.
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

}
