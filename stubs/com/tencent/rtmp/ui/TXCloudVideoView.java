// Stand-in for the closed Tencent live SDK: the view a player or pusher draws into; no media here, so it stays black.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The SDK's debug log overlay; there is no log overlay here. */
    public void setLogMargin(int left, int right, int top, int bottom) {
    }
}
