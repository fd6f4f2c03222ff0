package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.accelerator.ui.ComposeModifier
import app.accelerator.ui.PromotionBadgeState
import app.accelerator.ui.PromotionModel
import app.analytics.CallbackRegistry
import app.analytics.ScreenState
import app.basket.ui.ListSectionLambda
import com.arkivanov.decompose.ComponentContext
import app.component3.DestroyGuardCallbacks
import app.compose3.OverlayVisibility
import app.dispatch3.ChildStoreHolder
import app.dispatch3.TaskDispatcher
import app.events.FeatureFlags
import app.events.FeatureFlagsData
import app.session.ChildCallbackRegistry
import app.store.InstanceStore
import app.support.BottomSheetComponent
import app.theme.DesignSystem
import app.viewmodel.Cleanable

@Composable
fun ShowMeltaTo(
    acceleratorText: List<ComposeModifier.AcceleratorTextList>,
    modifier: Modifier,
    onDisplayToast: (String, String) -> Unit,
    onActivateMeltaTo: (PromotionModel, Long?) -> Unit,
    updateAcceleratorStatus: (PromotionModel, PromotionBadgeState) -> Unit,
) {
    // Nothing is composed for an empty list, so no bottom sheet state is created and no layout
    // space is taken.
    if (acceleratorText.isEmpty()) return
    
    // The sheet starts hidden; only the sheet content (through setBottomSheetVisibility) or the
    // dismiss callback changes it, and remember keeps the value across recompositions.
    var sheetVisibility by remember { mutableStateOf(OverlayVisibility.HIDDEN) }
    val spacing = DesignSystem.spacingLocal.current
    
    Column(
        modifier = modifier.fillMaxWidth(1f).padding(horizontal = spacing.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A full-width spacer ahead of the sheet makes the column take the whole width even when
        // the sheet draws nothing.
        Spacer(modifier = Modifier.fillMaxWidth(1f))
        
        // Accelerator points
        BottomSheetComponent(
            sheetVisibility,
            { ListSectionLambda(
                acceleratorText = acceleratorText,
                onActivateMeltaTo = onActivateMeltaTo,
                updateAcceleratorStatus = updateAcceleratorStatus,
                onDisplayToast = onDisplayToast,
                setBottomSheetVisibility = { sheetVisibility = it }
            )},
            { sheetVisibility = OverlayVisibility.HIDDEN },
            true
        )
    }
}

fun ComponentContext.createChildContext(
    key: String,
    lifecycle: CallbackRegistry?,
): ComponentContext {
    // A passed lifecycle that is already destroyed is rejected; otherwise a DestroyGuardCallbacks
    // is attached to it before any child state is built from it.
    if (lifecycle != null) {
        if (lifecycle.state == ScreenState.DESTROYED) {
            throw IllegalStateException("The lifecycle of a child ComponentContext must never be destroyed manually.")
        }
        lifecycle.addCallback(DestroyGuardCallbacks())
    }

    val factory = componentContextFactory
    // Without a passed lifecycle the child shares the parent's; with one, the child registry
    // combines both.
    val childLifecycle = if (lifecycle == null) this.lifecycle else ChildCallbackRegistry(this.lifecycle, lifecycle)

    val parentFeatureFlags = featureFlags
    // Each key can be registered by only one child at a time, so creating a second child under the
    // same key fails here.
    if (parentFeatureFlags.registry.containsKey(key)) {
        throw IllegalStateException("The key \"$key\" is already in use.")
    }
    // Saved child data is taken out of the parent under the key, so a later take of the same key
    // does not return it again.
    val savedData = parentFeatureFlags.take(key, FeatureFlagsData.serializer())
    val childFeatureFlags = FeatureFlags(savedData)
    // Registering the child's save function makes the parent include the child data when it saves
    // under this key.
    if (lifecycle == null) {
        parentFeatureFlags.register(key, FeatureFlagsData.serializer(), childFeatureFlags::save)
    } else if (!AccountComposables.isDestroyed(lifecycle)) {
        parentFeatureFlags.register(key, FeatureFlagsData.serializer(), childFeatureFlags::save)
        // The state is checked again after registering; if it is destroyed by now, the
        // registration is undone at once instead of waiting for a callback.
        if (lifecycle.state == ScreenState.DESTROYED) {
            parentFeatureFlags.unregister(key)
        } else {
            // This callback is given the parent flags and the key, to act on that registration
            // when the child lifecycle ends.
            lifecycle.addCallback(TaskDispatcher(1, parentFeatureFlags, key))
        }
    }

    val parentStore = instanceStore
    val childStore: InstanceStore =
        if (lifecycle != null && AccountComposables.isDestroyed(lifecycle)) {
            InstanceStore(3)
        } else {
            val instances = parentStore.instances
            // The holder kept in the parent under the key is reused, so a child recreated with the
            // same key gets the same holder.
            var instance = instances[key] as Cleanable?
            if (instance == null) {
                instance = ChildStoreHolder()
                parentStore.put(key, instance)
            }
            val holder = instance as ChildStoreHolder

            if (lifecycle != null) {
                // For a lifecycle found destroyed here, the holder is removed from the parent and
                // cleared right away.
                if (lifecycle.state == ScreenState.DESTROYED) {
                    (instances.remove(key) as Cleanable?)?.clear()
                } else {
                    // Otherwise this callback gets the parent store and key, to act on the holder
                    // when the child lifecycle ends.
                    lifecycle.addCallback(TaskDispatcher(0, parentStore, key))
                }
            }

            holder.store
        }

    return factory.create(
        childLifecycle,
        childFeatureFlags,
        childStore,
        backHandler.childBackHandler(childLifecycle),
    ) as ComponentContext
}
