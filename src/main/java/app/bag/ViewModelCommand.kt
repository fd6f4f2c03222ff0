package app.bag

/** A child of the bag's stack, as its content draws it: the screen that a [Config] opens (the bag's is [ViewModelOpenCommand]). */
abstract class ViewModelCommand
