package com.brilano.dongchidi.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * QR codes (ZXing) as bitmaps.
 */
public class QrCodeUtils {

    /**
     * A square QR code of size x size px holding content.
     */
    public static Bitmap createQrCode(String content, int size) throws WriterException {
        return CodeBitmapUtil.toBitmap(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size));
    }
}
