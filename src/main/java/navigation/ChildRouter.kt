package navigation

import com.arkivanov.decompose.router.stack.StackNavigation

/** A stack's navigation (Decompose's [StackNavigation]) for children built on contexts of type [Ctx]. */
class ChildRouter<C : Any, Ctx> : StackNavigation<C> by StackNavigation()
