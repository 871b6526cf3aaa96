/*
 * Shows one basketball match on the mixed bet slip: team names, then for each play the chosen
 * option ids turned into text through name arrays. A play row with nothing chosen is hidden.
 * Tapping delete posts a remove event with the row's position.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 竞彩篮球投注单的一场比赛：胜负、让分胜负、大小分、胜分差各自已选的结果；点删除发 TASKID_REMOVE_ONE_POSITION。
 */
public class VH_Lottery_Basketball_Bet extends ImageViewHolder {

    @BindView(R.id.iv_close)
    ImageView iv_delete;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.ll_sf)
    LinearLayout ll_sf;
    @BindView(R.id.tv_sf_result)
    TextView tv_sf_result;
    @BindView(R.id.ll_rsf)
    LinearLayout ll_rsf;
    @BindView(R.id.tv_rsf_result)
    TextView tv_rsf_result;
    @BindView(R.id.ll_dx)
    LinearLayout ll_dx;
    @BindView(R.id.tv_dx_result)
    TextView tv_dx_result;
    @BindView(R.id.ll_sfc)
    LinearLayout ll_sfc;
    @BindView(R.id.tv_sfc_result)
    TextView tv_sfc_result;

    /**
     * Supplies the name arrays, strings and colours used in setData.
     */
    protected Context context;

    public VH_Lottery_Basketball_Bet(Context context) {
        this.context = context;
    }

    @Override
    public void setData(final int position, Object data) {
        BN_Football_Game_Info game = (BN_Football_Game_Info) data;
        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());
        String[] sfNames = context.getResources().getStringArray(R.array.basketball_sf_names);
        String[] dxNames = context.getResources().getStringArray(R.array.basketball_dx_names);
        String[] sfcNames = context.getResources().getStringArray(R.array.basketball_sfc_names);
        // Win/lose and handicap win/lose share one name array.
        showResult(ll_sf, tv_sf_result, join(game.getSfList(), sfNames, ""));
        showResult(ll_rsf, tv_rsf_result, join(game.getRsfList(), sfNames, ""));
        showResult(ll_dx, tv_dx_result, join(game.getDxList(), dxNames, ""));
        // Each point-margin entry gets a guest-win or major-win prefix. If one side is empty, the
        // trim drops the extra space. If both are empty, the text is "" and the row is hidden.
        String guest = join(game.getSfcGuestList(), sfcNames, context.getResources().getString(R.string.basketball_guest_win));
        String major = join(game.getSfcMajorList(), sfcNames, context.getResources().getString(R.string.basketball_major_win));
        showResult(ll_sfc, tv_sfc_result, (guest + " " + major).trim());
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                // The position is captured when the row is bound and is not read again when the
                // tap happens.
                event.position = position;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Each id indexes names directly, so an id beyond the array throws. An empty list returns "".
     */
    protected String join(List<Integer> ids, String[] names, String prefix) {
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            // The prefix goes before every name, not just the first one.
            builder.append(prefix).append(names[id]).append(" ");
        }
        return builder.toString().trim();
    }

    protected void showResult(LinearLayout layout, TextView textView, String text) {
        // Empty text hides the whole play row.
        layout.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }
}
