/*
 * Asks a camera app for a picture once, writes the bitmap it returns as a JPEG into a new cache
 * file, and passes the path with the fragment's arguments to the hosting AC_PhotoHandler. A
 * missing camera app, a cancel, an empty result or a write failure closes the screen without a
 * result.
 */
package com.common.android.library_cropper.img;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.common.android.library_common.util_ui.FG_Base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the camera app for a photo, saves the picture it returns and hands it to
 * AC_PhotoHandler. No picture, or no camera app, ends the screen cancelled.
 */
public class FG_TakePhoto extends FG_Base {

    private static final int CAPTURE_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a first creation launches the camera, so recreating the fragment does not open it a
        // second time.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_REQUEST);
            } catch (ActivityNotFoundException e) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output file named in the intent, the camera app returns a small thumbnail bitmap
        // in the "data" extra, and that bitmap is what gets saved.
        Bitmap picture = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (picture == null) {
            getActivity().finish();
            return;
        }
        File photo = AC_PhotoHandler.newPhotoFile(getActivity(), "take_");
        try {
            FileOutputStream out = new FileOutputStream(photo);
            try {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getActivity().finish();
            return;
        }
        ((AC_PhotoHandler) getActivity()).deliverPhoto(photo.getPath(), getArguments());
    }
}
