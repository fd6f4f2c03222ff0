/*
 * Builds derived resolver contexts whose annotations are computed lazily, decodes a DdAction from
 * a Gson JsonObject, and shifts a small index range to one-based form. The two context builders
 * share the parent context's components and either reuse or replace its type parameter resolver.
 * The parser turns each expected Gson or lookup exception into JsonParseException, so callers
 * handle a single failure type.
 */
package app.util

import app.cache.CachedValue
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.model.DdAction
import app.model.NameSources
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import app.reflect.LazyComputation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import dispatch.CameraUtils

object ActionParsers {

    /**
     * JvmField exposes this to Java callers as a plain static field with no getter or setter; it
     * starts as null.
     */
    @JvmField
    var cachedValue: CachedValue? = null

    fun withAnnotations(
        context: LazyJavaResolverContext,
        containingDeclaration: DeclarationDescriptor,
        typeParameterOwner: JavaTypeParameterListOwner? = null
    ): LazyJavaResolverContext {
        // Annotations are computed on first access, and NONE skips locking, so this value must not
        // be first read from several threads at once.
        val annotations = lazy(LazyThreadSafetyMode.NONE, LazyComputation(14, context, containingDeclaration))
        val components = context.components
        // A given owner gets a fresh resolver for its own type parameters, layered on the parent
        // context; without one, the parent's resolver is reused unchanged.
        val resolver = if (typeParameterOwner != null) {
            LazyJavaTypeParameterResolver(context, containingDeclaration, typeParameterOwner, 0)
        } else {
            context.typeParameterResolver
        }

        return LazyJavaResolverContext(components, resolver, annotations)
    }

    fun withAdditionalAnnotations(
        context: LazyJavaResolverContext,
        additionalAnnotations: Annotations
    ): LazyJavaResolverContext {
        // Empty extras return the caller's own context instance, so no new context or lazy wrapper
        // is created when nothing would change.
        return if (!additionalAnnotations.isEmpty()) {
            val annotations = lazy(
                LazyThreadSafetyMode.NONE,
                LazyComputation(15, context, additionalAnnotations)
            )

            LazyJavaResolverContext(
                context.components,
                context.typeParameterResolver,
                annotations
            )
        } else {
            context
        }
    }

    /**
     * An absent position or target becomes null in the result.
     */
    fun parseDdAction(json: JsonObject): DdAction {
        return try {
            // An unmatched name_source string makes first() throw NoSuchElementException, which is
            // wrapped below; an absent one falls back to 0.
            DdAction(
                json["position"]?.let { RedemptionMapper.parsePosition(it.asJsonObject) },
                json["target"]?.let { TargetMapper.parseTarget(it.asJsonObject) },
                json["name_source"]?.asString
                    ?.let { nameSource ->
                        CameraUtils.ordinals(6).first { action -> NameSources.jsonValue(action) == nameSource }
                    }
                    ?: 0
            )
        } catch (e: IllegalStateException) {
            // Each caught type is rethrown as the same JsonParseException, with the original
            // exception kept as its cause.
            throw JsonParseException("Unable to parse json into type DdAction", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type DdAction", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type DdAction", e)
        } catch (e: NoSuchElementException) {
            throw JsonParseException("Unable to parse json into type DdAction", e)
        }
    }

    /**
     * Values 0 through 13 map to 1 through 14, and everything else, negatives included, maps to 0:
     * 5 gives 6, 13 gives 14, 14 gives 0.
     */
    fun toOneBased(value: Int): Int {
        return when (value) {
            in 0..13 -> value + 1
            else -> 0
        }
    }
}
