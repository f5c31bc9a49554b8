/*
 * Encodes a text as a QR code with ZXing and draws it into a square size × size ARGB bitmap, black
 * modules on white, returning null on any failure.
 */
package com.meldatra.tmyl.tools;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldatra.tmyl.comm.Logger;

import java.util.EnumMap;
import java.util.Map;

/**
 * A square QR code bitmap of a text, black on white.
 */
public class QrCodeUtils {

    public static Bitmap createQrBitmap(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 so non-ASCII text is encoded correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // One module of quiet zone around the code, instead of ZXing's larger default.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Row-major pixels: with size 300, point x=5, y=2 is at index 2*300+5 = 605.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Logger.e("QrCodeUtils: " + e.getMessage());
            return null;
        }
    }
}
