package app.screen.actions

/**
 * The filter sheet's optional action dispatcher (app.support.FilterSheets hands it from its button bar down to the
 * sheet's content, which calls nothing on it); no caller reads a member of it yet.
 */
class LambdaDispatcher
