/*
 * Turns a JSON string into a model, choosing by kind between the crash log parser and a
 * ProductDetailPageCodec-based path. Expected parse failures are logged at level 5 to the
 * maintainer and telemetry targets and become a null result, so callers must handle null.
 */
package app.telemetry.crash

import app.cache.keys.ModelKey
import app.support.ProductDetailPageCodec
import app.support.PromotionAdapter
import app.util.CrashLogParser
import app.util.InternalLogger
import app.util.LogTarget
import com.bumptech.glide.f_2
import diagnostics.ParseErrorMessage
import parsing.JsonParseException
import serializer.Decoder

public class ModelDecoder : Decoder {
    @JvmField
    public val internalLogger: InternalLogger
    @JvmField
    public val kind: Int


    public constructor(internalLogger: InternalLogger, kind: Int) {
        this.kind = kind
        this.internalLogger = internalLogger
    }


    /**
     * Decodes [model] as an NDK crash report ([NdkCrashLog]) when [kind] is 0, otherwise as network info.
     * @return the parsed instance, or `null` if parsing fails.
     */
    override fun decode(model: Any?): Any? {
        when (kind) {
            0 -> {
                // A model that is not a String throws ClassCastException here, outside the try,
                // and reaches the caller.
                val model: String = model as String
                val msg: LogTarget = LogTarget.TELEMETRY
                val maintainerTarget: LogTarget = LogTarget.MAINTAINER
                return try {
                    CrashLogParser.parse(model)
                } catch (e: JsonParseException) {
                    val targets: List<LogTarget> = listOf(maintainerTarget, msg)
                    PromotionAdapter.logAll(internalLogger, 5, targets, ParseErrorMessage(model, 11), e, 48)
                    null
                } catch (e: IllegalStateException) {
                    val targets: List<LogTarget> = listOf(maintainerTarget, msg)
                    PromotionAdapter.logAll(internalLogger, 5, targets, ParseErrorMessage(model, 12), e, 48)
                    null
                }
            }
            else -> {
                val model: String = model as String
                // The inner try rewraps IllegalStateException as JsonParseException so one outer
                // handler logs both failure types; exceptions of any other type reach the caller.
                return try {
                    try {
                        f_2.d(ProductDetailPageCodec.parse(model).asObject())
                    } catch (e: IllegalStateException) {
                        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
                    }
                } catch (e: JsonParseException) {
                    val targets: List<LogTarget> = listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY)
                    PromotionAdapter.logAll(internalLogger, 5, targets, ModelKey(model, 15), e, 48)
                    null
                }
            }
        }
    }
}
