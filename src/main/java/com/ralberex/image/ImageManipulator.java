package com.ralberex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for camera photos that are stored sideways: read the rotation their EXIF data asks for,
 * and write an upright JPEG copy.
 */
public class ImageManipulator {

    private static final String TAG = "ImageManipulator";

    /**
     * Returns the clockwise rotation in degrees (0, 90, 180 or 270) given by the photo's EXIF
     * orientation, read from the path when there is one, otherwise from the Uri; 0 when it cannot
     * be read.
     */
    public static int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        try {
            ExifInterface exif;
            if (imagePath != null) {
                exif = new ExifInterface(imagePath);
            } else {
                InputStream in = context.getContentResolver().openInputStream(imageUri);
                try {
                    exif = new ExifInterface(in);
                } finally {
                    in.close();
                }
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            Log.d(TAG, "Orientation not readable: " + e);
            return 0;
        }
    }

    /**
     * Decodes the image at the Uri, rotates it clockwise by the given degrees and writes it to the
     * file as a JPEG. A failure is logged and leaves the file as it was.
     */
    public static void StoreImage(Context context, Uri imageUri, File file, int rotate) {
        try {
            InputStream in = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            OutputStream out = new FileOutputStream(file);
            try {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Log.d(TAG, "Image not stored: " + e);
        }
    }
}
