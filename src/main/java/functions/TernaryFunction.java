package functions;

import lambdas.FunctionType;

/**
 * Represents a function that accepts three arguments and produces a result.
 *
 * @param <T> first argument type
 * @param <U> second argument type
 * @param <V> third argument type
 * @param <W> result value type
 */
public interface TernaryFunction<T, U, V, W> extends FunctionType {

    /**
     * Applies the function to all three arguments.
     *
     * @param left first argument
     * @param middle second argument
     * @param right third argument
     * @return the function result
     */
    W merge(T left, U middle, V right);
}
