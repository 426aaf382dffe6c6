/*
 * Renders a QR code for a fixed text at 200 by 200 pixels with a 4-module margin, converts it to a
 * BinaryBitmap, and checks QrCodeReader with and without the pure-barcode hint. It also checks
 * that an all-white image ends in NotFoundException. Each test builds its own image, so nothing is
 * shared between them.
 */
package barcode.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class QrCodeReaderTest {

    private static final String TEXT = "bgr://etransfer?ref=CA7781-2290";

    /**
     * The writer already scales the code to the requested size, so each matrix bit becomes exactly
     * one pixel here.
     */
    private static BinaryBitmap draw(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    private static BinaryBitmap qrImage() throws Exception {
        // MARGIN counts modules, not pixels; four modules is the QR quiet-zone width.
        Map<EncodeHintType, Object> hints = Collections.singletonMap(EncodeHintType.MARGIN, 4);
        return draw(new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 200, 200, hints));
    }

    @Test
    public void readsAQrCodeFoundByTheDetector() throws Exception {
        Result result = new QrCodeReader().decode(qrImage());

        assertEquals(TEXT, result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
        // Three finder patterns, plus the alignment pattern from version 2 up.
        assertTrue(result.getResultPoints().length >= 3);
        // No error-correction hint was given to the writer, so the library's default level L is
        // expected back in the result metadata.
        assertEquals("L", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void readsAPureQrCodeWithoutCornerPoints() throws Exception {
        Result result = new QrCodeReader().decode(qrImage(),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));

        assertEquals(TEXT, result.getText());
        // Under PURE_BARCODE no corner points are reported.
        assertEquals(0, result.getResultPoints().length);
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCode() throws Exception {
        // In pure mode an all-white 120 by 120 image has no dark module to take the code's bounds
        // from.
        new QrCodeReader().decode(draw(new BitMatrix(120, 120)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
    }
}
