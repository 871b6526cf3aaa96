/*
 * RxJava subscriber base class that turns request outcomes into calls to the subclass's _onNext
 * and _onError, and can show a cancellable loading dialog and save each result under a cache key.
 * onError maps a failure to a BN_Exception: an HttpTimeException's message is read back as JSON,
 * any other failure becomes code 1002, and certain account codes also post token events on
 * EventBus. Cancelling the dialog unsubscribes, which stops delivery of the pending result.
 */
package com.common.android.library_common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.common.android.library_common.R;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.exception.HttpTimeException;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    /**
     * A null context makes onError return at once and makes onNext skip the handlers, although
     * onNext still saves to the cache first.
     */
    private Context mContext;
    private boolean showProgressDialog = false;
    /**
     * Only used when isSave is true and the key is non-empty.
     */
    private String cacheKey;
    private boolean isSave;

    public String getCacheKey() {
        return cacheKey;
    }

    public HttpSubscriber(Context context) {
        mContext = context;
    }

    public HttpSubscriber(Context context, String key, boolean isSave) {
        mContext = context;
        cacheKey = key;
        this.isSave = isSave;
    }

    public HttpSubscriber(Context context, String key, boolean isSave, boolean isShowProgressDialog) {
        mContext = context;
        cacheKey = key;
        this.isSave = isSave;
        showProgressDialog = isShowProgressDialog;
    }

    public HttpSubscriber(Context context, boolean isShowProgressDialog) {
        mContext = context;
        showProgressDialog = isShowProgressDialog;

    }


    /**
     * 显示加载弹窗
     */
    public void showProgressDialog(Context context) {
        if (showProgressDialog) {
            // Passes this subscriber as the cancel listener, so cancelling the dialog reaches
            // onCancelProgress.
            DialogUtil.showLoadingDialogWithCancel(context, this);
        }
    }


    @Override
    public void onCancelProgress() {
        // Guarded so a cancel after unsubscription does nothing.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    @Override
    public void onCompleted() {

    }


    @Override
    public void onError(Throwable e) {
        try {
            if (mContext == null) {
                return;
            }
            BN_Exception bN_Exception = null;
            // With no active network only a toast is shown; _onError is not called and
            // bN_Exception stays null, so the account checks below are skipped.
            if (!isNetworkReachable(CommonApplication.getAppContext())) {
                ToastUtil.showToast(CommonApplication.getAppContext(), R.string.no_network);
            } else if (e instanceof HttpTimeException) {
                Gson gson = new Gson();
                String content = e.getMessage();
                // The message is the JSON form of BN_Exception written by
                // RetrofitHelper.resultTransformer, so its code and description come back
                // unchanged here.
                bN_Exception = gson.fromJson(content, BN_Exception.class);
                _onError(bN_Exception);

            } else {
                bN_Exception = new BN_Exception(1002, "");
                _onError(bN_Exception);
            }
            /**
             * 账户问题错误处理
             */
            if (bN_Exception != null) {
                // Codes 17031701 and -2 post TASKID_TOKEN_INVALIDE and code 17031702 posts
                // TASKID_TOKEN_LESS, each after showing the error description; other codes only
                // reach _onError.
                if (bN_Exception.getErrorCode() == 17031701 || bN_Exception.getErrorCode() == -2) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), bN_Exception.getErrorDesc());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_INVALIDE));
                } else if (bN_Exception.getErrorCode() == 17031702) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), bN_Exception.getErrorDesc());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_LESS));
                }
            }

            e.printStackTrace();
            // Unlike onNextHandle, this dismisses the dialog whether or not showProgressDialog was
            // set.
            DialogUtil.dismissLoadingDialog();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    @Override
    public void onNext(T t) {
        try {
            if (isSave && !TextUtils.isEmpty(cacheKey)) {
                // Runs before the context check, so the result is saved even when no handler will
                // run.
                com.c.a.h.a(cacheKey, t);
            }
            if (mContext == null) {
                DialogUtil.dismissLoadingDialog();
                return;
            }
            onNextHandle(t);
        } catch (Exception e) {
            e.printStackTrace();
            // The request itself succeeded, so _onError is not called; only the dialog is closed.
            if (showProgressDialog) {
                DialogUtil.dismissLoadingDialog();
            }
        }

    }

    /**
     * 处理onNext
     */
    protected void onNextHandle(T t) {
        _onNext(t);
        if (showProgressDialog) {
            DialogUtil.dismissLoadingDialog();
        }
    }

    protected abstract void _onError(BN_Exception e);

    protected abstract void _onNext(T t);


    /**
     * 检查网络连接是否可用
     */
    public static Boolean isNetworkReachable(Context context) {
        // Same check as ApiClient.isNetworkAvailable: no active network gives false, otherwise the
        // network's availability flag.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();

        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }

}
