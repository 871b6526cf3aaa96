/*
 * Fills one row of the confirm sheet from a BN_Ren9Game. Edits are reported through
 * ET_LotteryBetSpecialLogic events that FG_RenXuan9_OrderConfirm.onEventMainThread handles. A pick
 * toggle changes the game's spfList in place, so the sheet only has to recount. The delete icon
 * sends the row position, and the sheet removes that entry from the adapter list and recounts. The
 * view fields are filled by VH_Lottery_Ren_Xuan9_Order_ViewBinding before setData runs.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 任选9/胜负彩投注单的一场比赛：选项可再切换（发 TASKID_BOTTOM_REFRESH），删除清掉这场的选择（发 TASKID_REMOVE_ONE_POSITION）。
 */
public class VH_Lottery_Ren_Xuan9_Order extends ImageViewHolder {

    @BindView(R.id.iv_close)
    ImageView iv_delete;
    @BindView(R.id.tv_issue_no)
    TextView tv_issue_no;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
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
    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;
    @BindView(R.id.ll_num_2)
    LinearLayout ll_num_2;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_guest_sp)
    TextView tv_guest_sp;

    protected Context context;

    /**
     * The context is used only for colour lookups in showSelected.
     */
    public VH_Lottery_Ren_Xuan9_Order(Context context) {
        this.context = context;
    }

    @Override
    public void setData(final int position, Object data) {
        BN_Ren9Game game = (BN_Ren9Game) data;
        tv_issue_no.setText(String.valueOf(game.getIssueNo()));
        tv_major_name.setText(game.getHTeam());
        tv_guest_name.setText(game.getVTeam());
        // Unlike the list row, options stay visible whatever the odds. Missing values show blank:
        // "2.1" fills the first odds text and leaves the other two empty.
        String[] odds = TextUtils.isEmpty(game.getOdds()) ? new String[]{"", "", ""} : game.getOdds().split(",");
        tv_major_sp.setText(odds.length > 0 ? odds[0] : "");
        tv_flat_sp.setText(odds.length > 1 ? odds[1] : "");
        tv_guest_sp.setText(odds.length > 2 ? odds[2] : "");
        // Option indexes 0, 1, 2 match the codes buildBuyJson maps them to.
        bindOption(ll_num_0, tv_num_0, tv_major_sp, 0, game.getSpfList());
        bindOption(ll_num_1, tv_num_1, tv_flat_sp, 1, game.getSpfList());
        bindOption(ll_num_2, tv_num_2, tv_guest_sp, 2, game.getSpfList());
        // The position is captured at bind time. The receiver checks it against the list size
        // before removing.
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
     * Toggles the index in the game's own list. It adds only when absent, so there are no
     * duplicates.
     */
    protected void bindOption(final LinearLayout layout, final TextView num, final TextView sp, final int option, final List<Integer> selected) {
        showSelected(layout, num, sp, selected.contains(option));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.contains(option)) {
                    // Must box: remove(int) would remove by position instead of by value.
                    selected.remove(Integer.valueOf(option));
                } else {
                    selected.add(option);
                }
                showSelected(layout, num, sp, selected.contains(option));
                // The sheet reruns updateEmptyView. If every pick in a row is cleared, the row
                // stays listed but no longer counts as picked.
                EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH));
            }
        });
    }

    /**
     * Same colour pairs as the list-page row, so a pick looks the same on both screens.
     */
    protected void showSelected(LinearLayout layout, TextView num, TextView sp, boolean selected) {
        layout.setBackgroundColor(context.getResources().getColor(selected ? R.color.color_06 : R.color.color_05));
        num.setTextColor(context.getResources().getColor(selected ? R.color.color_05 : R.color.color_01));
        sp.setTextColor(context.getResources().getColor(selected ? R.color.color_05 : R.color.color_03));
    }
}
