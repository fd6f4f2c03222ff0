/*
 * DemoRoute variant carrying the FormContent passed to its constructor.
 */
package app.melrivo;

import forms.FormContent;

public final class FormRoute extends DemoRoute {
    public final FormContent content;

    public FormRoute(final FormContent content) {
        this.content = content;
    }
}
