/*
 * Slot that returns the current value of a CustomFieldState and ignores the context it is given.
 * Equality and hash code come only from the wrapped state, so two holders over equal states count
 * as equal keys in maps and sets.
 */
package app.functions;

public final class DynamicValueHolder implements Slot {
    public final CustomFieldState state;

    public DynamicValueHolder(CustomFieldState state) {
        this.state = state;
    }

    @Override
    public final Object read(CompositionContext context) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        DynamicValueHolder other = (DynamicValueHolder) obj;
        if (!this.state.equals(other.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
