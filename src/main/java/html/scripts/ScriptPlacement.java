/*
 * Inserts a script into an HTML string at the first landmark a given pattern matches, skipping
 * matches that start inside the supplied comment ranges. insertAfter places the script at the end
 * of the match and insertBefore at its start. When a match is found, the whole result goes into
 * the builder and the method returns true; when nothing matches, the builder is left untouched and
 * the method returns false. Every pattern ignores case, and the word boundary keeps tags such as
 * <header> from matching <head>.
 */
package html.scripts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The document landmarks a script can be placed at, most specific first, and the helpers that
 * place it at the first match outside an HTML comment.
 */
public final class ScriptPlacement {
    public static final Pattern PRIMARY_AFTER = Pattern.compile("<head\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern PRIMARY_BEFORE = Pattern.compile("<body\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern SECONDARY_AFTER = Pattern.compile("<html\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern SECONDARY_BEFORE = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern TERTIARY_AFTER = Pattern.compile("<!DOCTYPE[^>]*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern TERTIARY_BEFORE = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern FINAL_BEFORE = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);

    public static boolean insertAfter(String html, StringBuilder builder, Pattern pattern, String script, int[][] comments) {
        Matcher matcher = find(html, pattern, comments);
        return matcher != null && insertAt(html, builder, matcher.end(), script);
    }

    public static boolean insertBefore(String html, StringBuilder builder, Pattern pattern, String script, int[][] comments) {
        Matcher matcher = find(html, pattern, comments);
        return matcher != null && insertAt(html, builder, matcher.start(), script);
    }

    // The first match that does not start inside one of the {start, end} comment ranges.
    private static Matcher find(String html, Pattern pattern, int[][] comments) {
        Matcher matcher = pattern.matcher(html);
        // The label lets a match inside a comment skip straight to the next match.
        search:
        while (matcher.find()) {
            for (int[] comment : comments) {
                // Comment ranges are half-open: a match that starts exactly at a range's end index
                // is outside it. Example: with the comment {10, 30}, matches starting at 10 and at
                // 29 are skipped, and one starting at 30 is used.
                if (matcher.start() >= comment[0] && matcher.start() < comment[1]) {
                    continue search;
                }
            }
            return matcher;
        }
        return null;
    }

    private static boolean insertAt(String html, StringBuilder builder, int index, String script) {
        // The result is appended after whatever the builder already holds.
        builder.append(html, 0, index).append(script).append(html, index, html.length());
        return true;
    }
}
