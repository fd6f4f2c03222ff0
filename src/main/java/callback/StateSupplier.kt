package callback

import app.navigation.ComponentDelegate
import model.SavedComponentState
import state.StateHolder

/** Gives the state that [component] keeps when its host saves: its holder's current value. */
class StateSupplier(private val component: ComponentDelegate, val kind: Int) : () -> SavedComponentState {
    override fun invoke(): SavedComponentState = (component.state as StateHolder).value
}
