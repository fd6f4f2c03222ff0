/*
 * Immutable value holding one flag that says whether the code runs in the main process; equality,
 * hashing and the text form all depend on that flag alone.
 */
package app.device;

public final class ProcessInfo {
    public final boolean isMainProcess;

    public ProcessInfo(boolean isMainProcess) {
        this.isMainProcess = isMainProcess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessInfo)) {
            return false;
        }
        ProcessInfo processInfo = (ProcessInfo) other;
        return this.isMainProcess == processInfo.isMainProcess;
    }

    @Override
    public final int hashCode() {
        // Equal instances carry the same boolean, so their hashes match.
        return Boolean.hashCode(this.isMainProcess);
    }

    @Override
    public final String toString() {
        return "ProcessInfo(isMainProcess=" + this.isMainProcess + ")";
    }
}
