/*
 * Action subtype holding a single ScreenComponentDelegate payload, set once in the constructor.
 */
package app.root;

public final class AddressBookAction extends Action {
    public final app.checkout2.ScreenComponentDelegate payload;

    public AddressBookAction(app.checkout2.ScreenComponentDelegate payload) {
        this.payload = payload;
    }
}
