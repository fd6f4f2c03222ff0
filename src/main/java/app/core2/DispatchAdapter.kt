/*
 * Adapts one object to many callback interfaces, forwarding each call to the object passed in as
 * target. Each override casts target to the type that call expects. Where a method switches on
 * type, the code picks the branch; the remaining methods ignore type. Pairing a target with the
 * wrong type code causes a ClassCastException when the callback fires, not when the adapter is
 * built. The adapter holds no state besides its two constructor values, so every change lands on
 * the target or on the argument passed in.
 */
package app.core2

import A1.Completer
import A1.FutureResolver
import A4.TaggedHolder
import Ac.WrappedAdapter
import B2.BackgroundWithImageCard
import B2.BagPageConfig
import B2.Entry
import B2.VideoSize
import B5.FunctionCallback
import D2.CueList
import E.FullAssetCard
import E.PlayerListener
import E2.Checks
import E2.ParsableByteArray
import E2.PayloadProvider
import E2.TaskListener
import Ej.Store
import F2.HeaderSink
import F3.RawSample
import F3.Timeline
import F3.TimelineEntry
import G.ImageProxy
import G.ResultCallback
import G4.LogConfig
import G4.LogLevel
import G4.LogSystem
import G4.LogTag
import G5.ConsentRecord
import If.AnalyticsTracker
import If.CameraLog
import If.ImageUtils
import If.MobileLog
import If.PromoUtils2
import Il.DeferredCallback
import Jj.ConsentDependencyBundle
import K2.ExoPlayerHolder
import Kj.ChannelPair
import L0.Registry
import Mj.AuthState
import Mj.ButtonLambda
import Mj.InternalLinkPageAdapter2
import Mj.ValueHolder
import Mj.ValueWrapper
import O.GridItemPlacer
import O.SettableFuture
import Og.ErrorReporter
import S3.LoyaltyPickupInformationFormCompanion
import S3.PlayerState
import S3.TimeRanges
import S3.TimeSpan
import Sj.RegistryUpdater
import android.app.PendingIntent
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.urbanairship.UALog
import hm.UnsignedInt
import hm.UnsignedLong
import i3.Job
import i3.Scheduler
import im.CollectionExtensions
import kotlin.reflect.KClass
import mk.JsonArray
import mk.JsonMap
import mk.JsonParseException
import mk.JsonValue
import okhttp3.Request
import pk.JobHolder
import wg.EventSink
import wk.Signer
import kotlin.jvm.functions.Function2
import yl.Listener

// Shared callback adapter; [type] selects which behaviour each call runs.
class DispatchAdapter(val target: Any?, val type: Int) : FutureResolver,
        OnCompleteListener<Any?>,
        ResultCallback,
        PayloadProvider,
        FunctionCallback,
        TaskListener,
        RegistryUpdater,
        Listener,
        ErrorReporter,
        HeaderSink,
        com.adobe.marketing.mobile.a_2,
        LoyaltyPickupInformationFormCompanion {

    /**
     * The code argument is ignored and the type is fixed at 28, so applyState runs the branch that
     * stores the intent as the session activity.
     */
    constructor(code: Int, intent: PendingIntent?) : this(intent, 28)

    /**
     * Hands the completer to the target so the target can finish the future later, and returns a
     * label string naming what the future belongs to.
     */
    override fun bindFuture(completer: Completer): Any {
        when (type) {
            0 -> {
                // Type 0 expects a RequestCompleteListener target, and the label includes its
                // toString output.
                val that = target as RequestCompleteListener
                that.completer = completer
                return "RequestCompleteListener[" + that + "]"
            }

            // Type 21 expects a SettableFuture target and labels the future with its hash code.
            21 -> {
                val that = target as SettableFuture
                that.completer = completer
                return "SettableFuture hashCode: ${that.hashCode()}"
            }

            else -> {
                // Every type other than 0 and 21 lands here, so the target must be a
                // GridItemPlacer. The completer is stored as its close completer, not as a general
                // completer.
                val that = target as GridItemPlacer
                return run {
                    that.closeCompleter = completer
                    return@run "SurfaceOutputImpl close future complete"
                }
            }
        }
    }

    /**
     * Removes one row from TB_AEP_DATA_ENTITY, the one with the lowest id. It returns false when
     * the database is null or an SQLiteException is thrown. Type is not consulted, so the target
     * must always be a ConsentRecord here.
     */
    override fun removeRows(database: SQLiteDatabase?): Boolean {
        // The record's name only serves as the log tag for both the debug and the warning
        // messages.
        val tag: String = (target as ConsentRecord).name
        var readResult = false

        if (database != null) {
            try {
                // The subquery with order by id ASC limit 1 removes at most the single oldest row
                // by id on each call. Trimming n rows therefore takes n calls.
                val statement = database.compileStatement(
                    "DELETE FROM TB_AEP_DATA_ENTITY WHERE id in (SELECT id from TB_AEP_DATA_ENTITY order by id ASC limit 1)"
                )

                // use closes the compiled statement even when executeUpdateDelete throws, and the
                // lambda's last expression becomes the result.
                readResult = statement.use {
                    val r = it.executeUpdateDelete()
                    MobileLog.debug("Services", tag, java.lang.String.format("remove n - Removed %d DataEntities", r))
                    // Any non-negative count counts as success, so an empty table (0 rows removed)
                    // still returns true.
                    r > -1
                }
            }
            catch (e: SQLiteException) {
                // The exception is logged and swallowed, and readResult keeps its initial false.
                MobileLog.warning("Services", tag, "removeRows - Error in deleting rows from table. Returning 0. Error: ("
                        + e.message +
                        ")")
            }
        }

        return readResult
    }

    /**
     * Receives one sample, or a null one. Type 6 records it in a Timeline, and every other type
     * passes it straight to an EventSink, null included.
     */
    override fun onEntry(obj: Any?) {
        val event = obj as RawSample?
        when (type) {
            6 -> {
                val that = target as Timeline
                // The !! means a null sample throws NullPointerException on the Timeline path. The
                // entry keeps the sample's time and holds the payload converted with its duration.
                var timelineEntry = TimelineEntry(event!!.timeUs, StubPlatformAdapter.convert(event.data, event.durationUs))
                // Each sample is appended to entries before the start-time check, so samples that
                // are not output are still kept.
                that.entries.add(timelineEntry)

                val j1: Long = that.startTimeUs
                // When startTimeUs equals this sentinel, every sample is output. Otherwise only
                // samples at or after the start time are output. Example: with startTimeUs 1000, a
                // sample at 999 is stored but not output, and one at 1000 is both stored and
                // output.
                if (j1 == -9223372036854775807L || event.timeUs >= j1) {
                    that.output(timelineEntry)
                }
            }

            else -> {
                (target as EventSink).accept(event)
            }
        }
    }

    /**
     * Turns an HTTP response into a result object, and returns null for any status that
     * isHttpSuccess rejects. Type 16 yields a channel id with a URI, type 19 an auth state, and
     * every other type a list of contact channels.
     */
    override fun parseResponse(status: Int, headers: LinkedHashMap<*, *>?, body: String?): Any? {
        when (type) {
            16 -> {
                val that = target as WrappedAdapter
                // Only a successful status has its body parsed. A failed status returns null and
                // leaves the Uri builder untouched.
                return if (PromoUtils2.isHttpSuccess(status)) {
                    val json = JsonValue.parseString(body).optMap()
                    // A missing channel_id throws JsonParseException instead of returning null, so
                    // callers must handle both outcomes.
                    val channelId = json.get("channel_id")

                    if (channelId == null) {
                        throw JsonParseException("Missing required field: 'channel_id'", 0)
                    }
                    else {
                        // The chain below selects a conversion by comparing a fixed KClass. Since
                        // _type is always String::class, only optString runs. The same pattern
                        // repeats for every field in the channel list parser.
                        val _type: KClass<*> = String::class
                        val _value =
                            if (_type == String::class) channelId.optString()
                            else if (_type == Boolean::class) channelId.getBoolean(false) as String
                            else if (_type == Long::class) channelId.getLong(0) as String
                            else if (_type == UnsignedLong::class) UnsignedLong(channelId.getLong(0)) as String
                            else if (_type == Double::class) channelId.getDouble(0.0) as String
                            else if (_type == Float::class) channelId.getFloat(0f) as String
                            else if (_type == java.lang.Integer::class) channelId.getInt(0) as String
                            else if (_type == UnsignedInt::class) UnsignedInt(channelId.getInt(0)) as String
                            else if (_type == JsonArray::class) channelId.getList() as String
                            else if (_type == JsonMap::class) channelId.getMap() as String
                            else if (_type == JsonValue::class) channelId as String
                            else throw JsonParseException("Invalid type 'String' for field 'channel_id'", 0)

                        // The builder is read from the adapter target's value and may be null, in
                        // which case the id is not appended. buildUri is still called.
                        val builder = that.value as Uri.Builder?
                        builder?.appendPath(_value)

                        // String.valueOf turns a null result from buildUri into the text "null"
                        // instead of throwing.
                        val uri = java.lang.String.valueOf(that.buildUri())
                        ChannelPair(_value, uri)
                    }
                }
                else {
                    null
                }
            }

            // Type 19 wraps the whole parsed body map together with the store's signer. No field
            // is checked here.
            19 -> {
                val that = target as Store
                return if (PromoUtils2.isHttpSuccess(status)) {
                    val payload = JsonValue.parseString(body).optMap()
                    AuthState(payload, that.signer as Signer)
                }
                else {
                    null
                }
            }

            else -> {
                // The default branch reads the channels array from the body and returns one result
                // per recognised channel entry.
                return if (PromoUtils2.isHttpSuccess(status)) {
                    // Each element goes through optMap before its fields are read. Inside the
                    // mapNotNull lambda, the name type refers to the channel's JSON field, not to
                    // the adapter's type code.
                    JsonValue.parseString(body).optMap().opt("channels").optList().values
                            .map { it.optMap() }
                            .mapNotNull { channel ->
                                val type = channel.get("type")
                                // Any missing required field throws and aborts the whole list, not
                                // just that channel.
                                if (type == null) {
                                    throw JsonParseException("Missing required field: 'type'", 0)
                                }
                                else {
                                    val _type1: KClass<*> = String::class
                                    val _value1 =
                                        if (_type1 == String::class) type.optString()
                                        else if (_type1 == Boolean::class) type.getBoolean(false) as String
                                        else if (_type1 == Long::class) type.getLong(0) as String
                                        else if (_type1 == UnsignedLong::class) UnsignedLong(type.getLong(0)) as String
                                        else if (_type1 == Double::class) type.getDouble(0.0) as String
                                        else if (_type1 == Float::class) type.getFloat(0f) as String
                                        else if (_type1 == java.lang.Integer::class) type.getInt(0) as String
                                        else if (_type1 == UnsignedInt::class) UnsignedInt(type.getInt(0)) as String
                                        else if (_type1 == JsonArray::class) type.getList() as String
                                        else if (_type1 == JsonMap::class) type.getMap() as String
                                        else if (_type1 == JsonValue::class) type as String
                                        else throw JsonParseException("Invalid type 'String' for field 'type'", 0)

                                    // An email channel needs channel_id and email_address. Its
                                    // four opt-in and opt-out timestamps are optional longs.
                                    if (_value1 == "email") {
                                        val channelId = channel.get("channel_id")
                                        if (channelId == null) {
                                            throw JsonParseException("Missing required field: 'channel_id'", 0)
                                        }
                                        else {
                                            val _type2: KClass<*> = String::class
                                            val _value2 =
                                                if (_type2 == String::class) channelId.optString()
                                                else if (_type2 == Boolean::class) channelId.getBoolean(false) as String
                                                else if (_type2 == Long::class) channelId.getLong(0) as String
                                                else if (_type2 == UnsignedLong::class) UnsignedLong(channelId.getLong(0)) as String
                                                else if (_type2 == Double::class) channelId.getDouble(0.0) as String
                                                else if (_type2 == Float::class) channelId.getFloat(0f) as String
                                                else if (_type2 == java.lang.Integer::class) channelId.getInt(0) as String
                                                else if (_type2 == UnsignedInt::class) UnsignedInt(channelId.getInt(0)) as String
                                                else if (_type2 == JsonArray::class) channelId.getList() as String
                                                else if (_type2 == JsonMap::class) channelId.getMap() as String
                                                else if (_type2 == JsonValue::class) channelId as String
                                                else throw JsonParseException("Invalid type 'String' for field 'channel_id'", 0)

                                            val maybeAddress = channel.get("email_address")
                                            if (maybeAddress == null) {
                                                throw JsonParseException("Missing required field: 'email_address'", 0)
                                            }
                                            else {
                                                val _type3: KClass<*> = String::class
                                                val _value3 =
                                                    if (_type3 == String::class) maybeAddress.optString()
                                                    else if (_type3 == Boolean::class) maybeAddress.getBoolean(false) as String
                                                    else if (_type3 == Long::class) maybeAddress.getLong(0) as String
                                                    else if (_type3 == UnsignedLong::class) UnsignedLong(maybeAddress.getLong(0)) as String
                                                    else if (_type3 == Double::class) maybeAddress.getDouble(0.0) as String
                                                    else if (_type3 == Float::class) maybeAddress.getFloat(0f) as String
                                                    else if (_type3 == java.lang.Integer::class) maybeAddress.getInt(0) as String
                                                    else if (_type3 == UnsignedInt::class) UnsignedInt(maybeAddress.getInt(0)) as String
                                                    else if (_type3 == JsonArray::class) maybeAddress.getList() as String
                                                    else if (_type3 == JsonMap::class) maybeAddress.getMap() as String
                                                    else if (_type3 == JsonValue::class) maybeAddress as String
                                                    else throw JsonParseException("Invalid type 'String' for field 'email_address'", 0)

                                                // The commercial values are read first but are
                                                // passed after the transactional ones in the
                                                // constructor call below.
                                                val c0 = AnalyticsTracker.optLong(channel, "commercial_opted_in")
                                                val c1 = AnalyticsTracker.optLong(channel, "commercial_opted_out")
                                                val c2 = AnalyticsTracker.optLong(channel, "transactional_opted_in")
                                                val c3 = AnalyticsTracker.optLong(channel, "transactional_opted_out")
                                                // The argument order is channel id, address,
                                                // transactional in, transactional out, commercial
                                                // in, commercial out. Swapping them would mislabel
                                                // the consent times.
                                                val invoke = ButtonLambda(_value2, _value3, c2, c3, c0, c1)
                                                InternalLinkPageAdapter2(invoke)
                                            }
                                        }
                                    }
                                    else if (_value1 == "sms") {
                                        val channelId = channel.get("channel_id")
                                        if (channelId == null) {
                                            throw JsonParseException("Missing required field: 'channel_id'", 0)
                                        }
                                        else {
                                            val _type4: KClass<*> = String::class
                                            val _value4 =
                                                if (_type4 == String::class) channelId.optString()
                                                else if (_type4 == Boolean::class) channelId.getBoolean(false) as String
                                                else if (_type4 == Long::class) channelId.getLong(0) as String
                                                else if (_type4 == UnsignedLong::class) UnsignedLong(channelId.getLong(0)) as String
                                                else if (_type4 == Double::class) channelId.getDouble(0.0) as String
                                                else if (_type4 == Float::class) channelId.getFloat(0f) as String
                                                else if (_type4 == java.lang.Integer::class) channelId.getInt(0) as String
                                                else if (_type4 == UnsignedInt::class) UnsignedInt(channelId.getInt(0)) as String
                                                else if (_type4 == JsonArray::class) channelId.getList() as String
                                                else if (_type4 == JsonMap::class) channelId.getMap() as String
                                                else if (_type4 == JsonValue::class) channelId as String
                                                else throw JsonParseException("Invalid type 'String' for field 'channel_id'", 0)

                                            val maybeMsisdn = channel.get("msisdn")
                                            if (maybeMsisdn == null) {
                                                throw JsonParseException("Missing required field: 'msisdn'", 0)
                                            }
                                            else {
                                                val _type5: KClass<*> = String::class
                                                val _value5 =
                                                    if (_type5 == String::class) maybeMsisdn.optString()
                                                    else if (_type5 == Boolean::class) maybeMsisdn.getBoolean(false) as String
                                                    else if (_type5 == Long::class) maybeMsisdn.getLong(0) as String
                                                    else if (_type5 == UnsignedLong::class) UnsignedLong(maybeMsisdn.getLong(0)) as String
                                                    else if (_type5 == Double::class) maybeMsisdn.getDouble(0.0) as String
                                                    else if (_type5 == Float::class) maybeMsisdn.getFloat(0f) as String
                                                    else if (_type5 == java.lang.Integer::class) maybeMsisdn.getInt(0) as String
                                                    else if (_type5 == UnsignedInt::class) UnsignedInt(maybeMsisdn.getInt(0)) as String
                                                    else if (_type5 == JsonArray::class) maybeMsisdn.getList() as String
                                                    else if (_type5 == JsonMap::class) maybeMsisdn.getMap() as String
                                                    else if (_type5 == JsonValue::class) maybeMsisdn as String
                                                    else throw JsonParseException("Invalid type 'String' for field 'msisdn'", 0)

                                                val hasOptedIn = channel.get("opt_in")
                                                if (hasOptedIn == null) {
                                                    throw JsonParseException("Missing required field: 'opt_in'", 0)
                                                }
                                                else {
                                                    // This is the only field read as a Boolean. Which
                                                    // branch of the chain runs depends on how _type6
                                                    // compares with the listed classes.
                                                    val _type6: KClass<*> = java.lang.Boolean::class
                                                    val _value6 =
                                                        if (_type6 == String::class) hasOptedIn.optString() as Boolean
                                                        else if (_type6 == Boolean::class) hasOptedIn.getBoolean(false)
                                                        else if (_type6 == Long::class) hasOptedIn.getLong(0) as Boolean
                                                        else if (_type6 == UnsignedLong::class) UnsignedLong(hasOptedIn.getLong(0)) as Boolean
                                                        else if (_type6 == Double::class) hasOptedIn.getDouble(0.0) as Boolean
                                                        else if (_type6 == Float::class) hasOptedIn.getFloat(0f) as Boolean
                                                        else if (_type6 == java.lang.Integer::class) hasOptedIn.getInt(0) as Boolean
                                                        else if (_type6 == UnsignedInt::class) UnsignedInt(hasOptedIn.getInt(0)) as Boolean
                                                        else if (_type6 == JsonArray::class) hasOptedIn.getList() as Boolean
                                                        else if (_type6 == JsonMap::class) hasOptedIn.getMap() as Boolean
                                                        else if (_type6 == JsonValue::class) hasOptedIn as Boolean
                                                        else throw JsonParseException("Invalid type 'Boolean' for field 'opt_in'", 0)

                                                    val maybeSender = channel.get("sender")
                                                    if (maybeSender == null) {
                                                        throw JsonParseException("Missing required field: 'sender'", 0)
                                                    }
                                                    else {
                                                        val _type7: KClass<*> = String::class
                                                        val _value7 =
                                                            if (_type7 == String::class) maybeSender.optString()
                                                            else if (_type7 == Boolean::class) maybeSender.getBoolean(false) as String
                                                            else if (_type7 == Long::class) maybeSender.getLong(0) as String
                                                            else if (_type7 == UnsignedLong::class) UnsignedLong(maybeSender.getLong(0)) as String
                                                            else if (_type7 == Double::class) maybeSender.getDouble(0.0) as String
                                                            else if (_type7 == Float::class) maybeSender.getFloat(0f) as String
                                                            else if (_type7 == java.lang.Integer::class) maybeSender.getInt(0) as String
                                                            else if (_type7 == UnsignedInt::class) UnsignedInt(maybeSender.getInt(0)) as String
                                                            else if (_type7 == JsonArray::class) maybeSender.getList() as String
                                                            else if (_type7 == JsonMap::class) maybeSender.getMap() as String
                                                            else if (_type7 == JsonValue::class) maybeSender as String
                                                            else throw JsonParseException("Invalid type 'String' for field 'sender'", 0)

                                                        // The constructor order is channel id, msisdn,
                                                        // sender, opt-in, which differs from the order the
                                                        // fields are read.
                                                        val phoneChannel = ValueHolder(_value4, _value5, _value7, _value6)
                                                        ValueWrapper(phoneChannel)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        // Unknown channel types are logged and mapped to null, and
                                        // mapNotNull drops them. One unrecognised entry does not
                                        // fail the response.
                                        UALog.w("Unrecognized contact channel type $_value1")
                                        null
                                    }
                                }
                            }
                }
                else {
                    null
                }
            }
        }
    }

    /**
     * Type 3 counts the image and passes it on. Every other type only closes an image found by
     * acquireImage.
     */
    override fun discardImage(image: ImageProxy) {
        when (type) {
            3 -> {
                val that = target as PlayerListener
                // Only the increment is done under the listener's lock. handleImage runs after the
                // lock is released.
                synchronized(that.lock) {
                    that.count++
                }
                that.handleImage(image)
            }

            else -> {
                // The cast only checks that the target is a TaggedHolder. Nothing on it is used.
                target as TaggedHolder
                try {
                    // A null from acquireImage means there is nothing to discard, and the call
                    // returns without logging.
                    val closeable = image.acquireImage()
                    if (closeable != null) {
                        // An IllegalStateException thrown by acquireImage, the main-thread check
                        // or close is caught below and ignored, so the call always returns
                        // normally for that exception.
                        ImageUtils.checkMainThread()
                        CameraLog.log("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $closeable")
                        closeable.close()
                    }
                }
                catch (e: IllegalStateException) {}
            }
        }
    }

    /**
     * Logs the callback value at Debug level. The casts on target and obj only enforce their types
     * and are not otherwise used.
     */
    override fun e(obj: Any?) {
        target as DeferredCallback
        obj as String?

        val entry: Entry = LogSystem.logger
        val message = "ADOBE_TARGET_ANDROID:  Target Request Callback $obj"
        val tag = LogTag.tag
        val level = LogLevel.Debug
        // The message is dropped when the configured minimum level ranks above Debug. Example:
        // with a minimum of Debug, compareTo returns 0, so the message is logged.
        if ((entry.config as LogConfig).minLevel.compareTo(level) > 0) {
            return
        }

        entry.log(level, tag, message, null)
    }

    /**
     * Every header name goes to builder.g first. Only the four names listed below are then passed
     * to builder.a with their value.
     */
    override fun addHeader(name: String, value: String?) {
        val builder = target as Request.Builder
        builder.g(name)
        // For these four names the value must be non-null, or the !! throws NullPointerException
        // after g has already run.
        when (name) {
            "x-datadog-origin",
            "x-datadog-parent-id",
            "x-datadog-tags",
            "x-datadog-trace-id",
            -> builder.a(name, value!!)
        }
    }

    /**
     * The bundle is ignored, and the target itself is returned as the payload.
     */
    override fun getPayload(bundle: ConsentDependencyBundle?): Any? {
        return target
    }

    /**
     * Passes the time and data, together with the job holder's outputs, to Scheduler.consume. The
     * outputs must hold Job instances for the array cast to succeed.
     */
    override fun runWithWork(time: Long, data: ParsableByteArray?) {
        Scheduler.consume(time, data, (target as JobHolder).outputs as Array<Job>)
    }

    /**
     * Applies the adapter's target to the player state. Type 27 adopts a newer time span, type 28
     * sets the session activity, and any other type replaces the extras and rebuilds the metadata.
     * A disconnected state is left unchanged in every branch.
     */
    override fun applyState(state: PlayerState) {
        when (type) {
            27 -> {
                val that = target as TimeSpan
                // All four conditions must hold. The state must be connected, have no pending
                // updates, have a current time span with an earlier eventTimeMs than the target's,
                // and match it under TimeRanges.matches. A span with an equal or older time is
                // ignored.
                if (state.isConnected() && state.pendingUpdates.isEmpty() && state.playerInfo.timeSpan.eventTimeMs < that.eventTimeMs && TimeRanges.matches(that, state.playerInfo.timeSpan)) {
                    state.playerInfo = state.playerInfo.withTimeSpan(that)
                }
            }

            // The target may be null, and assigning it clears the session activity. The assignment
            // is skipped when the value is already equal.
            28 -> {
                val intent = target as PendingIntent?
                if (state.isConnected() && state.sessionActivity != intent) {
                    state.sessionActivity = intent
                    val session = state.session
                    // The looper check runs after the state has changed, so a call on the wrong
                    // thread fails after sessionActivity has already been updated.
                    Checks.checkState(Looper.myLooper() == session.handler.getLooper())
                }
            }

            else -> {
                // The target is treated as the new extras Bundle, which may be null.
                if (state.isConnected()) {
                    val currentTimelineMetadata = state.timelineMetadata
                    val currentMediaMetadata = state.mediaMetadata
                    val extras = target as Bundle?
                    state.extras = extras
                    // The timeline metadata is rebuilt first because the media metadata below is
                    // derived from the new value, not the old one.
                    state.timelineMetadata = PlayerState.buildTimelineMetadata(state.sessionCommands, state.playerCommands, state.customLayout, state.commandButtons, extras)
                    state.mediaMetadata = PlayerState.buildMediaMetadata(state.timelineMetadata, state.playerCommands, state.extras, state.customLayout, state.commandButtons)
                    // Only a change in the timeline metadata triggers a listener call. A change in
                    // the media metadata alone notifies no one.
                    val changed = state.timelineMetadata != currentTimelineMetadata
                    state.mediaMetadata.equals(currentMediaMetadata)
                    val session = state.session
                    Checks.checkState(Looper.myLooper() == session.handler.getLooper())
                    val listener = session.listener
                    // The listener hears onCommandsChanged only after the looper check has passed.
                    if (changed) {
                        listener.onCommandsChanged()
                    }
                }
            }
        }
    }

    /**
     * Delivers one event to the card passed in, choosing the callback by type. Types 10 and 13
     * both call onCues, 12 calls onMetadata, and every other type calls onVideoSizeChanged.
     */
    override fun invoke(obj: Any?) {
        obj as BackgroundWithImageCard
        when (type) {
            10 -> obj.onCues(target as CueList)
            // The media metadata is read from the player when the event is delivered, not when the
            // adapter is created.
            11 -> obj.onMediaMetadataChanged((target as ExoPlayerHolder).player.mediaMetadata)
            12 -> obj.onMetadata(target as BagPageConfig)
            13 -> obj.onCues(target as List<Nothing>)
            else -> obj.onVideoSizeChanged(target as VideoSize)
        }
    }

    /**
     * Removes the target function from the shared observer collection. The lock is held so the
     * read and the write-back of Registry.observers happen as one step.
     */
    fun updateRegistry() {
        val observer = target as Function2
        synchronized(Registry.lock) {
            // The result of minus is assigned back, so every equal observer is removed. An
            // observer that is absent leaves the collection unchanged.
            Registry.observers = CollectionExtensions.minus(Registry.observers as Iterable<*>, observer)
        }
    }

    /**
     * Closes the card whenever the task completes. The task's success, failure or cancellation is
     * never checked.
     */
    override fun onComplete(it: Task<Any?>) {
        (target as FullAssetCard).close()
    }
}
