/*
 * Identifies a binding by a type plus a qualifier annotation class, with equality and hashing over
 * both fields. forType uses Qualifier to mark "no qualifier", and toString leaves out the
 * qualifier only in that case.
 */
package di.core;

/**
 * A key combining a type with its qualifier annotation.
 */
public final class QualifiedKey {

    public final Class qualifier;

    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedKey forType(Class type) {
        return new QualifiedKey(Qualifier.class, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        QualifiedKey other = (QualifiedKey) obj;
        if (!type.equals(other.type)) return false;
        return qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int hash = 0;
        // Starting from 0, the hash comes to 31 * type.hashCode() + qualifier.hashCode(); equals
        // compares the same two fields, so equal keys hash alike.
        hash = prime * hash + type.hashCode();
        hash = prime * hash + qualifier.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        String typeStr = type.getName();
        return qualifier == Qualifier.class ? typeStr : '@' + qualifier.getName() + ' ' + typeStr;
    }
}
