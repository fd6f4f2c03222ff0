package Co

/** Koin's definition of an instance, under the coded name the compiled module builders give it. */
typealias b_2 = org.koin.core.definition.BeanDefinition<Any>
