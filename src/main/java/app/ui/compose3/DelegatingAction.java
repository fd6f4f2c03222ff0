/*
 * Wraps a no-argument function and, when invoked, calls it once and returns a fixed result chosen
 * by index. Every index runs the same single call to action; the cases differ only in the returned
 * value. That value is Boolean.TRUE for index 19 and Unit for every other index, including values
 * outside 0 to 28 that fall to default.
 */
package app.ui.compose3;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the return value only; it never selects a different action.
     */
    public final int index;
    /**
     * Called exactly once per invoke, in every branch. Any exception it throws propagates before a
     * result is returned.
     */
    public final kotlin.jvm.functions.Function0 action;

    public DelegatingAction(int index, kotlin.jvm.functions.Function0 action) {
        this.index = index;
        this.action = action;
    }

    /**
     * action's own result is discarded, so callers see either Unit or TRUE regardless of what
     * action returns.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 19:
                // This is the only case that returns Boolean.TRUE. A caller that casts the result
                // to Boolean works only with index 19, since every other index yields Unit.
                this.action.invoke();
                return java.lang.Boolean.TRUE;
            case 20:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            // Negative indexes and indexes above 28 land here and behave like indexes 0 to 18 and
            // 20 to 28.
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
