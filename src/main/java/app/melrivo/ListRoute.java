/*
 * DemoRoute variant whose content is the PrivacyLegalStore given at construction.
 */
package app.melrivo;

import app.demo.PrivacyLegalStore;

public final class ListRoute extends DemoRoute {
    public final PrivacyLegalStore content;

    public ListRoute(final PrivacyLegalStore content) {
        this.content = content;
    }
}
