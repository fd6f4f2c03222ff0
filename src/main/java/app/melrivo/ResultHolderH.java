/*
 * Wraps a PreviewComponent as a DemoChild in a final payload field.
 */
package app.melrivo;

import app.demo.PreviewComponent;

public final class ResultHolderH extends DemoChild {
    public final PreviewComponent payload;

    public ResultHolderH(PreviewComponent previewComponent) {
        this.payload = previewComponent;
    }
}
