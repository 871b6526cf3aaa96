/*
 * Binds the order-remark screen's views and string resources onto an FG_OrderRemark target and
 * later releases them. The constructor finds each required view in source, stores it on the
 * target, and sends submit-button clicks to target.onClick. unbind clears those view fields and
 * the listener, so it runs once, after the constructor, and not again.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

public class FG_OrderRemark_ViewBinding<T extends FG_OrderRemark> implements Unbinder {
  protected T target;

  private View submitFeedbackView;

  @UiThread
  public FG_OrderRemark_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout, so
    // removing any of these ids breaks binding as soon as the screen is built.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.fontNumTv = Utils.findRequiredViewAsType(source, R.id.fontNumTv, "field 'fontNumTv'", TextView.class);
    // The contentEt field is bound from the inputTextEt id, so renaming either one needs this line
    // changed to match.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.inputTextEt, "field 'contentEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btn_submit_feedback' and method 'onClick'");
    target.btn_submit_feedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btn_submit_feedback'", Button.class);
    // Keeps the button view so unbind can detach the listener from the same view after the target
    // field is cleared.
    submitFeedbackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the main thread's
    // next frame, so a double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // These strings are read once from the source view's resources; unbind leaves them on the
    // target.
    Resources res = source.getResources();
    target.wellInput = res.getString(R.string.fg_about_ask_hkysr);
    target.word = res.getString(R.string.fg_about_ask_gz);
    target.inputFeedback = res.getString(R.string.order_remark_hint_2);
    target.submitOk = res.getString(R.string.fg_about_ask_tjcg);
    target.submit = res.getString(R.string.submit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content = null;
    target.fontNumTv = null;
    target.contentEt = null;
    target.btn_submit_feedback = null;

    submitFeedbackView.setOnClickListener(null);
    submitFeedbackView = null;

    this.target = null;
  }
}
