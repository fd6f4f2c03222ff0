package store

/** The arguments that a store screen's component is made with (app.navigation.ComponentDelegate holds them as its state). */
class StoreArgs
