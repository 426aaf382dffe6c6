// Stand-in for Kotlin's relocated kotlin.io file byte helpers (FilesKt).
package ah;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class FileBytes {

    private FileBytes() {
    }

    static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    static void writeBytes(File file, byte[] bytes) throws IOException {
        Files.write(file.toPath(), bytes);
    }
}
