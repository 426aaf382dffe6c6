package ah;

import java.io.File;
import java.io.IOException;

/**
 * Each method only delegates. readBytes and writeBytes pass I/O failures on as IOException;
 * readText declares none.
 */
public final class FileUtils extends FileUtilsBase {
    /**
     * Reads the entire contents of a file
     */
    public static byte[] readBytes(File file) throws IOException {
        return FileBytes.readBytes(file);
    }

    /**
     * Writes the specified bytes to a file
     */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        FileBytes.writeBytes(file, bytes);
    }

    /**
     * Reads the entire contents of the file into a String.
     */
    public static String readText(File file) {
        return FileUtilsBase.readText(file);
    }
}
