package widget;

/**
 * Holds a pair of values; the kind says what the pair is, as in the merged lambda classes.
 */
public final class ValueHolder {
    public final int kind;
    public final boolean flag;
    /**
     * first and second are set after construction; kind and flag stay fixed.
     */
    public Object first;
    public Object second;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
