package com.squareup.picasso

import androidx.compose.runtime.ComposerImpl
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

// The library members that the coded helpers of r_2 call under coded names.

/** Compose's composer: [e0] starts a replaceable group with its key. */
internal fun ComposerImpl.e0(key: Int) = startReplaceGroup(key)

/** Compose's composer: [s] ends the current node ([isNode]) or replaceable group. */
internal fun ComposerImpl.s(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Koin's module: [a] indexes a definition's factory under its primary type. */
@OptIn(KoinInternalApi::class)
internal fun Module.a(factory: InstanceFactory<*>) = indexPrimaryType(factory)
