package checks;

public final class Checks {
    /**
     * Refuses a null or empty string with the given message.
     */
    public static void checkNotEmpty(String value, String message) {
        // Empty means zero length, so a string of only whitespace passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
