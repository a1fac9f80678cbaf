package h7;

/**
 * An int range from first to last, both included.
 */
public final class b_2 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public b_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public a_2 iterator() {
        return new a_2(first, last);
    }
}
