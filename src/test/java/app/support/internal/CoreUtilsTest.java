/*
 * Tests CoreUtils' static helpers: reading a block of long pairs, searching and sizing arrays,
 * decoding an empty body, wrapping an executor so that a rejection is reported, and checking that
 * a point lies on one of the numbered elliptic curves.
 */
package app.support.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import checks.ByteReader;
import checks.ByteSource;
import checks.DirectExecutor;
import checks.LongPairTable;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class CoreUtilsTest {

    @Test
    public void readLongPairsStopsAtMinusOneAndSkipsTheBlock() {
        // Layout: a leading byte, an int 56, then 56 bytes holding two 18-byte entries (two longs
        // and a short each) and zero fill, then a trailing 9.
        ByteBuffer block = ByteBuffer.allocate(1 + 4 + 56 + 1);
        block.put((byte) 3).putInt(56);
        block.putLong(10).putLong(100).putShort((short) 0);
        block.putLong(-1).putLong(200).putShort((short) 0);
        block.position(1 + 4 + 56);
        block.put((byte) 9);
        ByteReader reader = new ByteReader(block.array());

        LongPairTable table = CoreUtils.readLongPairs(reader);
        assertArrayEquals(new long[] {10}, table.firstValues);
        assertArrayEquals(new long[] {100}, table.secondValues);
        // Reading stops at the -1 entry, yet the reader is left after all 1 + 4 + 56 bytes, so the
        // next byte read is the trailing 9.
        assertEquals(9, reader.readUnsignedByte());
    }

    @Test
    public void binarySearchesFindOrGiveTheInsertionPoint() {
        assertEquals(2, CoreUtils.binarySearchInt(new int[] {1, 3, 7}, 3, 7));
        // A value that is not found gives -(insertion point) - 1: 5 belongs at index 2, so the
        // result is -3.
        assertEquals(-3, CoreUtils.binarySearchInt(new int[] {1, 3, 7}, 3, 5));
        // Only the first size elements are searched.
        assertEquals(-3, CoreUtils.binarySearchInt(new int[] {1, 3, 7}, 2, 7));
        assertEquals(1, CoreUtils.binarySearchLong(new long[] {1, 3, 7}, 3, 3));
    }

    @Test
    public void idealSizesFillAPowerOfTwoSlot() {
        // 5 ints stay 5 while 6 ints jump to 13 and 3 longs give 6, so sizes grow in steps rather
        // than one element at a time.
        assertEquals(5, CoreUtils.idealIntArraySize(5));
        assertEquals(13, CoreUtils.idealIntArraySize(6));
        assertEquals(6, CoreUtils.idealLongArraySize(3));
    }

    @Test
    public void tryDecodeDropsEmptyBodies() {
        assertNull(CoreUtils.tryDecode(new ByteSource(new byte[0]), false));
    }

    @Test
    public void wrappedExecutorReportsRejection() {
        // An executor that comes back unchanged is not wrapped; the failing handler shows that
        // nothing is reported for it.
        assertSame(DirectExecutor.INSTANCE, CoreUtils.maybeWrapExecutor(DirectExecutor.INSTANCE, e -> fail()));

        List<Throwable> reported = new ArrayList<>();
        Executor rejecting = command -> {
            throw new RejectedExecutionException();
        };
        // The wrapper's execute does not throw; the rejection goes to the handler instead.
        CoreUtils.maybeWrapExecutor(rejecting, reported::add).execute(() -> { });
        assertTrue(reported.get(0) instanceof RejectedExecutionException);
    }

    @Test
    public void curveGeneratorsLieOnTheirCurves() throws GeneralSecurityException {
        // Curve ids 1 to 3 each have a spec whose generator must pass validation.
        for (int curve = 1; curve <= 3; curve++) {
            ECParameterSpec spec = CoreUtils.getCurveSpec(curve);
            CoreUtils.validatePoint(spec.getGenerator(), spec.getCurve());
        }
    }

    @Test
    public void validatePointRejectsBadPoints() {
        ECParameterSpec spec = CoreUtils.getCurveSpec(1);
        EllipticCurve curve = spec.getCurve();
        BigInteger x = spec.getGenerator().getAffineX();
        BigInteger y = spec.getGenerator().getAffineY();
        BigInteger p = ((java.security.spec.ECFieldFp) curve.getField()).getP();
        // Each bad point trips one check with its own message: the point at infinity, x equal to p
        // (one past the largest field element), a negative y, a y off by one, and a curve over a
        // binary field.
        assertRejected(ECPoint.POINT_INFINITY, curve, "point is at infinity");
        assertRejected(new ECPoint(p, y), curve, "x is out of range");
        assertRejected(new ECPoint(x, y.negate()), curve, "y is out of range");
        assertRejected(new ECPoint(x, y.add(BigInteger.ONE)), curve, "Point is not on curve");
        EllipticCurve binary = new EllipticCurve(new ECFieldF2m(163), BigInteger.ONE, BigInteger.ONE);
        assertRejected(new ECPoint(x, y), binary, "Only curves over prime order fields are supported");
    }

    private static void assertRejected(ECPoint point, EllipticCurve curve, String message) {
        try {
            CoreUtils.validatePoint(point, curve);
            fail(message);
        } catch (GeneralSecurityException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
