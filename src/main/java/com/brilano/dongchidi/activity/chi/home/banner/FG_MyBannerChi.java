/*
 * A FG_HomeBannerBase carousel fed by ET_BannerChiSpecialLogic events with TASKID_REFRESH_MY. It
 * registers on the default EventBus in onCreate and passes the event's ops to setBannerOps on the
 * main thread.
 */
package com.brilano.dongchidi.activity.chi.home.banner;

import android.os.Bundle;

import com.common.android.library_common.util_common.bus.BusRegistry;
import com.brilano.dongchidi.bean.chi.et.ET_BannerChiSpecialLogic;
import com.brilano.dongchidi.bean.chi.op.BN_Op;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MyBannerChi extends FG_HomeBannerBase { 
	
	public void toggleEventBus(boolean flag) {
		if(flag){
			// Unregistering first stops a repeated onCreate from registering the instance twice,
			// which EventBus rejects. A false flag does nothing.
			if(EventBus.getDefault().isRegistered(this)){
				EventBus.getDefault().unregister(this);
			}
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toggleEventBus(true);
	}
	
	@Override
	protected void setBannerOps(List<BN_Op> ops){
		postRefreshComplete();
		this.ops = ops;
		updateBanners(getCoverUrls());
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_BannerChiSpecialLogic eventSpecial) {
		if(eventSpecial.taskId == ET_BannerChiSpecialLogic.TASKID_REFRESH_MY){
			// Clears refreshPosted so that setBannerOps can post refresh-complete again for the
			// new ops.
			refreshPosted = false;
			setBannerOps(eventSpecial.op);
		}else if(eventSpecial.taskId == ET_BannerChiSpecialLogic.TASKID_LOAD_FINISH && getActivity() != null){
			postRefreshComplete();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusRegistry.unregister(this);
	}
}
