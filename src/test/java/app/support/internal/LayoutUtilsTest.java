/*
 * Tests LayoutUtils: reading a 33-bit timestamp from a byte packet, the argument and null checks
 * with their messages, two XmlPullParser helpers, and release on a ReleasableHandle.
 */
package app.support.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Xml;

import checks.ByteReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LayoutUtilsTest {
    /**
     * The value readTimestamp returns when a packet yields no timestamp.
     */
    private static final long NONE = Long.MIN_VALUE + 1;
    private static final long PCR = 0x123456789L;

    @Test
    public void readTimestampReadsThe33BitValue() {
        // Offset 2 skips the two filler bytes and 0x100 is the pid built into the packet, so the
        // full value comes back.
        assertEquals(PCR, LayoutUtils.readTimestamp(new ByteReader(packet(0x01, 0x30, 0x10)), 2, 0x100));
    }

    @Test
    public void readTimestampGivesNoneWhenThePacketHasNoValue() {
        // Each call changes one input from the passing call: the pid asked for, the high pid byte,
        // the control byte, the flag byte, and an offset of 14, which is the array's length.
        assertEquals(NONE, LayoutUtils.readTimestamp(new ByteReader(packet(0x01, 0x30, 0x10)), 2, 0x101));
        assertEquals(NONE, LayoutUtils.readTimestamp(new ByteReader(packet(0x81, 0x30, 0x10)), 2, 0x100));
        assertEquals(NONE, LayoutUtils.readTimestamp(new ByteReader(packet(0x01, 0x10, 0x10)), 2, 0x100));
        assertEquals(NONE, LayoutUtils.readTimestamp(new ByteReader(packet(0x01, 0x30, 0x00)), 2, 0x100));
        assertEquals(NONE, LayoutUtils.readTimestamp(new ByteReader(packet(0x01, 0x30, 0x10)), 14, 0x100));
    }

    /** Two filler bytes, then a packet of pid 0x100 with the given flag bytes and PCR. */
    private static byte[] packet(int pidHigh, int control, int adaptationFlags) {
        // The value is shifted out 8 bits at a time from bit 25 down to bit 1, and its lowest bit
        // goes to the top of the next byte: 4 × 8 + 1 = 33 bits.
        return new byte[] {0, 0, 0x47, (byte) pidHigh, 0x00, (byte) control, 7, (byte) adaptationFlags,
                (byte) (PCR >> 25), (byte) (PCR >> 17), (byte) (PCR >> 9), (byte) (PCR >> 1),
                (byte) ((PCR & 1) << 7), 0};
    }

    @Test
    public void argumentChecksThrowOnlyOnFailure() {
        LayoutUtils.checkArgument(true, "unused");
        assertEquals(3, LayoutUtils.checkNonNegative(3));
        try {
            LayoutUtils.checkArgument(false, "bad");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("bad", e.getMessage());
        }
        try {
            // A number passed as the message comes back as its string form.
            LayoutUtils.requireNonNullWithMessage(null, 42);
            fail();
        } catch (NullPointerException e) {
            assertEquals("42", e.getMessage());
        }
    }

    @Test
    public void xmlHelpersReadTagsAndAttributes() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<item name=\"a\" value=\"b\"/>"));
        parser.next();
        // isStartTag needs both the event type and the name; after the next event the same name
        // matches only isEndTag.
        assertTrue(LayoutUtils.isStartTag(parser, "item"));
        assertEquals("b", LayoutUtils.findAttributeValue(parser, "value"));
        assertNull(LayoutUtils.findAttributeValue(parser, "missing"));
        parser.next();
        assertTrue(LayoutUtils.isEndTag(parser, "item"));
        assertFalse(LayoutUtils.isStartTag(parser, "item"));
    }

    @Test
    public void releaseClosesTheHandle() {
        AtomicBoolean closed = new AtomicBoolean();
        // The cast gives the lambda its target type.
        LayoutUtils.DEFAULT_INSTANCE.release((release.ReleasableHandle) () -> closed.set(true));
        assertTrue(closed.get());
    }
}
