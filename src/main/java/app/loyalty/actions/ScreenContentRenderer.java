/*
 * Captures every argument of ShopComposables.ItemDetailsCard except the composer and the two flag
 * words, and calls that composable when invoked with a Composer. Before the call, the two stored
 * flag ints are passed through ComposeHelpers.updateChangedFlags, with the lowest bit of the first
 * one set. The integer passed in as the second argument is unboxed and discarded, so only the
 * captured flags reach the composable.
 */
package app.loyalty.actions;

import app.home.state.AddToCartButtonState;

import app.util.ShopComposables;

import app.components.StoryComponentContent;

import androidx.compose.runtime.Composer;

import app.functions.ComposeHelpers;

import app.auth.model.AuthState;

import kotlin.Unit;

import java.util.Map;

import functions.ContentCallback;
import functions.EventCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import functions.NavigationCallback;
import functions.RouteCallback;

public final class ScreenContentRenderer implements Function2 {
	public final AuthState dispatcher;
	public final RouteCallback route;
	public final int changedFlags;
	public final Function0 callback;
	public final ContentCallback contentFactory;
	public final int kind;
	public final NavigationCallback fallbackNavigator;
	public final String title;
	public final NavigationCallback navigator;
	public final int flags;
	public final StoryComponentContent state;
	public final boolean enabled;
	public final EventCallback onEvent;
	public final AddToCartButtonState screen;
	public final Map options;

	/**
	 * Arguments are stored in the order ItemDetailsCard takes them, so invoke can forward them
	 * unchanged. The composer is the one exception, since it arrives at invoke time.
	 */
	public ScreenContentRenderer(int kind, StoryComponentContent state, Map options, AuthState dispatcher, AddToCartButtonState screen, boolean enabled, Function0 callback, RouteCallback route, NavigationCallback navigator, EventCallback onEvent, NavigationCallback fallbackNavigator, ContentCallback contentFactory, String title, int flags, int changedFlags) {
		this.kind = kind;
		this.state = state;
		this.options = options;
		this.dispatcher = dispatcher;
		this.screen = screen;
		this.enabled = enabled;
		this.callback = callback;
		this.route = route;
		this.navigator = navigator;
		this.onEvent = onEvent;
		this.fallbackNavigator = fallbackNavigator;
		this.contentFactory = contentFactory;
		this.title = title;
		this.flags = flags;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Integer)changedArg).intValue();
		// Both flag words are derived on every call from the values captured at construction, so
		// repeated invocations pass identical flags.
		int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
		int updatedChanged = ComposeHelpers.updateChangedFlags(this.changedFlags);
		ShopComposables.ItemDetailsCard(this.kind, this.state, this.options, this.dispatcher, this.screen, this.enabled, this.callback, this.route, this.navigator, this.onEvent, this.fallbackNavigator, this.contentFactory, this.title, composer, updatedFlags, updatedChanged);
		return Unit.INSTANCE;
	}
}
