/*
 * Gives one static entry point to the InvestmentApiService implementation supplied by
 * NetWorkManager's shared instance.
 */
package net.vellarex.club.commoninvestment.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commoninvestment.service.InvestmentApiService;

/**
 * 招商Api
 */
public class InvestmentApi {

    public static InvestmentApiService get() {
        return NetWorkManager.getInstance().getApi(InvestmentApiService.class);
    }

}
