/*
 * Finds or creates a MediaStore row for an image file, matched by its absolute path in the DATA
 * column, and returns that row's content uri.
 */
package com.xy.intact.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The media store's content uri of an image file: the existing entry for its path, or a new one.
 */
public class ProviderHelper {

    public static Uri toContentUri(Context context, File file) {
        String path = file.getAbsolutePath();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        try {
            // Only the first match is used when several rows share the path.
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        } finally {
            // Runs on the early return too, so the cursor is closed either way.
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // Reached when no row matched or the query gave no cursor; the new row holds only the
        // path.
        return context.getContentResolver().insert(images, values);
    }
}
