package barcode.qr;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.qrcode.detector.Detector;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode QR Codes in an image.
 */
public class QrCodeReader implements Reader {

	private static final ResultPoint[] noPoints = new ResultPoint[0];

	private final Decoder decoder = new Decoder();

	/**
	 * This method detects a code in a "pure" image -- that is, pure monochrome
	 * image which contains only an unrotated, unskewed, image of a code, with
	 * some white border around it.
	 */
	private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

		int[] leftTopBlack = image.getTopLeftOnBit();
		int[] rightBottomBlack = image.getBottomRightOnBit();
		if (leftTopBlack == null || rightBottomBlack == null) {
			throw NotFoundException.getNotFoundInstance();
		}

		float moduleSize = calculateModuleSize(leftTopBlack, image);

		int top = leftTopBlack[1];
		int bottom = rightBottomBlack[1];
		int left = leftTopBlack[0];
		int right = rightBottomBlack[0];
		if (left >= right || top >= bottom) {
			throw NotFoundException.getNotFoundInstance();
		}
		// A QR symbol is square, so a box that is wider or narrower is cut to the height measured
		// from left. If that edge falls at or past image.getWidth(), there is no code.
		if (bottom - top != right - left) {
			right = left + (bottom - top);
			if (right >= image.getWidth()) {
				throw NotFoundException.getNotFoundInstance();
			}
		}

		// Both ends are inclusive, hence the +1. A box from 10 to 93 with a 4-pixel module gives
		// 84 / 4 = 21 modules.
		int matrixWidth = Math.round((right - left + 1) / moduleSize);
		int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
		if (matrixWidth <= 0 || matrixHeight <= 0) {
			throw NotFoundException.getNotFoundInstance();
		}
		if (matrixHeight != matrixWidth) {
			throw NotFoundException.getNotFoundInstance();
		}

		// Shift half a module inwards so that each sample hits a module's middle rather than its
		// edge. A 4-pixel module gives a nudge of 2.
		int nudge = (int) (moduleSize / 2.0f);
		top += nudge;
		left += nudge;

		// If the last sample column would land past right, pull left back by no more than the
		// nudge, or the grid does not fit.
		int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
		if (nudgedTooFarRight > 0) {
			if (nudgedTooFarRight > nudge) {
				throw NotFoundException.getNotFoundInstance();
			}
			left -= nudgedTooFarRight;
		}

		int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
		if (nudgedTooFarDown > 0) {
			if (nudgedTooFarDown > nudge) {
				throw NotFoundException.getNotFoundInstance();
			}
			top -= nudgedTooFarDown;
		}

		BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
		for (int y = 0; y < matrixHeight; y++) {
			int iOffset = top + (int) (y * moduleSize);
			for (int x = 0; x < matrixWidth; x++) {
				if (image.get(left + (int) (x * moduleSize), iOffset)) {
					bits.set(x, y);
				}
			}
		}
		return bits;
	}

	private static float calculateModuleSize(int[] leftTopBlack, BitMatrix image)
			throws NotFoundException {
		// Walk diagonally from the top-left black pixel until five color
		// transitions have been crossed; that span covers 7 modules
		int height = image.getHeight();
		int width = image.getWidth();
		int x = leftTopBlack[0];
		int y = leftTopBlack[1];
		boolean inBlack = true;
		int transitions = 0;
		while (x < width && y < height) {
			if (inBlack != image.get(x, y)) {
				if (++transitions == 5) {
					break;
				}
				inBlack = !inBlack;
			}
			x++;
			y++;
		}
		// Reaching an edge means the walk ran out before five transitions.
		if (x == width || y == height) {
			throw NotFoundException.getNotFoundInstance();
		}
		// A 28-pixel diagonal span gives a module size of 4.
		return (x - leftTopBlack[0]) / 7.0f;
	}

	@Override
	public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
		// With no hints, the detector path is always taken.
		return decode(image, null);
	}

	@Override
	public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
			throws ChecksumException, FormatException, NotFoundException {

		DecoderResult decoderResult;
		ResultPoint[] points;
		// Only the key's presence counts; its value is ignored.
		if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
			BitMatrix bits = extractPureBits(image.getBlackMatrix());
			decoderResult = decoder.decode(bits, hints);
			points = noPoints;
		} else {
			DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(
					hints);
			decoderResult = decoder.decode(detectorResult.getBits(), hints);
			points = detectorResult.getPoints();
		}

		// If the code was mirrored: swap the bottom-left and the top-right
		// points.
		if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
			((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
		}

		Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
				points, BarcodeFormat.QR_CODE);
		List byteSegments = decoderResult.getByteSegments();
		if (byteSegments != null) {
			result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		}
		String ecLevel = decoderResult.getECLevel();
		if (ecLevel != null) {
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}
		if (decoderResult.hasStructuredAppend()) {
			// Structured append
			result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
					decoderResult.getStructuredAppendSequenceNumber());
			result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
					decoderResult.getStructuredAppendParity());
		}
		return result;
	}

	@Override
	public void reset() {
		// do nothing
	}

}
