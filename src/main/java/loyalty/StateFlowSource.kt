/*
 * Implements AuthSession over the state holder's b flow. sessionFlow wraps that flow in a
 * DerivedState with ResultMapper(17), and isAuthenticated reads the flow's value, then returns
 * false.
 */
package loyalty

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import androidx.compose.foundation.text.a0_2

import app.auth4.AuthSession

import app.derived.DerivedState

import signin.ResultMapper

internal class StateFlowSource(
    private val stateHolder: a0_2
) : AuthSession {

    override fun isAuthenticated(): Boolean {
        (stateHolder.b as MutableStateFlow<*>).value
        return false
    }

    override fun sessionFlow(): StateFlow<*> =
        DerivedState(stateHolder.b as MutableStateFlow<*>, ResultMapper(17))
}
