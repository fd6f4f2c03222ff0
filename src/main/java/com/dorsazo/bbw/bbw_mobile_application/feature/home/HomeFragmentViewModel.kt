/*
 * Supplies the home screen with the user's name, profile fields and a module list. init() first
 * tries the in-memory cache, then the disk cache, and then fetches from the network when the last
 * fetch is over 30 seconds old; each module list it gets is posted through modulesEvent. Every
 * network result goes back into both caches. Pull-to-refresh resets two flags, modulesLoaded and
 * loyaltyLoaded. removePullToRefreshEvent fires only after the module fetch and the member
 * manager's loyalty load have both reported back.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.home

import com.dorsazo.bbw.bbw_mobile_application.account.manager.SessionManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManager
import com.dorsazo.bbw.bbw_mobile_application.api.member.util.MemberManagerContract
import com.dorsazo.bbw.bbw_mobile_application.api.module.ModuleService
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBAMenuItem
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.BaseViewModel
import com.dorsazo.bbw.bbw_mobile_application.wallet.presenter.WalletManagerContract
import com.alvenia.libs.datakit.disk.LBDDiskCacheContract
import com.alvenia.libs.datakit.lru.LBDCacheContract
import com.alvenia.libs.datakit.sharedpref.LBDSharedPreferencesContract

class HomeFragmentViewModel(private val sessionManager: SessionManagerContract,
                            private val moduleService: ModuleService,
                            private val sharedPreferences: LBDSharedPreferencesContract,
                            private val diskCache: LBDDiskCacheContract,
                            private val cacheContract: LBDCacheContract,
                            private val memberManager: MemberManagerContract,
                            private val walletManagerContract: WalletManagerContract) : BaseViewModel(), MemberManager.MemberListener {
  /**
   * The last module list posted. It is stored in the memory cache under "module_service.json" and
   * is the data saveModulesToDisk writes.
   */
  private var modules: Array<LBAModuleItem>? = null
  /**
   * Both flags start false and are reset by pullToRefreshModulesAndLoyalty; notifyIfReady needs
   * both to be true.
   */
  private var modulesLoaded = false
  private var loyaltyLoaded = false

  /**
   * Measured in milliseconds.
   */
  private val refreshIntervalMs = 30000
  val userNameEvent: SingleLiveData<String> by lazy {
    return@lazy SingleLiveData<String>()
  }

  val modulesEvent: SingleLiveData<Array<LBAModuleItem>> by lazy {
    return@lazy SingleLiveData<Array<LBAModuleItem>>()
  }
  val loyaltyEvent: SingleLiveData<String> by lazy {
    return@lazy SingleLiveData<String>()
  }
  val zipCodeEvent: SingleLiveData<String> by lazy {
    return@lazy SingleLiveData<String>()
  }
  val birthdayEvent: SingleLiveData<String> by lazy {
    return@lazy SingleLiveData<String>()
  }

  /**
   * Carries a null payload; only the firing matters.
   */
  val removePullToRefreshEvent: SingleLiveData<Void> by lazy {
    return@lazy SingleLiveData<Void>()
  }

  /**
   * Example: the last refresh was at 100000 and it is now 125000. The gap of 25000 is not over
   * 30000, so no fetch happens.
   */
  private fun refreshIfStale() {
    val lastUpdate = sharedPreferences.getLongValue("HOME_REFRESH_DATE")
    // Refetch when the last refresh is older than refreshIntervalMs (30 seconds)
    if (System.currentTimeMillis() - lastUpdate > refreshIntervalMs) {
      // Passes false here; only pull-to-refresh passes true.
      fetchModules(false)
    }
  }


  private fun postProfileEvents() {
    if (!sessionManager.getZipCode().isNullOrEmpty()) {
      zipCodeEvent.postValue(sessionManager.getZipCode())
    }

    if (sessionManager.getLoyaltyId().isNotEmpty()) {
      loyaltyEvent.postValue(sessionManager.getLoyaltyId())
    }

    if (!sessionManager.getBirthday().isNullOrEmpty()) {
      // A parse result of 0 is skipped, so no birthday is posted.
      val birthday = DateUtils.parseDateYyyyMmdd(sessionManager.getBirthday()!!)
      if (birthday != 0L) {
        val formattedBirthday = DateUtils.formatToMmDd(birthday)
        birthdayEvent.postValue(formattedBirthday)
      }
    }
  }

  private fun loadCachedModules() {
    // Reads asynchronously; the disposable is kept in compositeDisposable with the other
    // subscriptions.
    val disposable = diskCache.getAsync(Array<LBAModuleItem>::class.java, "module_service.json")
        .subscribe({ arrayModule: Array<LBAModuleItem>? -> onCachedModulesLoaded(arrayModule) }, { error: Throwable -> onCachedModulesError(error) })
    compositeDisposable.add(disposable)
  }

  private fun onCachedModulesLoaded(arrayModule: Array<LBAModuleItem>?) {
    modules = arrayModule
    // A null disk result leaves modules null and posts nothing, but the staleness check below
    // still runs.
    if (arrayModule != null) {
      cacheContract["module_service.json"] = arrayModule
      modulesEvent.postValue(arrayModule)
    }
    refreshIfStale()
  }

  private fun onCachedModulesError(error: Throwable) {
    AppPerformanceReporter.getInstance().logException(error)
    // A failed disk read goes straight to a network fetch, skipping the staleness check.
    fetchModules(false)
  }


  private fun fetchModules(shouldInvalidate: Boolean) {
    val disposable = moduleService.getModules(shouldInvalidate, LBAMenuItem.NavMenuItemType.Home.toString()).subscribe(
        { lbaModuleItemsArr: Array<LBAModuleItem> -> onModulesFetched(lbaModuleItemsArr) },
        { error: Throwable -> onModulesFetchError(error) })
    compositeDisposable.add(disposable)
  }

  private fun onModulesFetched(lbaModuleItemsArr: Array<LBAModuleItem>) {
    // Saved before the empty check, so an empty response also restarts the 30-second window.
    sharedPreferences.saveLongValue("HOME_REFRESH_DATE", System.currentTimeMillis())

    // An empty response leaves the current modules and caches untouched but still counts as
    // loaded so that pull-to-refresh can end.
    if(lbaModuleItemsArr.isEmpty()) {
      modulesLoaded = true
      notifyIfReady()
      return
    }

    modules = lbaModuleItemsArr
    cacheContract["module_service.json"] = lbaModuleItemsArr
    saveModulesToDisk()

    modulesLoaded = true
    modulesEvent.postValue(lbaModuleItemsArr)
    notifyIfReady()
  }

  /**
   * A failure still counts as loaded, so pull-to-refresh can end; the error itself is not
   * reported.
   */
  private fun onModulesFetchError(error: Throwable) {
    modulesLoaded = true
    notifyIfReady()
  }

  /**
   * Called from both the module path and the loyalty path; whichever finishes second posts the
   * event.
   */
  private fun notifyIfReady() {
    if (modulesLoaded && loyaltyLoaded) {
      removePullToRefreshEvent.postValue(null)
    }
  }

  private fun saveModulesToDisk() {
    // The save result is ignored; only failures are handled.
    modules?.let { arrayModule ->
      val disposable = diskCache.setAsync("module_service.json", arrayModule)
          .subscribe({}, { error: Throwable -> onSaveModulesError(error) })
      compositeDisposable.add(disposable)
    }
  }

  private fun onSaveModulesError(error: Throwable) {
    AppPerformanceReporter.getInstance().logException(error)
    // Records the time of the failed save under MODULE_SERVICE_SAVE_DATE.
    sharedPreferences.saveLongValue("MODULE_SERVICE_SAVE_DATE", System.currentTimeMillis())
  }

  fun detachListener() {
    memberManager.removeListener(this)
  }

  /**
   * Keeps the input order and returns a new array; neither the argument nor the modules field is
   * changed.
   */
  fun filterInvalidVideoModulesAndSet(moduleItems: Array<LBAModuleItem>): Array<LBAModuleItem> {
    val validModules = ArrayList<LBAModuleItem>()

    for(moduleItem in moduleItems) {
      if(AppUtils.isValidModule(moduleItem)) {
        validModules.add(moduleItem)
      }
    }
    return validModules.toTypedArray()
  }

  fun init() {
    val firstName = sessionManager.getFirstName()
    if (!firstName.isNullOrEmpty()) {
      userNameEvent.postValue(firstName)
    }

    // Checks the memory cache first; a miss falls through to the asynchronous disk read.
    modules = cacheContract["module_service.json"] as Array<LBAModuleItem>?
    if (modules == null) {
      loadCachedModules()
    } else {
      modulesEvent.postValue(modules)
      refreshIfStale()
    }

    // Profile events are posted on every init, whichever module path was taken.
    postProfileEvents()
  }

  override fun startLoading() {}

  override fun deliverError() {}

  override fun deliverLoyaltyData(lbaLoyaltyItem: LBALoyaltyItem?) {}

  /**
   * The member manager calls this when loyalty loading finishes; deliverLoyaltyData ignores the
   * data itself.
   */
  override fun loadComplete() {
    loyaltyLoaded = true
    notifyIfReady()
  }

  fun pullToRefreshModulesAndLoyalty() {
    // Flags are reset before the requests start, so results from an earlier cycle cannot end this
    // refresh early.
    modulesLoaded = false
    loyaltyLoaded = false
    fetchModules(true)
    memberManager.getLoyaltyData(true, this)
    // The wallet refresh does not feed either flag, so pull-to-refresh does not wait for it.
    walletManagerContract.refreshWalletData(false, null)
  }

}
