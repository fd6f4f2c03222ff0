package app.dalnetro

import app.util.ScreenContent

/** The wish list before its first page is asked for. */
object ProductListIdle : ScreenContent()
