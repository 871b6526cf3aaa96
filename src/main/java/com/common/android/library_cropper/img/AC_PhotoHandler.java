package com.common.android.library_cropper.img;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.common.android.library_common.util_ui.AC_ContainFGBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hosts FG_TakePhoto or FG_PickPhoto. It answers RESULT_OK with the photo's file in the extra
 * "photoPath" and, when the "cropper" argument asks for it, the cropped copy in "cropperPath".
 */
public class AC_PhotoHandler extends AC_ContainFGBase {

    /** The side, in pixels, of the square a photo is cropped to. */
    private static final int CROP_SIZE = 640;

    /** A new file for a photo, in the app's cache folder. */
    static File newPhotoFile(android.content.Context context, String prefix) {
        return new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    /** Ends the screen with the photo; a photo that cannot be read or written ends it cancelled. */
    void deliverPhoto(String photoPath, Bundle args) {
        Intent result = new Intent().putExtra("photoPath", photoPath);
        try {
            if (args != null && args.getBoolean("cropper")) {
                result.putExtra("cropperPath", cropSquare(photoPath));
            }
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    /** Crops the centre square of the photo, scales it to CROP_SIZE and saves it as a JPEG. */
    private String cropSquare(String photoPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        int side = Math.min(options.outWidth, options.outHeight);
        if (side <= 0) {
            throw new IOException("not an image: " + photoPath);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap photo = BitmapFactory.decodeFile(photoPath, options);
        int cropSide = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - cropSide) / 2, (photo.getHeight() - cropSide) / 2, cropSide, cropSide);
        Bitmap cropped = Bitmap.createScaledBitmap(square, Math.min(cropSide, CROP_SIZE), Math.min(cropSide, CROP_SIZE), true);
        File file = newPhotoFile(this, "crop_");
        FileOutputStream out = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
