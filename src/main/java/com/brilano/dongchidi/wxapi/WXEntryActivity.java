/*
 * Handles WeChat callbacks entirely through the behaviour inherited from the Umeng callback
 * activity.
 */
package com.brilano.dongchidi.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
