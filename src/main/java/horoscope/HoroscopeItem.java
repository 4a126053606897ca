package horoscope;

/**
 * One horoscope entry of a day: its name and its reading.
 */
public final class HoroscopeItem {
    public final String name;
    public final String detail;

    /**
     * Both strings are stored as read from the feed, with no check.
     */
    public HoroscopeItem(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }
}
