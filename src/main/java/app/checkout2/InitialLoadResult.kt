package app.checkout2

/** What the first load of a screen's data gave (the bag's basket: [InitialLoadSucceeded]). */
abstract class InitialLoadResult
