/*
 * Writes one zip archive from a single file or a whole directory tree. zipFileAtPath opens the
 * output stream and picks the path to take, addFolder walks directories recursively and builds
 * slash-separated entry names, and addFile copies each file's bytes into its own entry. The one
 * ZipOutputStream is passed down through the recursion and is closed only by zipFileAtPath, which
 * completes the archive.
 */
package com.obledor.android.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a file or a folder into a zip archive.
 */
public class ZipUtils {

    private static final String TAG = "ZipUtils";

    /**
     * Zips the file, or the folder with everything in it (entries relative to the folder), into
     * toLocation; false when it fails.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        File source = new File(sourcePath);
        // A missing source returns false before any target file is created.
        if (!source.exists()) {
            return false;
        }
        File target = new File(toLocation);
        // An existing target is overwritten. If zipping fails, the partly written target is left
        // on disk.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            if (source.isDirectory()) {
                // The empty prefix means entries carry no top-level folder name: a folder holding
                // "a.txt" and "sub/b.txt" gives exactly those two entry names.
                addFolder(out, source, "", target);
            } else {
                // A single file is stored under its bare name, without its path.
                addFile(out, source, source.getName());
            }
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, "Error zipping " + sourcePath, e);
            return false;
        }
    }

    private static void addFolder(ZipOutputStream out, File folder, String prefix, File target) throws IOException {
        File[] files = folder.listFiles();
        // An unreadable directory adds nothing and raises no error, and an empty directory gets no
        // entry of its own.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The archive can be written inside the folder it packs; it is not packed into itself.
            if (file.getAbsoluteFile().equals(target.getAbsoluteFile())) {
                continue;
            }
            if (file.isDirectory()) {
                addFolder(out, file, prefix + file.getName() + "/", target);
            } else {
                addFile(out, file, prefix + file.getName());
            }
        }
    }

    private static void addFile(ZipOutputStream out, File file, String entryName) throws IOException {
        // Each entry uses ZipEntry's defaults, so the data is deflated.
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // closeEntry runs after the file stream has closed. An IOException during the copy skips
        // it and goes straight up to zipFileAtPath, which then returns false.
        out.closeEntry();
    }
}
