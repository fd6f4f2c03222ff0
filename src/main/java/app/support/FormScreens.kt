/*
 * Provides a padded form scaffold, a dispatcher that picks a screen from a sign-in state, a
 * full-screen surface with an account section, and helpers for classic Android views. showForm
 * observes the component's formState like CardScreens.showScrollableForm, but keeps no scroll
 * state and applies the scaffold's inner padding. getTagHolder lazily attaches a ComposerEmpty to
 * a view under one tag id. disposeComposition walks a view tree through those holders, so any
 * visited view that has no holder is given an empty one during the walk.
 */
package app.support

import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.allViews
import com.dorsazo.bbw.R
import address.form.CardLambda
import app.basket.ui.ScreenContent2
import app.checkout2.AccountComponent
import app.functions.ComposerEmpty
import serialization.lazy.LazySerializable
import app.theme.DesignSystem
import app.ui5.AccountSectionComposable
import app.util.observeAsState
import signin.ErrorState
import signin.ProgressState
import signin.SignInRootComponent2
import signin.SignInState

object FormScreens {

    @Composable
    fun showForm(account: AccountComponent, formType: LazySerializable, modifier: Modifier = Modifier) {
        val formState by account.formState.observeAsState()
        val screenState = remember { derivedStateOf { formState } }

        val colors = DesignSystem.textColorsLocal.current
        val containerColor = DesignSystem.ammpColorValue(colors.backgroundBase)

        Scaffold(topBar = {
            CardLambda(account)
        }, containerColor = containerColor) {
            // Both values are read inside the content lambda, so a change in form state recomposes
            // only the scaffold body.
            val updatedState = screenState.value
            val currentState = formState
            // padding(it) applies the scaffold's inner padding, so the body starts below the top
            // bar.
            ScreenContent2(modifier.padding(it),
                account,
                formType,
                updatedState,
                currentState)
        }
    }

    @Composable
    fun showState(state: SignInState) {
        // The when is used as a statement, so any state that is neither ProgressState nor
        // ErrorState renders nothing.
        when (state) {
            is ProgressState -> {
                ScreenContent(state.component)
            }

            is ErrorState -> {
                // An error state reuses the sign-in screen from CardScreens with its default
                // modifier.
                CardScreens.showContextContent(state.component)
            }
        }

    }

    @Composable
    fun showBanner(account: SignInRootComponent2, modifier: Modifier = Modifier) {
        // The surface fills the available space and is then inset by the system bars, so its
        // content stays clear of the status and navigation bars.
        Surface(
            modifier = modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            // The caller's modifier stays on the Surface, and the section gets a plain Modifier.
            AccountSectionComposable(account, Modifier)
        }
    }

    // Releases the listeners held by the view and each of its descendants, newest first.
    fun View.disposeComposition() {
        // allViews yields the view itself followed by all of its descendants.
        for (child in allViews) {
            // getTagHolder creates and stores a holder for any view that lacks one.
            val listeners = getTagHolder(child).listeners
            for (index in listeners.lastIndex downTo 0) {
                listeners[index].onRelease()
            }
        }
    }

    fun getTagHolder(view: View): ComposerEmpty {
        // The tag under this id must be null or a ComposerEmpty; any other object makes the cast
        // throw.
        var holder = view.getTag(R.id.contentWrapperComposableRoot) as ComposerEmpty?
        if (holder == null) {
            holder = ComposerEmpty()
            // The holder is stored on the view, so later calls return this same instance.
            view.setTag(R.id.contentWrapperComposableRoot, holder)
        }
        return holder
    }

}
