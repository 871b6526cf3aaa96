/*
 * Callback that reports an action on a list item's view, together with the item's position.
 */
package com.brilano.dongchidi.customview;

import android.view.View;

public interface OnItemActionListener {
    void onItemAction(View view, int position);
}
