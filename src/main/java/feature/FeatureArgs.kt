package feature

/** The arguments that a feature's component is made with (app.navigation.ComponentDelegate holds them as its state). */
class FeatureArgs
