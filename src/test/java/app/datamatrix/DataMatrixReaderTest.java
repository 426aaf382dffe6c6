/*
 * Encodes a fixed text with the library's Data Matrix writer, enlarges the symbol into a
 * black-and-white ARGB image with a white margin, and checks that DataMatrixReader decodes it both
 * through its detector and under the pure-barcode hint. It also checks that an all-white image
 * ends in NotFoundException. Each test builds a fresh image through dataMatrixImage and draw, so
 * the tests share no state.
 */
package app.datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;

import java.util.Collections;

public class DataMatrixReaderTest {

    private static final String TEXT = "CHQ 004512 0012-3456789";
    private static final int MODULE = 6;
    /**
     * The margin is five modules wide, here 30 pixels, so the symbol's edge modules never touch
     * the image border.
     */
    private static final int BORDER = 5 * MODULE;

    /** Draws the writer's symbol (one pixel per module) enlarged, on a white border. */
    private static BinaryBitmap draw(BitMatrix symbol) {
        // Each module becomes a MODULE by MODULE block plus the border on both sides; a 16-module
        // symbol gives 16 * 6 + 2 * 30 = 156 pixels per side.
        int width = symbol.getWidth() * MODULE + 2 * BORDER;
        int height = symbol.getHeight() * MODULE + 2 * BORDER;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division truncates toward zero, so a border pixel can still map to
                // module 0: for x = 27, (27 - 30) / 6 is 0. The x >= BORDER and y >= BORDER checks
                // below are what keep the border white.
                int mx = (x - BORDER) / MODULE;
                int my = (y - BORDER) / MODULE;
                boolean black = x >= BORDER && y >= BORDER
                        && mx < symbol.getWidth() && my < symbol.getHeight() && symbol.get(mx, my);
                pixels[y * width + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    private static BinaryBitmap dataMatrixImage() {
        // Width and height 0 let the writer choose its smallest size, one pixel per module, which
        // draw then enlarges.
        return draw(new DataMatrixWriter().encode(TEXT, BarcodeFormat.DATA_MATRIX, 0, 0));
    }

    @Test
    public void readsADataMatrixFoundByTheDetector() throws Exception {
        Result result = new DataMatrixReader().decode(dataMatrixImage());

        assertEquals(TEXT, result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
        // The detector path is expected to report four corner points of the symbol.
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void readsAPureDataMatrixByItsModuleGrid() throws Exception {
        Result result = new DataMatrixReader().decode(dataMatrixImage(),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));

        assertEquals(TEXT, result.getText());
        // With PURE_BARCODE set, the test expects no result points at all.
        assertEquals(0, result.getResultPoints().length);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCode() throws Exception {
        // A 12 by 12 empty matrix draws as a 132 by 132 all-white image (12 * 6 + 2 * 30).
        new DataMatrixReader().decode(draw(new BitMatrix(12, 12)));
    }
}
