package com.dorsazo.bbw.bbw_mobile_application.api;

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.ConfigService;
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.GiftCardService;
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.service.LoyaltyService;
import com.dorsazo.bbw.bbw_mobile_application.api.module.ModuleService;
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.NavigationService;
import com.dorsazo.bbw.bbw_mobile_application.api.updates.ForceUpdateService;
import com.dorsazo.bbw.bbw_mobile_application.api.zipcode.service.ZipCodeEmailService;

/**
 * Module feature services exposed together as one interface.
 */
public interface BBWModuleServiceAPI {
    ModuleService getModuleService();
    NavigationService getNavigationService();
    LoyaltyService getLBALoyaltyService();
    ForceUpdateService getForceUpdateService();
    ConfigService getAppConfigService();
    ZipCodeEmailService getZipCodeEmailService();
    GiftCardService getGiftCardService();
}
