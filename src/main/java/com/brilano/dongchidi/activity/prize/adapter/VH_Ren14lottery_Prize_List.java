/*
 * Fills one row of a list that shows fourteen result views from a BN_NumLotteryListPrize. setData
 * casts the item and passes it to bindPrize, which writes the issue header in color_01 and then
 * splits the win number by commas. A missing or empty split puts the null_content_2 placeholder
 * into all fourteen views and stops there. Otherwise each part goes in order into tv_ren14_1 to
 * tv_ren14_14 and is styled with LotteryUtil.styleRen9Button. The context from the constructor
 * provides every string and colour.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_NumLotteryListPrize;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * Unlike VH_Numlottery_Prize_List, every row here uses the same layout whatever its position.
 */
public class VH_Ren14lottery_Prize_List extends ImageViewHolder {

    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;

    @BindView(R.id.ll_ren14)
    LinearLayout ll_ren14;
    @BindView(R.id.tv_ren14_1)
    TextView tv_ren14_1;
    @BindView(R.id.tv_ren14_2)
    TextView tv_ren14_2;
    @BindView(R.id.tv_ren14_3)
    TextView tv_ren14_3;
    @BindView(R.id.tv_ren14_4)
    TextView tv_ren14_4;
    @BindView(R.id.tv_ren14_5)
    TextView tv_ren14_5;
    @BindView(R.id.tv_ren14_6)
    TextView tv_ren14_6;
    @BindView(R.id.tv_ren14_7)
    TextView tv_ren14_7;
    @BindView(R.id.tv_ren14_8)
    TextView tv_ren14_8;
    @BindView(R.id.tv_ren14_9)
    TextView tv_ren14_9;
    @BindView(R.id.tv_ren14_10)
    TextView tv_ren14_10;
    @BindView(R.id.tv_ren14_11)
    TextView tv_ren14_11;
    @BindView(R.id.tv_ren14_12)
    TextView tv_ren14_12;
    @BindView(R.id.tv_ren14_13)
    TextView tv_ren14_13;
    @BindView(R.id.tv_ren14_14)
    TextView tv_ren14_14;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;


    /**
     * Used for every resource lookup and style call in bindPrize; it must be non-null before
     * binding.
     */
    private Context context;
    //判断所属彩种
    protected int gameType;
    @Override
    public void setData(int position, Object obj) {
        // Casts to BN_NumLotteryListPrize, so other item types throw ClassCastException.
        bindPrize(position, (BN_NumLotteryListPrize) obj);

    }

    public VH_Ren14lottery_Prize_List(Context context, int gameType) {
        this.context = context;
        this.gameType = gameType;
    }

    public void bindPrize(int position, BN_NumLotteryListPrize bn_numLotteryListPrize) {
        // The header colour is fixed at color_01 for every row, and position is not read in this
        // method.
        tv_lottery_issue_time.setTextColor(context.getResources().getColor(R.color.color_01));

        // The end time must parse with FULL_DATE_TIME_FORMAT before it is reshown in
        // DISPLAY_PATTERN and combined with the name.
        String str_time = DateUtils.formatDate(DateUtils.parseDate(bn_numLotteryListPrize.getEndTime(), DateUtils.FULL_DATE_TIME_FORMAT), DateUtils.DISPLAY_PATTERN);
        String strFormat = context.getResources().getString(R.string.num_lottery_time, bn_numLotteryListPrize.getName(), str_time);
        tv_lottery_issue_time.setText(strFormat);

        String[] win_number = LotteryUtil.splitComma(bn_numLotteryListPrize.getWinNumber());

        // With no parts, each of the fourteen views shows the placeholder and the method returns
        // before any styling is applied.
        if (win_number == null||win_number.length<=0){
            tv_ren14_1.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_2.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_3.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_4.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_5.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_6.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_7.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_8.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_9.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_10.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_11.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_12.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_13.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_14.setText(context.getResources().getString(R.string.null_content_2));
            return ;
        }
        if (win_number!=null&&win_number.length>0){
            // Part i goes to tv_ren14_(i+1): for "3,1,0" only the first three views are set and
            // styled and the other eleven keep their earlier text, while parts past the fourteenth
            // match no branch and are skipped.
            for (int i = 0; i < win_number.length ; i++) {
                if (i==0){
                    // Styling is applied only to views that receive a part, so views filled with
                    // the placeholder are not restyled by this bind.
                    LotteryUtil.styleRen9Button(context,tv_ren14_1);
                    tv_ren14_1.setText(win_number[i]);
                }else if (i==1){
                    LotteryUtil.styleRen9Button(context,tv_ren14_2);
                    tv_ren14_2.setText(win_number[i]);
                }else if (i==2){
                    LotteryUtil.styleRen9Button(context,tv_ren14_3);
                    tv_ren14_3.setText(win_number[i]);
                }else if (i==3){
                    LotteryUtil.styleRen9Button(context,tv_ren14_4);
                    tv_ren14_4.setText(win_number[i]);
                }else if (i==4){
                    LotteryUtil.styleRen9Button(context,tv_ren14_5);
                    tv_ren14_5.setText(win_number[i]);
                }else if (i==5){
                    LotteryUtil.styleRen9Button(context,tv_ren14_6);
                    tv_ren14_6.setText(win_number[i]);
                }else if (i==6){
                    LotteryUtil.styleRen9Button(context,tv_ren14_7);
                    tv_ren14_7.setText(win_number[i]);
                }else if (i==7){
                    LotteryUtil.styleRen9Button(context,tv_ren14_8);
                    tv_ren14_8.setText(win_number[i]);
                }else if (i==8){
                    LotteryUtil.styleRen9Button(context,tv_ren14_9);
                    tv_ren14_9.setText(win_number[i]);
                }else if (i==9){
                    LotteryUtil.styleRen9Button(context,tv_ren14_10);
                    tv_ren14_10.setText(win_number[i]);
                }else if (i==10){
                    LotteryUtil.styleRen9Button(context,tv_ren14_11);
                    tv_ren14_11.setText(win_number[i]);
                }else if (i==11){
                    LotteryUtil.styleRen9Button(context,tv_ren14_12);
                    tv_ren14_12.setText(win_number[i]);
                }else if (i==12){
                    LotteryUtil.styleRen9Button(context,tv_ren14_13);
                    tv_ren14_13.setText(win_number[i]);
                }else if (i==13){
                    LotteryUtil.styleRen9Button(context,tv_ren14_14);
                    tv_ren14_14.setText(win_number[i]);
                }

            }

        }

    }
}
