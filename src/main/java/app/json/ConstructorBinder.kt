/*
 * Holds constructorApi as a property; moshi is only a constructor parameter and is not kept.
 */
package app.json

import Ji.I_2
import Nk.a_2

class ConstructorBinder(
    val constructorApi: a_2,
    moshi: I_2,
)
