package app.functions

/** A starting value, as the configs' factory makes it (its case 2). */
class InitialValue(val value: Int)
