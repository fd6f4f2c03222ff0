package app.graphql.enums.adapter

import app.adapters.TypeAdapter

/** The GenericParams input object's adapter (TypeAdapter's kind 2) under the name the content queries import. */
val GenericParamsInputAdapter: TypeAdapter get() = TypeAdapter.eventsInputAdapter
