package com.brilano.dongchidi.head;

/**
 * 弹出菜单的选择回调
 */
public interface FilterSelectListener {

    /**
     * The chosen item's id: the string resource id of a menu entry, or a lottery type id.
     */
    void onItemSelected(int id);
}
