/*
 * Builds the compose screen for a share-order post. The base fragment's view setup runs first,
 * then the send layout is bound and added under a share-order title. Last, the header's custom
 * text slot gets the send hint. The text input and picture view are injected by the generated
 * binding, which also routes picture taps to onClick.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.customview.ClearEditText;

public class FG_OrderShare_Send extends FG_SugarbeanBase {
    @BindView(R.id.inputTextEt)
    ClearEditText inputTextEt;
    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mRootView = addChildView(bindView(R.layout.fg_order_share_send, container), getResources().getString(R.string.share_order));
        setSendHint();
        return mRootView;
    }

    private void setSendHint(){
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.send_hint));
    }

    protected void onSendReady() {

    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
    }

    /**
     * Reached through the binding's debounced listener on the picture view, not a listener set in
     * this class.
     */
    @OnClick(R.id.iv_share_pic)
    public void onClick() {
    }

}
