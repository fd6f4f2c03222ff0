/*
 * StateResolver with two modes, fixed by the constructor used. Built from a calculation, it keeps
 * a ComputedValueHolder and returns that as its record. Built from a policy, it uses the inherited
 * record and attaches the policy to each request. In both modes createRequest returns a
 * ProvidedValue marked as provided.
 */
package app.functions;

public final class SnapshotStateFactory extends StateResolver {
    public final int kind;
    public final Object factory;

    public SnapshotStateFactory(SnapshotPolicy policy, kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
        this.kind = 1;
        this.factory = policy;
    }

    public SnapshotStateFactory(kotlin.jvm.functions.Function1 calculation) {
        super(new DefaultValueLambda(0));
        this.kind = 0;
        this.factory = new ComputedValueHolder(calculation);
    }

    @Override
    public Slot getRecord() {
        switch (this.kind) {
            case 0: {
                return (ComputedValueHolder) this.factory;
            }
            default: {
                return super.getRecord();
            }
        }
    }

    @Override
    public final ProvidedValue createRequest(Object obj) {
        switch (this.kind) {
            case 0: {
                // A null value sets hasTintList, so ProvidedValue.resolveValue returns null; a
                // non-null value is returned as it is.
                return new ProvidedValue(this, obj, obj == null, null, true);
            }
            default: {
                return new ProvidedValue(this, obj, obj == null, (SnapshotPolicy) this.factory, true);
            }
        }
    }
}
