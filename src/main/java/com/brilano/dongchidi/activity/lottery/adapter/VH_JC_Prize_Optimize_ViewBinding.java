/*
 * Connects VH_JC_Prize_Optimize fields to views in an inflated row. The constructor looks up every
 * field's view by id in source and assigns it; unbind nulls them again.
 * Utils.findRequiredViewAsType throws when an id is missing or the view is not the expected class.
 * The layout therefore has to contain all ten ids with matching widget types before the holder is
 * bound.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

/**
 * The generic T lets the same binder serve subclasses of the holder.
 */
public class VH_JC_Prize_Optimize_ViewBinding<T extends VH_JC_Prize_Optimize> implements Unbinder {
  protected T target;

  @UiThread
  public VH_JC_Prize_Optimize_ViewBinding(T target, View source) {
    this.target = target;

    // The field must not be private, because it is written directly from this class.
    target.ll_buy_name = Utils.findRequiredViewAsType(source, R.id.ll_buy_name, "field 'll_buy_name'", LinearLayout.class);
    target.tv_buy_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tv_buy_name'", TextView.class);
    target.iv_arror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'iv_arror'", ImageView.class);
    target.tv_one_prize = Utils.findRequiredViewAsType(source, R.id.tv_one_prize, "field 'tv_one_prize'", TextView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_pract_prize = Utils.findRequiredViewAsType(source, R.id.tv_pract_prize, "field 'tv_pract_prize'", TextView.class);
    target.lv_game_detail = Utils.findRequiredViewAsType(source, R.id.lv_game_detail, "field 'lv_game_detail'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_buy_name = null;
    target.tv_buy_name = null;
    target.iv_arror = null;
    target.tv_one_prize = null;
    target.ll_count = null;
    target.tv_reduce = null;
    target.et_count = null;
    target.tv_add = null;
    target.tv_pract_prize = null;
    target.lv_game_detail = null;

    // Dropping the target marks the binder as released and lets the holder be collected.
    this.target = null;
  }
}
