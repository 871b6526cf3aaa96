/*
 * Receives the WeChat payment result, pulls extra data from the response, and reports success or
 * failure to the rest of the app through an EventBus event before closing. Both onCreate and
 * onNewIntent pass the current intent to the WeChat API object, which calls back onResp. onReq is
 * left empty. The API object is created in onCreate, so onNewIntent relies on it already existing.
 */
package com.brilano.dongchidi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI wxApi;
    private String fromPage;
    private String payExtraData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // The app id comes from a string resource. The object is kept in a field so later intents
        // reuse it.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the response being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        AppLogger.debug(TAG, "onPayFinish,errCode = " + resp.errCode + "," + resp.errStr + "," + resp.transaction + "," + resp.openId);

        PrefStore prefStore = new PrefStore(this, "PAY_FILE");
        // If nothing was stored earlier in the PAY_FILE preferences, this falls back to an empty
        // string.
        fromPage = prefStore.getString("FROM_PAGE", "");

        Bundle data = new Bundle();
        // The response is written into a Bundle so its extra data can be read by key.
        resp.toBundle(data);
        String rawExtData = data.getString("_wxapi_payresp_extdata");
        // Keep only the part before the separator
        if (rawExtData.contains("_#QZSP#_") ) {
            String[] splitedExtData = rawExtData.split("_#QZSP#_");
            // For example, "abc_#QZSP#_xyz" splits into two parts and "abc" is kept. Any other
            // part count leaves payExtraData as it was.
            if(splitedExtData.length == 2) {
                payExtraData = splitedExtData[0];
            }
        }

        // 0 is the SDK's success code, and the event carries the extracted extra data.
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, payExtraData));
            finish();
        } else if(resp.errCode == -5) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WXPayEntryActivity.this, getString(R.string.note_weixin_api_version_not_support), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } else {
            // Any other code, including a user cancel, posts a failure event with no extra data.
            EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL));
            finish();
        }
    }
}
