/*
 * Shows the most recent lottery draw on the Find page. loadRecommend fetches the data, shows or
 * hides the whole root view, and posts an ET_Find event whose showPrize flag tells subscribers
 * whether a prize is available. showRecommend then stores the draw's ids and names in fields and
 * lays out the winning numbers through showWinNumbers, fillNumberViews and styleNumberView. A
 * refresh event repeats the fetch. Tapping the number row opens FG_NumLotteryDetailPrize with the
 * values kept from the latest draw.
 */
package com.brilano.dongchidi.activity.find;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.home.lottery.BN_Home_Recommond;
import com.brilano.dongchidi.bean.home.lottery.BN_Recommond_Lottery_Number;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 彩票推荐模块
 */
public class FG_Find_Prize extends FG_SugarbeanBase {

    @BindView(R.id.tv_desc)
    TextView tv_price_desc;

    @BindView(R.id.tv_random_1)
    TextView tv_random_1;
    @BindView(R.id.tv_random_2)
    TextView tv_random_2;
    @BindView(R.id.tv_random_3)
    TextView tv_random_3;
    @BindView(R.id.tv_random_4)
    TextView tv_random_4;
    @BindView(R.id.tv_random_5)
    TextView tv_random_5;
    @BindView(R.id.tv_random_6)
    TextView tv_random_6;
    @BindView(R.id.tv_random_7)
    TextView tv_random_7;
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;
    @BindView(R.id.tv_lottery_random_game_issue)
    TextView tv_lottery_random_game_issue;

    /**
     * lotteryId and preId are set by showRecommend and read later by onClick. Until a draw has
     * been shown, they keep their defaults of 0 and null.
     */
    protected int lotteryId;
    protected String preId;
    protected String name;
    protected String lotteryName;
    /**
     * True when the last shown draw had lotteryId 3, which uses six front numbers and one back
     * number.
     */
    protected boolean isSpecial;
    protected TextView[] frontNumberViews;
    protected TextView[] backNumberViews;
    protected boolean prizeEnabled;
    View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as needing EventBus, which onEventMainThread below depends on to
        // hear refresh requests.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = super.bindView(R.layout.fg_find_lottery_prize, container);
        // rootView is kept in a field because both request callbacks change its visibility after
        // the response arrives.
        rootView = addChildView(view, "");
        hideHeadView();
        loadRecommend();
        return rootView;
    }

    private void hideHeadView() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * 加载推荐信息
     */
    private void loadRecommend() {
        ApiRequests.fetchLotteryPrizeShow(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object response) {
                onRecommendReceived((BN_Home_Recommond) response);
            }

            protected void onRecommendReceived(BN_Home_Recommond recommond) {
                // A successful response reveals the module and posts showPrize true before the
                // numbers are filled in. Subscribers are therefore told to show the prize even
                // when showRecommend then hides the number row.
                rootView.setVisibility(View.VISIBLE);
                //发送Event显示竞彩的名字和圆点
                ET_Find et = new ET_Find(ET_Find.TASKID_HIDE_FIND_PRIZE);
                et.showPrize = true;
                EventBus.getDefault().post(et);
                showRecommend(recommond);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                //彩票的数据为空，隐藏外面的竞彩的名字和竞彩圆点的图片
                try {
                    // On failure the whole module is hidden and showPrize false is posted. Any
                    // exception raised while doing this is printed and not rethrown.
                    rootView.setVisibility(View.GONE);
                    ET_Find et = new ET_Find(ET_Find.TASKID_HIDE_FIND_PRIZE);
                    et.showPrize = false;
                    EventBus.getDefault().post(et);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 显示最近的一期开奖号码
     */
    protected void showRecommend(BN_Home_Recommond recommond) {
        BN_Recommond_Lottery_Number number = recommond.getNumber();
        // A missing number object or an ID of 0 counts as no draw. The row is hidden, and
        // lotteryId, preId and the names keep their previous values.
        if (number != null && number.getID() != 0) {
            lotteryId = number.getLotteryID();
            // Stored as a string for FG_NumLotteryDetailPrize.createArguments.
            preId = number.getPreID() + "";
            name = number.getName();
            lotteryName = number.getLotteryName();

            ll_random.setVisibility(View.VISIBLE);
            tv_lottery_random_game_name.setText(number.getLotteryName());
            tv_lottery_random_game_issue.setText(number.getPreName());

            if (lotteryId == 3) {
                showWinNumbers(number.getPreWinNumber(), true);
                isSpecial = true;
            } else {
                showWinNumbers(number.getPreWinNumber(), false);
                isSpecial = false;
            }

            tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            tv_price_desc.setText(number.getTitle());

        } else {
            ll_random.setVisibility(View.GONE);
        }
    }

    /**
     * 显示开奖号码
     *
     * @param prizeNums: 开奖号码
     * @param special:   true: 前区6个号码，后区1个号码
     *                   false：前区5个号码，后区2个号码
     */
    protected void showWinNumbers(String prizeNums, boolean special) {
        // The same seven views are split at different points: after the sixth view in the special
        // case and after the fifth otherwise. So tv_random_6 is a front ball in one layout and a
        // back ball in the other.
        if (special) {
            frontNumberViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            backNumberViews = new TextView[]{tv_random_7};
        } else {
            frontNumberViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            backNumberViews = new TextView[]{tv_random_6, tv_random_7};
        }
        fillNumberViews(prizeNums, frontNumberViews, backNumberViews, special);
    }

    /**
     * 填充号码view
     */
    protected void fillNumberViews(String prizeNums, TextView[] frontViews, TextView[] backViews, boolean special) {
        // The draw string must have a plus sign between its two parts. Without one, nothing
        // changes and the views keep their earlier text and style.
        if (prizeNums.contains("+")) {
            String[] preNum = prizeNums.split("\\+");
            String[] frontNums = preNum[0].split(" ");
            // In the special case, the text after the plus is taken whole as the single back
            // number; otherwise it is split on spaces. Example: "01 02 03 04 05+06 07" gives front
            // numbers 01 to 05 and back numbers 06 and 07. "01 02 03 04 05 06+07" with special
            // gives six front numbers and back number 07.
            String[] backNums = special ? new String[]{preNum[1]} : preNum[1].split(" ");

            for (int i = 0; i < frontNums.length; i++) {
                styleNumberView(true, frontViews[i]);
                frontViews[i].setText(frontNums[i]);
            }

            for (int i = 0; i < backNums.length; i++) {
                styleNumberView(false, backViews[i]);
                backViews[i].setText(backNums[i]);
            }
        }
    }

    /**
     * 号码view样式
     */
    protected void styleNumberView(boolean frontView, TextView style) {
        // Front numbers get a color_06 shape and back numbers a color_07 shape. Both use color_05
        // text, and a new drawable is built for each view.
        if (frontView) {
            GradientDrawable redShape = DrawableUtil.createShapeDrawable(
                    getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06),
                    0.5f, 16.0f);
            style.setTextColor(getResources().getColor(R.color.color_05));
            style.setBackgroundDrawable(redShape);
        } else {
            GradientDrawable blueShape = DrawableUtil.createShapeDrawable(
                    getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_07),
                    getResources().getColor(R.color.color_07),
                    0.5f, 16.0f);
            style.setTextColor(getResources().getColor(R.color.color_05));
            style.setBackgroundDrawable(blueShape);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find refresh) {
        //刷新
        if (refresh.taskId == ET_Find.TASKID_REFRESH_FIND_PRIZE) {
            loadRecommend();
        }
    }

    @OnClick({R.id.ll_random})
    public void onClick() {
        //跳转开奖信息
        Bundle bundle = FG_NumLotteryDetailPrize.createArguments(lotteryId, preId);
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", bundle);
        startActivity(intent);
    }

}
