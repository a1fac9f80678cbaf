package h7;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an int range without boxing through nextInt.
 */
public final class a_2 implements Iterator<Integer> {
    public final int last;
    public int next;

    public a_2(int first, int last) {
        this.next = first;
        this.last = last;
    }

    @Override
    public boolean hasNext() {
        return next <= last;
    }

    public int nextInt() {
        if (next > last) {
            throw new NoSuchElementException();
        }
        return next++;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
