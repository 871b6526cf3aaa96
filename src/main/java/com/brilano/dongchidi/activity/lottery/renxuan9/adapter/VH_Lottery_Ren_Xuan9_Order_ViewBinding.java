/*
 * Looks up the thirteen annotated views of VH_Lottery_Ren_Xuan9_Order in a row view and stores
 * them in its fields. unbind clears them again. It attaches no listeners, because the holder sets
 * its own in setData.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * ButterKnife binding for VH_Lottery_Ren_Xuan9_Order: fills its view fields.
 */
public class VH_Lottery_Ren_Xuan9_Order_ViewBinding<T extends VH_Lottery_Ren_Xuan9_Order> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Ren_Xuan9_Order_ViewBinding(final T target, View source) {
    this.target = target;

    // The delete field is bound to R.id.iv_close. Each lookup throws if the id is missing or the
    // view has another type.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
    target.tv_issue_no = Utils.findRequiredViewAsType(source, R.id.tv_issue_no, "field 'tv_issue_no'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.ll_num_0 = Utils.findRequiredViewAsType(source, R.id.ll_num_0, "field 'll_num_0'", LinearLayout.class);
    target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
    target.tv_major_sp = Utils.findRequiredViewAsType(source, R.id.tv_major_sp, "field 'tv_major_sp'", TextView.class);
    target.ll_num_1 = Utils.findRequiredViewAsType(source, R.id.ll_num_1, "field 'll_num_1'", LinearLayout.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_flat_sp = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
    target.ll_num_2 = Utils.findRequiredViewAsType(source, R.id.ll_num_2, "field 'll_num_2'", LinearLayout.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_guest_sp = Utils.findRequiredViewAsType(source, R.id.tv_guest_sp, "field 'tv_guest_sp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field filled in the constructor so the holder drops its view references.
    target.iv_delete = null;
    target.tv_issue_no = null;
    target.tv_major_name = null;
    target.tv_guest_name = null;
    target.ll_num_0 = null;
    target.tv_num_0 = null;
    target.tv_major_sp = null;
    target.ll_num_1 = null;
    target.tv_num_1 = null;
    target.tv_flat_sp = null;
    target.ll_num_2 = null;
    target.tv_num_2 = null;
    target.tv_guest_sp = null;

    // Clearing target last makes a later unbind call throw at the check above.
    this.target = null;
  }
}
