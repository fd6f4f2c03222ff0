package app.graphql.adapter

import p6.e_2

/** Fails the read of a required field that the response left out (the adapters' own names for it). */
fun missingField(reader: e_2, name: String): Nothing = graphql.core.missingField(reader, name)

fun assertNonNull(reader: e_2, name: String): Nothing = graphql.core.missingField(reader, name)
