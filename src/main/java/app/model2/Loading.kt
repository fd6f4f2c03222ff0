package app.model2

/** The search landing's suggestions before they have loaded (the screen shows a spinner for it): the loading state
 * that the points history shows too. */
typealias Loading = app.account2.LoadingState
