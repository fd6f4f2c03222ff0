/*
 * Callback contract for a panel: navigate with an adapter and state helper, mark a device item
 * selected with a graphic, and return a UiHelpers snapshot.
 */
package app.events4;

import app.device.DeviceItem;
import app.support.StateUtils;

import androidx.compose.ui.graphics.m_2;

public interface PanelListener {
    void onNavigate(ColorDataAdapter4 colorDataAdapter4, StateUtils stateUtils, boolean z);

    void setItemSelected(DeviceItem deviceItem, boolean z, m_2 graphic);

    UiHelpers getSnapshot();
}
