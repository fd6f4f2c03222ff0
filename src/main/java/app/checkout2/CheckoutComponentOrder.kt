package app.checkout2

// The repository's two collections from CheckoutComponent's init, as the first commit wrote them there; the
// order placement beside them is back in CheckoutComponent. Not built (build-excludes.txt): the repository's
// events and alerts, and collectWithLifecycle in app.util, are in no file.

    // Repository events are collected from create until destroy, while alerts are collected
    // only between resume and pause.
    checkoutRepository.events.collectWithLifecycle(
        ObserveLifecycleMode.CREATE_DESTROY,
        componentContext.lifecycle,
        scope
    ) { }
    checkoutRepository.alerts.collectWithLifecycle(
        ObserveLifecycleMode.RESUME_PAUSE,
        componentContext.lifecycle,
        scope
    ) { }

