/*
 * Robolectric tests for ImageUtils. saveScaledImage reads a picture from a Uri, applies its EXIF
 * orientation, fits it inside 612 by 816 without enlarging it, writes the result to a file and
 * returns that file's path. The helpers create real JPEG files and read back only their bounds, so
 * each check compares a "width x height" string.
 */
package com.st.stunningfakegirls;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /**
     * Writes a blank JPEG of the given size; an orientation of 0 leaves out the EXIF tag, and any
     * other value is written as the tag.
     */
    static File jpeg(int width, int height, int orientation) throws Exception {
        File file = File.createTempFile("source", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    private static String scaledSize(int width, int height, int orientation) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        return sizeOf(ImageUtils.saveScaledImage(Uri.fromFile(jpeg(width, height, orientation)), activity));
    }

    /**
     * inJustDecodeBounds reads only the header, so decodeFile allocates no pixels and returns null
     * while it fills outWidth and outHeight.
     */
    static String sizeOf(String path) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        return size.outWidth + "x" + size.outHeight;
    }

    @Test
    public void imagesAreFittedInto612By816KeepingTheirShape() throws Exception {
        // 1000x2000 gives factors 612/1000 = 0.612 and 816/2000 = 0.408; the smaller one wins,
        // giving 408x816. 1600x1200 gives 0.3825 and 0.68, so the result is 612x459. 300x200
        // already fits and is not enlarged.
        assertEquals("408x816", scaledSize(1000, 2000, 0));
        assertEquals("612x459", scaledSize(1600, 1200, 0));
        assertEquals("300x200", scaledSize(300, 200, 0));
    }

    @Test
    public void exifRotationIsApplied() throws Exception {
        // A rotation of 90 or 270 swaps width and height, while 180 and a horizontal flip keep
        // them.
        assertEquals("300x400", scaledSize(400, 300, ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals("400x300", scaledSize(400, 300, ExifInterface.ORIENTATION_ROTATE_180));
        assertEquals("300x400", scaledSize(400, 300, ExifInterface.ORIENTATION_ROTATE_270));
        assertEquals("400x300", scaledSize(400, 300, ExifInterface.ORIENTATION_FLIP_HORIZONTAL));
    }

    @Test
    public void sampleSizeKeepsDecodedPixelsWithinTwiceTheTarget() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 2000;
        options.outHeight = 4000;
        // 2000x4000 is about 4.9 times 408x816 on both sides and gives 5. For 3000x1000, a sample
        // size of 1 would decode 3,000,000 pixels, over twice the 1,000,000-pixel target, whereas
        // 2 gives 750,000.
        assertEquals(5, ImageUtils.calculateInSampleSize(options, 408, 816));
        options.outWidth = 3000;
        options.outHeight = 1000;
        assertEquals(2, ImageUtils.calculateInSampleSize(options, 1000, 1000));
        options.outWidth = 300;
        options.outHeight = 200;
        assertEquals(1, ImageUtils.calculateInSampleSize(options, 300, 200));
    }
}
