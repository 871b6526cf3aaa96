/*
 * Shows a screen for starting a new live session: onCreateView inflates
 * fg_publish_live_setting_chi into the base fragment's container with the live string, then sets
 * the header text, and the click handler opens the live-creation page. The annotated view fields
 * are filled by FG_Send_NewLivePage_ViewBinding, which also sends both clickable views' taps to
 * onClick.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

public class FG_Send_NewLivePage extends FG_SugarbeanBase {
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.ll_title_bg)
    LinearLayout llTitleBg;
    @BindView(R.id.tv_send_new_live)
    TextView tvSendNewLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setHeaderTitle runs only after this line, so the send_pre_live header text it applies
        // comes after the child view and its string have been added.
        View view = addChildView(bindView(R.layout.fg_publish_live_setting_chi, container), getResources().getString(R.string.live));
        setHeaderTitle();
        initExtras();
        return view;
    }
    private void initExtras(){

    }

    private void setHeaderTitle(){
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.send_pre_live));
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
    }

    @OnClick({R.id.ll_title_bg, R.id.tv_send_new_live})
    public void onClick(View view){
        // Only tv_send_new_live acts: it opens FG_Create_LivePage inside an AC_ContainFGBase
        // intent with an empty third argument, while a tap on ll_title_bg falls to default and
        // does nothing.
        switch(view.getId()){
            case R.id.tv_send_new_live:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Create_LivePage.class.getName(),""));
                break;
            default:
                break;
        }
    }
}
