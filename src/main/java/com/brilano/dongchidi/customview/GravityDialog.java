/*
 * Dialog that places its window at a given gravity and sets the window width to a fraction,
 * counted in fifths, of the screen width.
 */
package com.brilano.dongchidi.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class GravityDialog extends Dialog {

    private Context context;
    private int gravity;
    private int widthFraction;

    /**
     * Leaves context, gravity and width unset and applies no window layout.
     */
    public GravityDialog(Context context) {
        super(context);
    }

    public GravityDialog(Context context, int theme, View content, int gravity, int widthFraction) {
        super(context, theme);
        this.context = context;
        this.gravity = gravity;
        this.widthFraction = widthFraction;
        setContentView(content);
        applyWindowLayout();
    }

    private void applyWindowLayout() {

        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setGravity(gravity);
        // widthFraction counts fifths: 4 on a 1080px screen gives 1080*4/5 = 864px. The
        // multiplication runs before the integer division, so the fraction is not truncated to 0.
        windowParams.width = context.getResources().getDisplayMetrics().widthPixels * widthFraction / 5;

    }

}
