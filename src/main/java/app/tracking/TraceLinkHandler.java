/*
 * Handles deep links and activity resumes for trace tracking. handleTraceUri acts only when
 * persistence is enabled and the URI carries tealium_trace_id. It may first dispatch a
 * kill_visitor_session event, then either clears or stores cp.trace_id through config.logger.
 * onActivityResumed launches a ResumeAction in the held coroutine scope for each non-null
 * activity, and the visibility and pause callbacks do nothing.
 */
package app.tracking;

import app.coroutines.CoroutineLauncher;

import app.coroutine2.CoroutineScopeHolder;

import android.app.Activity;
import android.net.Uri;

import events.TrackingEvent;

import lang.Pair2;

import kotlin.collections.MapsKt;

import lifecycle.UiHelpers;

import storage.StoreFetchRequest;

/**
 * Processes deep links carrying `tealium_trace_id` in query params.
 */
public final class TraceLinkHandler implements UiHelpers {

    public final GridItemMeasure config;
    public final CoroutineScopeHolder scope;

    public TraceLinkHandler(
            GridItemMeasure config,
            CoroutineScopeHolder scope) {
        this.config = config;
        this.scope = scope;
    }

    /**
     * Records a trace from an incoming deep link URI.
     */
    public final void handleTraceUri(final Uri uri) {
        // When persistence is off, the method returns before reading the URI, so no event is
        // dispatched and nothing is stored.
        if (!config.config.persistenceEnabled) return;

        final String traceId = uri.getQueryParameter("tealium_trace_id");
        // Without a trace id the method does nothing, even if kill_visitor_session or leave_trace
        // is present.
        if (traceId == null) {
            return;
        }

        // Only the presence of the parameter matters, so any value, even an empty one, triggers
        // the event, and it is sent before the trace id changes.
        if (uri.getQueryParameter("kill_visitor_session") != null) {
            config.dispatcher.dispatch(
                    new TrackingEvent("kill_visitor_session",
                            MapsKt.mapOf(new Pair2("event", "kill_visitor_session"))
                    )
            );
        }

        // "leave_trace" removes the stored trace id instead of recording a new one.
        final String leaveTrace = uri.getQueryParameter("leave_trace");
        boolean done = false;

        if (leaveTrace != null) {
            config.logger.leave("cp.trace_id");
            done = true;
        }

        // Example: ?tealium_trace_id=abc stores abc under cp.trace_id, while
        // ?tealium_trace_id=abc&leave_trace=1 clears the stored id and does not store abc.
        if (!done) {
            config.logger.record(
                    "cp.trace_id", traceId, StoreFetchRequest.DEFAULT);
        }
    }

    @Override
    public final void onActivityVisibilityChanged(Activity activity, boolean visible) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // A null activity launches nothing.
        if (activity != null) {
            CoroutineLauncher.launch(
                    this.scope,
                    null, null,
                    new ResumeAction(
                            this, activity, null), 3);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }
}
