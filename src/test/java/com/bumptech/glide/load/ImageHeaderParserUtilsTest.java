/*
 * Tests how ImageHeaderParserUtils asks a list of parsers in turn for an image's orientation and
 * type, over a stream, a file descriptor and a ByteBuffer. The first parser, NotKnowing, reads
 * from the stream and then gives no answer, so the helper must hand the next parser the data from
 * its start again. The test stream also refuses mark, so the helper cannot rely on the stream's
 * own mark for that. The shared pool supplies the byte arrays the helper and parsers use.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /** A JPEG start with an EXIF segment whose orientation is 6. */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    private final ArrayPool pool = new LruArrayPool();
    private final List<ImageHeaderParser> parsers = Arrays.asList(new NotKnowing(), new DefaultImageHeaderParser());

    @Test
    public void streamScansTakeTheFirstParserThatKnows() throws IOException {
        // 6 and JPEG come from DefaultImageHeaderParser, second in the list, after NotKnowing has
        // already consumed 4 bytes.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, unmarkable(), pool));
    }

    @Test
    public void streamScansWithoutAnAnswer() throws IOException {
        List<ImageHeaderParser> notKnowing = Collections.singletonList(new NotKnowing());
        // When no parser knows, orientation falls back to -1 and type to UNKNOWN.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(notKnowing, unmarkable(), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(notKnowing, unmarkable(), pool));
        // A null stream gives the same answers, and no parser throws.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
    }

    @Test
    public void descriptorAndBufferScans() throws IOException {
        // The JPEG bytes go to a temp file so they can be opened as a ParcelFileDescriptor.
        File file = File.createTempFile("header", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(JPEG);
        }
        // One parser and a fresh descriptor per scan: on the JVM host, closing a stream over a
        // descriptor closes the descriptor too (on Android it does not).
        List<ImageHeaderParser> parser = Collections.singletonList(new DefaultImageHeaderParser());
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parser,
                new ParcelFileDescriptorImageTypeReader(rewinder(file), pool)));
        // Glide's own forms.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parser, rewinder(file), pool));
        // The ByteBuffer path uses both parsers; NotKnowing's buffer methods answer UNKNOWN
        // without reading.
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(JPEG)));
    }

    private static ParcelFileDescriptorRewinder rewinder(File file) throws IOException {
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    private static InputStream unmarkable() {
        // Reads the JPEG bytes unchanged but reports markSupported false; a new stream is built
        // for each call because each scan must start at byte 0.
        return new FilterInputStream(new ByteArrayInputStream(JPEG)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    /** Reads a few bytes, then knows nothing: the next parser must still see the start. */
    private static final class NotKnowing implements ImageHeaderParser {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // The count from read is ignored; what matters is that the stream has moved on.
            is.read(new byte[4]);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            is.read(new byte[4]);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
    }
}
