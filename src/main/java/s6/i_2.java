package s6;

import java.util.Collection;

public final class i_2 {
    /** The size of a collection, or 10 for any other iterable, as a starting capacity. */
    public static int f0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
