package Ao

import org.koin.core.component.KoinComponent

/** Koin's KoinComponent under the names its coded callers use: [X] gives the current container. */
interface a_2 : KoinComponent {
    fun X(): Ko.Context = Ko.Context(Ko.b_2(getKoin()))
}
