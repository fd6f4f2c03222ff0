/*
 * A pipeline whose phase list depends on mode. Mode 1 uses receive, parse, transform, state and
 * after. Any other mode uses before, state and after. All phases are shared static objects, and
 * the two lists have no Phase object in common.
 */
package http2;

import phases.Phase;
import pipeline.Pipeline;

public final class PipelinePhase extends Pipeline {
    public final boolean ready;
    public final int mode;

    public PipelinePhase(int mode) {
        // phases is static and needs only its argument, because the call to super must run before
        // this object's fields are set.
        super(phases(mode));
        this.mode = mode;
        this.ready = true;
    }

    private static Phase[] phases(int mode) {
        return switch (mode) {
            case 1 -> new Phase[]{receive, parse, transform, stateAlt, afterAlt};
            default -> new Phase[]{before, state, after};
        };
    }

    @Override
    public final boolean isReady() {
        // Both branches return ready, and the constructor always sets ready to true.
        return switch (mode) {
            case 0 -> ready;
            default -> ready;
        };
    }

    public static final Phase before = new Phase("Before", 9, (byte) 0);
    public static final Phase state = new Phase("State", 9, (byte) 0);
    public static final Phase after = new Phase("After", 9, (byte) 0);
    public static final Phase receive = new Phase("Receive", 9, (byte) 0);
    public static final Phase parse = new Phase("Parse", 9, (byte) 0);
    public static final Phase transform = new Phase("Transform", 9, (byte) 0);
    /**
     * This is a separate object from state even though both are named State. The same holds for
     * afterAlt and after.
     */
    public static final Phase stateAlt = new Phase("State", 9, (byte) 0);
    public static final Phase afterAlt = new Phase("After", 9, (byte) 0);
}
