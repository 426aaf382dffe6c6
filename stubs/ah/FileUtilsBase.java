// Stand-in for Kotlin's relocated kotlin.io file helpers (FilesKt), which Java cannot extend.
package ah;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtilsBase {

    /**
     * The whole file as UTF-8 text.
     */
    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Kotlin's readText throws IOException itself; here it is wrapped.
            throw new UncheckedIOException(e);
        }
    }
}
