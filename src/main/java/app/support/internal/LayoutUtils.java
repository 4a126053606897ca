/*
 * Mixes static helpers with a small instance role. The statics read a time value out of a
 * fixed-layout packet header, throw on failed argument and null checks, and match attributes and
 * tags at an XML parser's current position. The two int arrays hold attribute ids, and
 * DEFAULT_INSTANCE is one shared object. As an ErrorLogger the instance drops every error, and as
 * a Releasable it closes whatever handle it is given.
 */
package app.support.internal;

import com.x.cat.huaymalay.R;

import checks.ByteReader;
import checks.ErrorLogger;
import checks.ObjectPool;
import checks.Releasable;

import java.util.Objects;

import release.ReleasableHandle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LayoutUtils implements ErrorLogger, Releasable {

    public static final int[] KEYLINE_ATTRS = new int[]{R.attr.keylines, R.attr.statusBarBackground};

    public static final int[] BEHAVIOR_ATTRS = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final LayoutUtils DEFAULT_INSTANCE = new LayoutUtils();
    public static final ObjectPool pool = new ObjectPool(1);

    // Reads a 33-bit time value from the packet's adaptation field; returns Long.MIN_VALUE + 1 when there is none.
    public static long readTimestamp(ByteReader byteReader, int packetStart, int pid) {
        byteReader.seek(packetStart);
        // Works from packetStart regardless of where the reader was. Every rejection returns the
        // same sentinel: fewer than 5 bytes left, header bit 0x800000 set, the 13-bit field at
        // bits 8..20 not equal to pid, bit 0x20 clear, a following length byte under 7, fewer than
        // 7 bytes after that byte, or bit 0x10 clear in the next byte.
        if (byteReader.limit - byteReader.position < 5) {
            return Long.MIN_VALUE + 1L;
        } else {
            int header = byteReader.readHeader();
            if ((8388608 & header) != 0) {
                return Long.MIN_VALUE + 1L;
            } else if (((header >> 8) & 8191) != pid) {
                return Long.MIN_VALUE + 1L;
            } else if (((32 & header) != 0) && byteReader.readUnsignedByte() >= 7 && byteReader.limit - byteReader.position >= 7 && (byteReader.readUnsignedByte() & 16) == 16) {
                byte[] bytes = new byte[6];
                byteReader.readBytes(bytes, 0, bytes.length);
                // Packs bytes 0..3 and the top bit of byte 4 into 33 bits. Example: bytes 00 00 00
                // 01 80 give 1*2 + 1 = 3.
                return ((((long) bytes[0]) & 255L) << 25) | ((((long) bytes[1]) & 255L) << 17) | ((((long) bytes[2]) & 255L) << 9) | ((((long) bytes[3]) & 255L) * 2) | ((((long) bytes[4]) & 255L) >> 7);
            } else {
                return Long.MIN_VALUE + 1L;
            }
        }
    }

    public static void checkArgument(boolean condition, String onErrorMsg) {
        if (!condition) throw new IllegalArgumentException(onErrorMsg);
    }

    /**
     * Zero is accepted, and the exception carries no message.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static Object requireNonNull(Object o) {
        return Objects.requireNonNull(o, "Argument must not be null");
    }

    /**
     * o2 becomes the message through String.valueOf, so a null o2 yields the message null.
     */
    public static Object requireNonNullWithMessage(Object o, Object o2) {
        if (o == null) {
            throw new NullPointerException(String.valueOf(o2));
        }
        return o;
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, or null if none does.
     */
    public static String findAttributeValue(XmlPullParser parser, String name) {
        String result = null;

        for (int i = 0; i < parser.getAttributeCount(); ++i) {
            String attrName = parser.getAttributeName(i);
            if (attrName.equals(name)) {
                result = parser.getAttributeValue(i);
                break;
            }
        }

        return result;
    }

    /**
     * 3 and 2 are XmlPullParser.END_TAG and START_TAG. The event check runs first, so getName is
     * only called at a tag, and the name is compared case-sensitively.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    /**
     * Any object other than a ReleasableHandle throws ClassCastException.
     */
    @Override
    public void release(Object o) {
        ((ReleasableHandle) o).close();
    }

    /**
     * Errors are discarded.
     */
    @Override
    public void logError(Throwable t, String message) {
    }

    @Override
    public void logErrorWithValue(Throwable t, String message, float f) {
    }
}
