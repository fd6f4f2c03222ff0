package app.bag

/** What the bag's root hands a screen of its stack when it opens it; the delivery options take none yet. */
class BagArgs
