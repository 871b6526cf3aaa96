/*
 * Connects a VH_Ren14lottery_Prize_List to its inflated row. The constructor finds seventeen views
 * by id inside source and writes them into the holder's fields: the issue-time text, the ll_ren14
 * container, fourteen numbered tv_ren14 text views and the arrow image. unbind later clears those
 * same fields and drops the target, so the two run once each, in that order. Every field assigned
 * in the constructor has a matching null in unbind, and a view added to one list needs adding to
 * the other.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Ren14lottery_Prize_List_ViewBinding<T extends VH_Ren14lottery_Prize_List> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws if source has no view with
   * that id or the view is not of the requested class, and the quoted field name appears in that
   * error.
   */
  @UiThread
  public VH_Ren14lottery_Prize_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_lottery_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tv_lottery_issue_time'", TextView.class);
    target.ll_ren14 = Utils.findRequiredViewAsType(source, R.id.ll_ren14, "field 'll_ren14'", LinearLayout.class);
    // The fourteen tv_ren14 views are bound in numeric order, each to the id with the same suffix.
    target.tv_ren14_1 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_1, "field 'tv_ren14_1'", TextView.class);
    target.tv_ren14_2 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_2, "field 'tv_ren14_2'", TextView.class);
    target.tv_ren14_3 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_3, "field 'tv_ren14_3'", TextView.class);
    target.tv_ren14_4 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_4, "field 'tv_ren14_4'", TextView.class);
    target.tv_ren14_5 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_5, "field 'tv_ren14_5'", TextView.class);
    target.tv_ren14_6 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_6, "field 'tv_ren14_6'", TextView.class);
    target.tv_ren14_7 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_7, "field 'tv_ren14_7'", TextView.class);
    target.tv_ren14_8 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_8, "field 'tv_ren14_8'", TextView.class);
    target.tv_ren14_9 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_9, "field 'tv_ren14_9'", TextView.class);
    target.tv_ren14_10 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_10, "field 'tv_ren14_10'", TextView.class);
    target.tv_ren14_11 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_11, "field 'tv_ren14_11'", TextView.class);
    target.tv_ren14_12 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_12, "field 'tv_ren14_12'", TextView.class);
    target.tv_ren14_13 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_13, "field 'tv_ren14_13'", TextView.class);
    target.tv_ren14_14 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_14, "field 'tv_ren14_14'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super. A second call finds target already null and
   * throws IllegalStateException instead of clearing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_issue_time = null;
    target.ll_ren14 = null;
    target.tv_ren14_1 = null;
    target.tv_ren14_2 = null;
    target.tv_ren14_3 = null;
    target.tv_ren14_4 = null;
    target.tv_ren14_5 = null;
    target.tv_ren14_6 = null;
    target.tv_ren14_7 = null;
    target.tv_ren14_8 = null;
    target.tv_ren14_9 = null;
    target.tv_ren14_10 = null;
    target.tv_ren14_11 = null;
    target.tv_ren14_12 = null;
    target.tv_ren14_13 = null;
    target.tv_ren14_14 = null;
    target.iv_arrow = null;

    // Clearing the reference last lets the null check above detect repeated calls.
    this.target = null;
  }
}
