package com.squareup.picasso

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

// The library members that the coded helpers of r_2 call under coded names (the composer's are in
// app/functions/ComposerNames.kt).

/** Koin's module: [a] indexes a definition's factory under its primary type. */
@OptIn(KoinInternalApi::class)
internal fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)
