package r6;

/**
 * The unit value that lambdas without a result return.
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }
}
