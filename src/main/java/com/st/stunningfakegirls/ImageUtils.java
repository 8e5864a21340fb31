/*
 * Static image and screen helpers. saveScaledImage turns a picked Uri into a file path and reads
 * the image's bounds. It fits them inside 612 by 816, decodes with a divisor from
 * calculateInSampleSize and draws the result centred onto a new bitmap. It then rotates that
 * bitmap by its EXIF orientation and writes an 80-quality JPEG to one fixed file on external
 * storage. screenSize is filled once, when the class loads, through App.appContext, so the
 * Application must exist before the class is first touched.
 */
package com.st.stunningfakegirls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class ImageUtils {

    public static Point screenSize = new Point();
    public static boolean debug = false;
    public static Pattern numberPattern = Pattern.compile("[0-9]+");
    private final static Integer MODE_SMALL = 1;
    private static int readTimeout = 60*1000;
    private static int connectTimeout = 60*1000;
    private static boolean enabled = false;
    private final static Integer MODE_LARGE = 2;
    private static Boolean cachedFlag = null;

    public static ArrayList<String> paths = new ArrayList<>();
    static final Class<?>[] viewConstructorSignature = new Class[]{Context.class, AttributeSet.class};
    public static int count = 0;

    /**
     * Starts from the smaller of the rounded height and width ratios to the requested size. It
     * then raises the divisor until the decoded pixel count is at most twice the requested count.
     * Example: 4000x3000 into 1000x750 gives ratios 4 and 4; 12,000,000/16 = 750,000 is not above
     * 1,500,000, so the result is 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize;
        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {
            inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        // Float maths lets a zero divisor pass without throwing. For 2000x100 into 1000x800 the
        // ratios are 0 and 2, so 0 is kept; 200000/0 is infinite, the loop raises it to 1, and
        // 200000 is within 1,600,000.
        while (((float) (width * height)) / ((float) (inSampleSize * inSampleSize)) > ((float) (reqWidth * reqHeight * 2))) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Every save targets the same myimg.jpg in a folder named from app_name, so each new image
     * overwrites the last one. The result of mkdirs is not checked; a folder that cannot be made
     * surfaces as an IOException when the file is opened, which saveScaledImage catches.
     */
    public static String getOutputPath(Activity context) {

        File mediaStorageDir = new File(Environment
                .getExternalStorageDirectory().getPath(), context.getResources().getString(R.string.app_name));

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        return mediaStorageDir.getAbsolutePath() + "/myimg.jpg";
    }


    /**
     * Returns dstPhoto even when decoding or writing failed, so the return value alone does not
     * show success.
     */
    public static String saveScaledImage(Uri path, Activity context) {
        String imagePath = getRealPathFromUri(path, context);
        Bitmap bitmap = null;
        Options opts = new Options();
        // This first pass reads only the dimensions into opts, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        final int originalHeight = opts.outHeight;
        final int originalWidth = opts.outWidth;
        // 0.75 is the width-to-height ratio of the 612x816 target, and it decides which side
        // limits the fit.
        float ratio = (float) originalWidth / (float) originalHeight;
        final float maxHeight = 816.0f;
        final float maxWidth = 612.0f;
        int actualHeight = originalHeight;
        int actualWidth = originalWidth;
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // A ratio under 0.75 is limited by height: 1500x3000 (ratio 0.5) becomes 408x816. A
            // ratio over 0.75 is limited by width: 3000x1500 (ratio 2) becomes 612x306.
            if (ratio < 0.75f) {
                actualWidth = (int) (actualWidth * (maxHeight / actualHeight));
                actualHeight = (int) maxHeight;
            } else if (ratio > 0.75f) {
                actualHeight = (int) (actualHeight * (maxWidth / actualWidth));
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        try {
            // The divisor is measured against the fitted size. The decode then stays near the
            // target, and the canvas scale below makes up the rest.
            opts.inSampleSize = calculateInSampleSize(opts, actualWidth,
                    actualHeight);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inTempStorage = new byte[16 * 1024];
        try {
            bitmap = BitmapFactory.decodeFile(imagePath, opts);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight,
                    Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        // After the second decode, opts.outWidth and outHeight hold the sampled size. For
        // 1500x3000 with divisor 4 that is 375x750, so both ratios are 408/375 = 816/750 = 1.088.
        float ratioX = actualWidth / (float) opts.outWidth;
        float ratioY = actualHeight / (float) opts.outHeight;
        // Scaling about the canvas centre, with the bitmap drawn centred on that point, stretches
        // the image to fill the target.
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag reads as 0, which matches no rotate case, so the matrix stays identity
            // and the bitmap keeps its orientation.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A 90 or 270 rotation swaps width and height, so 408x816 is saved as 816x408.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

        } catch (IOException e) {
            e.printStackTrace();
        }
        String dstPhoto = getOutputPath(context);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dstPhoto);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return dstPhoto;
    }

    // Initialize screen size
    @SuppressLint("NewApi")
    public static void initScreenSize() {
        try {
            Display display;

            // App.appContext is null until Application.onCreate runs. The resulting exception is
            // swallowed, and screenSize stays 0 by 0.
            WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                display = wm.getDefaultDisplay();
                if (display != null) {
                    // Display.getSize exists from HONEYCOMB_MR2 onward; older versions fall back
                    // to getWidth and getHeight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                        screenSize.set(display.getWidth(), display.getHeight());
                    } else {
                        display.getSize(screenSize);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
    protected final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    static {
        // This runs once per class load, so later rotation or display changes do not update
        // screenSize.
        initScreenSize();
    }

    /**
     * Returns the DATA column of the first row. A provider that gives no path there, such as a
     * FileProvider, has its content copied to a cache file whose path is returned. Falls back to
     * the Uri's own path when the query returns no cursor or throws.
     */
    private static String getRealPathFromUri(Uri contentUri, Activity context) {
        // try-with-resources closes the cursor on every path, the early returns included.
        try (Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null)) {
            if (null == cursor) {
                return contentUri.getPath();
            } else {
                // On an empty cursor, moveToFirst fails and getString throws when the DATA column
                // exists. The outer catch then returns the Uri's path.
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String realPath = index >= 0 ? cursor.getString(index) : null;
                if (realPath != null) return realPath;
                // Each copy overwrites the same picked.jpg in the cache dir, so a path returned
                // earlier then points at the newer content.
                File copy = new File(context.getCacheDir(), "picked.jpg");
                try (InputStream in = context.getContentResolver().openInputStream(contentUri);
                     FileOutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[16 * 1024];
                    // A null stream throws here, and the outer catch then returns the Uri's path.
                    for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
                }
                return copy.getPath();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return contentUri.getPath();
        }
    }
}
