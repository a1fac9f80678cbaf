/*
 * Chooses between two static ExternalEmbedder factories by the kind fixed at construction: kind 0
 * calls c, and any other kind calls b, each with the int given to apply.
 */
package embed.functions;

import java.util.function.IntFunction;

import org.apache.tika.embedder.ExternalEmbedder;

/**
 * Picks the {@link ExternalEmbedder} factory to call by its kind.
 */
public final class SwitchingIntFunction implements IntFunction {
    public final int kind;

    public SwitchingIntFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(int value) {
        switch (this.kind) {
            case 0:
                return ExternalEmbedder.c(value);
            default:
                return ExternalEmbedder.b(value);
        }
    }
}
