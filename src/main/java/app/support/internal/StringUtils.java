/*
 * Builds short strings: one joins a string and an int in a presized builder, the other appends two
 * strings to a caller's builder.
 */
package app.support.internal;

public final class StringUtils {

    public static String concatWithCapacity(int capacity, String value, int number) {
        return new StringBuilder(capacity).append(value).append(number).toString();
    }

    /**
     * Mutates sb, so the returned text also includes anything sb already held.
     */
    public static String appendBoth(StringBuilder sb, String value1, String value2) {
        sb.append(value1);
        sb.append(value2);
        return sb.toString();
    }
}
