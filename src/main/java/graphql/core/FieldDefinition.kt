package graphql.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A GraphQL operation of the app, under each of the names its callers use: its name, its id (the
 * hash of its text: getTypeName, typeName, id), its text (getDescription, description, document), the writing of its
 * variables (apply, variables, serializeVariables) and the adapter of its data (getType, adapter, f). An
 * operation overrides one name of each and the others reach it.
 */
interface FieldDefinition {
    fun name(): String

    fun getTypeName(): String = typeName()

    fun typeName(): String = id()

    fun id(): String = getTypeName()

    fun getDescription(): String = description()

    fun description(): String = document()

    fun document(): String = getDescription()

    fun apply(writer: JsonWriter, customScalarAdapters: l6.j_2): Unit = variables(writer, customScalarAdapters)

    fun variables(writer: JsonWriter, customScalarAdapters: l6.j_2): Unit = serializeVariables(writer, customScalarAdapters)

    fun serializeVariables(writer: JsonWriter, customScalarAdapters: l6.j_2): Unit = apply(writer, customScalarAdapters)

    fun getType(): Adapter<*> = adapter()

    fun adapter(): Adapter<*> = getType()
}

/** A query operation whose data reads as [D]. */
interface Query<D> : FieldDefinition
