/*
 * Binds one BN_Game_Detail row of the prize-optimize list. A nested OptimizeGameAdapter lists the
 * row's child BN_Game_Item entries. The header shows each child as an "HTeam|BuyName" line, plus
 * the single money, the multiple and their product, and an arrow toggles the child list. The
 * expanded flag and the multiple live on the BN_Game_Detail itself. The minus and plus clicks
 * change the multiple there and post a refresh event, but they do not redraw the amounts. The
 * count tap only posts the current multiple and row position, so a subscriber changes and redraws
 * the row.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_PrizeOptimizeSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Detail;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Item;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VH_JC_Prize_Optimize extends ImageViewHolder {

    private Context context;
    @BindView(R.id.ll_buy_name)
    LinearLayout ll_buy_name;
    @BindView(R.id.tv_buy_name)
    TextView tv_buy_name;
    @BindView(R.id.iv_arror)
    ImageView iv_arror;
    @BindView(R.id.tv_one_prize)
    TextView tv_one_prize;

    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;
    @BindView(R.id.et_count)
    TextView et_count;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_pract_prize)
    TextView tv_pract_prize;

    @BindView(R.id.lv_game_detail)
    MyListView lv_game_detail;

    /**
     * Replaced on every bind, so it only ever holds the children of the most recently bound
     * detail.
     */
    protected OptimizeGameAdapter adapter;

    public VH_JC_Prize_Optimize(Context context) {
        this.context = context;
    }

    public void bindDetail(final int position, final BN_Game_Detail gameDetail) {

        // A fresh adapter per bind keeps a recycled row from showing the previous detail's
        // children.
        adapter = new OptimizeGameAdapter(context);
        lv_game_detail.setAdapter(adapter);
        adapter.setDatas(gameDetail.getChild());

        // Bordered rectangle behind the count controls, built again on each bind with a stroke of
        // 1 and a corner radius of 3.
        GradientDrawable edittextDraw = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12),
                1f, 3f);
        ll_count.setBackgroundDrawable(edittextDraw);

        List<BN_Game_Item> itemList = gameDetail.getChild();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < itemList.size(); i++) {
            BN_Game_Item item = itemList.get(i);
            stringBuffer.append(item.getHTeam() + "|" + item.getBuyName());
            // A newline goes between entries but not after the last. Two children give "A|x\nB|y",
            // and an empty child list leaves the text empty.
            if (i != itemList.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        tv_buy_name.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_one_prize.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_buy_name.setText(stringBuffer.toString());
        tv_one_prize.setText(String.valueOf(gameDetail.getSingleMoney()));
        et_count.setText(String.valueOf(gameDetail.getMultiple()));
        // The practical prize is the single money times the multiple: 2 and 5 give 10, which is
        // passed to PriceFormatter.
        tv_pract_prize.setText(PriceFormatter.formatPrice(gameDetail.getSingleMoney() * gameDetail.getMultiple()));
        // The expanded state is read from the detail, so a recycled view shows the state saved by
        // the last header click.
        if (gameDetail.isSelected()) {
            lv_game_detail.setVisibility(View.VISIBLE);
            iv_arror.setImageResource(R.drawable.i1_up);
        } else {
            lv_game_detail.setVisibility(View.GONE);
            iv_arror.setImageResource(R.drawable.i1_down);
        }

        // Reads the flag at click time, flips the visibility and arrow, and then stores the
        // inverse. View and model therefore stay in step across rebinds.
        ll_buy_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelect = gameDetail.isSelected();
                if (isSelect) {
                    lv_game_detail.setVisibility(View.GONE);
                    iv_arror.setImageResource(R.drawable.i1_down);
                } else {
                    lv_game_detail.setVisibility(View.VISIBLE);
                    iv_arror.setImageResource(R.drawable.i1_up);
                }
                gameDetail.setSelected(!isSelect);
            }
        });

        //减
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("prizereduce", "" + position);
                // The multiple has a floor of 1. At multiple 1, count becomes 0 and 1 is stored
                // again, yet the refresh event is still posted.
                int count = gameDetail.getMultiple() - 1;
                gameDetail.setMultiple(count <= 0 ? 1 : count);
                //刷新金额信息
                EventBus.getDefault().post(new ET_PrizeOptimizeSpecialLogic(ET_PrizeOptimizeSpecialLogic.TASKID_REFRESG_PRIZE));
            }
        });
        //弹出键盘
        et_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("prizecount", "" + position);
                // Reuses the smart-zhuihao keyboard event, carrying the current multiple and this
                // row's position so the receiver can tell which detail to update.
                ET_SmartZhuihaoSpecialLogic et = new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD);
                et.setBeiCount(gameDetail.getMultiple());
                et.setPosition(position);
                EventBus.getDefault().post(et);
            }
        });
        //加
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("prizeadd", "" + position);
                // No upper bound is applied. The displayed count changes only when a subscriber of
                // the refresh event rebinds the row.
                gameDetail.setMultiple(gameDetail.getMultiple() + 1);
                //刷新金额信息
                EventBus.getDefault().post(new ET_PrizeOptimizeSpecialLogic(ET_PrizeOptimizeSpecialLogic.TASKID_REFRESG_PRIZE));
            }
        });
    }

    @Override
    public void setData(int position, Object o) {
        // The cast throws ClassCastException if the list holds anything but BN_Game_Detail.
        bindDetail(position, (BN_Game_Detail) o);
    }
}
