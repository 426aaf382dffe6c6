/*
 * Finds an image's orientation or type by giving one data source to each parser in a list and
 * returning the first definite answer. A result of -1 or ImageType.UNKNOWN means the parser had no
 * answer. Each public method wraps its source in a one-method callback: a rewindable file
 * descriptor, an InputStream or a ByteBuffer. runOrientationParsers or runTypeParsers then loops
 * over the parsers with that callback. Every parser must read from the start of the data, so the
 * descriptor variants rewind around each parser and the stream variants mark once and reset after
 * each parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    /**
     * For each parser, a new pooled buffered stream is opened over the rewound descriptor, so no
     * read position carries over between parsers. The finally block closes that stream and
     * discards any close failure. It then rewinds again even if the parser threw, and the parser's
     * own IOException still reaches the caller and ends the loop.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder,
                                     @NonNull final ArrayPool byteArrayPool) throws IOException {
        return runOrientationParsers(parsers, new ImageHeaderParserUtils.OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;

                int result;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    int orientation = parser.getOrientation(is, byteArrayPool);
                    result = orientation;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            ;
                        }
                    }

                    // Rewind again so the descriptor is ready for the next parser.
                    rewinder.rewindAndGet();
                }

                return result;
            }
        });
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream returns -1 without calling any parser.
        if (is == null) {
            return -1;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Mark the start so every parser can reset to it.
            is.mark(5242880);
            // Copied into a final local because is may have been reassigned to the wrapper, and
            // the anonymous class can only capture an effectively final variable. The mark just
            // above allows 5242880 bytes (5 * 1024 * 1024) of reading before reset is no longer
            // guaranteed to work.
            final InputStream markableIs = is;
            return runOrientationParsers(parsers, new ImageHeaderParserUtils.OrientationParser() {
                @Override
                public int parseOrientation(ImageHeaderParser parser) throws IOException {
                    try {
                        // Resetting in finally returns the stream to the mark after each parser,
                        // whether it answered, returned -1 or threw. The next parser and the
                        // caller therefore see the data from its start.
                        return parser.getOrientation(markableIs, byteArrayPool);
                    } finally {
                        markableIs.reset();
                    }

                }
            });
        }
    }

    /**
     * Stops at the first parser whose result is not -1 and skips the rest. For parsers returning
     * -1, then 6, then anything, the answer is 6 and the third parser is never called. An empty
     * list, or every parser returning -1, gives -1, and an IOException from any parser ends the
     * loop.
     */
    private static int runOrientationParsers(@NonNull List<ImageHeaderParser> parsers, ImageHeaderParserUtils.OrientationParser parser) throws IOException {
        int size = parsers.size();

        for (int i = 0; i < size; ++i) {
            int orientation = parser.parseOrientation(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Uses the same per-parser open, close and rewind steps as the descriptor orientation method,
     * but the parser's getType takes only the stream.
     */
    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return runTypeParsers(parsers, new ImageHeaderParserUtils.TypeParser() {
            @Override
            public ImageType parseType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;

                ImageType result;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    ImageType imageType = parser.getType(is);
                    result = imageType;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            ;
                        }
                    }

                    // Rewind again so the descriptor is ready for the next parser.
                    rewinder.rewindAndGet();
                }

                return result;
            }
        });
    }

    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN and no parser runs; otherwise the stream is marked, then
        // reset after each parser.
        if (is == null) {
            return ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Mark the start so every parser can reset to it.
            is.mark(5242880);
            final InputStream markableIs = is;
            return runTypeParsers(parsers, new ImageHeaderParserUtils.TypeParser() {
                @Override
                public ImageType parseType(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getType(markableIs);
                    } finally {
                        markableIs.reset();
                    }

                }
            });
        }
    }

    @NonNull
    public static ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException {
        // Nothing rewinds here: every parser receives the same buffer object, and a null buffer
        // gives UNKNOWN without calling any parser.
        return buffer == null ? ImageType.UNKNOWN : runTypeParsers(parsers, new ImageHeaderParserUtils.TypeParser() {
            @Override
            public ImageType parseType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * The first result other than UNKNOWN wins. An empty list or an all-UNKNOWN run returns
     * UNKNOWN, and a thrown IOException ends the loop.
     */
    @NonNull
    private static ImageType runTypeParsers(@NonNull List<ImageHeaderParser> parsers, ImageHeaderParserUtils.TypeParser parser) throws IOException {
        int size = parsers.size();

        for (int i = 0; i < size; ++i) {
            ImageType type = parser.parseType(parsers.get(i));
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    private interface TypeParser {
        ImageType parseType(ImageHeaderParser parser) throws IOException;
    }

    private interface OrientationParser {
        int parseOrientation(ImageHeaderParser parser) throws IOException;
    }
}
