/*
 * Connects the compose fragment's annotated fields and click handler to real views. The
 * constructor looks up each required view in the given root, casts it and assigns it, and puts a
 * debounced click listener on the picture view that calls the fragment's onClick. unbind clears
 * those fields and removes the listener, and a second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

public class FG_OrderShare_Send_ViewBinding<T extends FG_OrderShare_Send> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View ivSharePicView;

  @UiThread
  public FG_OrderShare_Send_ViewBinding(final T target, View source) {
    this.target = target;

    target.inputTextEt = Utils.findRequiredViewAsType(source, R.id.inputTextEt, "field 'inputTextEt'", ClearEditText.class);
    View view;
    // The description names both the field and the method, so the lookup error for a missing view
    // says which bindings needed it.
    view = Utils.findRequiredView(source, R.id.iv_share_pic, "field 'ivSharePic' and method 'onClick'");
    target.ivSharePic = Utils.castView(view, R.id.iv_share_pic, "field 'ivSharePic'", ImageView.class);
    ivSharePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputTextEt = null;
    target.ivSharePic = null;

    ivSharePicView.setOnClickListener(null);
    ivSharePicView = null;

    // Nulling target last makes it the marker that the check at the top of unbind relies on.
    this.target = null;
  }
}
