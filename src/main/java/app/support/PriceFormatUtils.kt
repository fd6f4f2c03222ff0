/*
 * Gathers small helpers: a random version 4 UUID built from SecureRandom bytes, composable price
 * formatting driven by PriceFlag values, and a serializer helper that routes null to encodeNull
 * when the serializer does not accept null. The Float formatPrice overload only widens the price
 * and forwards to the Double one.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import localization.currentStrings
import app.component.base.PriceFlag
import java.security.SecureRandom
import java.util.Locale
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object PriceFormatUtils {

    /**
     * Fills all 16 bytes from SecureRandom, then forces the version and variant bits; for example,
     * a byte 6 of 0xAB becomes 0x4B and a byte 8 of 0xFF becomes 0xBF.
     */
    @OptIn(ExperimentalUuidApi::class)

    @JvmStatic
    fun newRandomUuid(): Uuid {
        val bytes = ByteArray(16)
        val random:  SecureRandom = SecureRandom()
        random.nextBytes(bytes)

        // Set version to 4 & variant to IETF
        bytes[6] = ((bytes[6].toInt() and 0x0F) or 0x40).toByte()
        bytes[8] = ((bytes[8].toInt() and 0x3F) or 0x80).toByte()
        return Uuid.fromByteArray(bytes)
    }

   @JvmStatic
    @Composable
    fun formatPrice(
        price: Double,
        vararg specialPriceStylings: PriceFlag
    ): String {
        val strings = currentStrings()
        val formatFunction: (String, Double) -> String = remember {
            { format, value -> String.format(format, value) }
        }
        // the chosen text is always passed through the format function with the absolute price
        val format = when {
            // Zero with FREE_AS_TEXT yields the free label, uppercased when ALL_CAPS is also set;
            // zero without that flag gives "$0.00", and -3.456 gives "-$3.46" because the sign is
            // in the pattern and the value is made absolute.
            price == 0.0 && specialPriceStylings.contains(PriceFlag.FREE_AS_TEXT) -> {
                if (specialPriceStylings.contains(PriceFlag.ALL_CAPS))
                    strings.freeLabel.uppercase(Locale.ROOT)
                else
                    strings.freeLabel
            }
            price < 0 -> {
                "-$%.2f"
            }
            else -> {
                "$%.2f"
            }
        }
        return formatFunction(format, Math.abs(price))
    }

    /**
     * Formats a Float price value.
     */
    @JvmStatic
    @Composable
    fun formatPrice(
        price: Float,
        specialPriceStylings: Array<PriceFlag>
    ): String {
        return formatPrice(price.toDouble(), *specialPriceStylings)
    }

    @JvmStatic
    fun writeNullableValue(
        encoder: Encoder,
        serializer: KSerializer<Any?>,
        value: Any?
    ) {
        // A nullable serializer encodes null on its own; a non-nullable one cannot take null, so
        // that case is written with encodeNull instead.
        if (serializer.descriptor.isNullable) {
            encoder.encodeSerializableValue(serializer, value)
        } else {
            if (value == null) encoder.encodeNull()
            else encoder.encodeSerializableValue(serializer, value)
        }
    }

}
