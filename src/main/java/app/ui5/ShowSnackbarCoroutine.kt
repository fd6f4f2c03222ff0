package app.ui5

import androidx.compose.material3.n2_2

suspend fun applyStateChange(state: n2_2) {
    state.b()
}
