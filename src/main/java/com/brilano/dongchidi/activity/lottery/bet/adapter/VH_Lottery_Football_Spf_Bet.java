/*
 * Binds one football match row where the user picks any of three outcomes, either plain or, when
 * rqspf is true, with a handicap. bindGame splits the match's comma-separated odds string, shows
 * team names and odds, highlights options already in the match's selection list and attaches
 * listeners. Tapping an option adds or removes its index (0 to 2) in the list obtained from the
 * match and posts a refresh event. The close icon posts a remove event carrying the row position.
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

public class VH_Lottery_Football_Spf_Bet extends ImageViewHolder {

    @BindView(R.id.iv_close)
    ImageView iv_delete;
    @BindView(R.id.tv_major_sp)
    TextView tv_major_sp;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_sp)
    TextView tv_guest_sp;
    @BindView(R.id.ll_num_0)
    LinearLayout ll_num_0;
    @BindView(R.id.tv_num_0)
    TextView tv_num_0;
    @BindView(R.id.ll_num_1)
    LinearLayout ll_num_1;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.ll_num_2)
    LinearLayout ll_num_2;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_rangqiu)
    TextView tv_rangqiu;
    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;

    /**
     * Fixed at construction. Chooses between getSPRQS with getRqspfList and getSPSPF with
     * getSpfList on every bind.
     */
    protected boolean rqspf;

    /**
     * Used only to resolve color resources.
     */
    protected Context context;

    public VH_Lottery_Football_Spf_Bet(Context context,boolean rqspf) {
        this.context = context;
        this.rqspf=rqspf;
    }

    @Override
    public void setData(int position, Object object) {
        // The object must be a BN_Football_Game_Info; any other type throws ClassCastException
        // here.
        bindGame(position, (BN_Football_Game_Info) object);
    }

    public void bindGame(final int position, BN_Football_Game_Info game_info) {
        // Tags 0, 1 and 2 mark the three options. The click listener reads them back as the index
        // to store in the selection list.
        ll_num_0.setTag(0);
        ll_num_1.setTag(1);
        ll_num_2.setTag(2);
        tv_major_name.setText(game_info.getHTeam());
        tv_guest_name.setText(game_info.getVTeam());
        if (rqspf){
            // Handicap odds are expected as four comma-separated fields: three option odds, then
            // the handicap text. With any other field count nothing in this branch runs, and odds,
            // highlights and option listeners keep whatever they held before.
            String[] strings=game_info.getSPRQS().split(",");
            if (strings.length==4){
                tv_major_sp.setText(strings[0]);
                tv_flat_sp.setText(strings[1]);
                tv_guest_sp.setText(strings[2]);
                tv_rangqiu.setText(strings[3]);

                //默认未被选中
                setNumSelected(false,ll_num_0,tv_num_0,tv_major_sp);
                setNumSelected(false,ll_num_1,tv_num_1,tv_flat_sp);
                setNumSelected(false,ll_num_2,tv_num_2,tv_guest_sp);
                // Highlights were cleared just above and are reapplied from the list, so only
                // options whose index is in the list end up highlighted. Values other than 0, 1
                // and 2 are ignored, and duplicates only re-highlight the same option.
                for (Integer num : game_info.getRqspfList()) {
                    if (num==0){
                        setNumSelected(true,ll_num_0,tv_num_0,tv_major_sp);
                    }else if (num==1){
                        setNumSelected(true,ll_num_1,tv_num_1,tv_flat_sp);
                    }else if (num==2){
                        setNumSelected(true,ll_num_2,tv_num_2,tv_guest_sp);
                    }
                }
                // Handicap text containing "+", such as "+1", gets color_06. Anything else, such
                // as "-1", gets color_13.
                if (strings[3].contains("+")){
                    tv_rangqiu.setTextColor(context.getResources().getColor(R.color.color_06));
                }else {
                    tv_rangqiu.setTextColor(context.getResources().getColor(R.color.color_13));
                }
                // Each listener keeps the list returned by getRqspfList here and edits that list
                // on every tap.
                setNumClickListener(ll_num_0,tv_num_0,tv_major_sp,game_info.getRqspfList());
                setNumClickListener(ll_num_1,tv_num_1,tv_flat_sp,game_info.getRqspfList());
                setNumClickListener(ll_num_2,tv_num_2,tv_guest_sp,game_info.getRqspfList());
            }
        }else {
            String[] strings=game_info.getSPSPF().split(",");
            // Plain mode expects exactly three odds fields and no handicap text; tv_rangqiu is not
            // touched in this branch.
            if (strings.length==3){
                tv_major_sp.setText(strings[0]);
                tv_flat_sp.setText(strings[1]);
                tv_guest_sp.setText(strings[2]);

                //默认未被选中
                setNumSelected(false,ll_num_0,tv_num_0,tv_major_sp);
                setNumSelected(false,ll_num_1,tv_num_1,tv_flat_sp);
                setNumSelected(false,ll_num_2,tv_num_2,tv_guest_sp);

                // Same clear-then-reapply step as the handicap branch, driven by getSpfList.
                for (Integer num : game_info.getSpfList()) {
                    if (num==0){
                        setNumSelected(true,ll_num_0,tv_num_0,tv_major_sp);
                    }else if (num==1){
                        setNumSelected(true,ll_num_1,tv_num_1,tv_flat_sp);
                    }else if (num==2){
                        setNumSelected(true,ll_num_2,tv_num_2,tv_guest_sp);
                    }
                }
                setNumClickListener(ll_num_0,tv_num_0,tv_major_sp,game_info.getSpfList());
                setNumClickListener(ll_num_1,tv_num_1,tv_flat_sp,game_info.getSpfList());
                setNumClickListener(ll_num_2,tv_num_2,tv_guest_sp,game_info.getSpfList());
            }
        }

        // The listener is replaced on every bind, so the posted position is the one from the
        // latest bindGame call for this holder.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receivers of TASKID_REMOVE_ONE_POSITION read the row index from the position
                // field.
                ET_LotteryBetSpecialLogic et_lotteryBetSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                et_lotteryBetSpecialLogic.position = position;
                EventBus.getDefault().post(et_lotteryBetSpecialLogic);
            }
        });
    }

    /**
     * Colors one option. Selected uses a color_06 background with color_05 for both texts.
     * Unselected uses a color_05 background, color_01 for the number and color_03 for the odds.
     */
    private void setNumSelected(boolean selected,LinearLayout linearLayout,TextView tv_num,TextView tv_sp){
        if (selected){
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            tv_num.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_sp.setTextColor(context.getResources().getColor(R.color.color_05));
        }else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            tv_num.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_sp.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    private void setNumClickListener(final LinearLayout linearLayout, final TextView tv_num,final TextView tv_sp,final List<Integer> numList){
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag set in bindGame gives the option index; a container without an Integer
                // tag would fail here.
                int curNum = (int) linearLayout.getTag();
                boolean selected = false;
                // Toggle: the first matching entry is removed, and the index is appended only when
                // none matches. Example: with list [0, 2], tapping option 1 gives [0, 2, 1] and a
                // highlight; tapping option 0 then leaves [2, 1].
                for (int i=0;i<numList.size();i++){
                    if (numList.get(i)==curNum){
                        selected=true;
                        // remove(int) removes by position i, not by value. The loop breaks at
                        // once, so the shifted indices are never read.
                        numList.remove(i);
                        setNumSelected(false,linearLayout,tv_num,tv_sp);
                        break;
                    }
                }

                if (!selected){
                    numList.add(curNum);
                    setNumSelected(true,linearLayout,tv_num,tv_sp);
                }

                // Posted after every tap, whether the option was added or removed.
                EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH));
            }
        });
    }
}
