/*
 * Plan screen for Kuai3 that reads an extra totalValue argument and passes it with randomType to
 * LotteryUtil.getKuai3Odds, leaving the plan, countdown and purchase flow to the parent.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;

import com.common.android.library_common.util_ui.UiEventListener;
import com.brilano.dongchidi.utils.LotteryUtil;

public class FG_SmartZhuihao_Kuai3 extends FG_SmartZhuihao implements
		UiEventListener {
    protected int totalValue;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNeedEventBus(true);
		Bundle bundle = getArguments();
		if (bundle != null) {
			 // Read in onCreate, before the parent's onCreateView requests the period that leads
			 // to toRandomValue.
			 totalValue=bundle.getInt("totalValue");
		}

	}
	public static Bundle newArguments(int lotteryId, int randomType, String requestContent,int totalValue) {
		Bundle bundle = new Bundle();
		bundle.putInt("lotteryId", lotteryId);
		bundle.putInt("randomType", randomType);
		bundle.putString("requestContent",requestContent);
		bundle.putInt("totalValue", totalValue);
		return bundle;
	}

	@Override
	protected int toRandomValue(int randomType) {
        return LotteryUtil.getKuai3Odds(randomType,totalValue);
	}




}
