package app.auth4;

public final class ReceiptState extends nm.c_2 {
    public SlasAuthManager L$0;
    public int label;
    public Object result;
    public final SlasAuthManager this$0;

    public ReceiptState(SlasAuthManager slasAuthManager, lm.d_2 continuation) {
        super(continuation);
        this.this$0 = slasAuthManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes refreshSlasToken reuse this frame and resume from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSlasToken(this);
    }
}
