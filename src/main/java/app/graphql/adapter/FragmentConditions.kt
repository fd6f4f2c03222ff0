package app.graphql.adapter

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters

/** The operation's boolean variables that are false, which Apollo's fragment conditions read. */
val CustomScalarAdapters.falseVariables: Set<String>
    get() = adapterContext.variables()

/** What tells Apollo's fragment conditions whether a deferred fragment is in this response. */
val CustomScalarAdapters.deferredFragmentIdentifiers: AdapterContext
    get() = adapterContext
