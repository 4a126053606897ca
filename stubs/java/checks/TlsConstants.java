/*
 * Stand-in for a decoder of unknown format (the first commit names only these calls): no decoding
 * is done; the decoder hands the source's bytes back unchanged.
 */
package checks;

/** Stand-in: the protocol version a policy is chosen for. */
public final class TlsConstants {
    public static final int VERSION = 1;
}
