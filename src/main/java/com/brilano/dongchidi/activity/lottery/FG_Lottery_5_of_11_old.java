/*
 * Variant of FG_Lottery_5_of_11 that sets lotteryType to "XUAN_5_OF_11_OLD_TYPE", opens its own
 * rule page and goes to the Old confirm-order container.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

public class FG_Lottery_5_of_11_old extends FG_Lottery_5_of_11 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotteryType is set only after super.onCreate returns, so code that runs inside
        // super.onCreate still sees the parent's value.
        super.onCreate(savedInstanceState);
        lotteryType = "XUAN_5_OF_11_OLD_TYPE";
    }

    @Override
    protected void showPlayRule() {
        // The page URL is H5_DOMAIN_API + INFORMATION_PATH + "7281". The title comes from
        // R.string.play_rule, and the remaining arguments are passed through unchanged.
        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "7281", getResources().getString(R.string.play_rule), 2023, true);
    }

    @Override
    protected void goConfirmOrder(BN_Shuangse_Ball_Bet mShuangse_Ball_Bet) {
        // confirmOrderExtra is the parent's field and goes to the container together with the bet;
        // the activity is created with an empty title string.
        Bundle bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.newArguments(mShuangse_Ball_Bet, confirmOrderExtra);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle));
    }
}
