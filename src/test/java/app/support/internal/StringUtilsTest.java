/*
 * Checks two StringBuilder helpers: concatWithCapacity keeps the whole text although its capacity
 * of 1 is too small, and appendBoth changes the given builder and also returns its text.
 */
package app.support.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void concatenationsKeepTheFullText() {
        assertEquals("draw12", StringUtils.concatWithCapacity(1, "draw", 12));

        StringBuilder sb = new StringBuilder("a");
        assertEquals("abc", StringUtils.appendBoth(sb, "b", "c"));
        assertEquals("abc", sb.toString());
    }
}
