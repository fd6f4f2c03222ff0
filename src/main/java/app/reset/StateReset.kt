package app.reset

import app.scan.ScanUiState
import app.scan.Scanning

/** Returns the scan screen to scanning for a new attempt (kind 13). */
class StateReset(private val kind: Int) : (ScanUiState) -> ScanUiState {
    override fun invoke(state: ScanUiState) = state.copy(status = Scanning)
}
