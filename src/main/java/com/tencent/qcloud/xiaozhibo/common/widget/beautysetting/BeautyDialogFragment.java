/*
 * Shows a full-width dialog at the bottom with a style radio group and three seek bars, each bar
 * running 0 to 9 and tied to one field of a single BeautyParams. Each change writes its field
 * first and then calls the overridable onBeautyChanged with that same object, so a subclass sees
 * the whole current set at once. The params belong to the fragment instance, not to the view, so a
 * recreated view shows the last values.
 */
package com.tencent.qcloud.xiaozhibo.common.widget.beautysetting;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.brilano.dongchidi.R;

/**
 * The beauty settings of the anchor's picture: style (smooth or natural), smoothing, whitening and
 * ruddiness, 0 to 9 each. onBeautyChanged tells each change.
 */
public class BeautyDialogFragment extends DialogFragment {

    /**
     * Defaults are style 0 (smooth), smoothing 5, whitening 3 and ruddiness 2. The style is 0 for
     * the smooth button and 1 for any other.
     */
    public static class BeautyParams {
        public int mBeautyStyle = 0;
        public int mBeautyProgress = 5;
        public int mWhiteProgress = 3;
        public int mRuddyProgress = 2;
    }

    /**
     * One mutable instance is passed to every onBeautyChanged call and returned by getParams, so
     * holders of it see later changes.
     */
    protected final BeautyParams params = new BeautyParams();

    public BeautyParams getParams() {
        return params;
    }

    /** Called after each change of params. */
    protected void onBeautyChanged(BeautyParams params) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_beauty_setting, container, false);
        RadioGroup style = (RadioGroup) view.findViewById(R.id.rg_beauty_style);
        // The saved style is checked before the listener is attached, so filling in the view
        // doesn't call onBeautyChanged.
        style.check(params.mBeautyStyle == 0 ? R.id.rb_beauty_smooth : R.id.rb_beauty_natural);
        style.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                params.mBeautyStyle = checkedId == R.id.rb_beauty_smooth ? 0 : 1;
                onBeautyChanged(params);
            }
        });
        // bind also sets the progress before attaching its listener, so the saved values are shown
        // without firing onBeautyChanged.
        bind((SeekBar) view.findViewById(R.id.sb_beauty), params.mBeautyProgress);
        bind((SeekBar) view.findViewById(R.id.sb_white), params.mWhiteProgress);
        bind((SeekBar) view.findViewById(R.id.sb_ruddy), params.mRuddyProgress);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window's gravity and width are set here, on each start, because the dialog and its
        // window exist only once the fragment has created them.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void bind(SeekBar bar, int progress) {
        // The max is set before the progress so that the saved value is taken within 0 to 9.
        bar.setMax(9);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The field is chosen by the bar's id, not by the bind call, so any bar other than
                // sb_beauty and sb_white writes ruddiness.
                if (seekBar.getId() == R.id.sb_beauty) {
                    params.mBeautyProgress = progress;
                } else if (seekBar.getId() == R.id.sb_white) {
                    params.mWhiteProgress = progress;
                } else {
                    params.mRuddyProgress = progress;
                }
                onBeautyChanged(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
