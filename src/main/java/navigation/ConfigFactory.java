/*
 * Acts as a no-argument function whose result depends only on the index fixed at construction.
 * Nothing is cached here, so repeated calls for a serializer index build a new ConfigSerializer
 * each time. Most indexes from 3 to 28 pair a fixed serial name with one navigation config's
 * singleton serializer and an empty annotation array. The rest yield a state holding true or
 * false, an InitialValue, Unit, a report session or a DefaultSerializer. Indexes 0 and 1 yield
 * null after touching a holder's composition local, and any index outside 0 to 28 yields a new
 * VideoListViewState.
 */
package navigation;

import app.functions.ComposeHelpers;
import app.functions.CompositionLocal;
import app.functions.InitialValue;

import app.home.state.HomeComponent;

import app.navigation2.TabBarLink;

import app.root.AccountDetails;
import app.root.CiamCreateAccount;
import app.root.CustomerCare;
import app.root.DeleteAccount;
import app.root.LocationPermission;
import app.root.LoveItList;
import app.root.PushNotification;
import app.root.ResetPassword;
import app.root.TabBar;
import app.root.TestingMenu;
import app.root.WhyBalanceIsNegative;

import storelocator2.StoreList;

import app.ui3.VideoListViewState;

import kotlin.Unit;

import defaults.DefaultSerializer;

import net.fendalix.ReportSession;

import serializers.ConfigSerializer;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/** Creates the value for its index: navigation config serializers, composition defaults and others. */
public final class ConfigFactory implements Function0 {
    /**
     * Picks the branch in invoke: 0 to 28 each have their own case, and any other value, negatives
     * included, reaches the default.
     */
    public final int index;

    /**
     * No range check is made; any int is accepted and matters only when invoke runs.
     */
    public ConfigFactory(int index) {
        this.index = index;
    }

    /**
     * The component is ignored; this always makes the index-14 factory, which yields Unit.
     */
    public ConfigFactory(HomeComponent component) {
        this.index = 14;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // reads the holder's local, initialising the holder if needed
                CompositionLocal zeroLocal = ZeroConfigHolder.config;
                // ZeroConfigHolder's static initialiser itself creates a ConfigFactory with index
                // 0, and this case returns null whatever the local holds.
                return null;
            case 1:
                // reads the holder's local, initialising the holder if needed
                CompositionLocal oneLocal = OneConfigHolder.config;
                // Same pattern for OneConfigHolder, whose local is built around a factory with
                // index 1, so invoking that factory yields null.
                return null;
            case 2:
                // Index 2 wraps the integer 0 in a new InitialValue.
                return new InitialValue(0);
            case 3:
                // Indexes 3 to 13 build the root component's configs, one per index in
                // alphabetical order of simple name, each with its own INSTANCE serializer.
                String j3 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.AccountDetails";
                // Each serializer case passes a fresh zero-length annotation array, so the
                // serializer receives no annotations.
                Annotation[] annotations3 = new Annotation[0];
                AccountDetails serializer3 = AccountDetails.INSTANCE;
                return new ConfigSerializer(j3, serializer3, annotations3);
            case 4:
                String j2 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CiamCreateAccount";
                Annotation[] annotations2 = new Annotation[0];
                CiamCreateAccount serializer2 = CiamCreateAccount.INSTANCE;
                return new ConfigSerializer(j2, serializer2, annotations2);
            case 5:
                String j13 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.CustomerCare";
                Annotation[] annotations13 = new Annotation[0];
                CustomerCare serializer13 = CustomerCare.INSTANCE;
                return new ConfigSerializer(j13, serializer13, annotations13);
            case 6:
                String j10 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.DeleteAccount";
                Annotation[] annotations10 = new Annotation[0];
                DeleteAccount serializer10 = DeleteAccount.INSTANCE;
                return new ConfigSerializer(j10, serializer10, annotations10);
            case 7:
                String j9 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.LocationPermission";
                Annotation[] annotations9 = new Annotation[0];
                LocationPermission serializer9 = LocationPermission.INSTANCE;
                return new ConfigSerializer(j9, serializer9, annotations9);
            case 8:
                String j7 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.LoveItList";
                Annotation[] annotations7 = new Annotation[0];
                LoveItList serializer7 = LoveItList.INSTANCE;
                return new ConfigSerializer(j7, serializer7, annotations7);
            case 9:
                String j6 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.PushNotification";
                Annotation[] annotations6 = new Annotation[0];
                PushNotification serializer6 = PushNotification.INSTANCE;
                return new ConfigSerializer(j6, serializer6, annotations6);
            case 10:
                String j5 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.ResetPassword";
                Annotation[] annotations5 = new Annotation[0];
                ResetPassword serializer5 = ResetPassword.INSTANCE;
                return new ConfigSerializer(j5, serializer5, annotations5);
            case 11:
                String j15 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.TabBar";
                Annotation[] annotations15 = new Annotation[0];
                TabBar serializer15 = TabBar.INSTANCE;
                return new ConfigSerializer(j15, serializer15, annotations15);
            case 12:
                String j14 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.TestingMenu";
                Annotation[] annotations14 = new Annotation[0];
                TestingMenu serializer14 = TestingMenu.INSTANCE;
                return new ConfigSerializer(j14, serializer14, annotations14);
            case 13:
                String j8 = "com.dorsazo.bbw.shared.navigation.root.RootComponent.Config.WhyBalanceIsNegative";
                Annotation[] annotations8 = new Annotation[0];
                WhyBalanceIsNegative serializer8 = WhyBalanceIsNegative.INSTANCE;
                return new ConfigSerializer(j8, serializer8, annotations8);
            case 14:
                // Index 14 returns the shared Kotlin Unit singleton, so every call yields the
                // identical object.
                return Unit.INSTANCE;
            case 15:
                // Indexes 15, 16 and 19 each call ComposeHelpers.stateOf with a Boolean; 16 and 19
                // both start from false.
                return ComposeHelpers.stateOf(Boolean.TRUE);
            case 16:
                return ComposeHelpers.stateOf(Boolean.FALSE);
            case 17:
                // Index 17's value comes from the static ReportSession.create on each invocation.
                return ReportSession.create();
            case 18:
                // Index 18 is the only case built for the store locator component's configs; its
                // serial name follows the same package-qualified pattern as the root configs.
                String j12 = "com.dorsazo.bbw.shared.navigation.storelocator.StoreLocatorRootComponent.Config.StoreList";
                Annotation[] annotations12 = new Annotation[0];
                StoreList serializer12 = StoreList.INSTANCE;
                return new ConfigSerializer(j12, serializer12, annotations12);
            case 19:
                return ComposeHelpers.stateOf(Boolean.FALSE);
            case 20:
                return new DefaultSerializer();
            case 21:
                // Tab bar configs use TabBarComponent names. Case 21's Account config maps to
                // TabBarLink.Account.
                String j = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Account";
                Annotation[] annotations = new Annotation[0];
                TabBarLink.Account serializer = TabBarLink.Account.INSTANCE;
                return new ConfigSerializer(j, serializer, annotations);
            // Indexes 21 to 28 cover the tab bar's configs in alphabetical order, each using the
            // INSTANCE of the matching nested TabBarLink type.
            case 22:
                String j16 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.BagNativeCommerce";
                Annotation[] annotations16 = new Annotation[0];
                TabBarLink.BagNativeCommerce serializer16 = TabBarLink.BagNativeCommerce.INSTANCE;
                return new ConfigSerializer(j16, serializer16, annotations16);
            case 23:
                String j4 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Home";
                Annotation[] annotations4 = new Annotation[0];
                TabBarLink.Home serializer4 = TabBarLink.Home.INSTANCE;
                return new ConfigSerializer(j4, serializer4, annotations4);
            case 24:
                String j17 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.HomeNativeCommerce";
                Annotation[] annotations17 = new Annotation[0];
                TabBarLink.HomeNativeCommerce serializer17 = TabBarLink.HomeNativeCommerce.INSTANCE;
                return new ConfigSerializer(j17, serializer17, annotations17);
            case 25:
                String j18 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.LoveList";
                Annotation[] annotations18 = new Annotation[0];
                TabBarLink.LoveList serializer18 = TabBarLink.LoveList.INSTANCE;
                return new ConfigSerializer(j18, serializer18, annotations18);
            case 26:
                String j26 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Shop";
                Annotation[] annotations26 = new Annotation[0];
                TabBarLink.Shop serializer26 = TabBarLink.Shop.INSTANCE;
                return new ConfigSerializer(j26, serializer26, annotations26);
            case 27:
                String j27 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.ShopNativeCommerce";
                Annotation[] annotations27 = new Annotation[0];
                TabBarLink.ShopNativeCommerce serializer27 = TabBarLink.ShopNativeCommerce.INSTANCE;
                return new ConfigSerializer(j27, serializer27, annotations27);
            case 28:
                String j28 = "com.dorsazo.bbw.shared.navigation.tabbar.TabBarComponent.Config.Wallet";
                Annotation[] annotations28 = new Annotation[0];
                TabBarLink.Wallet serializer28 = TabBarLink.Wallet.INSTANCE;
                return new ConfigSerializer(j28, serializer28, annotations28);
            default:
                // Any index not listed, such as 29 or -1, lands here and gets a new
                // VideoListViewState, so an out-of-range index never throws in this method.
                return new VideoListViewState();
        }
    }

}
