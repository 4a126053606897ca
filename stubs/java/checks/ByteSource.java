/*
 * Stand-in for a decoder of unknown format (the first commit names only these calls): no decoding
 * is done; the decoder hands the source's bytes back unchanged.
 */
package checks;

/** Stand-in: the bytes to decode. */
public final class ByteSource {
    public final byte[] bytes;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }
}
