// Stand-in for the card processor's tokenizing (a payment service, not rebuilt; no registry here serves it), as the
// checkout's card form needs it: a card number that passes the Luhn check becomes a token of its length that keeps its
// last four digits (the basket's masked number shows them), its brand is read from its first digits, and a security code
// is encrypted; a number that fails the check is refused, as the processor refuses it.
package cardprocessor

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CardTokenizer {
    private val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("card processor stand-in".toByteArray()), "AES")

    /** The token of [number] (spaces left out), its digits before the last four drawn from the number's digest; null when refused. */
    fun tokenize(number: String): String? {
        val digits = number.filterNot(Char::isWhitespace)
        if (digits.length !in 12..19 || !digits.all(Char::isDigit) || !luhn(digits)) return null
        val digest = MessageDigest.getInstance("SHA-256").digest(digits.toByteArray())
        return digits.dropLast(4).indices.joinToString("") { ((digest[it].toInt() and 0xff) % 10).toString() } + digits.takeLast(4)
    }

    /** The brand of [number] by its first digits: "Visa", "Master Card", "Amex", "Discover", else "". */
    fun cardType(number: String): String = when {
        number.startsWith("4") -> "Visa"
        number.startsWith("34") || number.startsWith("37") -> "Amex"
        number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> "Master Card"
        number.startsWith("6011") || number.startsWith("65") -> "Discover"
        else -> ""
    }

    /** [cvv] encrypted with the processor's key, as Base64. */
    fun encryptCvv(cvv: String): String =
        Base64.getEncoder().encodeToString(Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(cvv.toByteArray()))

    private fun luhn(digits: String): Boolean =
        digits.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0
}
