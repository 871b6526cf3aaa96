/*
 * Assigns the recycler, the empty-state layout and its text view to an FG_Find_Content. The lookup
 * fails at once if any id is missing or of the wrong type. unbind nulls all three fields and may
 * run only once.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_Find_Content_ViewBinding<T extends FG_Find_Content> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Find_Content_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    target.ll_no_data_recommend = Utils.findRequiredViewAsType(source, R.id.ll_no_data_recommend, "field 'll_no_data_recommend'", LinearLayout.class);
    target.tv_no_comment_data = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tv_no_comment_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be nulled first; a later unbind then finds null
    // and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ll_no_data_recommend = null;
    target.tv_no_comment_data = null;
  }
}
