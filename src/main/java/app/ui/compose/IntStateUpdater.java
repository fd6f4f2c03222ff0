package app.ui.compose;

import androidx.compose.runtime.MutableIntState;

import layout.GridItemPlacer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* IntStateUpdater — stores the low 32 bits of a packed size, either directly (variant 0) or as a running maximum */
public final class IntStateUpdater implements Function1 {
    public final int variant;
    public final MutableIntState state;
    /**
     * State is written by both branches, so the holder must outlive every call to this lambda.
     */
    public IntStateUpdater(MutableIntState s, int v) { variant = v; state = s; }
    @Override
    public final Object invoke(Object lng) {
        // The argument must be a GridItemPlacer or the cast throws.
        GridItemPlacer size = (GridItemPlacer)lng;
        switch (variant) {
            case 0:
                // The mask keeps the low 32 bits of packedValue; e.g. 0x0000000A_00000014 stores
                // 20 and drops the high 10.
                state.setIntValue((int)(size.packedValue & 4294967295L));
                return Unit.INSTANCE;
            default:
                // Running maximum: the stored value only ever grows, so a smaller later size never
                // shrinks it; values above Integer.MAX_VALUE wrap negative and never win.
                state.setIntValue(Math.max(state.getIntValue(), (int)(size.packedValue & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
