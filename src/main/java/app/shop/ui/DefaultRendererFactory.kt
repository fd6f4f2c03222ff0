package app.shop.ui

/** A factory made by [kind]; the testing menu keeps one of kind 13 and calls nothing on it. */
class DefaultRendererFactory(@JvmField val kind: Int)
