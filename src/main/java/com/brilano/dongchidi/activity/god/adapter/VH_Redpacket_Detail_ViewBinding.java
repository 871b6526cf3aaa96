/*
 * Binds the avatar ImageView and three TextViews of VH_Redpacket_Detail by id. unbind nulls the
 * fields and then the target. The fields must be filled before setData uses them.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Redpacket_Detail_ViewBinding<T extends VH_Redpacket_Detail> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Redpacket_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar must be an ImageView, because setData hands it to the image loader. A missing id
    // or wrong type throws here.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_best_luck = Utils.findRequiredViewAsType(source, R.id.tv_best_luck, "field 'tv_best_luck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target is the marker that unbind has already run, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_god_icon = null;
    target.tv_god_name = null;
    target.tv_money = null;
    target.tv_best_luck = null;

    this.target = null;
  }
}
