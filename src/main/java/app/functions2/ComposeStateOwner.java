/*
 * Bundles four owner objects, a lifecycle registry, a view-model store, a saved-state controller
 * and a back dispatcher, and returns each through its interface getter. Each object is created
 * once, by the field initializers, and each getter returns that same instance on every call. The
 * lifecycle registry and the saved-state controller receive this object while it is still being
 * constructed, so they must not rely on fields declared after them.
 */
package app.functions2;

import androidx.compose.ui.platform.m_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import backpress.BackDispatcher;
import backpress.BackDispatcherOwner;
import callbacks.OwnerCallback;
import savedstate.SavedStateImpl;
import app.consent3.StateHolderOwner;
import workmodel.DependencyDao;
import workmodel.SavedStateController;

public final class ComposeStateOwner implements v_2,
        d0_2,
        StateHolderOwner,
        BackDispatcherOwner {

    /**
     * The lifecycle this owner returns from {@link #b()}.
     */
    public final x_2 lifecycleRegistry = new x_2(this, true);

    /**
     * Created with the owner and returned unchanged by i() on every call.
     */
    public final c0_2 viewModelStore = new c0_2();

    /**
     * Controller whose registry is returned from {@link #getStateHolder()}.
     */
    public final SavedStateController savedStateController = new SavedStateController(new SavedStateImpl(this, new OwnerCallback(this, 25)));

    /**
     * The back press dispatcher of this owner.
     */
    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher(new m_2(8), null);

    @Override
    public final x_2 b() {
        return lifecycleRegistry;
    }

    @Override
    public final BackDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public final c0_2 i() {
        return viewModelStore;
    }

    @Override
    public final DependencyDao getStateHolder() {
        // The cast throws ClassCastException at call time if the controller's registry is not a
        // DependencyDao; a null registry is returned as null.
        DependencyDao registry = (DependencyDao) (savedStateController.registry);
        return registry;
    }
}
