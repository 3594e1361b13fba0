package app.opening;

/**
 * Holder for two shared counters.
 */
public final class OpeningCounters {

    /**
     * Private constructor. The class only holds static fields.
     */
    private OpeningCounters() {
    }

    public static int counter;

    public static int value = 1;

}
