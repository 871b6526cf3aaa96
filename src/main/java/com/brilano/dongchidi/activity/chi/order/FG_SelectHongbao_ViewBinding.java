/*
 * Butter Knife binding for FG_SelectHongbao. It fills the fragment's image, list and two layout
 * fields from the inflated view and sends clicks on the not-used row to the no-argument
 * target.onClick(). The clicked row is also kept here so unbind can detach its listener after
 * clearing the fields.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SelectHongbao_ViewBinding<T extends FG_SelectHongbao> implements Unbinder {
  protected T target;

  private View notUseHongbaoView;

  @UiThread
  public FG_SelectHongbao_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivNotUseHongbao = Utils.findRequiredViewAsType(source, R.id.iv_not_use_hongbao, "field 'ivNotUseHongbao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_not_use_hongbao, "field 'llNotUseHongbao' and method 'onClick'");
    target.llNotUseHongbao = Utils.castView(view, R.id.ll_not_use_hongbao, "field 'llNotUseHongbao'", LinearLayout.class);
    notUseHongbaoView = view;
    // Debounced, so two taps in quick succession are reported as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.lvHongbao = Utils.findRequiredViewAsType(source, R.id.lv_hongbao, "field 'lvHongbao'", ListView.class);
    target.ll_no_hongbao = Utils.findRequiredViewAsType(source, R.id.ll_no_hongbao, "field 'll_no_hongbao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNotUseHongbao = null;
    target.llNotUseHongbao = null;
    target.lvHongbao = null;
    target.ll_no_hongbao = null;

    // Clearing the listener releases the anonymous class's reference to the fragment.
    notUseHongbaoView.setOnClickListener(null);
    notUseHongbaoView = null;

    this.target = null;
  }
}
