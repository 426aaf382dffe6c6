/*
 * Checks UPCEReader in two ways. A UPC-E symbol drawn by ZXing's UPCEWriter is turned into an ARGB
 * image and decoded back to the same text and format, and convertUPCEtoUPCA is checked on each
 * expansion rule.
 */
package vc;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.UPCEWriter;

import org.junit.Test;

public class UpcEReaderTest {

    @Test
    public void readsADrawnUpcECode() throws Exception {
        BitMatrix matrix = new UPCEWriter().encode("01234565", BarcodeFormat.UPC_E, 200, 60);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and the rest opaque white, giving
                // HybridBinarizer full contrast to recover the bars.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        Result result = new UPCEReader().decode(image);

        assertEquals("01234565", result.getText());
        assertEquals(BarcodeFormat.UPC_E, result.getBarcodeFormat());
    }

    @Test
    public void expandsToUpcAByTheLastMiddleDigit() {
        // In "01234565" the last middle digit 6 (5 to 9) keeps manufacturer digits 12345, then
        // adds 0000 and 6, with leading 0 and check digit 5 kept: 012345000065.
        assertEquals("012000003455", UPCEReader.convertUPCEtoUPCA("01234505"));
        assertEquals("012300000457", UPCEReader.convertUPCEtoUPCA("01234537"));
        assertEquals("012340000058", UPCEReader.convertUPCEtoUPCA("01234548"));
        assertEquals("012345000065", UPCEReader.convertUPCEtoUPCA("01234565"));
    }
}
