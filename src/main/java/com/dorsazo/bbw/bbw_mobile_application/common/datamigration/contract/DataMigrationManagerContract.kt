package com.dorsazo.bbw.bbw_mobile_application.common.datamigration.contract

/**
 * Defines the contract for the data migration manager.
 */
interface DataMigrationManagerContract {

    /**
     * Defines the contract for notifying data migration completion or failure.
     */
    interface DataMigrationListener {

        /**
         * This function will be called when data migration successfully completed.
         */
        fun onDataMigrationCompleted()

        /**
         * This function will be called when errors are occurred in data migration.
         *
         * @param e the error that occurred
         */
        fun onDeliverError(e: Throwable)
    }

    /**
     * This function handles the data migration, and the given #DataMigrationListener will be
     * notified on migration success or failure.
     *
     * @param listener holds a reference to #DataMigrationListener
     */
    fun handleDataMigration(listener: DataMigrationListener)
}
