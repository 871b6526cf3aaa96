/*
 * Shows an alert whose title is the "errorMsg" argument; its one button dismisses the dialog and
 * finishes the hosting activity, ending the screen.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.brilano.dongchidi.R;

/**
 * Module:   ErrorDialog
 * <p>
 * Function: 错误提示框
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() must be set and hold "errorMsg", otherwise this throws
        // NullPointerException.
        AlertDialog alertDialog = new AlertDialog.Builder(
                getActivity(), R.style.ConfirmDialogStyle)
                .setCancelable(true)
                .setTitle(getArguments().getString("errorMsg"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .create();
        // Overrides the builder's setCancelable(true), so neither the back key nor an outside tap
        // can close the dialog without finishing the activity.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
