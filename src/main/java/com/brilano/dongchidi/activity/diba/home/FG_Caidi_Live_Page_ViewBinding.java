/*
 * Binds and later releases the live page's two LinearLayout container fields for Butter Knife. The
 * constructor looks up ll_master_live_banner and ll_master_live_content in the source view and
 * throws if either is missing or of another type, naming the field in the message. unbind clears
 * both fields and then the target, so calling it twice throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Caidi_Live_Page_ViewBinding<T extends FG_Caidi_Live_Page> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Caidi_Live_Page_ViewBinding(T target, View source) {
    this.target = target;

    target.llMasterLiveBanner = Utils.findRequiredViewAsType(source, R.id.ll_master_live_banner, "field 'llMasterLiveBanner'", LinearLayout.class);
    target.llMasterLiveContent = Utils.findRequiredViewAsType(source, R.id.ll_master_live_content, "field 'llMasterLiveContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMasterLiveBanner = null;
    target.llMasterLiveContent = null;

    this.target = null;
  }
}
