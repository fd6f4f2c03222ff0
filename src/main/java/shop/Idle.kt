package shop

import app.util.HomeScreenComposables

/** The product page before anything is loaded. */
object Idle : HomeScreenComposables()
