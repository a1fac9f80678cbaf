package a;

import h7.b_2;

public final class a_2 {
    /** The range of ints from start up to, not including, end. */
    public static b_2 T(int start, int end) {
        return new b_2(start, end - 1);
    }
}
