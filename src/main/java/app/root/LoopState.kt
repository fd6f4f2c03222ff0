package app.root

/** A configuration of the root's stack (the root navigates to any [ActionMarker]), under the name StackTrimmer2 gives it. */
typealias LoopState = ActionMarker
