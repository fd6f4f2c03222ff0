package screens

import navigation.Screen

/** The screen made when no other is given. */
class DefaultScreen : Screen
