/*
 * Binds webView and progress_loading by id onto FG_ScoreLiveWebview, failing if either id is
 * missing, and clears both on unbind. A second unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_ScoreLiveWebview_ViewBinding<T extends FG_ScoreLiveWebview> implements Unbinder {
  protected T target;

  @UiThread
  public FG_ScoreLiveWebview_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulled fields let the fragment's callbacks, such as onPageFinished and onProgressChanged,
    // skip work after unbinding.
    target.webView = null;
    target.progress_loading = null;

    this.target = null;
  }
}
