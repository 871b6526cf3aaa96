/*
 * Reuses the Fucai 3D confirm-order screen for Pailie 3, changing only the title, the empty-list
 * text, the three play-type codes, the preference key for cached bets and the screens opened from
 * the list. Each cache hook reads or writes one String in PrefStore under "PAILIE_3D_BET".
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_DaLeTou;
import com.brilano.dongchidi.activity.lottery.FG_Pailie_3;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;

public class FG_Lottery_Pailie_3_ConfirmOrder extends FG_Lottery_Fucai_3D_ConfirmOrder {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.pailie_3_list));
        noMoreDataText = getResources().getString(R.string.pailie_3);
        // These are set after super.onCreateView returns, so any use of them during the parent's
        // view creation still sees the parent's values.
        playTypeOne = 601;
        playTypeTwo = 602;
        playTypeThree = 603;
        return view;
    }

    @Override
    protected void saveBetCache(PrefStore prefStore, String betCacheKey) {
        // The bet cache is one String per key, so each save replaces whatever was stored before.
        prefStore.put("PAILIE_3D_BET", (Object) betCacheKey);
    }

    @Override
    protected void clearBetCache(PrefStore prefStore) {
        // Clearing writes an empty String rather than removing the key, and loadBetCache returns
        // "" either way.
        prefStore.put("PAILIE_3D_BET", (Object) "");
    }

    @Override
    protected String loadBetCache(PrefStore prefStore) {
        return prefStore.getString("PAILIE_3D_BET", "");
    }

    @Override
    protected void openKuai3List() {
        // The arguments are built with FG_DaLeTou's factory, but the screen that opens is
        // FG_Pailie_3.
        Bundle bundle = FG_DaLeTou.newBetArguments(betNumbers, 2);
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle);
        startActivity(intent);
    }

    @Override
    protected void openKuai3Bet(BN_Shuangse_Ball_Bet bet) {
        // Same target screen as the list action, but with the chosen bet added so that screen can
        // open it.
        Bundle bundle = FG_Pailie_3.newBetArguments(betNumbers, 3, bet);
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle);
        startActivity(intent);
    }


}
