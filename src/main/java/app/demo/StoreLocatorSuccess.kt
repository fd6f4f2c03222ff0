/*
 * AppConfigResult variant whose store list may itself be null.
 */
package app.demo

data class StoreLocatorSuccess(val stores: List<Any?>?) : AppConfigResult()
