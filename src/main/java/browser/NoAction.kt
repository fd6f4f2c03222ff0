package browser

import support.BrowserAction

/** A web page's message that asks nothing of its screen. */
object NoAction : BrowserAction()
