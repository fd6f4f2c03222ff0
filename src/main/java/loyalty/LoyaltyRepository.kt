package loyalty

import androidx.compose.foundation.text.a0_2

import app.auth4.AuthSession
import app.auth4.ClientSettings

import app.constructor.AppSettings

// ClientSettings members are served by the ColorDataAdapter4 delegate.
internal class LoyaltyRepository(
    stateHolder: a0_2,
    settings: AppSettings
) : ColorDataAdapter4 by ClientSettingsSource(
    stateHolder
), ClientSettings, AuthSession by StateFlowSource(
    stateHolder
)
