/*
 * Assigns the fragment's vv_video field from the view with id vv_video under the given root, and
 * nulls it again on unbind. The target is cleared after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * Description：ButterKnife绑定View
 */
public class FG_VideoPage_Orginal_ViewBinding<T extends FG_VideoPage_Orginal> implements Unbinder {
	protected T target;

	@UiThread
	public FG_VideoPage_Orginal_ViewBinding(T target, View source) {
		this.target = target;

		// The lookup is required and throws if the id is missing or the view is not a VideoView.
		target.vv_video = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vv_video'", VideoView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.vv_video = null;

		this.target = null;
	}
}
