package com.bumptech.glide

/** The kind of a screen header's title (Primary, Secondary, MyLoveItList), by the coded name its callers use. */
abstract class e_2
