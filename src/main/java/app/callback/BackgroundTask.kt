/*
 * Runs one of five background jobs picked by kind, reading its inputs from five untyped slots that
 * run casts to the types that job needs. Kind 0 attaches a result listener to a video item's work.
 * Kind 1 measures a paragraph inside a nested mutable snapshot and applies that snapshot's changes
 * afterwards. Kind 2 launches the block activity and flags the current session. Kind 3 parses IAB
 * data and posts an app callback. Any other kind picks a data wipe or move for a consent change,
 * runs it, and then records the new storage orchestrator on the observer.
 */
package app.callback

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Trace
import app.challenge.ChallengeHandler
import app.challenge.ChallengeInfo
import app.collections.EmptyItems
import app.collections.ListFactory
import app.consent.ConsentRequestTask
import app.core.IabDataParser
import app.diagnostics.InternalLog
import app.diagnostics.LogTarget
import app.exec.InlineExecutor
import app.exec.SimpleTask
import app.fonts.FontResolver
import app.http.HttpResponseHolder
import app.lang.ValuePair
import app.layout.ParagraphMeasurer
import app.logext.LoggerCalls
import app.monitor.SessionTracker
import bj.RequestBody2
import app.orchestration.ConsentObserver
import app.orchestration.MoveDataTask
import app.orchestration.WipeDataTask
import app.privacy.ConsentStatus
import app.registry.AppRegistry
import app.snapshot.MutableStateSnapshot
import app.snapshot.SnapshotRegistry
import app.snapshot.StateSnapshot
import app.storage.StorageFileMover
import app.storage.StorageOrchestrator
import app.text.TextStyleSpec
import app.text.TextStyles
import app.units.DensityScale
import app.units.LayoutOrientation
import app.work.ResultListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.perimeterx.mobile_sdk.block.PXBlockActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The slots carry no types, so a slot filled with the wrong type for its kind fails only when run
 * casts it, with a ClassCastException.
 */
class BackgroundTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) : Runnable {
    /**
     * Builds kind 0 with pending stored in fifth and secondFlag in fourth, which is the layout the
     * kind 0 branch casts back.
     */
    constructor(body: RequestBody2, item: VideoItem, firstFlag: AtomicBoolean, pending: PendingResult, secondFlag: AtomicBoolean) : this(body, item, firstFlag, secondFlag, pending, 0)

    override fun run() {
        when (kind) {
            0 -> {
                // The listener gets third, fifth and fourth in that order, so the pending result
                // sits between the two flags; swapping slots would cast a flag to PendingResult.
                val body = first as RequestBody2
                (second as VideoItem).run().addListener(ResultListener(body, third as AtomicBoolean, fifth as PendingResult, fourth as AtomicBoolean, 3), InlineExecutor.INSTANCE)
            }
            1 -> {
                val style = first as TextStyleSpec
                val orientation = second as LayoutOrientation
                val text = third as String
                val density = fourth as DensityScale
                val resolver = fifth as FontResolver

                // The trace section covers the whole measurement and is closed in the outer
                // finally, even when snapshot creation throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Only a current MutableStateSnapshot can nest a mutable child; any other
                    // current snapshot gives null and this throws.
                    val snapshot = (SnapshotRegistry.current() as? MutableStateSnapshot)?.takeNestedMutable(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // enter makes the nested snapshot current and returns the prior one, which
                        // the finally restores even if measuring throws.
                        val previous = snapshot.enter()
                        try {
                            val spec = TextStyles.resolve(style, orientation)
                            // The value from measure is not kept; only state written while the
                            // snapshot is current reaches the apply step below.
                            ParagraphMeasurer(text, spec, EmptyItems.INSTANCE, EmptyItems.INSTANCE, resolver, density).measure()
                        } finally {
                            StateSnapshot.restore(previous)
                        }
                    } catch (t: Throwable) {
                        // On a failure the snapshot is disposed without applying its changes, and
                        // the error is rethrown.
                        snapshot.dispose()
                        throw t
                    }
                    try {
                        // Changes are applied only after measuring succeeds; disposal follows
                        // whether or not the check passes.
                        snapshot.applyChanges().check()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }
            2 -> {
                val uuid = com.squareup.picasso.r_2.j("toString(...)")
                // The same generated id keys the handler here and is sent as the uuid extra, which
                // links the activity to this handler.
                PXBlockActivity.C.put(uuid, first as ChallengeHandler?)
                val context = second as Application
                val intent = Intent(context, PXBlockActivity::class.java).setFlags(268435456).putExtra("uuid", uuid).putExtra("page", third as String?)
                val info = fourth as ChallengeInfo
                // Prefers the challenge info's vid; when that is null or empty it falls back to
                // fifth, which may itself be null.
                intent.putExtra("vid", if (!info.vid.isNullOrEmpty()) info.vid else fifth as String?)
                context.startActivity(intent)
                val registry = AppRegistry.instance
                // The session state is flagged only when a registry exists, is active and has a
                // current state; otherwise the launch goes ahead unflagged.
                if (registry != null && registry.isActive()) {
                    val state = (registry.session as SessionTracker).current
                    if (state != null) {
                        state.flagged = true
                    }
                }
            }
            3 -> {
                val task = first as ConsentRequestTask
                OTLogger.c("NetworkRequestHandler", 4, "Parsing IAB data in BG thread.")
                val handler = task.handler as com.lansano.otpublishers.headless.Internal.Network.d_2
                val context = handler.a
                // Parsing runs on whatever thread executes this task, before any callback is
                // posted.
                IabDataParser(context, 2).parse(context, (second as HttpResponseHolder).body as String?)
                val callback = third as OTCallback?
                if (callback != null) {
                    OTLogger.c("NetworkRequestHandler", 3, "Parsing IAB data complete, sending app callback.")
                    val appContext = handler.a
                    com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(appContext, 0, false).g()
                    com.lansano.otpublishers.headless.Internal.profile.a_2(appContext).b()
                    // The response wraps the callback with fifth, and posting it to the Handler in
                    // fourth delivers it on that Handler's thread.
                    val response = com.lansano.otpublishers.headless.Internal.Network.b_2(callback, fifth as OTResponse?, 1)
                    (fourth as Handler).post(response)
                }
            }
            else -> {
                val observer = first as ConsentObserver
                val previousConsent = second as ConsentStatus?
                val previousOrchestrator = third as StorageOrchestrator
                val newConsent = fourth as ConsentStatus
                val newOrchestrator = fifth as StorageOrchestrator

                val core = observer.core
                // Old and new status are matched as a pair by equality; the old status may be
                // null, which the first group covers.
                val transition = ValuePair(previousConsent, newConsent)
                val logger = core.third as InternalLog
                val fileMover = core.second as StorageFileMover

                // Chooses the data migration for the consent transition.
                val runnable: Runnable = when (transition) {
                    // For example, null to GRANTED or PENDING to NOT_GRANTED wipes the previous
                    // orchestrator's root directory.
                    ValuePair(null, ConsentStatus.PENDING), ValuePair(null, ConsentStatus.GRANTED), ValuePair(null, ConsentStatus.NOT_GRANTED), ValuePair(ConsentStatus.PENDING, ConsentStatus.NOT_GRANTED) -> WipeDataTask(previousOrchestrator.rootDirectory(), fileMover, logger)
                    // Going from GRANTED or NOT_GRANTED back to PENDING wipes the new
                    // orchestrator's root instead.
                    ValuePair(ConsentStatus.GRANTED, ConsentStatus.PENDING), ValuePair(ConsentStatus.NOT_GRANTED, ConsentStatus.PENDING) -> WipeDataTask(newOrchestrator.rootDirectory(), fileMover, logger)
                    // Only PENDING to GRANTED moves files, from the previous root into the new
                    // one.
                    ValuePair(ConsentStatus.PENDING, ConsentStatus.GRANTED) -> MoveDataTask(previousOrchestrator.rootDirectory(), newOrchestrator.rootDirectory(), fileMover, logger)
                    // These pairs need no file work, so SimpleTask(5) is run for them.
                    ValuePair(ConsentStatus.PENDING, ConsentStatus.PENDING), ValuePair(ConsentStatus.GRANTED, ConsentStatus.GRANTED), ValuePair(ConsentStatus.GRANTED, ConsentStatus.NOT_GRANTED), ValuePair(ConsentStatus.NOT_GRANTED, ConsentStatus.NOT_GRANTED), ValuePair(ConsentStatus.NOT_GRANTED, ConsentStatus.GRANTED) -> SimpleTask(5)
                    else -> {
                        // Any pair not listed is logged to the maintainer and telemetry targets
                        // and then gets the same SimpleTask(5).
                        val targets = ListFactory.fromArray(arrayOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY))
                        val message = androidx.compose.ui.focus.B_2(11, previousConsent, newConsent)
                        LoggerCalls.log(core.third as InternalLog, 4, targets, message, null, 56)
                        SimpleTask(5)
                    }
                }
                // The task runs synchronously, so the new orchestrator is recorded only after the
                // wipe or move returns; if the task throws, it is not recorded.
                runnable.run()
                observer.currentOrchestrator = newOrchestrator
            }
        }
    }


}
