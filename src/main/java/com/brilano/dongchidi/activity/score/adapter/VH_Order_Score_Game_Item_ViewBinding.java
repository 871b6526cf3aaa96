/*
 * Assigns the three views of a VH_Order_Score_Game_Item from its row view and clears them on
 * unbind. A missing id, or a view of the wrong type, makes construction throw.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Order_Score_Game_Item_ViewBinding<T extends VH_Order_Score_Game_Item> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Order_Score_Game_Item_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_game_type_content = Utils.findRequiredViewAsType(source, R.id.tv_game_type_content, "field 'tv_game_type_content'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        // view_line is kept as a plain View, so findRequiredView needs no cast.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null here and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_game_type_content = null;
        target.tv_result = null;
        target.view_line = null;

        this.target = null;
    }
}
