/*
 * Holds two tabs, each a FG_Information_Gen child in its own container, created with the arguments
 * "1" and "2". Tapping a tab title, or receiving an ET_Find TASKID_FIND_BIBLE event, shows one
 * container, hides the other and restyles both titles. The verified flag comes from the "verfity"
 * argument that createVerifyBundle writes. It chooses the styling, applyTabHighlight when set and
 * applyTabStyle otherwise, and it also tints the title bar.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.news.FG_Information_Gen;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现根节点   diba
 */
public class FG_Find_Root_Diba extends FG_SugarbeanBase {
    @BindView(R.id.tv_gen_title)
    TextView tvGenTitle;
    @BindView(R.id.tv_bible_title)
    TextView tvBibleTitle;
    @BindView(R.id.ll_gen)
    LinearLayout llGen;
    @BindView(R.id.ll_bible)
    LinearLayout llBible;

    /**
     * 由参数 "verfity" 传入，决定标题使用哪一套样式
     */
    protected boolean verified;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Builds the arguments that setupContent reads; this key must match the key read there
     * exactly.
     */
    public static Bundle createVerifyBundle(boolean verified) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("verfity", verified);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onEventMainThread below can receive the event that switches to the second
        // tab.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = super.bindView(R.layout.fg_gen_page, container);
        view = addChildView(view, "");
        setupContent();
        return view;
    }

    /**
     * 设置初始数据
     */
    private void setupContent() {
        Bundle bundle = getArguments();
        // Without arguments, verified stays false and the plain styling is used.
        if (bundle != null) {
            this.verified = bundle.getBoolean("verfity");
        }
        // Only the verified case restyles at startup, marking the first title as selected. In the
        // unverified case the titles keep their layout styling until the first tap or event.
        if (verified) {
            rl_title.setBackgroundColor(getResources().getColor(R.color.color_06));
            applyTabHighlight(true, tvGenTitle, tvBibleTitle);
        }
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Both children go into one transaction, so both tabs exist from the start and switching
        // tabs only changes visibility.
        FragmentTransaction fg = getChildFragmentManager().beginTransaction();
        fg.replace(R.id.ll_gen, FG_Information_Gen.newInstance("1"));
        fg.replace(R.id.ll_bible, FG_Information_Gen.newInstance("2"));
        fg.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_gen_title, R.id.tv_bible_title})
    public void onClick(View view) {
        // Each branch restyles the titles and then swaps the containers' visibility. The two steps
        // must stay in step so that the selected title matches the container that is shown.
        switch (view.getId()) {
            case R.id.tv_gen_title:
                if (verified) {
                    applyTabHighlight(true, tvGenTitle, tvBibleTitle);
                } else {
                    applyTabStyle(true, tvGenTitle, tvBibleTitle);
                }
                llGen.setVisibility(View.VISIBLE);
                llBible.setVisibility(View.GONE);
                break;

            case R.id.tv_bible_title:
                if (verified) {
                    applyTabHighlight(false, tvGenTitle, tvBibleTitle);
                } else {
                    applyTabStyle(false, tvGenTitle, tvBibleTitle);
                }
                llGen.setVisibility(View.GONE);
                llBible.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 执行Tab变化
     *
     * @param resourceTitle: 是以什么做基准
     * @param registTab:     分别是TABA &    TABB
     */
    public void applyTabStyle(boolean resourceTitle, TextView registTab, TextView resultTab) {
        // resourceTitle true marks registTab as selected (color_01, 18sp) and resultTab as
        // unselected (color_03, 16sp); false reverses the two.
        if (resourceTitle) {
            registTab.setTextColor(getResources().getColor(R.color.color_01));
            registTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            resultTab.setTextColor(getResources().getColor(R.color.color_03));
            resultTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            registTab.setTextColor(getResources().getColor(R.color.color_03));
            registTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultTab.setTextColor(getResources().getColor(R.color.color_01));
            resultTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * 验证Tab变化
     *
     * @param resourceTitle: 是以什么做基准
     * @param registTab:     分别是TABA &    TABB
     */
    public void applyTabHighlight(boolean resourceTitle, TextView registTab, TextView resultTab) {
        // Uses the same sizes as applyTabStyle, but the selected title is coloured color_05
        // instead of color_01.
        if (resourceTitle) {
            registTab.setTextColor(getResources().getColor(R.color.color_05));
            registTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            resultTab.setTextColor(getResources().getColor(R.color.color_03));
            resultTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            registTab.setTextColor(getResources().getColor(R.color.color_03));
            registTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultTab.setTextColor(getResources().getColor(R.color.color_05));
            resultTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find refresh) {
        //刷新
        switch (refresh.taskId) {
            // Has the same effect as tapping the second title. Other task ids are ignored.
            case ET_Find.TASKID_FIND_BIBLE://切换到圣经页面
                if (verified) {
                    applyTabHighlight(false, tvGenTitle, tvBibleTitle);
                } else {
                    applyTabStyle(false, tvGenTitle, tvBibleTitle);
                }
                llGen.setVisibility(View.GONE);
                llBible.setVisibility(View.VISIBLE);
                break;
        }

    }
}
