/*
 * Action subtype holding one StoreLocatorRootWrapper payload that is fixed at construction.
 */
package app.root;

public final class InboxAction extends Action {
    public final storelocator2.StoreLocatorRootWrapper payload;

    public InboxAction(storelocator2.StoreLocatorRootWrapper payload) {
        this.payload = payload;
    }
}
