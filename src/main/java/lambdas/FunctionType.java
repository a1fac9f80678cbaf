package lambdas;

/**
 * Marker interface that every function type extends.
 */
public interface FunctionType {
}
