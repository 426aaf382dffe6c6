/*
 * Wraps java.io file operations on path strings and reports failure as false, null or an empty
 * list instead of throwing. The Context only supplies the internal files folder, whose path
 * callers join with their own names.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File operations on absolute paths, most of them under the app's internal storage.
 */
public class FileHelper {

    private final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    public String getInternalStoragePath() {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Writes the text as UTF-8, creating the parent folders; false on an I/O error.
     */
    public boolean createFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The parent is created only when it is missing, so a failing mkdirs here means it could
        // not be made, and nothing is written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, so the old content is replaced; null
        // content leaves an empty file.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean createFolder(String path) {
        // mkdirs also returns false when the folder already exists.
        return new File(path).mkdirs();
    }

    public boolean deleteFile(String path) {
        // File.delete fails on a folder that still has entries; deleteFolder handles those.
        return new File(path).delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        // listFiles gives null for a plain file or a missing path, so a file is deleted directly.
        // Child results are ignored, and any child left behind makes the final delete of its
        // folder fail.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public boolean folderExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    /**
     * The files and folders directly inside the folder; empty when it does not exist.
     */
    public List<File> getListOfFiles(String path) {
        File[] files = new File(path).listFiles();
        // The order is whatever listFiles returns, which has no set order, and the caller may
        // change the returned list.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The file as UTF-8 text, or null when it cannot be read.
     */
    public String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
