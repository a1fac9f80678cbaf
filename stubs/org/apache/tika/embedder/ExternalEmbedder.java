// Stand-in for the ExternalEmbedder of Apache Tika, whose real class lacks the two array
// factories that embed.functions.SwitchingIntFunction calls.
package org.apache.tika.embedder;

public class ExternalEmbedder {
    /** An array of n embedders. */
    public static ExternalEmbedder[] c(int n) {
        return new ExternalEmbedder[n];
    }

    /** An array of n command-line parts. */
    public static String[] b(int n) {
        return new String[n];
    }
}
