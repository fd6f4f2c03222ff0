/*
 * Gathers stateless static helpers on a companion object. They pair Compose composer calls with
 * building keyboard options, keyboard actions, strings or modifiers, and append text to new or
 * caller-supplied builders. Others set up Koin and reflection factories, report errors, or throw
 * NullPointerException from null checks. Each helper works only on its arguments and the objects
 * they reach. Where a helper both calls the composer and builds a value, its body fixes the order
 * of those two steps.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")
package com.squareup.picasso

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.d0_2
import androidx.compose.foundation.text.e0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import api.model.ApiError
import builders.StringBuilders
import app.color.TypographyStyle
import concat.StringConcat
import events.ErrorEvent
import java.time.Clock
import java.time.Instant
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import reporting.ErrorReporter
import app.ui.root.HttpStatusException
import storage.KeyValueStore
import strings.AppStrings
import app.support.ParsingUtils
import text.StringSource
import app.mapping.validation.ValidationError
import values.DisplayValue
import app.functions.*

abstract class r_2 {

    companion object {

        /**
         * Int arithmetic wraps on overflow; for example a hash of 7, offset 3 and factor 31 give
         * (7 + 3) * 31 = 310.
         */
        @JvmStatic
        fun a(style: TypographyStyle, offset: Int, factor: Int): Int = (style.hashCode() + offset) * factor

        /**
         * Same formula as a, applied to a border stroke's hash.
         */
        @JvmStatic
        fun b(style: BorderStroke, offset: Int, factor: Int): Int = (style.hashCode() + offset) * factor

        /**
         * The exception is created with 20 and returned, not thrown, after the two composer calls
         * have run in this order.
         */
        @JvmStatic
        fun c(group: Int, impl: ComposerImpl, flag: Boolean): HttpStatusException {
            impl.e0(group)
            impl.s(flag)
            return HttpStatusException(20)
        }

        /**
         * Builds a reflective property reference from the owner class, property name and JVM
         * signature, then lets the factory turn it into a KProperty1.
         */
        @JvmStatic
        fun d(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> =
            factory.property1(PropertyReference1Impl(owner, name, signature, flags))

        /**
         * The factory is indexed in the module under the definition's primary type before it is
         * returned, so the caller receives a factory that is already registered.
         */
        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun e(definition: BeanDefinition<Any>, registry: Module): SingleInstanceFactory<Any> = SingleInstanceFactory(definition).also { registry.indexPrimaryType(it) }

        /**
         * impl.s runs before the actions are built from the two click callbacks and the changed
         * value.
         */
        @JvmStatic
        fun f(
            impl: ComposerImpl,
            flag: Boolean,
            sendTicketClick: (Any?) -> Unit,
            closeClick: (Any?) -> Unit,
            changed: Int,
        ): KeyboardActions {
            impl.s(flag)
            return d0_2(sendTicketClick, closeClick, changed)
        }

        @JvmStatic
        fun g(first: Int, second: Int, third: Int, impl: ComposerImpl, group: Int): KeyboardOptions {
            // The options are built first, so impl.e0 runs only after construction.
            val result = e0_2(first, second, third)
            impl.e0(group)
            return result
        }

        /**
         * The output order is prefix, middle, suffix; a null middle appends the text null, so
         * h('!', "a", null) gives anull!.
         */
        @JvmStatic
        fun h(suffix: Char, prefix: String, middle: String?): String =
            StringBuilder(prefix).append(middle).append(suffix).toString()

        @JvmStatic
        fun i(source: StringSource, impl: ComposerImpl, group: Int): String {
            // The string is resolved before impl.e0 runs with the group.
            val text = AppStrings.resolve(source).asString()
            impl.e0(group)
            return text
        }

        @JvmStatic
        fun j(message: String?): String {
            // Gives a fresh random UUID on each call; message only names the value in the
            // exception that the null check would throw.
            val id = UUID.randomUUID().toString()
            Intrinsics.checkNotNullExpressionValue(id, message)
            return id
        }

        @JvmStatic
        fun k(value: String?, name: String?, first: String, second: String?, third: String?): String {
            // value is only checked for null, with name used in the exception; it takes no part in
            // the result, which is first, second and third joined.
            Intrinsics.checkNotNullParameter(value, name)
            return StringBuilder(first).append(second).append(third).toString()
        }

        /**
         * l, m, n and o append to the caller's builder, so that builder keeps the added text after
         * the call returns.
         */
        @JvmStatic
        fun l(sb: StringBuilder, n: Int, c: Char): String = sb.append(n).append(c).toString()

        @JvmStatic
        fun m(sb: StringBuilder, x: String?, y: String?): String = sb.append(x).append(y).toString()

        @JvmStatic
        fun n(sb: StringBuilder, v: DisplayValue?, c: Char): String = sb.append(v).append(c).toString()

        @JvmStatic
        fun o(sb: StringBuilder, b: Boolean, s: String?): String = sb.append(b).append(s).toString()

        /**
         * Returns the builder rather than a string so the caller can keep appending.
         */
        @JvmStatic
        fun p(a: String, b: String?, c: String?): StringBuilder = StringBuilder(a).append(b).append(c)

        @JvmStatic
        fun q(message: String?): Instant {
            // The current instant from the system clock in UTC.
            val instant = Clock.systemUTC().instant()
            Intrinsics.checkNotNullExpressionValue(instant, message)
            return instant
        }

        @JvmStatic
        fun r(text: String): List<ValidationError> = ParsingUtils.singletonList(ValidationError(text))

        /**
         * Entries keep insertion order, and equal keys leave one entry holding the second value,
         * so s("a", "1", "a", "2") gives {a=2}.
         */
        @JvmStatic
        fun s(k1: String?, v1: String?, k2: String?, v2: String?): Map<String?, String?> =
            buildMap {
                put(k1, v1)
                put(k2, v2)
            }

        @JvmStatic
        fun t(error: ApiError, message: String, src: Map<*, *>?, code: Int, target: ErrorReporter) {
            // Packs code, message, error and the optional map into one ErrorEvent and reports it
            // against target.
            ErrorReporter.report(target, ErrorEvent(code, message, error, src))
        }

        /** The callers that hand on a failed result's value (an [ApiError]) as it is typed there. */
        @JvmStatic
        fun t(error: Any?, message: String, src: Map<*, *>?, code: Int, target: ErrorReporter) =
            t(error as ApiError, message, src, code, target)

        @JvmStatic
        fun u(companion: Modifier.Companion, size: Float, impl: ComposerImpl, flag: Boolean) {
            c_2.h(impl, J0_2.g(companion, size))
            impl.s(flag)
        }

        @JvmStatic
        fun v(value: Long?, store: KeyValueStore, key: String) {
            // A null value throws NullPointerException before the store is touched; the value
            // comes before the key in putLong.
            store.putLong(value!!, key)
        }

        @JvmStatic
        fun w(firstName: String?, secondName: String?, first: List<*>?, second: List<*>?) {
            // Each name labels its own list in the exception, so a null second list is reported
            // under secondName.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            first!!.size
            second!!.size
        }

        // Throws the null-parameter exception naming the first caller outside the intrinsics class.
        @JvmStatic
        fun x(i: Int, s: String?) {
            // Any nonzero i returns without effect; only zero builds and throws the exception.
            if (i == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val name = kotlin.jvm.internal.k::class.java.name
                var index = 0
                // The first loop skips frames up to the intrinsics class, and the second skips all
                // of its consecutive frames, so element ends on the frame that called into it.
                while (stackTrace[index].className != name) index++
                while (stackTrace[index].className == name) index++
                val element = stackTrace[index]
                val message = StringBuilders.of(
                    "Parameter specified as non-null is null: method ", element.className, ".",
                    element.methodName, ", parameter "
                ).append(s).toString()
                val e = NullPointerException(message)
                kotlin.jvm.internal.k.k(e, kotlin.jvm.internal.k::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun y(i: Int, s: String?) {
            if (i == 0) {
                // Only i equal to zero throws, with s joined to the fixed text by
                // StringConcat.concat.
                val e = NullPointerException(StringConcat.concat(s, " must not be null"))
                kotlin.jvm.internal.k.k(e, kotlin.jvm.internal.k::class.java.name)
                throw e
            }
        }

        @JvmStatic
        fun z(t: Int): String = when (t) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
