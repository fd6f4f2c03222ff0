package app.util

import app.auth4.AuthenticatedSession
import app.cache.LoggerCache
import app.di2.DelayCoroutine
import app.tree.BranchChild
import app.tree.BranchNode
import app.tree.IgnoredNode
import app.tree.PrimaryLeafNode
import app.tree.SecondaryLeafNode
import app.treeitem.LeafEntry

// Moved as they stand from CheckoutFormBody.kt: a tree's leaves, a sign-out model and its trigger, and a logger cache's
// instance (app.tree.*, app.treeitem.LeafEntry, the coded im.n_2, app.di2.DelayCoroutine, AuthenticatedSession's
// triggerSignOutState, app.cache.LoggerCache, FullAsset and LoggingOptions, in no file).
// Collects the leaf nodes of a tree, descending into branch nodes; ignored and unknown nodes contribute nothing.
fun flattenNodes(node: TreeNode): List<Any> = when (node) {
    is PrimaryLeafNode -> listOf(LeafEntry(node, 0))
    is SecondaryLeafNode -> listOf(LeafEntry(node, 1))
    is IgnoredNode -> emptyList()
    is BranchNode -> {
        // A fresh list per branch keeps nested results from sharing storage; an empty branch
        // yields an empty list.
        val result = ArrayList<Any>()
        // Children are visited in the order the branch returns them and each subtree is flattened
        // fully before the next, so the result is a depth-first, left-to-right list of leaves.
        for (child in im.n_2.s0(node.children()) as Iterable<BranchChild>) {
            result.addAll(flattenNodes(child.node))
        }
        result
    }
    else -> emptyList()
}

fun createSignOutModel(session: AuthenticatedSession) = DelayCoroutine(session, null)

fun signOutTriggerRef(session: AuthenticatedSession) = session::triggerSignOutState
@Synchronized
fun getInstance(name: String): FullAsset {
    // Both required options are always set here, so the missing-properties branch is never reached.
    val setProperties = 0 or 1 or 2
    // The mask is 0 or 1 or 2, which equals 3, so this branch runs on every call and the error
    // path below is not reached.
    if (setProperties == 3) {
        val options = LoggingOptions(1, name, true)
        // The cache is created on first use and then reused; @Synchronized keeps two threads from
        // each creating and storing a separate cache.
        return (instanceCache ?: LoggerCache(1).also { instanceCache = it }).get(options) as FullAsset
    }
    val missing = StringBuilder()
    // Bit 1 marks the first required option; a clear bit adds its name to the error message.
    if ((setProperties and 1) == 0) {
        missing.append(" enableFirelog")
    }
    // Bit 2 marks the second required option, checked the same way.
    if ((setProperties and 2) == 0) {
        missing.append(" firelogEventType")
    }
    // Each missing name is appended with a leading space, so the message reads as a
    // space-separated list after the colon.
    throw IllegalStateException("Missing required properties:" + missing.toString())
}

@JvmField
var instanceCache: LoggerCache? = null
