/*
 * Trims and checks the text, sends it with FoodApi.submitFeedback, and on success toasts and
 * finishes the activity.
 */
package com.brilano.dongchidi.activity.my.setting;

import android.text.TextUtils;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.my.hm.HM_Feedback;

/**
 * The feedback screen (settings, and BootRouter type "13"): the text goes to the server's
 * feedback list, and the screen closes once it is stored.
 */
public class FG_Feedback_New extends FG_Feedback {

    @Override
    protected void submit() {
        // Trimming makes text that is only spaces count as empty, so it is rejected with
        // null_content.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.null_content));
            return;
        }
        // The screen closes only in _onNext. On error it shows the server's description and keeps
        // the typed text for another try.
        FoodApi.submitFeedback(getActivity(), new HM_Feedback(content), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.feedback_success));
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
