/*
 * Binds FG_Select_Tag_List's custom-tag text view and tag list from the inflated layout and clears
 * them on unbind. findRequiredViewAsType throws if either id is missing or has another view type.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Select_Tag_List_ViewBinding<T extends FG_Select_Tag_List> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Select_Tag_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCustomTag = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'tvCustomTag'", TextView.class);
    target.lvTags = Utils.findRequiredViewAsType(source, R.id.lv_tags, "field 'lvTags'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag; it is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCustomTag = null;
    target.lvTags = null;

    this.target = null;
  }
}
