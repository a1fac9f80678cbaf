package functions;

import lambdas.FunctionType;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <T> input argument type
 * @param <U> result value type
 */
public interface UnaryFunction<T, U> extends FunctionType {

    /**
     * Applies the function to the argument.
     *
     * @param result the argument
     * @return the function result
     */
    U onComplete(T result);
}
