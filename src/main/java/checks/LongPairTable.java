package checks;

/**
 * Two parallel arrays of longs (entry i is firstValues[i] with secondValues[i]) and the type of
 * table they were read as.
 */
public final class LongPairTable {
    public final long[] firstValues;
    public final long[] secondValues;
    public final int type;

    /**
     * The arrays are stored as given. Their lengths are not checked against each other.
     */
    public LongPairTable(long[] firstValues, long[] secondValues, int type) {
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.type = type;
    }
}
