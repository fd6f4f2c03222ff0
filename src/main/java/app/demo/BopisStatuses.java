/*
 * Holds shared, fixed order-pickup states built once when the class loads. The three BOPISState
 * values share the same three-step sequence, received, preparing, ready, and differ only in the
 * final string that names the current step. The empty and unknown states are single shared
 * instances.
 */
package app.demo;

import cards.BopisEmptyState;
import app.cards.BopisState;
import app.cards.BOPISState;
import cards.BopisUnknownState;
import kotlin.collections.CollectionsKt;

public abstract class BopisStatuses {
    public static final BOPISState receivedStatus;
    public static final BOPISState preparingStatus;
    public static final BOPISState readyStatus;
    public static final BopisEmptyState emptyState = new BopisEmptyState();
    public static final BopisUnknownState unknownState = new BopisUnknownState();

    static {
        receivedStatus = new BOPISState(CollectionsKt.listOf(BopisState.RECEIVED, BopisState.PREPARING, BopisState.READY), "", "", "RECEIVED");
        preparingStatus = new BOPISState(CollectionsKt.listOf(BopisState.RECEIVED, BopisState.PREPARING, BopisState.READY), "", "", "PREPARING");
        // Only the ready status passes non-empty second and third arguments; the other two pass
        // empty strings there.
        readyStatus = new BOPISState(CollectionsKt.listOf(BopisState.RECEIVED, BopisState.PREPARING, BopisState.READY), "King of Prussia Mall ", "5", "READY");
    }
}
