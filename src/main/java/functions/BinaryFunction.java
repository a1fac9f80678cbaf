package functions;

import lambdas.FunctionType;

/**
 * Represents a function that accepts two arguments and produces a result.
 *
 * @param <T> first argument type
 * @param <U> second argument type
 * @param <V> result value type
 */
public interface BinaryFunction<T, U, V> extends FunctionType {

    /**
     * Applies the function to both arguments.
     *
     * @param left first argument
     * @param right second argument
     * @return the function result
     */
    V combine(T left, U right);
}
