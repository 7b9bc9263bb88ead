/*
 * Abstract contract for praise, personal-code, chamber-membership and friendship requests,
 * extending the raw CommonPresenter so that subclasses supply every request. Each method accepts
 * optional OnNetWorkCallback listeners and returns a CommonBindInfo.
 */
package net.kd.servicebossinbaike.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;

public abstract class BaikeYshPresenter extends CommonPresenter {
    public abstract CommonBindInfo praiseUpOrCancel(String praiseObjectId,
                                                    OnNetWorkCallback... callbacks);

    public abstract CommonBindInfo praiseUp(String praiseObjectId,
                                            OnNetWorkCallback... callbacks);

    /**
     * Unlike the other praise methods, this one takes a plain id rather than a praiseObjectId.
     */
    public abstract CommonBindInfo praiseCancel(String id,
                                                OnNetWorkCallback... callbacks);

    public abstract CommonBindInfo praiseUpCount(String praiseObjectId,
                                                 OnNetWorkCallback... callbacks);

    /**
     * The caller supplies both limit and page, unlike BaiKePresenter.getRelatedEntryList, which
     * takes its page from the request handle.
     */
    public abstract CommonBindInfo getPraisePage(String praiseObjectId, int limit, int page,
                                                 OnNetWorkCallback... callbacks);

    public abstract CommonBindInfo getMycode(OnNetWorkCallback... callbacks);

    public abstract CommonBindInfo getJoinChamberStatus(String chamberId,
                                                        OnNetWorkCallback... callbacks);

    public abstract CommonBindInfo getFriendShip(String code,
                                                 OnNetWorkCallback... callbacks);
}
