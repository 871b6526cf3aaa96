/*
 * Gives HolderAdapter the feedback row layout and a VH_Feedback_Result for each holder request;
 * that holder's setData expects BN_FeedbackResult items.
 */
package com.brilano.dongchidi.activity.my.setting.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.system.BN_FeedbackResult;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FeedbackResultAdapter extends HolderAdapter<BN_FeedbackResult> {

    VH_Feedback_Result holder;
    Context context;

    public FeedbackResultAdapter ( Context context ) {
        super(context);
        this.context = context ;
    }

    @Override
    protected int getView() {
        return R.layout.item_feedback_result;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Feedback_Result( context );
        return holder;
    }
}
