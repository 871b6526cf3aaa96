// Stand-in for the app's ZXing scanner fragment (not served by any registry): the camera is a device, so the preview stays dark and nothing is decoded.
package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureActivity extends Fragment {

    private Activity activity;
    private ResultHandler resultHandler;
    private boolean torchOn;
    private View frame;

    /** The activity whose window hosts the camera preview. */
    public void init(Activity activity) {
        this.activity = activity;
    }

    /** Receives each decoded code; with no camera here none arrives. */
    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Torch on or off; the viewfinder frame turns white while it is on. */
    public void setTorch(boolean on) {
        torchOn = on;
        if (frame != null) {
            frame.setBackgroundColor(on ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        int side = (int) (220 * inflater.getContext().getResources().getDisplayMetrics().density);
        frame = new View(inflater.getContext());
        preview.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        setTorch(torchOn);
        return preview;
    }
}
