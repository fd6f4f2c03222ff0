package root

/** The arguments that a root screen's component is made with (app.navigation.ComponentDelegate holds them as its state). */
class RootArgs
