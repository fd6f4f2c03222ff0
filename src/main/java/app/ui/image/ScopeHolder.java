/*
 * Holds one CoroutineJob, created by CoroutineLauncher.newJob each time a holder is constructed.
 */
package app.ui.image;

import coroutines.CoroutineJob;
import app.coroutines.CoroutineLauncher;

public final class ScopeHolder {
    public final CoroutineJob job = CoroutineLauncher.newJob();
}
