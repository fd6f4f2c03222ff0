package app.util

import app.compose.BinaryDispatchFunction
import app.actions2.StackFactoryLambda
import com.arkivanov.decompose.ComponentContext
import app.compose.LambdaDispatcher
import app.compose.SaveStateLambda
import app.flow3.ObservableValue
import app.navigation.ConfigurationProvider
import app.navigation.state.SerializerAction
import app.navigation.state.StackTransformer
import app.serial.ConfigurationSerializer
import app.auth.StateUpdater
import app.sync.tree.ScreenFactory
import app.util.PriceFilter
import app.navigation3.StackNavStore
import app.support.RecommendationUiState
import com.arkivanov.decompose.value.MutableValue

// Moved as it stands from TaskUtils.kt: the compiled body of Decompose's child stack (its coded lambdas
// StackFactoryLambda, SaveStateLambda, ConfigurationProvider, SerializerAction, StackTransformer, in no file or listed,
// and PriceFilter.createComponent of the shared composables' listed PriceFilter).
fun createChildStack(
    componentContext: ComponentContext,
    source: ScreenFactory,
    serializer: ConfigurationSerializer,
    initialConfiguration: Any,
    setAttachmentContext: Boolean = false,
    setComponentContext: (Long, String) -> Unit
): ObservableValue {
    val initialStack = ConfigurationProvider(initialConfiguration, 0)
    val saveStack = SerializerAction(serializer, 2)
    val restoreStack = SerializerAction(serializer, 3)
    val stackFactory = StackFactoryLambda(initialStack, 21)
    val saveState = SaveStateLambda(saveStack, 22)
    val restoreState = LambdaDispatcher(20, restoreStack, initialStack)
    val closeHandler = BinaryDispatchFunction(10)
    val setupHandler = BinaryDispatchFunction(11)
    val transformer = StackTransformer(1)
    val backHandling = StateUpdater(setAttachmentContext, 12)
    // The numbers given to each lambda select what it does; they must match what the matching
    // dispatch expects.
    return PriceFilter.createComponent(
        componentContext,
        source,
        "DefaultChildStack",
        stackFactory,
        saveState,
        restoreState,
        closeHandler,
        setupHandler,
        BinaryDispatchFunction(4),
        transformer,
        backHandling,
        setComponentContext
    )
}

// Moved as it stands from ContentModuleCard.kt: a stack with overlays (the shared composables' listed PriceFilter.createComponent,
// StackConfigHolder in no file).
// Builds a navigation stack whose entries may also be shown as overlays above it.
fun <C : Any, T : Any> createStackWithOverlays(
    componentContext: ComponentContext,
    source: StackNavStore,
    initialStackConfiguration: C,
    stackChildFactory: (C, ComponentContext) -> T,
    overlayChildFactory: (C, ComponentContext) -> T
): MutableValue<RecommendationUiState> {
    // The lambdas are passed by position, so reordering them changes which role each one fills
    // without a compile error when their types match.
    return PriceFilter.createComponent(
        componentContext,
        source,
        "StackWithOverlays",
        { StackConfigHolder(initialStackConfiguration) },
        { state -> state.save() },
        { container -> StackConfigHolder.restore(container) },
        { state, event -> event.transform(state) },
        { state, children -> state.toChildState(children) },
        { _, _ -> },
        { _, _, _ -> },
        { state -> state.popOverlay(true) },
        { configuration, childContext ->
            configuration.createChild(childContext, stackChildFactory, overlayChildFactory)
        }
    )
}
