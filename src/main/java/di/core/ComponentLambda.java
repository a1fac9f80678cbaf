package di.core;

/**
 * Merged lambda class of the component providers; the kind names the lambda it stands for.
 */
public final class ComponentLambda {
    public final int kind;

    /**
     * Holds only the kind. There is no behaviour here.
     */
    public ComponentLambda(int kind) {
        this.kind = kind;
    }
}
