/*
 * Asks an ordered list of header parsers for an image's orientation or its type, and returns the
 * first answer that is not the "unknown" value: -1 for orientation, ImageType.UNKNOWN for type.
 * Stream inputs are made markable and reset after each parser, so every parser reads from the same
 * start. Descriptor inputs go through the two reader classes, which open a new stream for each
 * parser, and buffer input is handed to each parser directly. The rewinder overloads wrap their
 * arguments in a reader and delegate to the reader overloads.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    /**
     * Read limit passed to mark: 5,242,880 bytes is 5 × 1024 × 1024. By the InputStream contract
     * the mark may be lost if a parser reads past this many bytes before the reset.
     */
    private static final int MAX_MARKER_SIZE = 5242880;

    /**
     * Empty marker type. The reader overload of getOrientation casts its argument to
     * ParcelFileDescriptorOrientationReader, so that is the only implementation it accepts.
     */
    public interface OrientationReader {
    }

    /**
     * Empty marker type as well. The reader overload of getType casts its argument to
     * ParcelFileDescriptorImageTypeReader.
     */
    public interface TypeReader {
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        int orientation = -1;
        if (is == null) {
            return -1;
        }
        InputStream markableStream = is;
        // A stream without mark support is wrapped in a buffered stream that draws its buffer from
        // byteArrayPool, so the mark and reset below work.
        if (!is.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark so the stream can be reset after each parser has read from it
        markableStream.mark(MAX_MARKER_SIZE);
        int i = 0;
        int size = parsers.size();
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            // The reset is in finally, so it runs after a result, after the break and after a
            // throw, and leaves the stream at the marked start. A parser that throws ends the
            // scan, and its IOException propagates after the reset.
            try {
                int result = parser.getOrientation(markableStream, byteArrayPool);
                if (result != -1) {
                    orientation = result;
                    break;
                }
                i += 1;
            } finally {
                markableStream.reset();
            }
        }

        return orientation;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(MAX_MARKER_SIZE);
        int i = 0;
        int size = parsers.size();
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result;
            // The return inside try still runs the finally, so the stream is reset before the
            // caller receives the type.
            try {
                result = parser.getType(is);
                if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                    return result;
                }
            } finally {
                is.reset();
            }
            i += 1;
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, OrientationReader imageReader) throws IOException {
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser parser = parsers.get(i);
            // Each call opens a new stream through the reader, so no mark or reset is needed here.
            // A -1 means this parser found nothing, and the next one is tried.
            int orientation = ((ParcelFileDescriptorOrientationReader) imageReader).getOrientation(parser);
            if (orientation == -1) {
                i++;
            } else {
                return orientation;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType imageType = ((ParcelFileDescriptorImageTypeReader) typeReader).getImageType(parser);
            if (imageType == ImageHeaderParser.ImageType.UNKNOWN) {
                continue;
            } else {
                return imageType;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // The forms below are the ones Glide's own decoders call: this class takes the place of
    // Glide's class of the same name, so it must answer them too.

    public static int getOrientation(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) throws IOException {
        // Returns -1 when no parser finds an orientation, including when the list is empty.
        return getOrientation(parsers, new ParcelFileDescriptorOrientationReader(rewinder, byteArrayPool));
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) throws IOException {
        return getType(parsers, new ParcelFileDescriptorImageTypeReader(rewinder, byteArrayPool));
    }

    /**
     * Same ordered scan over a buffer; UNKNOWN for a null buffer.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The first parser that returns a type other than UNKNOWN wins, and an empty list gives
        // UNKNOWN.
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type = parser.getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
