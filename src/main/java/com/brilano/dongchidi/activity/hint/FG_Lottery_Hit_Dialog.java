/*
 * Shows the fg_lottery_hint layout as a dialog instead of a fragment screen. onCreate sets
 * transport so onCreateDialog uses the TransparentDialog style, and the window is centered and
 * stretched to fill the screen. Tapping the image stores SHOW_LOTTREY_HINT false under the
 * "sugarBean" PrefStore and dismisses in one step; there is no high-lottery variant here.
 */
package com.brilano.dongchidi.activity.hint;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;

public class FG_Lottery_Hit_Dialog extends FG_Dialog_Base implements View.OnClickListener {
    ImageView ivRedpacket;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With true, onCreateDialog picks TransparentDialog rather than BottomTransparentDialog.
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), transport ? R.style.TransparentDialog : R.style.BottomTransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView());
        // A cancel by outside touch skips onClick, so SHOW_LOTTREY_HINT is not written on that
        // path.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    protected View dialogView() {
        // Inflated with no parent, so the root's own layout params are ignored and the window
        // attributes below decide the size.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_lottery_hint, null);
        bindViews(view);
        return view;

    }

    private void bindViews(View view) {
        ivRedpacket = (ImageView) view.findViewById(R.id.iv_redpacket);
        ivRedpacket.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_redpacket: {
                PrefStore prefStore = new PrefStore(getActivity(), "sugarBean");
                prefStore.put("SHOW_LOTTREY_HINT", false);
                dismiss();
            }
            break;
        }
    }
}
