/*
 * DemoChild variant wrapping a PrivacyLegalComponent, set once in the constructor.
 */
package app.melrivo;

import app.demo.PrivacyLegalComponent;

public final class PrivacyLegalComponentState extends DemoChild {
    public final PrivacyLegalComponent state;

    public PrivacyLegalComponentState(PrivacyLegalComponent state) {
        this.state = state;
    }
}
