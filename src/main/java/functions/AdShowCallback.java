package functions;

import lambdas.FunctionType;

/**
 * Callable which generates a result of type <b>T</b>.
 *
 * @param <T> return type of the function
 */
public interface AdShowCallback<T> extends FunctionType {

    /**
     * Computes a result.
     *
     * @return computed result
     */
    T create();
}
