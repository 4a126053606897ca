/*
 * Static helpers with no shared mutable state: a reader for length-prefixed tables of long pairs,
 * binary searches over the used prefix of sorted arrays, array-size rounding, a decode wrapper
 * that turns empty results into null, and elliptic-curve support. The curve helpers chain
 * together: getCurveSpec picks a parameter set and passes its strings to buildCurveSpec,
 * getCurvePrime pulls p out of a prime field, and validatePoint uses that p to range-check a point
 * and test the curve equation. The only fields are two shared empty arrays.
 */
package app.support.internal;

import checks.ByteReader;
import checks.ByteSource;
import checks.CryptoPolicy;
import checks.Decoder;
import checks.DecodedResult;
import checks.DirectExecutor;
import checks.ErrorReporter;
import checks.ExceptionReportingExecutor;
import checks.LongPairTable;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class CoreUtils {

    /**
     * Zero-length, so one instance can be shared: no element can ever be written.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];

    // Reads a block of 18-byte entries (two longs plus two skipped bytes each); a first long of -1 ends the table.
    public static LongPairTable readLongPairs(ByteReader byteReader) {
        // Skips a one-byte lead-in before the length. endPosition is fixed from the position right
        // after the length, so the whole block is consumed whatever the loop reads.
        byteReader.skip(1);
        int length = byteReader.readInt();
        long endPosition = (long) byteReader.position + length;
        // Only whole entries count. A length of 40 gives count 2 (36 bytes), and the 4 leftover
        // bytes are passed over by the final skip.
        int count = length / 18;
        long[] firstValues = new long[count];
        long[] secondValues = new long[count];

        for (int index = 0; index < count; ++index) {
            long value = byteReader.readLong();
            // The terminator is not stored, and both arrays are cut to the entries read so far, so
            // a -1 in the first slot yields empty arrays. The terminator's second long and any
            // later entries are never read, but the final skip passes over them.
            if (value == -1L) {
                firstValues = Arrays.copyOf(firstValues, index);
                secondValues = Arrays.copyOf(secondValues, index);
                break;
            }

            firstValues[index] = value;
            secondValues[index] = byteReader.readLong();
            byteReader.skip(2);
        }

        // Moves to endPosition whether the loop stopped at a terminator, at count, or with a
        // remainder under 18 bytes.
        byteReader.skip((int) (endPosition - byteReader.position));
        return new LongPairTable(firstValues, secondValues, 4);
    }

    /**
     * Searches only array[0..size), which must be sorted ascending. It returns the index of a
     * match (any one of several equal values) or ~insertionPoint, which is negative. Example:
     * [2,4,6], size 3, value 5: mid 1 (4 < 5) sets lo to 2, mid 2 (6 > 5) sets hi to 1, so it
     * returns ~2 = -3. A size of 0 returns ~0 = -1.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // Parsed as (lo + hi) >>> 1; the unsigned shift keeps the midpoint right even when the
            // sum overflows int.
            int mid = lo + hi >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else {
                // Only reached with midValue >= value, so this test means equality.
                if (midValue <= value) {
                    return mid;
                }

                hi = mid - 1;
            }
        }

        return ~lo;
    }

    /**
     * Same contract and trace as binarySearchInt, for long values.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }

                hi = mid - 1;
            }
        }

        return ~lo;
    }

    /**
     * True when both are the same reference, including both null. Otherwise it delegates to
     * o.equals, and a null o with a non-null o2 gives false.
     */
    public static boolean objectsEqual(Object o, Object o2) {
        if (o != o2) {
            return o != null && o.equals(o2);
        } else {
            return true;
        }
    }

    /**
     * Converts the element count to bytes (4 each) and finds the smallest (1 << shift) - 12, for
     * shift 4..31, that holds them. It returns that space in elements. Example: 10 ints are 40
     * bytes; 4 and 20 are too small and 52 fits, so it returns 13. If no shift up to 31 fits, the
     * scaled input is divided back unchanged.
     */
    public static int idealIntArraySize(int size) {
        size *= 4;
        int shift = 4;

        while (true) {
            if (shift < 32) {
                int candidate = (1 << shift) - 12;
                if (size > candidate) {
                    ++shift;
                    continue;
                }

                size = candidate;
            }

            return size / 4;
        }
    }

    /**
     * Same rounding with 8 bytes per element. 10 longs are 80 bytes, and the first fit is 116 at
     * shift 7, so it returns 14.
     */
    public static int idealLongArraySize(int size) {
        size *= 8;
        int shift = 4;

        while (true) {
            if (shift < 32) {
                int candidate = (1 << shift) - 12;
                if (size > candidate) {
                    ++shift;
                    continue;
                }

                size = candidate;
            }

            return size / 8;
        }
    }

    /**
     * withoutPolicy passes a null policy to the decoder instead of CryptoPolicy.DEFAULT. A null
     * result and a result with an empty body both come back as null, so callers need only a null
     * check.
     */
    public static DecodedResult tryDecode(ByteSource byteSource, boolean withoutPolicy) {
        CryptoPolicy policy;
        if (withoutPolicy) {
            policy = null;
        } else {
            policy = CryptoPolicy.DEFAULT;
        }

        DecodedResult result = (new Decoder()).decode(byteSource, policy);
        if (result != null && result.body.length != 0) {
            return result;
        }

        return null;
    }

    /**
     * Any field other than ECFieldFp, such as ECFieldF2m, is rejected with
     * GeneralSecurityException.
     */
    public static BigInteger getCurvePrime(EllipticCurve curve) throws GeneralSecurityException {
        ECField field = curve.getField();
        if (!(field instanceof ECFieldFp))
            throw new GeneralSecurityException("Only curves over prime order fields are supported");
        else
            return ((ECFieldFp) field).getP();
    }

    /**
     * A null executor throws NullPointerException. DirectExecutor.INSTANCE is returned as is. Any
     * other executor is wrapped together with the reporter, so each call gives a new
     * ExceptionReportingExecutor.
     */
    public static Executor maybeWrapExecutor(Executor executor, ErrorReporter reporter) {
        Objects.requireNonNull(executor);
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new ExceptionReportingExecutor(executor, reporter);
    }

    /**
     * Throws GeneralSecurityException unless the curve is over a prime field and the point is
     * finite, with both coordinates in [0, p) and satisfying y^2 = x^3 + a*x + b mod p. It returns
     * normally otherwise.
     */
    public static void validatePoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger curvePrime = getCurvePrime(curve);
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // ECPoint.POINT_INFINITY reports null affine coordinates, so this is where the point at
        // infinity is caught.
        if (x == null || y == null)
            throw new GeneralSecurityException("point is at infinity");
        if (x.signum() == -1 || x.compareTo(curvePrime) >= 0)
            throw new GeneralSecurityException("x is out of range");
        if (y.signum() == -1 || y.compareTo(curvePrime) >= 0)
            throw new GeneralSecurityException("y is out of range");

        // rhs is computed as ((x*x + a) * x + b) mod p, which equals x^3 + a*x + b. Small example
        // with p = 7, a = 1, b = 1: the point (0, 1) gives lhs 1 and rhs 1 and passes, while (0,
        // 2) gives lhs 4 and fails.
        BigInteger lhs = y.multiply(y).mod(curvePrime);
        BigInteger rhs =
                x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(curvePrime);
        if (!lhs.equals(rhs))
            throw new GeneralSecurityException("Point is not on curve");
    }

    // 1 selects the 256-bit curve, 2 the 384-bit curve, anything else the 521-bit curve.
    public static ECParameterSpec getCurveSpec(int curve) {
        String p;
        String n;
        String b;
        String x;
        String y;

        switch (curve) {
            case 1:
                p = "115792089210356248762697446949407573530086143415290314195533631308867097853951";
                n = "115792089210356248762697446949407573529996955224135760342422259061068512044369";
                b = "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b";
                x = "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296";
                y = "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5";
                break;
            case 2:
                p = "39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319";
                n = "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643";
                b = "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef";
                x = "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7";
                y = "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f";
                break;
            default:
                p = "6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151";
                n = "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449";
                b = "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00";
                x = "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66";
                y = "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650";
        }

        // New BigIntegers and a new spec are built on every call; nothing is cached.
        return buildCurveSpec(p, n, b, x, y);
    }

    // Builds a prime-field curve with a = p - 3 and cofactor 1.
    public static ECParameterSpec buildCurveSpec(
            String p, String n, String b, String x, String y) {
        // p and n are parsed as decimal, and b, x and y as hexadecimal. A malformed string throws
        // NumberFormatException.
        BigInteger nbrP = new BigInteger(p);
        BigInteger nbrN = new BigInteger(n);
        BigInteger nbrA = nbrP.subtract(new BigInteger("3"));
        BigInteger nbrB = new BigInteger(b, 16);
        BigInteger nbrX = new BigInteger(x, 16);
        BigInteger nbrY = new BigInteger(y, 16);
        ECFieldFp fp = new ECFieldFp(nbrP);
        EllipticCurve curve = new EllipticCurve(fp, nbrA, nbrB);
        ECPoint generator = new ECPoint(nbrX, nbrY);
        // n is the generator's order; with cofactor 1 it is also the number of points on the
        // curve.
        return new ECParameterSpec(curve,
                generator,
                nbrN,
                1);
    }
}
