/*
 * Blurs images loaded through Glide. transform shrinks the source by a factor derived from the
 * radius, then runs boxBlur for two rounds, each a row pass and then a column pass over the ARGB
 * pixels, and copies the result into a bitmap taken from Glide's pool. The result keeps the
 * shrunken size. equals, hashCode and updateDiskCacheKey all depend only on radius, so Glide's
 * memory and disk caches treat two instances with the same radius as the same transformation.
 */
package com.chat.cora.base.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image. The bitmap is first scaled down so that large radii
 * stay cheap, then box-blurred twice along rows and columns (close to a Gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.chat.cora.base.view.BlurTransformation.";
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // There is one sampling step per ten units of radius, and at least 1. Radius 25 gives
        // sampling 2, a half-size bitmap and r = 12. Radius 5 gives sampling 1 and r = 5. Radius 0
        // still blurs, with r = 1.
        int sampling = Math.max(1, radius / 10);
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        int r = Math.max(1, radius / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);

        // With two buffers, each pass reads one and writes the other. The row pass writes into
        // temp and the column pass writes back into pixels, so the final result always ends in
        // pixels.
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < 2; i++) {
            boxBlur(pixels, temp, width, height, r, true);
            boxBlur(temp, pixels, width, height, r, false);
        }

        // setPixels overwrites every pixel of the pooled bitmap, and setHasAlpha keeps the
        // averaged alpha channel from being ignored.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One pass of a moving-average blur over every row (rows true) or column, edge pixels repeated.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean rows) {
        // For rows, a line is one row walked with step 1. For columns, a line starts at the column
        // index and walks down by width.
        int lines = rows ? height : width;
        int length = rows ? width : height;
        int step = rows ? 1 : width;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = rows ? line * width : line;
            // The sums start from the window centered on index 0, with indices below 0 clamped to
            // the first pixel. For r = 2 this adds pixel 0 three times, plus pixels 1 and 2.
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, length) * step];
                // The unsigned shift keeps alpha in 0 to 255; a signed shift would make any alpha
                // above 127 negative.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel average is at most 255, so the shifted channels cannot overlap when
                // packed.
                out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                // This slides the window: drop the pixel at i - r and add the one at i + r + 1.
                // The sums then cover i + 1 - r to i + 1 + r for the next output, without
                // rescanning.
                int pOut = in[base + clamp(i - r, length) * step];
                int pIn = in[base + clamp(i + r + 1, length) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                green += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                blue += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : Math.min(i, length - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: an equal radius always gives an equal hash.
        return ID.hashCode() + radius * 1000;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is ID followed by the radius digits, so radius 25 feeds the ID text
        // plus "25".
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
