package checks;

/**
 * Big-endian reader over a byte array: reads start at position and must stay below limit.
 */
public final class ByteReader {
    private final byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        // Reads never compare against limit; only the array bounds stop them.
        this.limit = data.length;
    }

    public void seek(int position) {
        this.position = position;
    }

    public void skip(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // The first byte is the high one: bytes 01 02 03 04 read as 0x01020304.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public long readLong() {
        // The low half is masked so its sign bit does not fill the upper 32 bits.
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** The 4-byte header of a packet, as a big-endian int. */
    public int readHeader() {
        return readInt();
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
