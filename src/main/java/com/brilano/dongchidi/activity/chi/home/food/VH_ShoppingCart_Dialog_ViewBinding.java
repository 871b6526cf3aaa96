/*
 * Connects a VH_ShoppingCart_Dialog to its inflated row view. The constructor looks up eight child
 * views of source by id and stores them in the holder's fields. unbind sets those fields and the
 * target reference back to null. The constructor must run before unbind, and unbind works once per
 * instance.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_ShoppingCart_Dialog_ViewBinding<T extends VH_ShoppingCart_Dialog> implements Unbinder
{
    /**
     * Holder being filled. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public VH_ShoppingCart_Dialog_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another class, and the message
        // carries the quoted field name. So the row layout must define all eight ids with these
        // view types.
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.iv_reduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tv_product_price_or_status = Utils.findRequiredViewAsType(source, R.id.tv_product_price_or_status, "field 'tv_product_price_or_status'", TextView.class);
        target.tv_prodcut_name = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_name, "field 'tv_prodcut_name'", TextView.class);
        target.tv_product_spec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tv_product_spec'", TextView.class);
        target.tv_product_count = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tv_product_count'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A repeated unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_add = null;
        target.iv_reduce = null;
        target.ll_count = null;
        target.tv_product_price_or_status = null;
        target.tv_prodcut_name = null;
        target.tv_product_spec = null;
        target.tv_product_count = null;
        target.iv_close = null;

        this.target = null;
    }
}
