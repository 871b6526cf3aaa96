/*
 * Shows one football match in a bet list: team names, optional league ranks and, for each play
 * type, the chosen option ids turned into display text from a properties file. Play types with no
 * choice are hidden. The delete icon does not change the list itself; it posts an EventBus event
 * carrying the bound position, and the event's handler acts on that row.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.PropertyUtil;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 竞彩足球投注单的一场比赛：主客队和各玩法已选的结果，没有选的玩法不显示；点删除发 TASKID_REMOVE_ONE_POSITION。
 */
public class VH_Lottery_Football_Bet extends ImageViewHolder {

    ImageView iv_delete;
    TextView tv_major_ranking;
    TextView tv_major_name;
    TextView tv_guest_name;
    TextView tv_guest_ranking;
    LinearLayout ll_spf;
    TextView tv_spf_result;
    LinearLayout ll_rqspf;
    TextView tv_rqspf_result;
    LinearLayout ll_zjq;
    TextView tv_zjq_result;
    LinearLayout ll_bf;
    TextView tv_bf_result;
    LinearLayout ll_bqc;
    TextView tv_bqc_result;

    /**
     * Needed by showResult to read the properties files.
     */
    protected Context context;

    public VH_Lottery_Football_Bet(Context context) {
        this.context = context;
    }

    @Override
    public void setData(final int position, Object data) {
        BN_Football_Game_Info game = (BN_Football_Game_Info) data;
        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());
        // Ranks come from the optional analysis object. A missing analysis and a null rank both
        // show as empty text.
        String homeRank = game.getFootballAnalyse() == null ? "" : game.getFootballAnalyse().getHostRank();
        String guestRank = game.getFootballAnalyse() == null ? "" : game.getFootballAnalyse().getVisitorRank();
        tv_major_ranking.setText(homeRank == null ? "" : homeRank);
        tv_guest_ranking.setText(guestRank == null ? "" : guestRank);
        // Win/draw/lose and handicap win/draw/lose share one title file, so the same id gives the
        // same label in both rows.
        showResult(ll_spf, tv_spf_result, game.getSpfList(), "spf_title.properties");
        showResult(ll_rqspf, tv_rqspf_result, game.getRqspfList(), "spf_title.properties");
        showResult(ll_zjq, tv_zjq_result, game.getTotalScore(), "zjq_title.properties");
        showResult(ll_bf, tv_bf_result, game.getBfList(), "bf_title.properties");
        showResult(ll_bqc, tv_bqc_result, game.getBqcList(), "bqc_title.properties");
        // A fresh listener is set on every bind, so the posted position is the one this row was
        // last bound with.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 选项编号在 titleFile 里查到显示名，用空格分开
     */
    protected void showResult(LinearLayout layout, TextView textView, List<Integer> ids, String titleFile) {
        // An empty list hides the row and also clears its text. Each id is used as a string key in
        // titleFile. For ids [3, 0] the text is the value for key 3, a space, then the value for
        // key 0; the trailing space is trimmed.
        layout.setVisibility(ids.size() > 0 ? View.VISIBLE : View.GONE);
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            builder.append(PropertyUtil.getProperty(context, String.valueOf(id), titleFile)).append(" ");
        }
        textView.setText(builder.toString().trim());
    }
}
