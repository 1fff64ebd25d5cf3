/*
 * Builds a QR code bitmap from text with ZXing and optionally stamps a logo in its centre.
 * createQrCode turns the bit matrix into black pixels on a transparent background and hands the
 * bitmap to overlayLogo. overlayLogo copies it onto a new canvas and draws the logo scaled to a
 * fixed share of the code's width.
 */
package com.ralbetra.aichren.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public final class QrCodeUtil {
    /**
     * Encodes the text as a size-by-size QR code in UTF-8, at error-correction level H, and places the logo in the
     * middle.
     */
    public static Bitmap createQrCode(String url, Bitmap logoBitmap, int size) throws WriterException {
        Hashtable<EncodeHintType, Object> hintMap = new Hashtable<>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // level H repairs the centre that the logo covers
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hintMap);
        // The bitmap takes its dimensions from the matrix, not from the requested size.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Array entries start at 0, which in ARGB_8888 is fully transparent, so only dark modules
        // need writing.
        int[] pixels = new int[(width * height)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    // Row-major index: with width 300, x 5 and y 2 land at 605.
                    pixels[(y * width) + x] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return overlayLogo(bitmap, logoBitmap);
    }

    // draws the logo scaled down in the centre of the code
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        // Without a logo, the plain code is returned.
        if (logoBitmap == null) {
            return qrBitmap;
        }
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        // The logo is scaled to 0.8 / 5, that is 16 percent, of the code's width. A 500-pixel code
        // and a 200-pixel logo give 80 / 200 = 0.4, so the logo is drawn 80 pixels wide.
        float scale = ((((float) qrWidth) * 0.8f) / 5.0f) / ((float) logoWidth);
        Bitmap result = Bitmap.createBitmap(qrWidth, qrHeight, qrBitmap.getConfig());
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(qrBitmap, 0.0f, 0.0f, null);
            // Scaling about the centre keeps the centred logo in the middle after scaling.
            canvas.scale(scale, scale, (float) (qrWidth / 2), (float) (qrHeight / 2));
            canvas.drawBitmap(logoBitmap, (float) ((qrWidth - logoWidth) / 2), (float) ((qrHeight - logoHeight) / 2), null);
            // The save is restored right away, so the canvas ends unchanged.
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            return result;
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
    }
}
