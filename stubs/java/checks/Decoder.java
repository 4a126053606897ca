/*
 * Stand-in for a decoder of unknown format (the first commit names only these calls): no decoding
 * is done; the decoder hands the source's bytes back unchanged.
 */
package checks;

/** Stand-in: decode returns the source bytes as the body, whatever the policy. */
public final class Decoder {
    public DecodedResult decode(ByteSource source, CryptoPolicy policy) {
        return new DecodedResult(source.bytes);
    }
}
