/*
 * Fills one feedback row. The question text and creation time are shown as given, and the result
 * line depends on whether the item has a remark. An item without a remark shows the no-answer
 * icon, text and colour. Otherwise the remark itself is shown with the answered icon and colour.
 */
package com.brilano.dongchidi.activity.my.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.system.BN_FeedbackResult;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Feedback_Result extends ImageViewHolder{

    @BindView(R.id.tv_ask_title)        TextView  tv_ask_title;
    @BindView(R.id.tv_ask_time)         TextView  tv_ask_time;
    @BindView(R.id.tv_ask_result)       TextView  tv_ask_result;
    @BindView(R.id.iv_ask_result)       ImageView iv_ask_result;

    private Context context;

    public VH_Feedback_Result( Context context) {
        this.context = context;
    }

    public void bindResult(int position , BN_FeedbackResult result){
        tv_ask_title.setText(result.getContent());
        tv_ask_time.setText(result.getCreate());

        // TextUtils.isEmpty treats null and "" alike, so a missing remark and an empty one both
        // count as unanswered.
        if( TextUtils.isEmpty(result.getRemark()) ){
            iv_ask_result.setImageResource(R.drawable.sz_ans1);
            tv_ask_result.setText( context.getResources().getString(R.string.no_answer) );
            tv_ask_result.setTextColor(context.getResources().getColor(R.color.color_04));
        }else{
            iv_ask_result.setImageResource(R.drawable.sz_ans2);
            tv_ask_result.setText(result.getRemark());
            tv_ask_result.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }

    @Override
    public void setData(int position, Object data) {
        bindResult(position, (BN_FeedbackResult) data );
    }
}
