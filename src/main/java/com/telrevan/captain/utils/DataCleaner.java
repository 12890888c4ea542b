/*
 * Empties the app's internal and external cache directories while keeping the directories
 * themselves.
 */
package com.telrevan.captain.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存
 */
public class DataCleaner {

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // getExternalCacheDir can be null and listFiles is null for a plain file, which ends the
        // recursion; children are emptied first because a non-empty directory cannot be deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
