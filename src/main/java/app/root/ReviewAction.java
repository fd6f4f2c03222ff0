/*
 * Action subclass that carries one IneligibleZipRootComponent, set once in the constructor and
 * never changed.
 */
package app.root;

import app.confirmation.IneligibleZipRootComponent;

public final class ReviewAction extends Action {
    public final IneligibleZipRootComponent value;

    public ReviewAction(IneligibleZipRootComponent ineligibleZipRootComponent) {
        this.value = ineligibleZipRootComponent;
    }
}
