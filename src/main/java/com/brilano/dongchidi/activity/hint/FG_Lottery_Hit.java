/*
 * Shows a full-screen lottery hint image that is dismissed for good once tapped through.
 * createArguments packs the HIGH_LOTTERY flag; initViews reads it and, when set, swaps in
 * lottery_hint_2. onClick then takes one or two taps depending on that flag, writing a false flag
 * under the "sugarBean" PrefStore before finishing the activity.
 */
package com.brilano.dongchidi.activity.hint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.eventtypes.ET_Hit;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_Hit extends FG_SugarbeanBase implements View.OnClickListener {

    @BindView(R.id.iv_redpacket)
    ImageView iv_redpacket;

    /**
     * Stays false when the fragment has no arguments, giving the one-tap path.
     */
    protected boolean highLottery;
    /**
     * Records whether the first tap of the high-lottery path has already happened.
     */
    protected boolean hintShown = false;

    public static Bundle createArguments(boolean highLottery) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("HIGH_LOTTERY", highLottery);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = bindView(R.layout.fg_lottery_hint, container);
        initViews();
        return v;
    }

    private void initViews() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        iv_redpacket.setOnClickListener(this);
        Bundle bundle = getArguments();
        if(bundle != null)
            highLottery = bundle.getBoolean("HIGH_LOTTERY");
        if(highLottery)
            iv_redpacket.setImageResource(R.drawable.lottery_hint_2);
    }

    @Override
    protected void masterHb() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_redpacket:
                // High-lottery trace: tap one swaps to lottery_hint_3 and posts ET_Hit
                // TASKID_SHOW_MORE_MENU; tap two writes SHOW_LOTTREY_HINT_2 false and finishes.
                // Otherwise a single tap writes SHOW_LOTTREY_HINT false and finishes.
                if(highLottery){
                    iv_redpacket.setImageResource(R.drawable.lottery_hint_3);
                    if(hintShown) {
                        PrefStore prefStore = new PrefStore(getActivity(), "sugarBean");
                        prefStore.put("SHOW_LOTTREY_HINT_2", Boolean.valueOf(false));
                        finishActivity();
                    } else
                        EventBus.getDefault().post(new ET_Hit(ET_Hit.TASKID_SHOW_MORE_MENU));
                    // Set after the branch, so the first tap posts the event and only a later tap
                    // finishes.
                    hintShown = true;
                } else {
                    PrefStore prefStore = new PrefStore(getActivity(), "sugarBean");
                    prefStore.put("SHOW_LOTTREY_HINT", Boolean.valueOf(false));
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }
}
