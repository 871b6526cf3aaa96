/*
 * Shows one BN_ScoreBet as a line reading title:bet, with the bet's result beside it. A hit
 * colours the result, and it also colours the last occurrence of the result inside the line.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.score.BN_ScoreBet;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Order_Score_Game_Item extends ImageViewHolder {

    @BindView(R.id.tv_game_type_content)
    TextView tv_game_type_content;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.view_line)
    View view_line;

    protected Context context;

    public VH_Order_Score_Game_Item(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object obj) {
        bindBet(position, (BN_ScoreBet) obj);
    }

    public void bindBet(int position, BN_ScoreBet scoreBet) {
        String result = scoreBet.getTitle() + ":" + scoreBet.getBet();
        tv_result.setText(scoreBet.getResult());
        if(scoreBet.isHit()){
            tv_result.setTextColor(context.getResources().getColor(R.color.color_06));
            // On a hit, the last match of the result inside the line is coloured. For example,
            // title "Odds", bet "Win" and result "Win" give the line "Odds:Win", start 5 and span
            // [5,8). If the result does not occur in the line, the line stays plain.
            if(result.contains(scoreBet.getResult())){
                int start = result.lastIndexOf(scoreBet.getResult());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(result);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                        start, start + scoreBet.getResult().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_game_type_content.setText(spannableStringBuilder);
            }else{
                tv_game_type_content.setText(result);
            }
        }else{
            // A miss shows the result in color_01 and leaves the line uncoloured.
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_game_type_content.setText(result);
        }
    }
}
