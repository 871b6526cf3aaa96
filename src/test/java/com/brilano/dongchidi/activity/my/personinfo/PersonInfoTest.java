/*
 * Edits user 1's personal info on the food profile screen, which is opened fresh before each test
 * after logging in and seeding the nickname. Text edits go through an editor activity started from
 * the recorded intent, while the date and city go through dialogs. The photo test feeds a file
 * back as the picker's result. Each change is checked on the test server's user record and then on
 * the screen.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.Tap;
import com.brilano.dongchidi.utils.CityPickerDialog;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.AppConfig;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by setUp before each test; every test starts from this profile screen.
     */
    private AC_ContainFGBase page;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        new PrefStore(app, "USER_INFO").put("nickName", "Foodie Lin");
        page = Screens.open(FG_PersonInfoFood.class, null);
    }

    private JsonObject user() {
        return TestServer.store().find("users", "UserID", 1);
    }

    /** The item with this text in the shown dialog's list, clicked as a user picks it. */
    private void pick(String name) throws Exception {
        // Looks in the decor view of the dialog shown last, so each call finds the current list
        // again after a pick changes it.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A one-slot array lets the lambda below hand the found view out, since a lambda cannot
        // assign a local.
        View[] item = new View[1];
        Tap.await(() -> (item[0] = Screens.findText(root, name)) != null);
        ListView list = (ListView) item[0].getParent();
        // The item's index among the list's children is passed as its position, with 0 as its id.
        list.performItemClick(item[0], list.indexOfChild(item[0]), 0);
    }

    /** M6: nickname (its editor), birthday (the date picker) and city (the city picker) go to the server and show. */
    @Test
    public void editNicknameBirthdayCity() throws Exception {
        Tap.on(page, R.id.ll_nickname);
        AC_ContainFGBase editor = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        // Spaces only, so the editor must refuse it with the 1-12 character toast and stay open.
        Tap.type(editor, R.id.et_content, "   ");
        Tap.on(editor, R.id.btn_submit_feedback);
        Tap.await(() -> "昵称为1-12个字".equals(ShadowToast.getTextOfLatestToast()));
        Tap.type(editor, R.id.et_content, "Lin the Cook");
        Tap.on(editor, R.id.btn_submit_feedback);
        Tap.await(editor::isFinishing);
        assertEquals("Lin the Cook", user().get("NickName").getAsString());
        Tap.awaitText(page, "Lin the Cook");

        Tap.on(page, R.id.ll_birthday);
        // Confirming the date picker without changing it saves its default, which the checks below
        // expect to be today's date.
        Tap.dialogButton(app.getString(R.string.sure));
        // Formatted as yyyy-MM-dd, the form that both the server record and the screen use.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Tap.await(() -> today.equals(user().get("Birthday").getAsString()));
        Tap.awaitText(page, today);

        Tap.on(page, R.id.ll_hometown);
        // The city picker comes up as a dialog, so the picks must wait for it.
        Tap.await(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        // Province, city and district are picked in turn; the saved record keeps the province and
        // city names.
        pick("Zhejiang");
        pick("Hangzhou");
        pick("Xihu");
        Tap.await(() -> "Hangzhou".equals(user().get("CityName").getAsString()));
        assertEquals("Zhejiang", user().get("ProName").getAsString());
        // The screen joins the province and city with a space.
        Tap.awaitText(page, "Zhejiang Hangzhou");
    }

    /** M6: a picked (cropped) photo is uploaded and becomes the head image, on the server and in USER_INFO; it is fetched back. */
    @Test
    public void headImageUpload() throws Exception {
        // The read-storage permission is granted before the tap, so the photo option can proceed
        // to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Tap.on(page, R.id.ll_change_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.photosLl).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "crop.jpg");
        // Three bytes are enough, since the test only checks that the same bytes come back.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Delivers the picker's result with the file's path under "cropperPath", the extra the
        // screen reads.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("cropperPath", photo.getPath()));
        // The upload is done once FaceUrl points at upload/1.jpg under the resource path.
        Tap.await(() -> user().get("FaceUrl").getAsString().endsWith("/res/upload/1.jpg"));
        PrefStore prefs = new PrefStore(app, "USER_INFO");
        // USER_INFO's headImageUrl must become the same URL, built here from the app's resource
        // domain.
        Tap.await(() -> prefs.getString("headImageUrl", "").equals(AppConfig.DOMAIN_RES_API + "upload/1.jpg"));
        assertEquals(user().get("FaceUrl").getAsString(), prefs.getString("headImageUrl", ""));
        // Fetching the stored URL must return exactly the bytes written, so the whole file was
        // uploaded.
        try (InputStream image = new URL(user().get("FaceUrl").getAsString()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, image.readAllBytes());
        }
    }
}
