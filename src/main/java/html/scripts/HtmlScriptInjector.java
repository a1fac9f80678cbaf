package html.scripts;

import checks.Checks;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Base for injectors that add scripts to some position in an HTML document.
 */
public abstract class HtmlScriptInjector {

    public static final BasicScriptInjector DEFAULT = new BasicScriptInjector();

    /**
     * Injects a standard script tag in the provided HTML.
     * <p>
     * The tag is placed at the first placement pattern that applies; if none
     * does, it is put in front of the HTML.
     */
    public static String injectScript(String scriptSrc, String html) {
        Pattern firstPattern = ScriptPlacement.PRIMARY_BEFORE;
        String script = "<script type=\"text/javascript\">" + scriptSrc + "</script>";
        Checks.checkNotEmpty(html, "HTML is null or empty");
        // {start, end} ranges of the HTML comments, handed to the placement helpers
        ArrayList<int[]> commentRanges = new ArrayList<>();
        int length = html.length();
        int index = 0;
        while (index < length) {
            // Each range is {index of "<!--", index of "-->"}. The end points at the closing
            // marker, not past it.
            int commentStart = html.indexOf("<!--", index);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    // Skips the three characters of "-->" so the next search starts after this
                    // comment.
                    index = commentEnd + 3;
                    continue;
                }
                // An unclosed comment runs to the end of the HTML. For example, in a 100-character
                // document with "<!--" at 90, the range is {90, 100}.
                commentRanges.add(new int[]{commentStart, length});
            }
            // Ends the scan: either no comment remains, or the unclosed one already covers the
            // rest.
            index = length;
        }
        int[][] comments = commentRanges.toArray(new int[0][2]);
        int htmlLength = html.length();
        // Script plus HTML plus 16 spare characters, so the builder usually needs no regrowth.
        int capacity = script.length() + htmlLength + 16;
        StringBuilder builder = new StringBuilder(capacity);
        // Placements are tried in this fixed order, alternating after and before, and the first
        // that succeeds returns. Reordering these calls changes where the script lands.
        if (ScriptPlacement.insertAfter(html, builder, ScriptPlacement.PRIMARY_AFTER, script, comments)) {
            return builder.toString();
        }
        if (ScriptPlacement.insertBefore(html, builder, ScriptPlacement.PRIMARY_BEFORE, script, comments)) {
            return builder.toString();
        }
        if (ScriptPlacement.insertAfter(html, builder, ScriptPlacement.SECONDARY_AFTER, script, comments)) {
            return builder.toString();
        }
        if (ScriptPlacement.insertBefore(html, builder, ScriptPlacement.SECONDARY_BEFORE, script, comments)) {
            return builder.toString();
        }
        if (ScriptPlacement.insertAfter(html, builder, ScriptPlacement.TERTIARY_AFTER, script, comments)) {
            return builder.toString();
        }
        if (ScriptPlacement.insertBefore(html, builder, ScriptPlacement.TERTIARY_BEFORE, script, comments)) {
            return builder.toString();
        }
        if (ScriptPlacement.insertBefore(html, builder, ScriptPlacement.FINAL_BEFORE, script, comments)) {
            return builder.toString();
        }
        // Reached only when no placement pattern applied.
        return script.concat(html);
    }
}
