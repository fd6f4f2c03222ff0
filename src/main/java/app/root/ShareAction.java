package app.root;

import app.account2.WebViewComponent;

/**
 * Action subclass that carries one WebViewComponent in its final value field.
 */
public final class ShareAction extends Action {
    public final WebViewComponent value;

    public ShareAction(WebViewComponent webViewComponent) {
        this.value = webViewComponent;
    }
}
