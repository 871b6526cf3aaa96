/*
 * Row holder for the followed-scores list whose star action always unfollows. toggleFollow sends
 * an unfollow request for the row's issue. On success it clears the follow flag, resets the star
 * icon and posts an ET_ScoreSpecialLogic cancel event carrying the row's data, which
 * ScoreFollowAdapter uses to drop the row. Errors are shown as a toast.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_ScoreSpecialLogic;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.bean.score.hm.HM_ScoreFollow;

import org.greenrobot.eventbus.EventBus;

public class FollowScoreDetailHolder extends VH_Football_Score_Detail {
	public FollowScoreDetailHolder(Context context, boolean is_football) {
		super(context, is_football);
	}

	@Override
	protected void toggleFollow(BN_Score_Detail data) {
		HM_ScoreFollow follow = new HM_ScoreFollow();
		// The lottery id is "1" when homeMode is true and "2" otherwise. The same flag picks the
		// football or basketball cancel task id below, so the two stay in step.
		follow.setLotteryId(String.valueOf(homeMode ? 1 : 2));
		follow.setIssueNo(data.getIssueNo());
		HmRequestApi.unfollowScore(context, follow,
				new HttpSubscriber(context, true) {
					@Override
					protected void _onNext(Object t) {
						onFollowSuccess((BN_BaseObj) t);
					}

					protected void onFollowSuccess(BN_BaseObj obj) {
						// A row that is already marked unfollowed keeps its icon, but the cancel
						// event is still posted for it.
						if (data.isFollow()) {
							data.setFollow(false);
							iv_star.setImageResource(R.drawable.icon_star);
						}
						ET_ScoreSpecialLogic et = new ET_ScoreSpecialLogic(
								homeMode ? ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW_CANCEL
										: ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW_CANCEL);
						// The event carries the same data instance held by the list, so a listener
						// can remove exactly this row.
						et.score_detail = data;
						EventBus.getDefault()
								.post(et);
					}

					@Override
					protected void _onError(BN_Exception t) {
						// Any exception thrown while showing the toast is printed rather than
						// escaping the error callback.
						try {
							ToastUtil.showToast(
									CommonApplication.getAppContext(),
									t.getErrorDesc());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, false, null);
	}
}
