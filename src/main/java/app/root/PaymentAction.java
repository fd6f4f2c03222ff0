/*
 * Action subclass that carries one ScreenComponentDelegate, assigned once in the constructor.
 */
package app.root;

import app.checkout2.ScreenComponentDelegate;

public final class PaymentAction extends Action {
    public final ScreenComponentDelegate value;

    public PaymentAction(ScreenComponentDelegate screenComponentDelegate) {
        this.value = screenComponentDelegate;
    }
}
