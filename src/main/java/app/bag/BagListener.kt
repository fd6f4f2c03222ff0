package app.bag

/** A listener that the bag's root hands a screen of its stack (the delivery options' checkout and close). */
interface BagListener
