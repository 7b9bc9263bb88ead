/*
 * Gives callers the card module's CardApiService by asking NetWorkManager.getInstance() for it on
 * every call to get().
 */
package net.vellarex.club.commoncard.utils;

import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commoncard.service.CardApiService;

public class CardApi {
    public static CardApiService get() {
        return NetWorkManager.getInstance().getApi(CardApiService.class);
    }
}
