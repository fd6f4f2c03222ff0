package Fo

/** Koin's single-instance factory, under the coded name the compiled module builders give it. */
typealias c_2 = org.koin.core.instance.SingleInstanceFactory<Any>
