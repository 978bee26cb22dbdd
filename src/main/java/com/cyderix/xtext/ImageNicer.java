/*
 * Decodes drawable resources at reduced size: decodeSampledBitmapFromResource first reads only the
 * image bounds, asks calculateInSampleSize for a power-of-two factor, then decodes for real using
 * that factor.
 */
package com.cyderix.xtext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageNicer {
    public static int calculateInSampleSize(BitmapFactory.Options options, int rqWidth, int rqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > rqHeight || width > rqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubles the factor while both halved sides, divided by it, still meet the request,
            // so neither decoded side falls below it; for 4000 wide by 3000 tall at 1000x1000,
            // 1500/1 passes, giving 2, then 1500/2=750 fails, so 2 is returned and the decode is
            // 2000x1500. An image that already fits gets 1.
            while ((halfHeight / inSampleSize) >= rqHeight && (halfWidth / inSampleSize) >= rqWidth) {
                inSampleSize = inSampleSize * 2;
            }

        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources resources, int ResId, int rqWidth, int rqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, ResId, options);
        options.inSampleSize = calculateInSampleSize(options, rqWidth, rqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, ResId, options);

    }

}
