package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.library_common.R;

/**
 * Base of the app's dialog fragments: the subclass gives the content view; transport shows it
 * centred on a transparent window, otherwise it sits at the bottom of the screen.
 */
public abstract class FG_Dialog_Base extends DialogFragment {

    protected boolean transport;

    protected abstract View dialogView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), transport ? R.style.TransparentDialog : R.style.BottomTransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = transport ? Gravity.CENTER : Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }
}
