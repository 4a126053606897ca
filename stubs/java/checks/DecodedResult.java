/*
 * Stand-in for a decoder of unknown format (the first commit names only these calls): no decoding
 * is done; the decoder hands the source's bytes back unchanged.
 */
package checks;

/** Stand-in: the outcome of a decode. */
public final class DecodedResult {
    public final byte[] body;

    public DecodedResult(byte[] body) {
        this.body = body;
    }
}
