/*
 * Action subclass that carries one WebViewComponent in its final value field.
 */
package app.root;

import app.account2.WebViewComponent;

public final class ScanAction extends Action {
    public final WebViewComponent value;

    public ScanAction(WebViewComponent webViewComponent) {
        this.value = webViewComponent;
    }
}
