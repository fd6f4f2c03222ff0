/*
 * A zero-argument action that does nothing and returns Unit for both kinds; the shared INSTANCE
 * has kind 0.
 */
package app.ui6;

import kotlin.Unit;
import app.demo.PreviewComponent;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();
    public final int kind;

    public EmptyAction() {
        this.kind = 0;
    }

    /**
     * The PreviewComponent is neither stored nor read. It only selects kind 1, which behaves
     * exactly like kind 0.
     */
    public EmptyAction(PreviewComponent previewComponent) {
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
