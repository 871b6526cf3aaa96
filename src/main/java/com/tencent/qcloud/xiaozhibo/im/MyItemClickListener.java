/*
 * Row-click callback; the chat fragment implements it to offer muting.
 */
package com.tencent.qcloud.xiaozhibo.im;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int postion);
}
