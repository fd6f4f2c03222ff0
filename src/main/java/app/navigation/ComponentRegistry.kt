package app.navigation

import com.arkivanov.decompose.router.stack.StackNavigation

/** A stack's navigation (Decompose's [StackNavigation]); [push] and [add] are its navigate, under its callers' names. */
class ComponentRegistry<C : Any> : StackNavigation<C> by StackNavigation() {
    fun push(transformer: (List<C>) -> List<C>, onComplete: (List<C>, List<C>) -> Unit) = navigate(transformer, onComplete)

    fun add(transformer: (List<C>) -> List<C>, onComplete: (List<C>, List<C>) -> Unit) = navigate(transformer, onComplete)
}
