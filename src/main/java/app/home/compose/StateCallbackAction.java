/*
 * Passes the link of the captured call-to-action to a callback. Selectors 0 to 5 and any other
 * value all do the same.
 */
package app.home.compose;

import app.content.model.ContentModuleCTA;
import app.content.model.ContentModuleLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallbackAction implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final ContentModuleCTA state;

    public StateCallbackAction(Function1 callback, ContentModuleCTA state, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ContentModuleLink link;
        switch(this.selector) {
            case 0:
            default:
                // Unlike NullableItemCallback, there is no null check: the link field is handed to
                // the callback as it is, null included.
                link = this.state.link;
                this.callback.invoke(link);
                return Unit.INSTANCE;
            case 1:
                link = this.state.link;
                this.callback.invoke(link);
                return Unit.INSTANCE;
            case 2:
                link = this.state.link;
                this.callback.invoke(link);
                return Unit.INSTANCE;
            case 3:
                link = this.state.link;
                this.callback.invoke(link);
                return Unit.INSTANCE;
            case 4:
                link = this.state.link;
                this.callback.invoke(link);
                return Unit.INSTANCE;
            case 5:
                link = this.state.link;
                this.callback.invoke(link);
                return Unit.INSTANCE;
        }
    }
}
