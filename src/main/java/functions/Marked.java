package functions;

import lambdas.FunctionType;

/**
 * A function type marker interface without members of its own.
 */
public interface Marked extends FunctionType {
}
