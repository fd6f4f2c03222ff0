/*
 * Bundles a FrequencyRepository with an untyped constraints list; both are final references set
 * once by the constructor.
 */
package app.frequency;

import java.util.List;

public final class ConstraintGroup {

    public final FrequencyRepository repository;
    public final List constraints;

    public ConstraintGroup(FrequencyRepository store, List constraints) {
        this.repository = store;
        this.constraints = constraints;
    }
}
