/*
 * Sends each lifecycle callback to one of the listener sets inherited from ListenerRegistry,
 * calling the listeners in the set's insertion order with the stored event. Each entry is cast to
 * the interface that its callback expects, so a set holding an object of another type fails with
 * ClassCastException at dispatch time.
 */
package app.analytics4;

import com.brightcove.player.analytics.AnalyticsEvent;

import java.util.Iterator;

public final class EventNotifier extends ListenerRegistry implements AnalyticsListener {
    /**
     * The same event object is passed to every listener on every callback.
     */
    public final AnalyticsEvent event;

    public EventNotifier(AnalyticsEvent analyticsEvent) {
        this.event = analyticsEvent;
    }

    @Override
    public final void preInsert2() {
        Iterator it = this.preInsertListeners.iterator();
        while (it.hasNext()) {
            ((PreInsertListener) it.next()).preInsert(this.event);
        }
    }

    @Override
    public final void onComplete() {
        Iterator it = this.errorListeners.iterator();
        while (it.hasNext()) {
            ((SuccessListener) it.next()).onSuccess(this.event);
        }
    }

    @Override
    public final void onError() {
        Iterator it = this.postDeleteListeners.iterator();
        while (it.hasNext()) {
            ((FailureListener) it.next()).onFailure(this.event);
        }
    }

    @Override
    public final void preDelete() {
        Iterator it = this.postUpdateListeners.iterator();
        while (it.hasNext()) {
            ((InsertListener) it.next()).onInsert(this.event);
        }
    }

    @Override
    public final void preUpdate2() {
        Iterator it = this.postInsertListeners.iterator();
        while (it.hasNext()) {
            ((PreUpdateListener) it.next()).preUpdate(this.event);
        }
    }
}
