/*
 * Fills a list-page row from one BN_Ren9Game and lets the user toggle picks on it. setData splits
 * the odds string. Exactly three values show the three options; any other count shows the
 * not-on-sale label instead. Each option click changes the game's own spfList in place, so the
 * adapter's data holds the picks without copying. It then posts an event so the page recounts.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 任选9/胜负彩的一场比赛：场次、联赛、开赛时间、主客队、胜平负赔率和三个可切换的选项。
 * 每次切换发 TASKID_REFRESH_BOTTOM_COUNT，让列表页重算注数。
 */
public class VH_Lottery_Ren_Xuan9 extends ImageViewHolder {

    LinearLayout ll_game_headinfo;
    ImageView iv_arrow;
    TextView tv_history_result;
    TextView tv_newstmajor_result;
    TextView tv_newestguest_result;
    TextView tv_middlemajor_result;
    TextView tv_middlemiddle_result;
    TextView tv_middleguest_result;
    LinearLayout ll_game_detail_data;
    RelativeLayout rl_game_detail;
    TextView tv_major_ranking;
    TextView tv_major_name;
    TextView tv_guest_name;
    TextView tv_guest_ranking;
    TextView tv_game_name;
    TextView tv_game_date;
    TextView tv_time_end;
    TextView tv_issue_no;
    LinearLayout ll_content;
    TextView tv_rangqiu;
    TextView tv_major_sp;
    TextView tv_flat_sp;
    TextView tv_guest_sp;
    LinearLayout ll_num_0;
    LinearLayout ll_num_1;
    LinearLayout ll_num_2;
    TextView tv_num_0;
    TextView tv_num_1;
    TextView tv_num_2;
    TextView tv_not_sale;
    LinearLayout ll_spf;

    protected Context context;

    /**
     * The context is used only for colour lookups in showSelected.
     */
    public VH_Lottery_Ren_Xuan9(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        BN_Ren9Game game = (BN_Ren9Game) data;
        tv_issue_no.setText(String.valueOf(game.getIssueNo()));
        tv_game_name.setText(game.getMatchName());
        tv_game_date.setText(game.getMatchTime());
        // Rows are reused, so fields these games lack are cleared to drop text left from an
        // earlier game.
        tv_time_end.setText("");
        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());
        tv_major_ranking.setText("");
        tv_guest_ranking.setText("");
        tv_rangqiu.setText("");
        // 这些比赛没有分析数据
        rl_game_detail.setVisibility(View.GONE);
        ll_game_detail_data.setVisibility(View.GONE);
        iv_arrow.setVisibility(View.GONE);
        // Null or empty odds give no parts. "1.5,3.2,4.1" gives three parts and the row is on
        // sale; "1.5,3.2" gives two and it is not.
        String[] odds = TextUtils.isEmpty(game.getOdds()) ? new String[0] : game.getOdds().split(",");
        boolean onSale = odds.length == 3;
        tv_not_sale.setVisibility(onSale ? View.GONE : View.VISIBLE);
        ll_spf.setVisibility(onSale ? View.VISIBLE : View.GONE);
        // Option index 0, 1, 2 is bound to the first, second and third odds value. The confirm
        // sheet later maps these indexes to codes 3, 1, 0.
        if (onSale) {
            tv_major_sp.setText(odds[0]);
            tv_flat_sp.setText(odds[1]);
            tv_guest_sp.setText(odds[2]);
            bindOption(ll_num_0, tv_num_0, tv_major_sp, 0, game.getSpfList());
            bindOption(ll_num_1, tv_num_1, tv_flat_sp, 1, game.getSpfList());
            bindOption(ll_num_2, tv_num_2, tv_guest_sp, 2, game.getSpfList());
        }
    }

    /**
     * selected is the game's own list, and the toggle mutates it directly.
     */
    protected void bindOption(final LinearLayout layout, final TextView num, final TextView sp, final int option, final List<Integer> selected) {
        showSelected(layout, num, sp, selected.contains(option));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(option)) {
                    // Boxing is required, because remove(int) would remove by position: with
                    // [2,0], remove(0) would drop the 2, not the 0.
                    selected.remove(Integer.valueOf(option));
                } else {
                    // Adds only when absent, so the list never holds duplicates.
                    selected.add(option);
                }
                showSelected(layout, num, sp, selected.contains(option));
                // Posted after the list changes, so the page recounts using the new picks.
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }

    /**
     * Picked and unpicked options swap background and text colours.
     */
    protected void showSelected(LinearLayout layout, TextView num, TextView sp, boolean selected) {
        layout.setBackgroundColor(context.getResources().getColor(selected ? R.color.color_06 : R.color.color_05));
        num.setTextColor(context.getResources().getColor(selected ? R.color.color_05 : R.color.color_01));
        sp.setTextColor(context.getResources().getColor(selected ? R.color.color_05 : R.color.color_03));
    }
}
