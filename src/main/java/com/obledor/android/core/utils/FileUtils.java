/*
 * Static helpers for file and folder work in app storage, most of which build a fresh FileHelper
 * from the application context and delegate to it. Existence checks guard the delegate calls:
 * create and delete return false instead of calling FileHelper when the target's state makes the
 * action moot, and readFile returns null for a missing file. createTempFile and
 * writeOnExistingFile work on java.io directly, writing into the cache directory and appending to
 * files that already exist.
 */
package com.obledor.android.core.utils;

import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import storage.FileHelper;

public class FileUtils {
    /**
     * Deletes any file already at path first, so the call replaces rather than appends; a missing
     * file just makes the delete a no-op.
     */
    public static boolean createFile(String path, String content) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        deleteFile(path);

        return fileHelper.createFile(path, content);

    }

    public static boolean createFolder(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        // An existing folder yields false, so false means either "already there" or "creation
        // failed".
        if (!folderExists(path)) {
            return fileHelper.createFolder(path);
        } else
            return false;
    }

    /**
     * Builds cacheDir/path/filename, creating intermediate folders as needed. Returns the absolute
     * path only when the file did not exist before; an existing file or an IOException yields null
     * and its contents are left unchanged.
     */
    public static String createTempFile(String path, String filename, String content) {
        String cacheDirPath = String.format("%s%s%s", CoreApplicationClass.getInstance().getCacheDir(),
                File.separator, path);
        File tempDir = new File(cacheDirPath);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File tempFile = new File(tempDir, filename);

        try {
            if (tempFile.createNewFile()) {
                // The new file is empty, so appending writes exactly content; the existence check
                // inside passes because the file was just created.
                writeOnExistingFile(tempFile.getAbsolutePath(), content);
                return tempFile.getAbsolutePath();
            }
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return null;
    }

    public static boolean deleteFile(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        if (fileExists(path)) {
            return fileHelper.deleteFile(path);
            
        } else
            return false;
    }

    public static boolean deleteFolder(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        if (folderExists(path)) {
            return fileHelper.deleteFolder(path);
            
        } else
            return false;
    }

    public static boolean fileExists(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        return fileHelper.fileExists(path);
    }

    public static boolean folderExists(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        return fileHelper.folderExists(path);
    }

    /**
     * Reads the whole file into a buffer sized from file.length() with one read call, and encodes
     * it with flag 0 (Base64.DEFAULT), which inserts line breaks in the output. A short read or a
     * missing file is logged and returns "".
     */
    public static String getBase64FromPath(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            byte[] buffer = new byte[(int) file.length()];
            try (InputStream inputStream = new FileInputStream(file)) {
                int numRead = inputStream.read(buffer);
                // Ensure all the bytes have been read in
                if (numRead < file.length()) {
                    throw new IOException("Could not completely read file "
                            + file.getName());
                } else
                    base64 = Base64.encodeToString(buffer, 0, numRead, 0);
            }
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }

        return base64;

    }

    public static String getInternalStoragePath() {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        return fileHelper.getInternalStoragePath();
    }

    public static List<File> getListOfFilesFromFolder(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        return fileHelper.getListOfFiles(path);
    }

    public static String readFile(String path) {
        FileHelper fileHelper = new FileHelper(CoreApplicationClass.getInstance().getContext());
        if (fileExists(path))
            return fileHelper.readFile(path);
        return null;
    }

    /**
     * Appends content (default charset bytes) to the end of the file; if the file does not exist
     * nothing is written and no error is reported.
     */
    public static void writeOnExistingFile(String path, String content) {

        if (fileExists(path)) {
            byte[] contentInBytes = content.getBytes();

            try {
                FileOutputStream fos = new FileOutputStream(new File(path), true);
                fos.write(contentInBytes);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                LogUtils.e("FileUtils", "Failed to append content to file", e);
            }
        }
    }
}
