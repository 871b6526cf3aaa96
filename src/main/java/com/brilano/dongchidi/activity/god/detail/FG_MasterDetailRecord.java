/*
 * Shows a master's record as one formatted text. It reads masterId from the arguments, hides the
 * head bar, requests the record, and on success fills tvRecord from the master_record_content
 * template. The two money totals are formatted by PriceFormatter first. A failed request puts the
 * error description in the same TextView.
 */
package com.brilano.dongchidi.activity.god.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterRecordBody;
import com.brilano.dongchidi.utils.PriceFormatter;

/**
 * 大神详情 - 战绩: the master's record (hit rates, profit, streak, follow amounts) from di/record.
 */
public class FG_MasterDetailRecord extends FG_SugarbeanBase {

    protected int masterId;
    protected TextView tvRecord;

    /**
     * The key "masterId" must match the one read in onCreateView.
     */
    public static Bundle createArguments(int masterId) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fg_master_detail_record, container, false);
        tvRecord = (TextView) contentView.findViewById(R.id.tv_master_record);
        // With the head bar hidden and an empty title in addChildView, only the record text shows.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        if (getArguments() != null) {
            // Without arguments masterId stays 0, and the request below still goes out with it.
            masterId = getArguments().getInt("masterId");
        }
        // The request is sent from onCreateView, so every new view fetches the record again.
        HmRequestApi.getMasterRecords(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_MasterRecordBody record = (BN_MasterRecordBody) o;
                // The argument order must match the template's placeholders: hitRate10t,
                // hitRate7d, profitRate10t, wonCombo, followedCounts, the formatted bet total, the
                // formatted won total, then latestUpdate.
                tvRecord.setText(getResources().getString(R.string.master_record_content, record.getHitRate10t(),
                        record.getHitRate7d(), record.getProfitRate10t(), record.getWonCombo(), record.getFollowedCounts(),
                        PriceFormatter.formatAmount(record.getTotalFollowedBetAmount(), true),
                        PriceFormatter.formatAmount(record.getTotalFollowedBetWonAmount(), true), record.getLatestUpdate()));
            }

            @Override
            protected void _onError(BN_Exception e) {
                // The error text replaces the record in the same view. Nothing else signals the
                // failure.
                tvRecord.setText(e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
        return addChildView(contentView, "");
    }
}
