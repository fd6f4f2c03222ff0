package Ao

import org.koin.core.Koin

/** Something that hands out services from the current session's container. */
interface SessionProvider {
    fun getSession(): Koin
}
