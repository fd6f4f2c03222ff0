/*
 * Action subclass that carries one DelegatingStoreLocatorComponent, set once in the constructor
 * and never changed.
 */
package app.root;

import shop.DelegatingStoreLocatorComponent;

public final class BillingAction extends Action {
    public final DelegatingStoreLocatorComponent value;

    public BillingAction(DelegatingStoreLocatorComponent delegatingStoreLocatorComponent) {
        this.value = delegatingStoreLocatorComponent;
    }
}
