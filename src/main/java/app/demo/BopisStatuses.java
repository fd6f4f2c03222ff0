package app.demo;

import cards.BopisEmptyState;
import app.cards.BopisState;
import cards.BopisStatus;
import cards.BopisUnknownState;
import kotlin.collections.CollectionsKt;

/**
 * Sample pickup statuses. Each one lists all three stages in the same order; only the final string
 * marks the current stage.
 */
public abstract class BopisStatuses {
    public static final BopisStatus receivedStatus;
    public static final BopisStatus preparingStatus;
    public static final BopisStatus readyStatus;
    public static final BopisEmptyState emptyState = new BopisEmptyState();
    public static final BopisUnknownState unknownState = new BopisUnknownState();

    static {
        receivedStatus = new BopisStatus(CollectionsKt.listOf(BopisState.RECEIVED, BopisState.PREPARING, BopisState.READY), "", "", "RECEIVED");
        preparingStatus = new BopisStatus(CollectionsKt.listOf(BopisState.RECEIVED, BopisState.PREPARING, BopisState.READY), "", "", "PREPARING");
        // Only the ready status carries a location and a value of "5". The other statuses leave
        // both fields empty.
        readyStatus = new BopisStatus(CollectionsKt.listOf(BopisState.RECEIVED, BopisState.PREPARING, BopisState.READY), "King of Prussia Mall ", "5", "READY");
    }
}
