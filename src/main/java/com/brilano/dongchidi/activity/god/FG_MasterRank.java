/*
 * Shows a two-tab ranking screen: one tab holds FG_MasterRank_Tab in ll_rank, the other holds
 * FG_MasterFollowed in ll_rank_follow, with a login prompt shown in its place when ISLOGIN is
 * false. onCreateView reads the starting position from the arguments, binds the layout, then adds
 * both child fragments in one transaction. Switching tabs afterwards only toggles visibility and
 * text colors. A register or login completion event received on the main thread reveals the
 * followed list and hides the prompt.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.search.FG_MasterSearch;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 达人排行 的fragment
 */
public class FG_MasterRank extends FG_SugarbeanBase {

    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.chat_title)
    TextView chatTitle;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.ll_rank_follow)
    LinearLayout llRankFollow;
    @BindView(R.id.fl_rank_follow)
    FrameLayout fl_rank_follow;
    @BindView(R.id.custom_text)
    TextView customText;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_follow_nologin)
    LinearLayout ll_follow_nologin;


    /**
     * Stays 0 when no arguments are supplied. It is passed on to the ranking tab and does not
     * choose which of the two tabs is shown.
     */
    protected int position = 0;

    /**
     * Builds the Bundle that onCreateView reads; the "position" key must match on both sides.
     */
    public static Bundle createArguments(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on event-bus use, which the @Subscribe handler below depends on; it is set in
        // onCreate, before the view is built.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
        // bindView has to come before setupFragments, which uses the bound tvAll, llRank,
        // fl_rank_follow and chatTitle fields.
        View rootView = bindView(R.layout.fg_master_rank, container);

        // rootView is replaced by whatever addChildView returns, and that result becomes the
        // fragment's view.
        rootView = addChildView(rootView, "  ");
        setupFragments();
        return rootView;
    }

    private void setupFragments() {
        // The ranking tab is always shown first, whatever position was passed.
        setTabSelected(true);
        chatTitle.setText("   ");
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Both children are added together, so later tab switches never recreate them; each tab
        // only hides or shows its container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        FG_MasterRank_Tab fragment_tab = new FG_MasterRank_Tab();
        fragment_tab.setArguments(fragment_tab.newArguments(position));
        transaction.replace(R.id.ll_rank, fragment_tab);

        FG_MasterFollowed followedsFg = new FG_MasterFollowed();
        followedsFg.setArguments(FG_MasterFollowed.setNetworkVisible(false));
        transaction.replace(R.id.ll_rank_follow, followedsFg);

        // Lets the commit go through even if the host's state was already saved, at the cost of
        // this transaction possibly not being restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * true highlights tvAll with color_31 and shows llRank; false swaps the two colors, shows
     * fl_rank_follow and then chooses between the followed list and the login prompt.
     */
    protected void setTabSelected(boolean isRankAll) {
        if (isRankAll) {
            tvAll.setTextColor(getResources().getColor(R.color.color_31));
            tvFollow.setTextColor(getResources().getColor(R.color.color_01));
            llRank.setVisibility(View.VISIBLE);
            fl_rank_follow.setVisibility(View.GONE);
        } else {
            tvAll.setTextColor(getResources().getColor(R.color.color_01));
            tvFollow.setTextColor(getResources().getColor(R.color.color_31));
            llRank.setVisibility(View.GONE);
            fl_rank_follow.setVisibility(View.VISIBLE);
            // ISLOGIN is read right after getUserInfo(), so the choice below uses whatever that
            // call leaves in it.
            getUserInfo();
            if (ISLOGIN) {
                llRankFollow.setVisibility(View.VISIBLE);
                ll_follow_nologin.setVisibility(View.GONE);
            }else{
                llRankFollow.setVisibility(View.GONE);
                ll_follow_nologin.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.custom_text, R.id.search_btn, R.id.back_layout, R.id.tv_follow,R.id.tv_all, R.id.btn_login})
    public void onClick(View v) {
        // Each case matches an id in the @OnClick list above; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.back_layout:
                finishActivity();
                break;
            case R.id.tv_follow:
                setTabSelected(false);
                break;
            case R.id.tv_all:
                setTabSelected(true);
                break;
            case R.id.search_btn:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterSearch.class.getName(),""));
                break;
            case R.id.custom_text:
                // The literal page id and the trailing arguments go to H5_PageForward unchanged;
                // the page title comes from R.string.rank_info.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "9226",
                        getResources().getString(R.string.rank_info), 2023, true);
                break;
            case R.id.btn_login:
                // Once login or registration finishes, the event handler below updates the
                // followed tab.
                LotteryUtil.goLogin(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // Only the register-complete and login-complete task ids are handled; any other task id is
        // ignored.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE
                || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            // fl_rank_follow and the tab colors are left as they are, so on the ranking tab
            // nothing visible changes. A later switch to the followed tab runs the ISLOGIN check
            // again.
            llRankFollow.setVisibility(View.VISIBLE);
            ll_follow_nologin.setVisibility(View.GONE);
        }
    }

}
