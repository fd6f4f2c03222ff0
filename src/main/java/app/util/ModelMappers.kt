/*
 * A printf-style formatter that understands only %s, and a mapper from the points-history API
 * model to PointsHistory. lenientFormat turns every argument into text before filling placeholders
 * left to right, so a failing toString becomes an inline marker instead of an exception.
 * parseTransactions drops null records, fills missing fields with defaults, and classifies each
 * record twice. One classification is a category from its description and channel; the other is a
 * PointType from its point type.
 */
@file:JvmName("ModelMappers")
@file:JvmMultifileClass

package app.util

import app.pointshistory.PointsHistoryApiModel
import app.points.BonusPoints
import app.points.ConversionPoints
import app.points.ExpiredPoints
import app.points.OtherPoints
import app.points.PointType
import app.points.PointsHistory
import app.points.PointsHistoryRecord
import app.points.ReturnPoints
import app.points.StandardPoints
import app.points.StorePoints
import app.points.WebPoints
import datetime.Timestamp
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Fills each %s with the next argument. Extra arguments go into a bracketed list, and unmatched
 * placeholders stay as written. For example, ("a %s b", 1, 2) gives "a 1 b [2]", and ("%s and %s",
 * "x") gives "x and %s".
 */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
   // The arguments are replaced in place by their string forms
   val values = args as Array<Any?>
   for (index in values.indices) {
      val arg = values[index]
      if (arg == null) {
         values[index] = "null"
      } else {
         try {
            values[index] = arg.toString()
         } catch (e: Exception) {
            // Built from the class name and identity hash, so the fallback text does not call the
            // failing object's own methods again.
            val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
            Logger.getLogger("com.google.common.base.Strings")
               .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
            values[index] = "<" + objectToString + " threw " + e.javaClass.name + ">"
         }
      }
   }

   // Reserves 16 characters per argument as a first size guess; the builder still grows when
   // needed.
   val builder = StringBuilder(template.length + values.size * 16)
   var templateStart = 0
   var argIndex = 0
   while (argIndex < values.size) {
      val placeholderStart = template.indexOf("%s", templateStart)
      if (placeholderStart == -1) {
         break
      }

      builder.append(template, templateStart, placeholderStart)
      builder.append(values[argIndex])
      // Skips the two characters of "%s" so that the next search starts after this placeholder.
      templateStart = placeholderStart + 2
      argIndex++
   }

   builder.append(template, templateStart, template.length)
   if (argIndex < values.size) {
      builder.append(" [")
      builder.append(values[argIndex])
      for (rest in argIndex + 1 until values.size) {
         builder.append(", ")
         builder.append(values[rest])
      }

      builder.append(']')
   }

   return builder.toString()
}

/**
 * Null data gives an empty record list. totalRecords is copied from the API and defaults to 0, so
 * it need not equal the number of mapped records.
 */
fun parseTransactions(apiModel: PointsHistoryApiModel): PointsHistory {
   val data = apiModel.data
   val records: List<PointsHistoryRecord>
   if (data != null) {
      val list = ArrayList<PointsHistoryRecord>()
      records = list
      for (record in data) {
         var mapped: PointsHistoryRecord? = null
         if (record != null) {
            val transactionId = record.transactionId ?: ""
            val description = record.transactionDescription ?: ""
            val channel = record.transactionChannel
            val pointType = record.pointType
            // The description decides first, and only the four listed descriptions look at the
            // channel. For example, "Purchase" with channel "InStore" lowercases to "instore" and
            // gives StorePoints. Any other description falls back to the point type, where "BONUS"
            // gives BonusPoints.
            val type: BagRootConfig = when (description) {
               "Return" -> ReturnPoints
               "Points to Reward(s) Conversion" -> ConversionPoints
               "Points Expired" -> ExpiredPoints
               "Progressive Enrollment", "Manual Adjustment", "CustomerAppeasement", "Purchase" ->
                  when (channel?.lowercase(Locale.ROOT)) {
                     "web" -> WebPoints
                     "store", "instore" -> StorePoints
                     else -> OtherPoints
                  }
               else ->
                  if (pointType != "BONUS" && pointType != "ACCELERATOR") StandardPoints else BonusPoints
            }

            val pointsEarned = record.pointsEarned ?: 0
            val transactionNumber = record.transactionNumber ?: ""
            val postDateTime = record.issuancePostDateTime
            // A blank or unparseable date gives a null timestamp instead of failing the whole
            // list; parse errors are only logged at debug level.
            val timestamp: Timestamp? = if (postDateTime != null) {
               try {
                  var dateText: String? = postDateTime
                  if (postDateTime.isBlank()) {
                     dateText = null
                  }
                  if (dateText != null) Timestamp.parse(dateText) else null
               } catch (e: Exception) {
                  co.touchlab.kermit.Logger.d { "Error parsing date: " + e.message }
                  null
               }
            } else {
               null
            }

            val balanceAfter = record.balanceAfter ?: 0
            val recordPointType = record.pointType
            // Set independently of type above, so a record with description "Return" and point
            // type "BONUS" gets ReturnPoints as type but PointType.Bonus here.
            val kind: PointType
            if (recordPointType == "BONUS") {
               kind = PointType.Bonus
            } else if (recordPointType == "ACCELERATOR") {
               kind = PointType.Accelerator
            } else {
               kind = PointType.Others
            }

            val recordDescription = record.transactionDescription ?: ""
            mapped = PointsHistoryRecord(
               transactionId,
               type,
               pointsEarned,
               transactionNumber,
               timestamp,
               balanceAfter,
               kind,
               recordDescription
            )
         }

         // Null input records leave mapped null and are dropped, so positions in records need not
         // match positions in data.
         if (mapped != null) {
            list.add(mapped)
         }
      }
   } else {
      records = emptyList()
   }

   val totalRecords = apiModel.totalRecords
   return PointsHistory(records, totalRecords ?: 0)
}
