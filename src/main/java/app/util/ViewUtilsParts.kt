package app.util

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import app.adapter.ScopeKey
import app.adapter.TaggedAdapter
import app.callback.ContinuationCallback
import app.compose.lambdas.SwitchLambda
import app.demo.SummaryTexts
import app.demo.SwitchingComponentContext
import app.dispatch.EntryDispatcher
import app.entries.EntryWriter
import java.util.HashMap
import kotlinx.coroutines.suspendCancellableCoroutine
import app.functions.*
import androidx.compose.runtime.Composer

// Moved as they stand from the object ViewUtils (ViewUtils.kt), now top-level: a callable's argument count check, entries
// sent one at a time, a summary column and entries written at once (kotlin-reflect's coded Hm.g_2 and CallableArity,
// app.adapter.ScopeKey/TaggedAdapter, app.callback.ContinuationCallback, app.dispatch.EntryDispatcher,
// app.entries.EntryWriter, app.demo.SummaryTexts/SwitchingComponentContext, in no file).
    /**
     * Throws before invocation when the argument count differs from the callable's arity.
     */
    fun checkCallArgCount(callable: Hm.g_2, args: Array<Any?>) {
        val expected = CallableArity.countOf(callable)
        val provided = args.size
        if (expected != provided) {
            throw IllegalArgumentException("Callable expects $expected arguments, but $provided were provided.")
        }
    }

    /**
     * Sends the entries one at a time. Each send suspends until its callback resumes, so the next
     * entry is not sent before that. Cancellation stops the remaining entries. HashMap order is
     * unspecified.
     */
    suspend fun sendEntriesSuspending(sender: EntryDispatcher, values: HashMap<String, ScopeKey>, total: Int?, total2: TaggedAdapter?) {
        for (entry in values) {
            suspendCancellableCoroutine<Unit> { cont ->
                sender.send(entry.key, entry.value, total, total2, ContinuationCallback(cont))
            }
        }
    }

    fun SummaryColumn(
        chapter: SwitchingComponentContext,
        modifier: androidx.compose.ui.Modifier,
        composer: Composer,
        nodeIndex: Int
    ) {
        val impl = composer as ComposerImpl
        impl.g0(-680147111)
        val resolvedModifier: androidx.compose.ui.Modifier
        // Skips the body when chapter is unchanged and the composer allows skipping. The restart
        // lambda is still registered.
        if ((((if ((nodeIndex and 6) == 0) ((if (impl.j(chapter)) 4 else 2) or nodeIndex) else nodeIndex) or 0x30) and 0x13) == 18 && impl.H()) {
            impl.Y()
            resolvedModifier = modifier
        } else {
            resolvedModifier = androidx.compose.ui.Modifier.P0_3
            val summary = StateFlowSupport.collectState(chapter.summary, impl, 0)
            val alignment = androidx.compose.ui.Alignment.CenterHorizontally
            val arrangement = androidx.compose.foundation.layout.Arrangement.Center
            val columnModifier = resolvedModifier.then(androidx.compose.foundation.layout.J0_2.c)
            val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, impl, 54)
            val hashCode = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = impl.materialize(columnModifier)
            val constructor = c1.k.b
            if (impl.B() == null) {
                B0.b_2.u()
            }
            // Column layout node
            impl.i0()
            // When inserting, a new layout node is created. Otherwise the existing node is reused.
            if (impl.Q) {
                impl.m(constructor)
            } else {
                impl.s0()
            }
            B0.b_2.A(impl, policy, c1.k.g)
            B0.b_2.A(impl, localMap, c1.k.f)
            val setHash = c1.k.j
            // The composite hash is written only on insertion or when it differs from the stored
            // one.
            if (impl.Q || impl.S() != hashCode) {
                Zc.f_2.y(hashCode, impl, hashCode, setHash)
            }
            B0.b_2.A(impl, materialized, c1.k.d)
            // All five texts read the same collected summary value, so one state change recomposes
            // them together.
            androidx.compose.material3.o3_2.b((summary.value as SummaryTexts).heading, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
            androidx.compose.material3.o3_2.b((summary.value as SummaryTexts).caption,
                    androidx.compose.foundation.layout.c_2.I(resolvedModifier, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 48, 0, 131068)
            androidx.compose.material3.o3_2.b((summary.value as SummaryTexts).firstLine, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
            androidx.compose.material3.o3_2.b((summary.value as SummaryTexts).secondLine, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
            androidx.compose.material3.o3_2.b((summary.value as SummaryTexts).thirdLine, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
            impl.s(true)
        }
        val scope = impl.w()
        if (scope != null) {
            scope.d = SwitchLambda(chapter, resolvedModifier, nodeIndex, 21)
        }
    }

    // Bit 2 of defaultMask selects the default (null) for total
    fun sendAllEntries(sender: EntryWriter, values: HashMap<String, ScopeKey>, total: Int?, defaultMask: Int) {
        var count = total
        // Bit value 2 discards the passed total, and null is sent for every entry instead.
        if ((defaultMask and 2) != 0) {
            count = null
        }
        for (entry in values) {
            sender.put(entry.key, entry.value, count, null, null)
        }
    }
