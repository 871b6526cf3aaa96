/*
 * Opens the gallery picker once, copies the chosen image into a new cache file, and passes its
 * path and the fragment's arguments to the hosting activity, which must be an AC_PhotoHandler. A
 * cancel or a copy failure closes the screen without setting a result.
 */
package com.common.android.library_cropper.img;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.common.android.library_common.util_ui.FG_Base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image from the gallery, copies it to a file of the app and hands it to
 * AC_PhotoHandler. Nothing picked ends the screen cancelled.
 */
public class FG_PickPhoto extends FG_Base {

    private static final int PICK_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a first creation launches the picker, so recreating the fragment does not open a
        // second one.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            getActivity().finish();
            return;
        }
        File photo = AC_PhotoHandler.newPhotoFile(getActivity(), "pick_");
        try {
            InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(photo);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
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
