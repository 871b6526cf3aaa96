/*
 * Hosts a barcode scanner in a child fragment and returns the decoded text to the activity that
 * opened the screen. onCreateView inflates the layout. initScanner then sets the header's custom
 * text, keeps the screen on, initialises the scanner with the activity and attaches it to
 * ll_fragment_scan with this fragment as its result handler. Tapping the header's custom text
 * toggles the torch, and flashOn tracks its state. onDestroyView turns the torch off if it was
 * left on.
 */
package com.brilano.dongchidi.activity.chi.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.android.library_custom_dialog.CustomDialog;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.ResultHandler;
import com.google.zxing.Result;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * Scan screen. The scanner runs as a child fragment, and scan results arrive through handleResult(Result),
 * which hands the decoded text back to the opener as the "barcode" result and closes the screen.
 */
public class FG_Sanner extends FG_SugarbeanBase implements ResultHandler {

    CustomDialog loadingDialog;
    @BindView(R.id.ll_fragment_scan)
    LinearLayout llFragmentScan;

    /**
     * Created once with the fragment and reused: attachScannerFragment adds it the first time and
     * re-attaches it if it is already added.
     */
    private CaptureActivity scanner = new CaptureActivity();
    private FragmentManager fragmentManager;
    /**
     * True while the torch was last switched on; onDestroyView reads it to decide whether to turn
     * the torch off.
     */
    private boolean flashOn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_scanner, container), getResources().getString(R.string.sanner));
        initScanner();
        return view;
    }

    private void initScanner() {
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.light_title));
        // Keeps the display awake while the camera scans; the flag is set on the host activity's
        // window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        scanner.init(getActivity());
        attachScannerFragment();
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // flashOn and the value passed to scanner.setTorch always change together. The field mirrors the
        // last value sent.
        if (flashOn) {
            flashOn = false;
            scanner.setTorch(false);
        } else {
            flashOn = true;
            scanner.setTorch(true);
        }
    }

    /**
     * 扫描fragment
     */
    protected void attachScannerFragment() {
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transAction = fragmentManager.beginTransaction();
        if (scanner.isAdded() == false) {
            transAction.add(R.id.ll_fragment_scan, scanner);
        } else {
            transAction.attach(scanner);
        }
        transAction.commitAllowingStateLoss();
        // Runs the add or attach now instead of on a later main-loop pass, so the child fragment
        // is in place before the result handler is set.
        fragmentManager.executePendingTransactions();
        scanner.setResultHandler(this);
    }

    @Override
    public void handleResult(Result rawResult) {
        // The result is set before finishActivity() so it is already on the activity when the
        // screen closes.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("barcode", rawResult.getText()));
        finishActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (flashOn) {
            flashOn = false;
            scanner.setTorch(false);
        }
    }
}
