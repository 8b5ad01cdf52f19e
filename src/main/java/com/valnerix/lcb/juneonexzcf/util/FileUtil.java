/*
 * Saves a bitmap as a file in app-private storage and reports where it went.
 */
package com.valnerix.lcb.juneonexzcf.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bitmap as a JPEG named name into the app's files dir, replacing an older one.
     * Returns the file's path, or null when it could not be written.
     */
    public static String saveFile(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream before
            // the path is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            TipsUtil.log("saveFile: " + e.getMessage());
            // Callers must check for null before using the path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
