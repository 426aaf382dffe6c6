/*
 * Resolves each folder name against the app's internal files directory, then creates, lists or
 * deletes files inside it. Deletion walks the tree depth-first.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.CoreApplicationClass;

import java.io.File;
import java.io.IOException;

/**
 * Files in folders of the app's internal storage, named relative to it.
 */
public class FilesUtils {

    private static final String TAG = "FilesUtils";

    private static File directory(String directoryName) {
        return new File(CoreApplicationClass.getInstance().getFilesDir(), directoryName);
    }

    /**
     * Creates the folder when needed and a new empty file in it; null when the file exists already
     * or cannot be created.
     */
    public static File createFileInDirectory(String directoryName, String fileName) {
        File directory = directory(directoryName);
        // mkdirs also creates missing parent folders, such as "docs/pdf". It returns false when
        // the path exists as a file, and the method then returns null.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, fileName);
        try {
            // createNewFile never overwrites: when the file already exists it returns false, and
            // this method returns null.
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            LogUtils.e(TAG, "Error creating " + file.getPath(), e);
            return null;
        }
    }

    /**
     * The files in the folder; an empty array when it does not exist.
     */
    public static File[] getFilesInDirectory(String directoryName) {
        File[] files = directory(directoryName).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static boolean deleteFileOrDirectory(File file) {
        if (file == null) {
            return false;
        }
        // listFiles returns null for a plain file, so only folders recurse. Children go first
        // because a non-empty folder cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Failures on children are ignored; the parent's delete then fails and the method
                // returns false.
                deleteFileOrDirectory(child);
            }
        }
        return file.delete();
    }
}
