package com.brilano.dongchidi.activity.my.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * Binds lvBank and passes only the position of a clicked row to onItemClick. The row id is
 * dropped.
 */
public class FG_My_Select_Bank_List_ViewBinding<T extends FG_My_Select_Bank_List> implements Unbinder {
  protected T target;

  private View viewLvBank;

  @UiThread
  public FG_My_Select_Bank_List_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_bank, "field 'lvBank' and method 'onItemClick'");
    target.lvBank = Utils.castView(view, R.id.lv_bank, "field 'lvBank'", ListView.class);
    // Held so unbind() can clear the item listener on the same view.
    viewLvBank = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBank = null;

    ((AdapterView<?>) viewLvBank).setOnItemClickListener(null);
    viewLvBank = null;

    this.target = null;
  }
}
