package di.core;

/**
 * Marker used as the qualifier of keys that carry no explicit qualifier.
 */
public @interface Qualifier {}
