package detail

/** The arguments that a detail screen's component is made with (app.navigation.ComponentDelegate holds them as its state). */
class DetailArgs
