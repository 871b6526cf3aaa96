package com.brilano.dongchidi.h5.ui.activity.home;

import com.brilano.dongchidi.h5.utils.H5_PageForward;

/**
 * A pay page opened with the order's pay data (H5_PageForward.h5PayPage), which the page reads
 * through the Pay plugin.
 */
public class FG_PayWebviewPage extends FG_WebviewPage {

    public static final String EXTRA_PAY_DATA = "payData";

    public String fetchPayResult() {
        return getArguments() != null ? getArguments().getString(EXTRA_PAY_DATA, "") : "";
    }

    /**
     * Opens the pay provider's page (Zhangyifu) at goalUrl.
     */
    public void startZhangyiPay(String goalUrl) {
        H5_PageForward.h5ForwardToThirdH5Page(getActivity(), goalUrl, pageTitle, pageType, true);
    }
}
