/*
 * Fills one coupon row from a BN_HongbaoVo: colours by availability, value text by type, badges by
 * status, and a tap handler that, when the row is selectable and the coupon available, posts the
 * coupon on the default EventBus as an order-coupon event. setData is the entry point; it casts
 * its argument and calls bindHongbao. bindHongbao rewrites the views it touches, because a holder
 * may be reused for another coupon.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSureOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_Hongbao_List extends ImageViewHolder {

    @BindView(R.id.cv_hongbao)
    CardView cv_hongbao;

    @BindView(R.id.ll_hongbao_content)
    LinearLayout ll_hongbao_content;

    @BindView(R.id.tv_hongbao_value)
    TextView tv_hongbao_value;

    @BindView(R.id.tv_hongbao_desc)
    TextView tv_hongbao_desc;

    @BindView(R.id.tv_hongbao_name)
    TextView tv_hongbao_name;

    @BindView(R.id.iv_used)
    ImageView iv_used;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    @BindView(R.id.tv_hongbao_date)
    TextView tv_hongbao_date;

    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.tv_sale_hint_1)
    TextView tv_sale_hint_1;

    @BindView(R.id.tv_sale_hint_2)
    TextView tv_sale_hint_2;

    @BindView(R.id.tv_money_hint)
    TextView tv_money_hint;

    /**
     * Used only for colour and string resource lookups during binding.
     */
    private Context context;

    /**
     * Fixed at construction; checked inside the tap handler.
     */
    protected boolean selectable;

    @Override
    public void setData(int postion, Object hongbaoVo) {
        // Throws ClassCastException if the item is not a BN_HongbaoVo.
        bindHongbao(postion ,(BN_HongbaoVo) hongbaoVo);
    }

    public VH_Hongbao_List(Context context , boolean selectable){
        this.context = context ;
        this.selectable = selectable;
    }

    public void bindHongbao(int position ,final BN_HongbaoVo hongbao){

        // Available coupons get the color_05 background, color_06 value and hints, and a hidden
        // reason row. Unavailable ones are greyed with color_03 text, reset to the unselected icon
        // and show the reason row.
        if(hongbao.isAvailable()){
            ll_hongbao_content.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            tv_hongbao_value.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_sale_hint_1.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_sale_hint_2.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_hongbao_name.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_hongbao_desc.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_hongbao_date.setTextColor(context.getResources().getColor(R.color.color_02));

            ll_reason.setVisibility(View.GONE);
        }else{
            ll_hongbao_content.setBackgroundColor(context.getResources().getColor(R.color.color_04));
            tv_hongbao_value.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_sale_hint_1.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_sale_hint_2.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_hongbao_name.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_hongbao_desc.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_hongbao_date.setTextColor(context.getResources().getColor(R.color.color_03));

            iv_select.setImageResource(R.drawable.unselected);

            ll_reason.setVisibility(View.VISIBLE);
        }
        //金额
        if(hongbao.getType() == 1){
            // Type 1 shows the value as is with the first hint. Any other type shows the value
            // times ten with the second hint.
            tv_sale_hint_1.setVisibility(View.VISIBLE);
            tv_sale_hint_2.setVisibility(View.GONE);
            tv_hongbao_value.setText(String.valueOf(hongbao.getValue()));
        }else{
            tv_sale_hint_1.setVisibility(View.GONE);
            tv_sale_hint_2.setVisibility(View.VISIBLE);
            // BigDecimal.valueOf starts from the double's shortest decimal string, so a value of
            // 0.85 becomes 8.50 and displays as 8.5, while 0.8 displays as 8.0.
            tv_hongbao_value.setText(String.valueOf(BigDecimal.valueOf(hongbao.getValue()).multiply(BigDecimal.TEN).doubleValue()));
        }

        // The money hint is visible only for multi-use coupons and is hidden otherwise, so a
        // reused row does not keep a stale hint.
        if(hongbao.isMultiUse()){
            tv_money_hint.setVisibility(View.VISIBLE);
        }else{
            tv_money_hint.setVisibility(View.GONE);
        }

        // Begin and end are joined with a hyphen exactly as the bean returns them.
        tv_hongbao_date.setText(hongbao.getBegin() + "-" + hongbao.getEnd());
        tv_hongbao_name.setText(hongbao.getTitle());

        // A limit of exactly 0.0 means no spending condition. Otherwise the limit is put into
        // have_condition through String.valueOf, so 20.0 is inserted as "20.0".
        if(hongbao.getLimit() == 0.0){
            tv_hongbao_desc.setText(context.getResources().getString(R.string.no_condition));
        }else {
            tv_hongbao_desc.setText(context.getResources().getString(R.string.have_condition, String.valueOf(hongbao.getLimit())));
        }

        // The reason text is set for every coupon, but it is only seen when the reason row is
        // visible for unavailable ones.
        tv_reason.setText(hongbao.getUnavailableReason());
        //可选择/已使用/已过期
        if(hongbao.getStatus() == 0){
            // Status 0 shows the select icon, 1 hides both icons, and 2 and 3 show the stamp with
            // sy or gq. Any other status leaves both icons as the previous binding left them.
            iv_select.setVisibility(View.VISIBLE);
            iv_used.setVisibility(View.GONE);
        }else if(hongbao.getStatus() == 1){
            iv_select.setVisibility(View.GONE);
            iv_used.setVisibility(View.GONE);
        }else if(hongbao.getStatus() == 2){
            //已使用
            iv_select.setVisibility(View.GONE);
            iv_used.setVisibility(View.VISIBLE);
            iv_used.setImageResource(R.drawable.sy);
        }else if(hongbao.getStatus() == 3){
            //已过期
            iv_select.setVisibility(View.GONE);
            iv_used.setVisibility(View.VISIBLE);
            iv_used.setImageResource(R.drawable.gq);
        }
        // A new listener replaces the old one on each bind and captures this coupon, so a reused
        // row posts the coupon it currently shows.
        cv_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run at tap time: selectable is fixed for the holder, while
                // availability is read from the captured coupon.
                if(selectable){
                    if(hongbao.isAvailable()){
                        // The event carries the coupon in its hongbaoVo field, and subscribers
                        // receive it through the default EventBus instance.
                        ET_FoodSureOrderSpecialLogic event = new ET_FoodSureOrderSpecialLogic(ET_FoodSureOrderSpecialLogic.TASKID_ORDER_HONGBAO);
                        event.hongbaoVo = hongbao;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }


}
