/*
 * Walks the photo flow across three activities under Robolectric: the screen asks for a photo,
 * AC_PhotoHandler runs the camera or the gallery, and the result comes back to the screen. Each
 * test plays the system's part by hand. Permission results go to onRequestPermissionsResult, and
 * the camera's and gallery's answers go through receiveResult. answer idles the looper and reads
 * the handler's finished result, which carries cropperPath and photoPath. Native graphics mode
 * makes bitmaps really encode and decode, so the test can check the sizes of the cropped files.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_cropper.img.AC_PhotoHandler;
import com.common.android.library_cropper.img.FG_PickPhoto;
import com.common.android.library_cropper.img.FG_TakePhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** C9: take or pick a photo, cropped to a square, handed back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FG_PhotoSelectBaseTest {

    @Test
    public void aPhotoTakenAfterTheCameraIsAllowedComesBackCropped() throws Exception {
        AC_ContainFGBase screen = Screens.open(FG_PhotoSelectBase.class, null);
        FG_PhotoSelectBase page = Screens.fragment(screen, FG_PhotoSelectBase.class);
        page.showPhotoChooser();
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraLl).performClick();
        String[] camera = {Manifest.permission.CAMERA};
        // The camera grant arrives under the fragment's own request code, after which the
        // take-photo handler is expected to be started for a result.
        screen.onRequestPermissionsResult(page.cameraPermissionRequestCode, camera, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent toHandler = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FG_TakePhoto.class.getName(), toHandler.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        // The handler is started from the exact intent the screen sent, so it runs FG_TakePhoto.
        AC_PhotoHandler handler = Screens.start(AC_PhotoHandler.class, toHandler);
        Intent toCamera = shadowOf(handler).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        // The camera answers with a bitmap in the "data" extra, here 800 by 600.
        shadowOf(handler).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        Intent photo = answer(handler);
        // The handler's result goes back to the screen under the intent the screen used to start
        // it, which ties the result to the request.
        shadowOf(screen).receiveResult(toHandler, Activity.RESULT_OK, photo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(photo.getStringExtra("cropperPath"), page.getImagePath());
        Bitmap cropped = BitmapFactory.decodeFile(page.getImagePath());
        // The square takes the shorter side: 800 by 600 gives 600 by 600, which is below the 640
        // limit of the next test.
        assertEquals(600, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
        // The uncropped photo is also kept as a file at photoPath.
        assertTrue(new File(photo.getStringExtra("photoPath")).isFile());
    }

    @Test
    public void aPickedPictureIsCroppedToAtMost640AndARefusedCameraIsExplained() throws Exception {
        AC_ContainFGBase screen = Screens.open(FG_PhotoSelectBase.class, null);
        FG_PhotoSelectBase page = Screens.fragment(screen, FG_PhotoSelectBase.class);
        // Reading storage is granted first, so tapping the gallery is expected to start the
        // handler at once.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.showPhotoChooser();
        ShadowDialog.getLatestDialog().findViewById(R.id.photosLl).performClick();

        Intent toHandler = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(FG_PickPhoto.class.getName(), toHandler.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        AC_PhotoHandler handler = Screens.start(AC_PhotoHandler.class, toHandler);
        Intent toGallery = shadowOf(handler).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, toGallery.getAction());
        File gallery = new File(screen.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            // The gallery's picture is a 1600 by 2000 JPEG in the cache directory.
            Bitmap.createBitmap(1600, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The handler reads the chosen picture through the content resolver, so the content URI is
        // mapped to the file's stream.
        shadowOf(screen.getContentResolver()).registerInputStream(chosen, new FileInputStream(gallery));
        shadowOf(handler).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(chosen));

        Bitmap cropped = BitmapFactory.decodeFile(answer(handler).getStringExtra("cropperPath"));
        assertEquals(640, cropped.getWidth());
        // The shorter side is 1600, which is above 640, so the square is scaled down to 640 by
        // 640.
        assertEquals(640, cropped.getHeight());

        screen.onRequestPermissionsResult(page.cameraPermissionRequestCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // A refused camera shows the permission hint toast.
        assertEquals(screen.getString(R.string.take_pic_permission_hint), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs pending work, then requires that the handler has finished with RESULT_OK, and returns
     * its result intent.
     */
    private static Intent answer(AC_PhotoHandler handler) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(handler).getResultCode());
        return shadowOf(handler).getResultIntent();
    }
}
