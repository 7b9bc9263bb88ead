/*
 * Returns the PolicySubsidiesApiService from the NetWorkManager singleton.
 * PolicySubsidiesPresenter calls get() anew for each request it starts.
 */
package net.vellarex.club.commonpolicysubsidies.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonpolicysubsidies.service.PolicySubsidiesApiService;

/**
 * Describe:政策补贴api获取
 */
public class PolicySubsidiesApi {

    public static PolicySubsidiesApiService get() {
        return NetWorkManager.getInstance().getApi(PolicySubsidiesApiService.class);
    }
}
