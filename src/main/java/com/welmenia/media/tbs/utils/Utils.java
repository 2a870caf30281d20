/*
 * Shares one Gson instance for JSON parsing, reads an asset fully into memory as bytes, and
 * deletes files or whole folder trees.
 */
package com.welmenia.media.tbs.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Json, asset and file helpers of the web container. */
public final class Utils {
    /**
     * One Gson backs both getGson and fromJson; Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    private Utils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static byte[] readAssets2BytesByStream(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks and stops once read returns zero or less; both streams
            // are closed even when reading throws.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** Deletes a file or a folder with its content. */
    public static boolean delete(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion;
        // children go first because a folder must be empty before File.delete can remove it.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        // The result reports only this file's own deletion, not whether every child was removed.
        return file.delete();
    }
}
