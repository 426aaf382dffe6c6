/*
 * Turns a BitArray into text by reading variable-width codes at a bit position held by a
 * ParserCursor, which also holds the current mode: alphanumeric, byte, or a two-digit block mode
 * read by the ECI methods. decode calls decodeSegment repeatedly; each call resets the shared
 * result buffer and moves the cursor to a start bit position. decodeSegments then runs the segment
 * method for the cursor's current mode until a step consumes no bits or reports an end. Each
 * segment method checks its can-decode guard before every read. When the guard fails, it looks for
 * padding or a latch pattern that changes mode.
 */
package app.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitArray;

final class DecodedBitStreamParser {

	/**
	 * Bit position and current mode, shared by all segment methods; decodeSegment moves the
	 * position before each segment.
	 */
	private final ParserCursor cursor = new ParserCursor();

	private final BitArray bits;
	/**
	 * Text of the segment being decoded; decodeSegment clears it, and all three segment methods
	 * append to it.
	 */
	private final StringBuilder result;

	DecodedBitStreamParser(BitArray bits) {
		this.bits = bits;
		this.result = new StringBuilder();
	}


	/**
	 * Reads a 5-bit code first: 15 is '$', and 5 to 14 are digits, e.g. 5 gives 5 + 48 - 5 = 48,
	 * '0'. Any other 5-bit value is re-read as 6 bits, so the new position is pos + 5 or pos + 6.
	 * Callers check canDecodeAlphanumeric first, which leaves only 6-bit values 32 to 62 for the
	 * second read, and the branches below cover all of those.
	 */
	private DecodedChar decodeAlphanumericChar(int pos) {
		int alphaCode = readBits(pos, 5);
		if (alphaCode == 15) {
			return new DecodedChar(pos + 5, '$');
		} else if (alphaCode >= 5 && alphaCode < 15) {
			// digits '0'-'9' (0x30 - 0x39)
			return new DecodedChar(pos + 5, (char) ((alphaCode + 48) - 5));
		} else {
			alphaCode = readBits(pos, 6);
			// Example: 32 maps to 32 + 33 = 65, 'A', and 57 maps to 90, 'Z'.
			if (alphaCode >= 32 && alphaCode < 58) {
				// letters 'A'-'Z' (0x41 - 0x5A)
				return new DecodedChar(pos + 6, (char) (alphaCode + 33));
			} else {
				switch (alphaCode) {
				case 58: // 0x2A '*'
					return new DecodedChar(pos + 6, (char) 42);
				case 59: // 0x2C ','
					return new DecodedChar(pos + 6, (char) 44);
				case 60: // 0x2D '-'
					return new DecodedChar(pos + 6, (char) 45);
				case 61: // 0x2E '.'
					return new DecodedChar(pos + 6, (char) 46);
				case 62: // 0x2F '/'
					return new DecodedChar(pos + 6, (char) 47);
				default:
					throw new IllegalStateException("Decoding invalid alphanumeric value: "
							+ alphaCode);
				}
			}
		}
	}

	/**
	 * Uses the same tiered scheme as the alphanumeric reader, but with 5-, 7- and 8-bit widths: a
	 * 5-bit '$' or digit, then 7-bit letters, then an 8-bit table of punctuation and space. A
	 * value that matches no tier falls through the switch to a FormatException.
	 */
	private DecodedChar decodeByteChar(int pos) throws FormatException {
		int byteCode = readBits(pos, 5);
		if (byteCode == 15) {
			return new DecodedChar(pos + 5, '$');
		} else if (byteCode >= 5 && byteCode < 15) {
			// digits '0'-'9' (0x30 - 0x39)
			return new DecodedChar(pos + 5, (char) ((byteCode + 48) - 5));
		} else {
			byteCode = readBits(pos, 7);
			// Example: 64 + 1 = 65, 'A', up to 89 + 1 = 90, 'Z'.
			if (byteCode >= 64 && byteCode < 90) {
				// letters 'A'-'Z' (0x41 - 0x5A)
				return new DecodedChar(pos + 7, (char) (byteCode + 1));
			} else if (byteCode >= 90 && byteCode < 116) {
				// Lower-case letters: 90 + 7 = 97, 'a', up to 115 + 7 = 122, 'z'.
				return new DecodedChar(pos + 7, (char) (byteCode + 7));
			} else {
				byteCode = readBits(pos, 8);
				switch (byteCode) {
				case 232 : // 0x21 '!'
					return new DecodedChar(pos + 8, (char) 33);
				case 233 : // 0x22 '"'
					return new DecodedChar(pos + 8, (char) 34);
				case 234 : // 0x25 '%'
					return new DecodedChar(pos + 8, (char) 37);
				case 235 : // 0x26 '&'
					return new DecodedChar(pos + 8, (char) 38);
				case 236 : // 0x27 '''
					return new DecodedChar(pos + 8, (char) 39);
				case 237 : // 0x28 '('
					return new DecodedChar(pos + 8, (char) 40);
				case 238 : // 0x29 ')'
					return new DecodedChar(pos + 8, (char) 41);
				case 239 : // 0x2A '*'
					return new DecodedChar(pos + 8, (char) 42);
				case 240 : // 0x2B '+'
					return new DecodedChar(pos + 8, (char) 43);
				case 241 : // 0x2C ','
					return new DecodedChar(pos + 8, (char) 44);
				case 242 : // 0x2D '-'
					return new DecodedChar(pos + 8, (char) 45);
				case 243 : // 0x2E '.'
					return new DecodedChar(pos + 8, (char) 46);
				case 244 : // 0x2F '/'
					return new DecodedChar(pos + 8, (char) 47);
				case 245 : // 0x3A ':'
					return new DecodedChar(pos + 8, (char) 58);
				case 246 : // 0x3B ';'
					return new DecodedChar(pos + 8, (char) 59);
				case 247 : // 0x3C '<'
					return new DecodedChar(pos + 8, (char) 60);
				case 248 : // 0x3D '='
					return new DecodedChar(pos + 8, (char) 61);
				case 249 : // 0x3E '>'
					return new DecodedChar(pos + 8, (char) 62);
				case 250 : // 0x3F '?'
					return new DecodedChar(pos + 8, (char) 63);
				case 251 : // 0x5F '_'
					return new DecodedChar(pos + 8, (char) 95);
				case 252 : // 0x20 ' '
					return new DecodedChar(pos + 8, (char) 32);
				}
			}
		}
		throw FormatException.getFormatInstance();
	}

	/**
	 * Reads one block of the two-digit mode at pos and returns both digits with the position after
	 * the block. A full block is 7 bits. When fewer than 7 bits remain, it reads a 4-bit tail
	 * instead and moves the position to the end of the array.
	 */
	private DecodedNumeric readEciBlock(int pos) throws FormatException {
		int endPos = pos + 7;
		if (endPos > bits.getSize()) {
			// not enough bits left for a full block: only one digit is encoded in 4 bits
			int numericCode = readBits(pos, 4);
			// A zero tail returns 10 in both digit slots.
			if (numericCode == 0) {
				return new DecodedNumeric(bits.getSize(), 10, 10);
			} else {
				// Convert to NumericValue. TermNumeric 0x1 is 0, 0xA is 9
				return new DecodedNumeric(bits.getSize(), --numericCode, 10);
			}
		}
		// canDecodeEci lets a full block through only when one of its top four bits is set, so the
		// 7-bit value is at least 8 and this difference cannot be negative. Example: 7-bit 30
		// gives 22, so the first digit is 2 and the second is 0.
		int numericCode = readBits(pos, 7) - 8;
		// two digits packed as firstDigit * 11 + secondDigit
		final int firstDigit = numericCode / 11;
		final int secondDigit = numericCode % 11;

		return new DecodedNumeric(endPos, firstDigit, secondDigit);
	}


	/**
	 * Reads numBits bits from pos as an unsigned number, most significant bit first; bits 1, 0, 1
	 * give 4 + 1 = 5. Callers here read 4 to 8 bits, well inside an int.
	 */
	static int readBitsFrom(BitArray bits, int pos, int numBits) {
		int result = 0;
		for (int i = 0; i < numBits; i++) {
			if (bits.get(pos + i)) {
				result |= 1 << (numBits - i - 1);
			}
		}
		return result;
	}

	/**
	 * True only when all three bits from startPos exist and are zero; with fewer than three bits
	 * left, it returns false.
	 */
	private boolean isEndPadding(int startPos) {
		int endPos = startPos + 3;
		if (endPos > bits.getSize()) {
			return false;
		} else {
			while (startPos < endPos) {
				if (bits.get(startPos)) {
					return false;
				}
				startPos++;
			}
			return true;
		}
	}

	/**
	 * Matches the pattern 0, 0, 1, 0, 0 at pos. Bits past the end are skipped rather than failing,
	 * so a tail shorter than five bits passes when the bits it has fit the pattern; at least one
	 * bit must remain.
	 */
	private boolean isNumericLatch(int pos) {
		if (pos+1 > bits.getSize()) {
			return false;
		}
		for (int i = 0; i < 5; i++) {
			if ((i + pos) >= bits.getSize()) {
				break;
			}
			if (i == 2) {
				if (!bits.get(pos + 2)) {
					return false;
				}
			} else if (bits.get(i + pos)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when up to four bits from pos are all zero. As in isNumericLatch, a shorter tail is
	 * checked only as far as it goes, and at least one bit must remain.
	 */
	private boolean isBytePadding(int pos) {
		if (pos+1 > bits.getSize()) {
			return false;
		}
		for (int i = 0; i < 4; i++) {
			if ((i + pos) >= bits.getSize()) {
				break;
			}
			if (bits.get(i + pos)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Determines if at least one more nibble can be decoded as Alphanumeric value.
	 *
	 * @return true if can decode alpha code
	 */
	private boolean canDecodeAlphanumeric(int startPos) {
		if (startPos + 5 > bits.getSize()) {
			return false;
		} else {
			int value5 = readBits(startPos, 5);
			if (value5 >= 5 && value5 < 16) {
				return true;
			} else {
				if (startPos + 6 > bits.getSize()) {
					return false;
				} else {
					// A 6-bit value whose 5-bit prefix was not 5 to 15 can only be 0 to 9 or 32 to
					// 63, so this range admits just 32 to 62, which decodeAlphanumericChar maps to
					// letters and five symbols.
					int value6 = readBits(startPos, 6);
					if (value6 >= 16 && value6 < 63) {
						// 63 not included
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Determines if at least one more nibble can be decoded as Byte value.
	 *
	 * @return true if can decode byte code
	 */
	private boolean canDecodeByte(int startPos) {
		if (startPos + 5 > bits.getSize()) {
			return false;
		} else {
			// The 5-, 7- and 8-bit ranges here are exactly the ones decodeByteChar reaches and
			// accepts, so a true result means the following decodeByteChar call finds a match.
			int value5 = readBits(startPos, 5);
			if (value5 >= 5 && value5 < 16) {
				return true;
			} else {
				if (startPos + 7 > bits.getSize()) {
					return false;
				} else {
					int value7 = readBits(startPos, 7);
					if (value7 >= 64 && value7 < 116) {
						return true;
					} else {
						if (startPos + 8 > bits.getSize()) {
							return false;
						} else {
							int value8 = readBits(startPos, 8);
							if (value8 >= 232 && value8 < 253) {
								// 253 not included
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}


	/**
	 * Determines if at least one more codeword can be decoded as ECI.
	 *
	 * @return true if can decode ECI code
	 */
	private boolean canDecodeEci(int startPos) {
		// With fewer than 7 bits left, a 4-bit tail is enough. Otherwise a full block is accepted
		// only if one of its first four bits is set, so a block starting with four zero bits stops
		// the mode, and isBytePadding then looks for those four zeros.
		if (startPos + 7 > bits.getSize()) {
			return startPos + 4 <= bits.getSize();
		} else {
			for (int i = startPos; i < (startPos + 3); i++) {
				if (bits.get(i)) {
					return true;
				}
			}
			if (bits.get(startPos + 3)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends alphanumeric characters while the guard allows, then checks where it stopped. Three
	 * zero bits end the data and mark the cursor at end. The 00100 latch moves the cursor past
	 * itself, or to the end of the array if the latch is cut short, and enters numeric mode. The
	 * step is an end only when a decoded character reports isFnc1.
	 */
	private DecodeStep decodeAlphanumericSegment() {
		// Alphanumeric Encodation
		while (canDecodeAlphanumeric(cursor.getPosition())) {
			DecodedChar tmpCodeWord = decodeAlphanumericChar(cursor.getPosition());
			cursor.setPosition(tmpCodeWord.getNewPosition());
			if (tmpCodeWord.isFnc1()) {
				DecodedString decodedString = new DecodedString(cursor.getPosition(), result.toString());
				return new DecodeStep(decodedString, true);
			} else {
				result.append(tmpCodeWord.getValue());
			}
		}

		if (isEndPadding(cursor.getPosition())) {
			cursor.advance(3);
			cursor.setAtEnd();
		} else if (isNumericLatch(cursor.getPosition())) {
			if (cursor.getPosition() + 5 < bits.getSize()) {
				cursor.advance(5);
			} else {
				cursor.setPosition(bits.getSize());
			}
			cursor.enterNumericMode();
		}
		return new DecodeStep(false);
	}

	/**
	 * Mirrors decodeAlphanumericSegment for byte codes, but enters alpha mode after the latch
	 * pattern.
	 */
	private DecodeStep decodeByteSegment() throws FormatException {
		// Byte Encodation
		while (canDecodeByte(cursor.getPosition())) {
			DecodedChar tmpCodeWord = decodeByteChar(cursor.getPosition());
			cursor.setPosition(tmpCodeWord.getNewPosition());
			if (tmpCodeWord.isFnc1()) {
				DecodedString decodedString = new DecodedString(cursor.getPosition(), result.toString());
				return new DecodeStep(decodedString, true);
			} else {
				result.append(tmpCodeWord.getValue());
			}
		}

		if (isEndPadding(cursor.getPosition())) {
			cursor.advance(3);
			cursor.setAtEnd();
		} else if (isNumericLatch(cursor.getPosition())) {
			if (cursor.getPosition() + 5 < bits.getSize()) {
				cursor.advance(5);
			} else {
				cursor.setPosition(bits.getSize());
			}
			cursor.enterAlphaMode();
		}
		return new DecodeStep(false);
	}

	/**
	 * Reads two-digit blocks and appends their digits. A block reporting hasFnc1 ends the segment
	 * and passes its second digit as the extra value, unless isEndOfSegment is true. A block at
	 * the end of the segment appends only its first digit. When the guard stops, four zero bits
	 * switch the cursor to alpha mode and are skipped.
	 */
	private DecodeStep decodeEciSegment() throws FormatException {
		// ECI (Extended Channel Interpretation) parsing
		while (canDecodeEci(cursor.getPosition())) {
			DecodedNumeric tmpCodeWord = readEciBlock(cursor.getPosition());
			cursor.setPosition(tmpCodeWord.getNewPosition());
			if (tmpCodeWord.hasFnc1()) {
				DecodedString decodedString = tmpCodeWord.isEndOfSegment() ? new DecodedString(
						cursor.getPosition(), result.toString())
						: new DecodedString(cursor.getPosition(),
								result.toString(), tmpCodeWord.getSecondDigit());
				return new DecodeStep(decodedString, true);
			} else {
				result.append(tmpCodeWord.getFirstDigit());
				if (tmpCodeWord.isEndOfSegment()) {
					DecodedString decodedString = new DecodedString(cursor.getPosition(), result.toString());
					return new DecodeStep(decodedString, true);
				} else {
					result.append(tmpCodeWord.getSecondDigit());
				}
			}
		}

		if (isBytePadding(cursor.getPosition())) {
			// switch to alpha mode
			cursor.enterAlphaMode();
			cursor.advance(4);
		}

		return new DecodeStep(false);
	}

	/**
	 * Decodes one segment after another, starting at bit position segmentTableType, and appends
	 * each segment's text after CharacterSetEci.decodeText converts it; a null conversion is
	 * skipped. An extra value returned by one segment is turned into a string and placed before
	 * the next segment's text. The buffer is returned once a segment ends at the same position it
	 * started from.
	 */
	String decode(StringBuilder buf, int segmentTableType)
			throws FormatException, NotFoundException {


		String previousSegmentTag = null;

		// let's start encoding the other segments if existing
		while (true) {
			DecodedString decodedString = decodeSegment(segmentTableType, previousSegmentTag);
			String possibleContinuationTag = decodedString.hasExtra() ? String.valueOf(decodedString.getExtra()) : null;
			String convertedFlatString = CharacterSetEci.decodeText(decodedString.getText());
			if (convertedFlatString != null) {
				buf.append(convertedFlatString);
			}
			previousSegmentTag = possibleContinuationTag;

			// A segment that consumed no bits means nothing is left; without this check the loop
			// would not end.
			if (segmentTableType == decodedString.getPosition()) {
				return (buf.toString());
			} else {
				segmentTableType = decodedString.getPosition();
			}
		}
	}

	/**
	 * Clears the shared result buffer, seeds it with the previous segment's tag, moves the cursor
	 * to segmentTableType and runs the mode loop. The local variable result shadows the field, so
	 * this.result holds the text, and the returned position is where the cursor stopped.
	 */
	DecodedString decodeSegment(int segmentTableType,
								String previousSegmentTag) throws FormatException {

		result.setLength(0);
		if (previousSegmentTag != null) {
			result.append(previousSegmentTag);
		}

		cursor.setPosition(segmentTableType);
		DecodedString result = decodeSegments();
		if (result != null && result.hasExtra()) {
			return new DecodedString(cursor.getPosition(), this.result.toString(), result.getExtra());
		}
		return new DecodedString(cursor.getPosition(), this.result.toString());
	}

	/**
	 * Runs the segment method for the cursor's current mode and repeats while the cursor keeps
	 * moving. It returns the step's segment once a step reports an end, and null when a step
	 * consumes no bits.
	 */
	private DecodedString decodeSegments() throws FormatException {
		boolean end = false;

		do {
			int currentPosition = cursor.getPosition();
			DecodeStep step;

			if (cursor.isAlphaMode()) {
				step = decodeAlphanumericSegment();

			} else if (cursor.isByteMode()) {
				step = decodeByteSegment();

			} else {
				step = decodeEciSegment();

			}

			final DecodedString segment = step.getSegment();
			end = step.isEnd();
			if ((currentPosition != cursor.getPosition()) || end) {
				if (end){
					return segment;
				}
			} else {
				break;
			}
		} while (true);

		return null;
	}

	int readBits(int startPos, int bitsToRead) {
		return readBitsFrom(bits, startPos, bitsToRead);
	}
}
