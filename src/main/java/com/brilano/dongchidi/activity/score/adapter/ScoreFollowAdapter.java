/*
 * Followed-scores adapter that uses FollowScoreDetailHolder for its rows and listens on the
 * EventBus for unfollow events. When an event's sport matches this adapter's, it removes the
 * unfollowed match from its list and redraws.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;

import com.brilano.dongchidi.bean.eventtypes.ET_ScoreSpecialLogic;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreFollowAdapter extends BaseScoreAdapter {

	public ScoreFollowAdapter(Context context, boolean is_football) {
		super(context, is_football);
		// Registration happens at construction, so events arrive for as long as this instance
		// stays registered.
		EventBus.getDefault().register(this);
	}

	@Override
	protected ImageViewHolder getHolder(Context context) {
		this.holder = new FollowScoreDetailHolder(context, football);
		return holder;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_ScoreSpecialLogic et) {
		// Only react to unfollow events of this adapter's sport
		if (et.taskId == ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW_CANCEL
				&& !football) {
		} else if (et.taskId == ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW_CANCEL
				&& football) {

		} else {
			// Cancel events for the other sport, and any other task id, leave the list untouched.
			return;
		}
		BN_Score_Detail data = et.score_detail;
		// List.remove matches by equals; the holder posts the row's own data object, so that row
		// is the one removed.
		ts.remove(data);
		notifyDataSetChanged();
	}

}
