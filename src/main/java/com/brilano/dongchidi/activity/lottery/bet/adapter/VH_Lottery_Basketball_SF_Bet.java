/*
 * Renders one row of a single-play basketball slip: win/lose, handicap win/lose or over/under.
 * sfMode picks which odds string, which selected-option list and which name array the row uses.
 * Two option cells toggle their ids in that list. Each toggle recolours the cell and posts a
 * bottom-refresh event. Tapping delete posts a remove event with the row position.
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
 * 竞彩篮球单一玩法（胜负、让分胜负、大小分）投注单的一行：两个选项可直接切换，每次切换发 TASKID_BOTTOM_REFRESH。
 */
public class VH_Lottery_Basketball_SF_Bet extends ImageViewHolder {

    @BindView(R.id.iv_close)
    ImageView iv_delete;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_rangqiu)
    TextView tv_rangqiu;
    @BindView(R.id.ll_num_0)
    LinearLayout ll_num_0;
    @BindView(R.id.tv_num_0)
    TextView tv_num_0;
    @BindView(R.id.tv_major_sp)
    TextView tv_major_sp;
    @BindView(R.id.ll_num_1)
    LinearLayout ll_num_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_guest_sp)
    TextView tv_guest_sp;

    protected Context context;
    /**
     * R.string.basketball_type_2 胜负，_3 让分胜负，_5 大小分
     */
    protected int sfMode;

    /**
     * sfMode is compared against string resource ids and not shown as text.
     */
    public VH_Lottery_Basketball_SF_Bet(Context context, int sfMode) {
        this.context = context;
        this.sfMode = sfMode;
    }

    @Override
    public void setData(final int position, Object data) {
        BN_Football_Game_Info game = (BN_Football_Game_Info) data;
        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());
        String sp;
        List<Integer> selected;
        String[] names;
        // A mode other than _3 or _5, including _2, falls to plain win/lose.
        if (sfMode == R.string.basketball_type_3) {
            sp = game.getSPRFSF();
            selected = game.getRsfList();
            names = context.getResources().getStringArray(R.array.basketball_sf_names);
        } else if (sfMode == R.string.basketball_type_5) {
            sp = game.getSPDXF();
            selected = game.getDxList();
            names = context.getResources().getStringArray(R.array.basketball_dx_names);
        } else {
            sp = game.getSPSF();
            selected = game.getSfList();
            names = context.getResources().getStringArray(R.array.basketball_sf_names);
        }
        // 赔率 "主负,主胜[,让分或总分]"
        String[] sps = sp == null ? new String[0] : sp.split(",");
        // A null odds string or too few parts leaves labels empty. For example, "1.50,2.30,-3.5"
        // gives major 1.50, guest 2.30 and the line -3.5.
        tv_major_sp.setText(sps.length > 0 ? sps[0] : "");
        tv_guest_sp.setText(sps.length > 1 ? sps[1] : "");
        tv_rangqiu.setText(sps.length > 2 ? sps[2] : "");
        // The name array needs at least two entries.
        tv_num_0.setText(names[0]);
        tv_num_1.setText(names[1]);
        // Option 0 is the major cell and option 1 is the guest cell; these ids are what the
        // selected list stores.
        bindOption(ll_num_0, tv_num_0, tv_major_sp, 0, selected);
        bindOption(ll_num_1, tv_num_1, tv_guest_sp, 1, selected);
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
     * The cell's colour is set from the list now, and the same list is changed when the cell is
     * tapped.
     */
    protected void bindOption(final LinearLayout layout, final TextView num, final TextView spText, final int option, final List<Integer> selected) {
        showSelected(layout, num, spText, selected.contains(option));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(option)) {
                    // Integer.valueOf makes this remove by value. Passing the int would remove by
                    // index and could throw or drop the wrong entry.
                    selected.remove(Integer.valueOf(option));
                } else {
                    selected.add(option);
                }
                // The colour is worked out again from the list after the change, not just flipped.
                showSelected(layout, num, spText, selected.contains(option));
                EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH));
            }
        });
    }

    protected void showSelected(LinearLayout layout, TextView num, TextView spText, boolean selected) {
        // Selected swaps colours: the cell background becomes color_06 and both texts become
        // color_05.
        layout.setBackgroundColor(context.getResources().getColor(selected ? R.color.color_06 : R.color.color_05));
        num.setTextColor(context.getResources().getColor(selected ? R.color.color_05 : R.color.color_01));
        spText.setTextColor(context.getResources().getColor(selected ? R.color.color_05 : R.color.color_03));
    }
}
