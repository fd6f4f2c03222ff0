package app.view.walk

/** Told when a walk over a view tree starts and when it stops. */
interface WalkObserver {
    fun onStart()

    fun onStop()
}
