package androidx.compose.ui.platform

/**
 * Compose UI's coded task (`m_2(kind)`), as the compiled code hands it to the main thread's handler once a result
 * from a worker thread is stored: the state it stored is read by the next composition, so the task itself has
 * nothing left to do.
 */
class m_2(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
