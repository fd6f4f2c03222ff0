package app.arguments

/** What a screen of the root is opened with. */
interface ScreenArguments
