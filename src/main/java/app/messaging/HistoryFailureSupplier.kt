/*
 * Supplies a fixed message for failed history retrieval, shared through one companion instance.
 */
package app.messaging

internal class HistoryFailureSupplier : () -> String {

    override fun invoke(): String {
        return "failed to retrieve message history"
    }

    companion object {

        val HISTORY_FAILURE: HistoryFailureSupplier = HistoryFailureSupplier()

    }
}
