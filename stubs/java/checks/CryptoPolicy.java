/*
 * Stand-in for a decoder of unknown format (the first commit names only these calls): no decoding
 * is done; the decoder hands the source's bytes back unchanged.
 */
package checks;

/** Stand-in: the rules a decode runs under. */
public final class CryptoPolicy {
    public static final CryptoPolicy DEFAULT = new CryptoPolicy();
}
