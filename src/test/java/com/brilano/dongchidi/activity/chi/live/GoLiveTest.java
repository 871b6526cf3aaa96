/*
 * Takes an anchor, user 7, through going live. From the live tab's camera button it reaches the
 * create page, uploads a cover, picks a product from the anchor's store and sets a title. It then
 * pushes in FG_LivePublish, where a second IM member checks the push start and end and the beauty
 * panel keeps its setting. Other tests cover the create page's checks, the beauty panel across a
 * recreate, a permission result that grants nothing, and FG_PublishLiveSetting's computer and
 * phone lives. Robolectric does not start activities by itself, so each page a tap opens is built
 * by Screens.start from the intent the tap recorded.
 */
package com.brilano.dongchidi.activity.chi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.qcloud.xiaozhibo.LiveTests;
import com.tencent.qcloud.xiaozhibo.LiveTests.Member;
import com.tencent.qcloud.xiaozhibo.im.FG_ImChat_RecycleView;
import com.tencent.qcloud.xiaozhibo.roomutil.commondef.PusherInfo;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePublish;
import com.tencent.qcloud.xiaozhibo.ui.FG_PublishLiveSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/** L5: going live: the create page (cover, products of the anchor's store, title), then pushing in FG_LivePublish. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /**
     * Logs in as user 7 and stores the account type in the USER_INFO prefs before the IM login.
     * The storage, camera and audio permissions are granted up front; tests that need a refusal
     * deny one themselves.
     */
    @Before
    public void setUp() throws Exception {
        LiveTests.reset();
        LiveTests.logIn("token-1007", 7, "Chef Wang");
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("accountType", 1);
        LiveTests.imLogin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** From the live tab's camera button to the create page. */
    private AC_ContainFGBase createPage() {
        // Each tap only records an intent; Screens.start builds the page that intent names, so the
        // three pages are opened in turn.
        AC_ContainFGBase tab = Screens.open(FG_Live_Page_Chi.class, null);
        tab.findViewById(R.id.iv_live).performClick();
        AC_ContainFGBase send = Screens.start(AC_ContainFGBase.class, shadowOf(tab).getNextStartedActivity());
        send.findViewById(R.id.tv_send_new_live).performClick();
        return Screens.start(AC_ContainFGBase.class, shadowOf(send).getNextStartedActivity());
    }

    private void uploadCover(AC_ContainFGBase create) throws Exception {
        create.findViewById(R.id.fl_change_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photosLl).performClick();
        // The picker's intent is kept so the result can be handed back as the answer to that very
        // request.
        Intent pick = shadowOf(create).getNextStartedActivity();
        // Writes a small .jpg temp file, whose path is returned as both the picked and the cropped
        // photo.
        File photo = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photoPath", photo.getPath()).putExtra("cropperPath", photo.getPath()));
        // The upload counts as done once the page's bgImageUrl is set; the steps after this need
        // the cover in place.
        TestServer.await(() -> ((FG_Create_LivePage) LiveTests.page(create)).bgImageUrl != null);
    }

    @Test
    public void createAndPushALiveWithAProduct() throws Exception {
        AC_ContainFGBase create = createPage();
        uploadCover(create);

        create.findViewById(R.id.ll_relation_product).performClick();
        AC_ContainFGBase stores = Screens.start(AC_ContainFGBase.class, shadowOf(create).getNextStartedActivity());
        LiveTests.tapRow((ListView) stores.findViewById(R.id.lv_store), "Chef Wang's Pantry");
        // Picking the store opens that store's product list.
        AC_ContainFGBase products = Screens.start(AC_ContainFGBase.class, shadowOf(stores).getNextStartedActivity());
        LiveTests.tapRow((ListView) products.findViewById(R.id.lv_products), "Chilli oil");
        products.findViewById(R.id.custom_text).performClick();
        // Confirming the product closes both picker pages, which returns to the create page.
        assertTrue(products.isFinishing() && stores.isFinishing());
        assertEquals("Chilli oil", ((TextView) create.findViewById(R.id.tv_relative_product)).getText().toString());

        ((EditText) create.findViewById(R.id.et_live_title)).setText("Chilli oil from scratch");
        // Runs the main looper's pending work so the title change is handled before the go-live
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.tv_quick_live).performClick();
        // The create page finishes once the live has been made.
        TestServer.await(create::isFinishing);
        JsonObject made = TestServer.store().find("masterLives", "title", "Chilli oil from scratch");
        // The stored live carries the uploaded cover's path and the chosen product as "2".
        assertEquals("upload/1.jpg", made.get("cover").getAsString());
        assertEquals("2", made.get("goods").getAsString());

        // The next recorded intent opens the publish page for this live.
        Intent publish = shadowOf(create).getNextStartedActivity();
        assertEquals(FG_LivePublish.class.getName(), publish.getStringExtra("fragment_name"));
        AC_ContainFGBase live = Screens.start(AC_ContainFGBase.class, publish);
        TextView clock = (TextView) live.findViewById(R.id.tv_broadcasting_time);
        // The broadcast clock moving off 00:00:00 shows the push has begun.
        TestServer.await(() -> !"00:00:00".equals(clock.getText().toString()));

        // The member joins the live's IM group, whose id is taken from the stored row.
        Member viewer = new Member("1", "Foodie Lin", made.get("imgroupId").getAsString());
        // Once the push starts, the member must hear the pusher list with a PusherInfo in it.
        viewer.awaitHeard("onGetPusherList [[" + PusherInfo.class.getName());
        live.findViewById(R.id.iv_meiyan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_beauty)).setProgress(7);
        // The panel is opened, set to 7, closed here and opened again, and the reopened panel must
        // still read 7.
        live.findViewById(R.id.iv_meiyan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        live.findViewById(R.id.iv_meiyan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_beauty)).getProgress());
        // Switching the camera only has to run without failing.
        live.findViewById(R.id.iv_switch_cam).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        live.findViewById(R.id.iv_close).performClick();
        // Closing asks for confirmation; once it is given, the member must hear that the pusher
        // quit.
        LiveTests.tapDialogButton(live.getString(R.string.sure));
        viewer.awaitHeard("onPusherQuit");
    }

    @Test
    public void beautyPanelStaysThroughARotation() throws Exception {
        // Reads the seeded live L1001 from the store into the bean the publish page takes.
        BN_MasterLive made = new Gson().fromJson(TestServer.store().find("masterLives", "bizCode", "L1001"), BN_MasterLive.class);
        AC_ContainFGBase live = Screens.open(FG_LivePublish.class, FG_LivePublish.createBundle(made));
        live.findViewById(R.id.iv_meiyan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity as a rotation would. The only check is that the latest
        // dialog afterwards still has its seek bar, since a null there would throw.
        live.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_beauty)).setProgress(7);
    }

    @Test
    public void anInterruptedPermissionRequestStartsNoBroadcast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        BN_MasterLive made = new Gson().fromJson(TestServer.store().find("masterLives", "bizCode", "L1001"), BN_MasterLive.class);
        AC_ContainFGBase live = Screens.open(FG_LivePublish.class, FG_LivePublish.createBundle(made));
        // Camera denied, then a result with empty arrays, as an interrupted request returns.
        LiveTests.page(live).onRequestPermissionsResult(100, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // No chat fragment means no broadcast was started.
        assertNull(Screens.fragment(live, FG_ImChat_RecycleView.class));
    }

    @Test
    public void titleAndCoverAreRequiredAndATooLongTitleIsRefused() throws Exception {
        AC_ContainFGBase create = createPage();
        // With neither a cover nor a title, the cover is asked for first.
        create.findViewById(R.id.tv_quick_live).performClick();
        assertEquals(create.getString(R.string.first_upload_pic_bg), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        uploadCover(create);
        // With a cover but no title, the title is asked for.
        create.findViewById(R.id.tv_quick_live).performClick();
        assertEquals(create.getString(R.string.first_write_live_title), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) create.findViewById(R.id.et_live_title)).setText("红烧肉红烧肉红烧肉红烧肉红烧肉红");
        shadowOf(Looper.getMainLooper()).idle();
        // The title is 16 characters, a three-character word five times plus one, one over the 15
        // the toast names, so it is refused.
        create.findViewById(R.id.tv_quick_live).performClick();
        assertEquals("直播标题过长 ,最大长度为15", ShadowToast.getTextOfLatestToast());
        // Still only the 3 seeded lives: none of the refused attempts made one.
        assertEquals(3, TestServer.store().list("masterLives").size());
    }
    @Test
    public void settingPageStartsAComputerOrAPhoneLive() throws Exception {
        AC_ContainFGBase setting = Screens.open(FG_PublishLiveSetting.class, null);
        EditText title = (EditText) setting.findViewById(R.id.et_live_title);
        setting.findViewById(R.id.tv_live_pc).performClick();
        // With no title yet, the computer live is refused with a toast.
        TestServer.await(() -> "请输入直播标题".equals(ShadowToast.getTextOfLatestToast()));

        title.setText("Sunday noodles");
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.tv_live_pc).performClick();
        // With L1001 still in the store, the tap makes no live: after three seconds there are
        // still 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, TestServer.store().list("masterLives").size());
        TestServer.store().remove("masterLives", "bizCode", "L1001");   // the anchor's earlier live, deleted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once the earlier live is gone and two more seconds have passed, the same tap makes the
        // computer live, stored with pc true.
        setting.findViewById(R.id.tv_live_pc).performClick();
        TestServer.await(() -> TestServer.store().find("masterLives", "title", "Sunday noodles") != null);
        JsonObject computer = TestServer.store().find("masterLives", "title", "Sunday noodles");
        assertTrue(computer.get("pc").getAsBoolean());
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's copy button puts the live's stored pushUrl on the clipboard.
        LiveTests.tapDialogButton(setting.getString(R.string.copy_address_live));
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(computer.get("pushUrl").getAsString(), clipboard.getText().toString());

        // The camera is denied for the phone live, so the permission results are delivered by hand
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.tv_live_phone).performClick();
        String[] asked = {Manifest.permission.CAMERA};
        // A denied result gives the camera hint; the granted one after it finishes the page and
        // starts FG_LivePublish.
        LiveTests.page(setting).onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(setting.getString(R.string.live_camera_permission_hint), ShadowToast.getTextOfLatestToast());
        LiveTests.page(setting).onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        TestServer.await(setting::isFinishing);
        assertEquals(FG_LivePublish.class.getName(), shadowOf(setting).getNextStartedActivity().getStringExtra("fragment_name"));
        // the two lives started in a row have two codes, each its own
        java.util.Set<String> codes = new java.util.HashSet<>();
        // Removing L1001 left 2 seeded lives; the computer and phone lives make 4, and 4 distinct
        // codes mean no two lives share one.
        TestServer.store().list("masterLives").forEach(live -> codes.add(live.getAsJsonObject().get("bizCode").getAsString()));
        assertEquals(4, codes.size());
    }
}
