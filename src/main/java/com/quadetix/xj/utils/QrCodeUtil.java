/*
 * Renders text as a black-on-white QR code bitmap, optionally with a logo drawn in the center.
 * Both createQRImage overloads encode the same way with ZXing (UTF-8, error correction level L, no
 * margin) and copy the matrix into pixels. One returns the bitmap; the other saves it as a JPEG
 * file and reports success. addLogo is the shared step that scales and centers the logo.
 */
package com.quadetix.xj.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    /**
     * Returns false for a null or empty url, an encoding or file error, or a failed logo merge;
     * otherwise returns what Bitmap.compress reports. Only WriterException and IOException are
     * caught, so other exceptions reach the caller.
     */
    public static boolean createQRImage(String url, final int widthPix,
                                        final int heightPix, Bitmap logoBm, String filePath) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return false;
            }
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L); // 设置二维码容错性
            hst.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            // Holds one int per pixel in row-major order at index y * widthPix + x; set cells
            // become opaque black and the rest opaque white.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * widthPix + x] = 0xff000000;
                    else
                        pixels[y * widthPix + x] = 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            // addLogo can return null, for a zero-sized code or a drawing error, and that counts
            // as failure.
            if (bitmap == null) {
                return false;
            }
            // Try-with-resources closes the stream whether or not compression succeeds; the JPEG
            // is written at quality 100.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param url       二维码URL地址
     * @param widthPix
     * @param heightPix
     * @param logoBm
     * @return
     */
    public static Bitmap createQRImage(String url, final int widthPix,
                                       final int heightPix, Bitmap logoBm) {
        // Same encoding as the file overload, but returns the bitmap, or null for an empty url or
        // an encoding failure; with a logo the result comes from addLogo and can also be null.
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L); // 设置二维码容错性
            hst.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * widthPix + x] = 0xff000000;
                    else
                        pixels[y * widthPix + x] = 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null or zero-sized source, the source unchanged for a null or zero-sized
     * logo, and otherwise a new bitmap with the logo on top.
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        if (srcBitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            return srcBitmap;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }

        // logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // The logo is drawn centered in unscaled coordinates while the canvas is scaled about
            // the center, so it stays centered at one fifth of the code's width. The height uses
            // the same factor, which keeps the logo's aspect ratio. For a 500 px code and a 200 px
            // logo the factor is 0.5, and the logo spans 200 to 300.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing exception yields null instead of a partial image.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }


}
