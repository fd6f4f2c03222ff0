package app.guesthome

/**
 * The home's load state, as [GuestHomeComponent] publishes it: [InitialLoadPending] until a load
 * has run, [Loading], then the member's home ([InitialLoadSucceeded]), the guest's modules
 * ([GuestModeState]) or the guest load's failure ([GuestModeFailed]).
 */
abstract class LoadState

/** No load has finished yet; a new load starts from here. */
object InitialLoadPending : LoadState()

/** A load is running. */
object Loading : LoadState()
