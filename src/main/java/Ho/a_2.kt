package Ho

/** Koin's module, under the name the start passes it. */
typealias a_2 = org.koin.core.module.Module
