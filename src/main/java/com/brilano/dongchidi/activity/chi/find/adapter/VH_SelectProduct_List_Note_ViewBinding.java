/*
 * Assigns the image, name and price views of VH_SelectProduct_List_Note from an inflated row and
 * clears them on unbind. The constructor looks up each field by id, and unbind nulls the same
 * fields and the target, which allows a single unbind per binding.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_SelectProduct_List_Note_ViewBinding<T extends VH_SelectProduct_List_Note> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is absent or its view has the wrong type, naming the field in
     * the message.
     */
    @UiThread
    public VH_SelectProduct_List_Note_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_product = null;
        target.tv_product_name = null;
        target.tv_product_price = null;

        this.target = null;
    }
}
