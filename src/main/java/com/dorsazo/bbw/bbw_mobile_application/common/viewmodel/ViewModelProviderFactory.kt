/*
 * Builds each screen's ViewModel by hand so that its constructor can receive dependencies taken
 * from the BBWApplication given to the factory. ViewModelProvider passes the requested class to
 * create, which matches it against a fixed list of classes. For most classes, create delegates to
 * a private builder; for two, it calls the constructor inline. Each builder reads caches,
 * preferences, managers and service interfaces from bbwApplication when it runs, so each call
 * yields a new ViewModel wired to whatever the application holds at that moment. The two optional
 * constructor arguments, isBiometricsHardwareEnable and locationManager, feed only
 * MoreFragmentViewModel and StoreViewModel.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.viewmodel

import w4.AccountDeleteViewModel
import viewmodel.PointHistoryViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.CreateAccountViewModel
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.EmailNotificationViewModel
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.ForgotPasswordViewModel
import com.dorsazo.bbw.bbw_mobile_application.account.viewmodel.LoginViewModel
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import com.dorsazo.bbw.bbw_mobile_application.common.location.LocationManagerContract
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringResolver
import com.dorsazo.bbw.bbw_mobile_application.dashboard.viewmodel.DashboardViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.account.viewmodel.MyAccountViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.deals.viewmodel.DealDetailActivityViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.home.HomeFragmentViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.home.viewmodel.HowRewardsWorkActivityViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.home.viewmodel.WhyBalanceNegativeActivityViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.RewardsSummaryViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.viewmodel.GeoPromptViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.viewmodel.TermsAndConditionsViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.viewmodel.ScanBarcodeViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.viewmodel.ScanErrorActivityViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.SplashActivityViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.store.viewmodel.StoreViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.viewmodel.WalletOffersViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.viewmodel.WalletRewardsViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.viewmodel.WebViewModel
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.viewmodel.WalletFragmentViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.viewmodel.WalletOffersRewardsDetailsViewModel

/**
 * A [ViewModelProvider.Factory] that allows for injection of dependencies into ViewModels.
 *
 * To create an instance of this factory, do the following:
 * ```
 * // `ExampleFragment`'s `onCreate` should contain the following code:
 * viewModel = ViewModelProvider(this, ViewModelProviderFactory(application)).get(ExampleViewModel::class.java)
 * ```
 */
class ViewModelProviderFactory(
        private val bbwApplication: BBWApplication,
        private val isBiometricsHardwareEnable: Boolean = false,
        private val locationManager: LocationManagerContract? = null
): ViewModelProvider.Factory {
    /**
     * Adapts the application's resource lookup to the StringResolver interface so a ViewModel can
     * format strings without holding a Context; in this factory it is handed only to
     * EnterGiftCardViewModel.
     */
    private val stringResolver: StringResolver = object: StringResolver {
        // The spread operator forwards formatArgs as separate arguments to the application's
        // getString, so the resource's placeholders are filled in the order the caller gave them.
        override fun getString(stringRes: Int, vararg formatArgs: Any) = bbwApplication.getString(stringRes, *formatArgs)
    }

    /**
     * lbDataKit supplies the storage handles used throughout these builders: diskCache, lruCache
     * and sharedPreferences are passed individually, while WebViewModel and CommonWebViewModel
     * receive the whole kit.
     */
    private fun createWalletRewardsViewModel() =
        WalletRewardsViewModel(bbwApplication.walletManager,bbwApplication.lbDataKit.sharedPreferences)
    private fun createWebViewModel() =
        WebViewModel(bbwApplication.sessionManager,bbwApplication.lbDataKit)
    private fun createWhyBalanceNegativeActivityViewModel() =
        WhyBalanceNegativeActivityViewModel(bbwApplication.lbDataKit.diskCache)
    /**
     * WishListViewModel pairs the application's wishListManager with the shop service from
     * bbwServiceAPI; ScanErrorActivityViewModel and SplashActivityViewModel also receive that
     * wishListManager.
     */
    private fun createWishListViewModel() =
        WishListViewModel(bbwApplication.wishListManager,bbwApplication.bbwServiceAPI.shopService)
    /**
     * Takes seven dependencies, including two services from bondServiceApi and the
     * analyticsTracker; the arguments are positional, so their order must follow the constructor.
     */
    private fun createBenefitsShowcaseViewModel() =
        BenefitsShowcaseViewModel(
                bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.sharedPreferences,
                bbwApplication.sessionManager,bbwApplication.bondServiceApi.bondAuthService, bbwApplication.bondServiceApi.torreBexBondService, bbwApplication.analyticsTracker)
    private fun createCommonWebViewModel() =
            CommonWebViewModel(bbwApplication.connectivityMonitor,bbwApplication.sessionManager,bbwApplication.lbDataKit)
    /**
     * Receives both connectionManager and the bond services; other builders that need network
     * state use connectivityMonitor instead.
     */
    private fun createCreateAccountViewModel() =
            CreateAccountViewModel(bbwApplication.sessionManager,bbwApplication.lbDataKit.lruCache,bbwApplication.connectionManager,bbwApplication.lbDataKit.sharedPreferences,bbwApplication.bondServiceApi.bondAuthService,
            bbwApplication.bondServiceApi.memberService)
    private fun createCustomerCareViewModel() =
            CustomerCareVewModel(bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache)
    /**
     * Dashboard state comes from walletManager plus both caches, preferences and the shop service,
     * in that positional order.
     */
    private fun createDashboardViewModel() =
            DashboardViewModel(bbwApplication.walletManager, bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.sharedPreferences, bbwApplication.bbwServiceAPI.shopService)
    private fun createDealDetailActivityViewModel() =
            DealDetailActivityViewModel(bbwApplication.walletManager)
    private fun createEmailNotificationViewModel() =
            EmailNotificationViewModel(bbwApplication.moduleServiceAPI.zipCodeEmailService, bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.diskCache)
    /**
     * This is the only builder that passes stringResolver, so it is the only ViewModel here that
     * formats resource strings through the application.
     */
    private fun createEnterGiftCardViewModel() =
            EnterGiftCardViewModel(bbwApplication.moduleServiceAPI.giftCardService, bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache, bbwApplication.analyticsTracker, stringResolver)
    private fun createForgotPasswordViewModel() =
            ForgotPasswordViewModel(bbwApplication.bbwServiceAPI.bbwAccountService)
    private fun createGeoPromptViewModel() =
            GeoPromptViewModel(bbwApplication.lbDataKit.sharedPreferences)
    private fun createGiftCardDetailViewModel() =
            GiftCardDetailViewModel(bbwApplication.moduleServiceAPI.giftCardService, bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache)
    /**
     * The home screen draws on the module service, both caches, preferences and the member and
     * wallet managers, so it depends on more application state than most other ViewModels here.
     */
    private fun createHomeFragmentViewModel() =
            HomeFragmentViewModel(
                    bbwApplication.sessionManager, bbwApplication.moduleServiceAPI.moduleService, bbwApplication.lbDataKit.sharedPreferences,bbwApplication.lbDataKit.diskCache ,bbwApplication.lbDataKit.lruCache, bbwApplication.memberManager, bbwApplication.walletManager)
    private fun createHowRewardsWorkActivityViewModel() =
            HowRewardsWorkActivityViewModel(bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache)
    /**
     * Login is given both the bbw account service and the bond auth service, together with
     * sessionManager and memberManager.
     */
    private fun createLoginViewModel() =
            LoginViewModel(bbwApplication.bbwServiceAPI.bbwAccountService, bbwApplication.bondServiceApi.bondAuthService, bbwApplication.lbDataKit.sharedPreferences, bbwApplication.lbDataKit.lruCache, bbwApplication.sessionManager, bbwApplication.memberManager)
    /**
     * isBiometricsHardwareEnable sits in the middle of this argument list; it is whatever the
     * factory was constructed with, false when the caller omitted it.
     */
    private fun createMoreFragmentViewModel() =
            MoreFragmentViewModel(
                    bbwApplication.sessionManager, bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache, bbwApplication.bbwServiceAPI.bbwAccountService, isBiometricsHardwareEnable,
                    bbwApplication.memberManager, bbwApplication.walletManager)
    private fun createMyAccountViewModel() =
            MyAccountViewModel(bbwApplication.bondServiceApi.memberService, bbwApplication.sessionManager)
    /**
     * Built from memberManager and walletManager alone, with no cache or service argument.
     */
    private fun createRewardsSummaryViewModel() =
            RewardsSummaryViewModel(bbwApplication.memberManager, bbwApplication.walletManager)
    private fun createScanErrorActivityViewModel() =
            ScanErrorActivityViewModel(bbwApplication.lbDataKit.sharedPreferences, bbwApplication.wishListManager)
    private fun createScanBarcodeViewModel() =
            ScanBarcodeViewModel(bbwApplication.bbwServiceAPI.shopService, bbwApplication.connectivityMonitor, bbwApplication.lbDataKit.sharedPreferences)
    /**
     * Unlike most builders here, which pass diskCache before lruCache, this one passes lruCache
     * first; the order has to match SplashActivityViewModel's constructor.
     */
    private fun createSplashActivityViewModel() =
            SplashActivityViewModel(
                    bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.sharedPreferences, bbwApplication.sessionManager,bbwApplication.moduleServiceAPI.navigationService, bbwApplication.bbwServiceAPI.bbwAccountService, bbwApplication.wishListManager, bbwApplication.moduleServiceAPI.appConfigService, bbwApplication.memberManager, bbwApplication.bondServiceApi.bondAuthService)
    // Without a location manager no StoreViewModel can be built, so null is returned
    private fun createStoreViewModel() =
            locationManager?.let { StoreViewModel(it, bbwApplication.bbwServiceAPI.storeService, bbwApplication.connectivityMonitor) }
    /**
     * Terms acceptance is wired to both bond services, the lruCache, preferences and
     * sessionManager.
     */
    private fun createTermsAndConditionsViewModel() =
            TermsAndConditionsViewModel(bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.sharedPreferences, bbwApplication.bondServiceApi.memberService, bbwApplication.bondServiceApi.bondAuthService, bbwApplication.sessionManager)
    private fun createWalletFragmentViewModel() =
            WalletFragmentViewModel(bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.sharedPreferences, bbwApplication.walletManager)
    /**
     * The gift-card wallet list reuses the same giftCardService as EnterGiftCardViewModel and
     * GiftCardDetailViewModel.
     */
    private fun createWalletGCViewModel() =
            WalletGCViewModel(bbwApplication.moduleServiceAPI.giftCardService, bbwApplication.lbDataKit.diskCache, bbwApplication.lbDataKit.lruCache, bbwApplication.lbDataKit.sharedPreferences)
    private fun createWalletOffersViewModel() =
            WalletOffersViewModel(bbwApplication.walletManager, bbwApplication.lbDataKit.sharedPreferences)
    /**
     * Needs only walletManager.
     */
    private fun createWalletOffersRewardsDetailsViewModel() =
            WalletOffersRewardsDetailsViewModel(bbwApplication.walletManager)

    /**
     * Branches compare Class objects by equality, so only the exact listed class matches: a
     * subclass or any unlisted class falls through to the else branch, which throws
     * IllegalArgumentException with no message. modelClass.cast checks at runtime that the built
     * object is a T; each branch builds the class it tests, so the check holds. ViewModelProvider
     * calls create only when its store has no ViewModel for the requested key, so each screen
     * reuses its instance across configuration changes. Because each class appears in just one
     * branch, the order of the branches does not affect the result.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T = modelClass.cast(when(modelClass){
        CustomerCareVewModel::class.java -> createCustomerCareViewModel()
        MoreFragmentViewModel::class.java -> createMoreFragmentViewModel()
        RewardsSummaryViewModel::class.java -> createRewardsSummaryViewModel()
        WebViewModel::class.java -> createWebViewModel()
        WishListViewModel::class.java -> createWishListViewModel()
        // Requesting StoreViewModel depends on the factory having been constructed with a
        // locationManager.
        StoreViewModel::class.java -> createStoreViewModel()
        GeoPromptViewModel::class.java -> createGeoPromptViewModel()
        TermsAndConditionsViewModel::class.java -> createTermsAndConditionsViewModel()
        CommonWebViewModel::class.java -> createCommonWebViewModel()
        BenefitsShowcaseViewModel::class.java -> createBenefitsShowcaseViewModel()
        SplashActivityViewModel::class.java -> createSplashActivityViewModel()
        EnterGiftCardViewModel::class.java -> createEnterGiftCardViewModel()
        GiftCardDetailViewModel::class.java -> createGiftCardDetailViewModel()
        EmailNotificationViewModel::class.java -> createEmailNotificationViewModel()
        MyAccountViewModel::class.java -> createMyAccountViewModel()
        WalletOffersViewModel::class.java -> createWalletOffersViewModel()
        CreateAccountViewModel::class.java -> createCreateAccountViewModel()
        WalletRewardsViewModel::class.java -> createWalletRewardsViewModel()
        ForgotPasswordViewModel::class.java -> createForgotPasswordViewModel()
        WalletGCViewModel::class.java -> createWalletGCViewModel()
        LoginViewModel::class.java -> createLoginViewModel()
        HomeFragmentViewModel::class.java -> createHomeFragmentViewModel()
        ScanBarcodeViewModel::class.java -> createScanBarcodeViewModel()
        ScanErrorActivityViewModel::class.java -> createScanErrorActivityViewModel()
        WalletOffersRewardsDetailsViewModel::class.java -> createWalletOffersRewardsDetailsViewModel()
        // AccountDeleteViewModel and PointHistoryViewModel, imported from packages outside the
        // app's own namespace, are constructed inline instead of through a private builder.
        AccountDeleteViewModel::class.java -> AccountDeleteViewModel(bbwApplication.sessionManager)
        PointHistoryViewModel::class.java -> PointHistoryViewModel(bbwApplication.bondServiceApi.memberService, bbwApplication.sessionManager)
        WhyBalanceNegativeActivityViewModel::class.java -> createWhyBalanceNegativeActivityViewModel()
        DealDetailActivityViewModel::class.java -> createDealDetailActivityViewModel()
        DashboardViewModel::class.java -> createDashboardViewModel()
        HowRewardsWorkActivityViewModel::class.java -> createHowRewardsWorkActivityViewModel()
        // A new ViewModel class needs its own branch in this list; without one, create reaches the
        // else branch and throws.
        WalletFragmentViewModel::class.java -> createWalletFragmentViewModel()
        else -> throw IllegalArgumentException()
    })
}
