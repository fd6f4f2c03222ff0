package state

import model.SavedComponentState

/** A component's kept state: the one saved before the component was made again, else a fresh one. */
class StateHolder {
    var value: SavedComponentState = SavedComponentState()
}
