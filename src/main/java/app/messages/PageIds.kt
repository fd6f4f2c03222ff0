package app.messages

/** The page a web page names, as the browser's deep link takes it. */
typealias DeeplinkField = messages.PageTarget

/** The page a web page's message names. */
typealias PageId = messages.PageTarget
