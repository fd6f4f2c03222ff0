/*
 * A zero-argument action bound to a TargetSession that either sends one test content request or
 * fires a click notification event for a fixed location name. Kind 0 builds a single
 * TargetRequestItem with default content and a DispatchAdapter-wrapped DeferredRunner as its
 * callback, then hands the one-item list to DeferredRunner.runAll. Any other kind checks the name
 * and then builds an event whose data holds the clicked flag, the name and the session's params,
 * and passes it on.
 */
package app.ui6;

import app.api.Adapter;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.core2.DispatchAdapter;
import app.deferred.DeferredRunner;
import kotlin.jvm.functions.Function0;
import app.offer.OfferComposables;
import app.session.TargetRequestItem;
import app.session.TargetSession;
import app.util.MobileLog;
import java.util.HashMap;

public final class TargetRequestAction implements Function0 {
    public final int kind;
    public final TargetSession target;

    public TargetRequestAction(TargetSession targetSession, int kind) {
        this.kind = kind;
        this.target = targetSession;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit UNIT = Unit.INSTANCE;
        TargetSession session = this.target;
        switch (this.kind) {
            case 0: {
                TargetRequestItem[] targetRequestItemArr = new TargetRequestItem[1];
                DeferredRunner deferredRunner = new DeferredRunner(9);
                String DEFAULT_CONTENT = "Android Target Request Test Default Content";
                targetRequestItemArr[0] = new TargetRequestItem("Adobe Target", session, DEFAULT_CONTENT, new DispatchAdapter(deferredRunner, 26));
                DeferredRunner.runAll(CollectionsKt.listOf(targetRequestItemArr), session);
                break;
            }
            default: {
                boolean coreFlag = com.adobe.marketing.mobile.A_2.a;
                // Because the name is a literal, this check only matters if the literal is edited.
                // A blank name logs an error and sends nothing.
                if (OfferComposables.isBlank("Adobe Target")) {
                    MobileLog.logError("Target", "Target", "Failed to send click notification (%s).", "Mbox name must not be empty or null");
                } else {
                    HashMap map = new HashMap();
                    map.put("islocationclicked", Boolean.TRUE);
                    map.put("name", "Adobe Target");
                    // getParams is read when the action runs, so the event carries the session's
                    // params as they are at that moment, not as they were when the action was
                    // created.
                    map.put("targetparams", session.getParams());
                    Adapter adapter = new Adapter("TargetLocationClicked", "com.adobe.eventType.target", "com.adobe.eventSource.requestContent", null);
                    adapter.withEventData(map);
                    com.adobe.marketing.mobile.u_2.a(adapter.build());
                }
                break;
            }
        }
        return UNIT;
    }
}
