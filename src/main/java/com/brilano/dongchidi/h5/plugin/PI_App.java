/*
 * Turns page requests into native actions on the hosting screen. execute reads the first argument
 * as a JSON object and compares its integer "type" with AppEnum codes; the matching branch casts
 * ctx to the screen type it needs and passes it "message", the top-level "url" or fields of a
 * nested "params" object. The sound pool and sample id persist between calls, so PLAY_SOUND loads
 * the sound once and replays it later. Every call returns the same kept NO_RESULT reply.
 */
package com.brilano.dongchidi.h5.plugin;

import android.media.AudioManager;
import android.media.SoundPool;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductRichTextDetail;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.h5.ui.activity.home.FG_OrgianPayWebviewPage;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PI_App extends Plugin {
    private String callbackId;
    /**
     * Null until the first PLAY_SOUND call builds it; once set, later PLAY_SOUND calls take the
     * replay branch instead of building a new pool.
     */
    private SoundPool mSoundPool;
    private int mSoundId;

    public PI_App() {
    }

    /**
     * Executes the request and returns PluginResult.
     *
     * @param action        The action to execute.
     * @param args          JSONArry of arguments for the plugin.
     * @param callbackId    The callback id used when calling back into JavaScript.
     * @return A PluginResult object with a status and message.
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        this.callbackId = callbackId;

        try {
            // Throws JSONException when args is empty or its first element is not an object; the
            // handler below only logs it and the kept NO_RESULT is still returned.
            JSONObject json = args.getJSONObject(0);
            // optInt gives 0 when "type" is missing or not convertible, and no AppEnum code is 0,
            // so such a request does nothing.
            int type = json.optInt("type");
            String message = json.optString("message");
            String url = json.optString("url");

            // Branches are tried in order and at most one runs, e.g. {"type":1,"message":"Home"}
            // calls setTitle("Home"). Each cast needs ctx to be that screen type; otherwise a
            // ClassCastException escapes the JSONException handler.
            if (type == AppEnum.Title.value()) {

                ((FG_WebviewPage) ctx).setTitle(message);

            } else if (type == AppEnum.CallPhone.value()) {

                ((FG_WebviewPage) ctx).callPhone(message);

            } else if (type == AppEnum.Alipay.value()) {
                // json is replaced by the nested "params" object; if that key is absent it becomes
                // null and the next optString throws NullPointerException outside the handler.
                json = json.optJSONObject("params");
                String money = json.optString("money");

                ((FG_OrgianPayWebviewPage) ctx).sendPay(money, "zfb");

            } else if (type == AppEnum.WeixinPay.value()) {
                json = json.optJSONObject("params");
                String money = json.optString("money");

                ((FG_OrgianPayWebviewPage) ctx).sendPay(money, "wx");

            } else if (type == AppEnum.Share.value()) {


                json = json.optJSONObject("params");

                String title = json.optString("title");
                int shareType = json.optInt("shareType");
                String content = json.optString("content");
                // Share takes its link from the top-level "url", while every other share field,
                // with shareType defaulting to 0, comes from "params".
                String custom_url = url;
                String imgUrl = json.optString("img_url");
                String objId = json.optString("objId");


                ((FG_WebviewPage) ctx).showShare(custom_url, shareType, title, content, imgUrl, objId);

            } else if (type == AppEnum.ShowLargePic.value()) {

                json = json.optJSONObject("params");
                int index = json.optInt("index");
                // optJSONArray returns null when "imgArray" is missing or not an array, and then
                // no preview is shown.
                JSONArray jsonArray = json.optJSONArray("imgArray");
                if (jsonArray != null) {
                    List<String> imgList = new ArrayList<String>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Copies entries in order, e.g. {"index":1,"imgArray":["a.jpg","b.jpg"]}
                        // builds [a.jpg, b.jpg] and calls showImagePreview(1, list).
                        imgList.add(jsonArray.getString(i));
                    }
                    ((FG_ProductRichTextDetail) ctx).showImagePreview(index, imgList);
                }

            } else if (type == AppEnum.Toast.value()) {

                ((FG_WebviewPage) ctx).showToast(message);

            } else if (type == AppEnum.HideShare.value()) {

                ((FG_WebviewPage) ctx).hideShareBtn();

            } else if (type == AppEnum.ShowProgressDialog.value()) {
                ((FG_WebviewPage) ctx).showProgressDialog();
            } else if (type == AppEnum.HideProgressDialog.value()) {
                ((FG_WebviewPage) ctx).hideProgressDialog();
                ((FG_WebviewPage) ctx).hidePayProgressDialog();
            } else if (type == AppEnum.FinshActivity.value()) {
                ((FG_WebviewPage) ctx).getActivity().finish();

            } else if (type == AppEnum.ShowShareItem.value()) {
                ((FG_WebviewPage) ctx).showShareItem();
            } else if (type == AppEnum.PayLoad.value()) {
                ((FG_WebviewPage) ctx).showPayProgressDialog();
            } else if (type == AppEnum.SetTitle.value()) {

                ((FG_WebviewPage) ctx).setTitleWithNull(message);

            } else if (type == AppEnum.OrderFilterName.value()) {
                ((FG_WebviewPage) ctx).setOrderFilterTitleName(message);
            } else if (type == AppEnum.HideOrderFilterName.value()) {
                ((FG_WebviewPage) ctx).hideOrderFilterTitleName();
            } else if (type == AppEnum.ForwardHomePage.value()) {
                ((FG_WebviewPage) ctx).forwardHomePage();
            } else if (type == AppEnum.CHANGE_PAGE_TYPE.value()) {

                JSONObject params = json.optJSONObject("params");
                int pageType = params.optInt("pageType");

                ((FG_WebviewPage) ctx).changePageType(pageType);
            } else if (type == AppEnum.CUSTOM_IM.value()) {

                ((FG_WebviewPage) ctx).startCustomIM();
            } else if (type == AppEnum.QD_PAY_SUCCESS.value()) {
                ((FG_WebviewPage) ctx).qdPaySuccess();
            } else if (type == AppEnum.UL_PAY.value()) {

                json.optJSONObject("ULOParams");

            } else if (type == AppEnum.PLAY_SOUND.value() && mSoundPool != null) {
                // The pool and its sound are made once per page and played again.
                mSoundPool.play(mSoundId, 1, 1, 0, 0, 1.5f);
            } else if (type == AppEnum.PLAY_SOUND.value()) {

                //初始化音频池
                mSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                // Loading is asynchronous and playing the sample before it is ready would fail, so
                // the first play happens in the listener below while the id is kept for replays.
                mSoundId = mSoundPool.load(ctx.getActivity(), R.raw.duan, 1);
                //设置播放监听
                mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    // Runs when loading finishes and plays the sample once at full volume on both
                    // channels, priority 0, no loop, at 1.5 times normal speed, the same settings
                    // as the replay branch.
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        //第二三个参数是音频左右声道的大小
                        soundPool.play(sampleId, 1, 1, 0, 0, 1.5f);

                    }
                });
            }


        } catch (JSONException e) {
            // The page gets no error status for a bad argument; it receives the same kept
            // NO_RESULT as a handled request.
            e.printStackTrace();
        }

        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }
}
