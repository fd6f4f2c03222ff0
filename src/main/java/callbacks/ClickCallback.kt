package callbacks

/** A callback that a holder is built with beside its value. */
interface ClickCallback
