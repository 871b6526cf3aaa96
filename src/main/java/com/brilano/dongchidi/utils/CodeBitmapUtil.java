package com.brilano.dongchidi.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws codes (ZXing) as bitmaps: black modules on white.
 */
public class CodeBitmapUtil {

    /**
     * The eat code as a Code 128 barcode of width x height px (the digits are shown under it).
     */
    public static Bitmap encodeAsBitmap(String contents, int width, int height) throws WriterException {
        return toBitmap(new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height));
    }

    static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
