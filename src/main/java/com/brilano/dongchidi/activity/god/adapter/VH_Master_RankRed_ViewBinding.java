/*
 * Connects the twelve view fields of a VH_Master_RankRed to views under a root view and later
 * clears them. The constructor looks each one up by id and expected type; unbind nulls every field
 * and then its own target reference, so an instance cannot be unbound twice. The constructor is
 * annotated for the UI thread.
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

public class VH_Master_RankRed_ViewBinding<T extends VH_Master_RankRed> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Master_RankRed_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, naming the field in the message, so a layout for this holder must hold all
    // twelve ids.
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_total_redpacket = Utils.findRequiredViewAsType(source, R.id.tv_total_redpacket, "field 'tv_total_redpacket'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.iv_redpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'iv_redpacket'", ImageView.class);
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    target.tv_win_status = Utils.findRequiredViewAsType(source, R.id.tv_win_status, "field 'tv_win_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_sort = null;
    target.tv_sort = null;
    target.tv_total_redpacket = null;
    target.tv_total_price = null;
    target.iv_redpacket = null;
    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_hit_status = null;
    target.tv_win_status = null;

    this.target = null;
  }
}
