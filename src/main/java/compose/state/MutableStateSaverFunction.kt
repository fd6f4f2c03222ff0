/*
 * Turns a MutableState into an s0_2 that holds its value, mapped through w_2.d.c or left null,
 * together with the state's policy.
 */
package compose.state

import B0.f1_2
import B0.s0_2
import L0.n_2
import androidx.compose.runtime.MutableState
import q1.w_2

class MutableStateSaverFunction : (Any?) -> Any? {
    override fun invoke(mutableState: Any?): Any? {
        val state = mutableState as MutableState<*>
        // Throws IllegalArgumentException unless the state is an n_2.
        require(state is n_2<*>)
        val saved = if (state.value != null) {
            (w_2.d.c as (Any?) -> Any?).invoke(state.value!!)
        } else {
            null
        }
        return s0_2(saved, state.policy as f1_2<Any?>)
    }
}
