/*
 * Builds the seat-number fragment on request and keeps the most recent instance so that onDestroy
 * can detach and release it. Every call to getInvesmentSeatNumberFragment creates a new fragment
 * and overwrites the field, so only the last one created is detached on destroy.
 */
package net.vellarex.club.investment.provider;

import android.content.Context;
import android.os.Bundle;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commoninvestment.provider.IInviteInvesmentSeatNumberFragmentProvider;
import net.vellarex.club.investment.fragment.InviteInvesmentSeatNumberFragment;

public class InviteInvesmentSeatNumberFragmentProvider implements
        IInviteInvesmentSeatNumberFragmentProvider<InviteInvesmentSeatNumberFragment>,
        OnDestroyListener {
    /**
     * Holds the last fragment handed out; it is null before the first request and after onDestroy.
     */
    private InviteInvesmentSeatNumberFragment mSeatNumberFragment;

    @Override
    public void init(Context context) {
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run before any fragment was created, or run twice, without
        // calling detach.
        if (mSeatNumberFragment != null) {
            ClearUtils.detach(mSeatNumberFragment);
        }
        mSeatNumberFragment = null;
    }

    @Override
    public BaseFragment getInvesmentSeatNumberFragment(Context context, Bundle savedInstanceState) {
        mSeatNumberFragment = new InviteInvesmentSeatNumberFragment();
        // The bundle passed in as saved state becomes the new fragment's arguments.
        mSeatNumberFragment.setArguments(savedInstanceState);
        return mSeatNumberFragment;
    }

    @Override
    public Class<InviteInvesmentSeatNumberFragment> getInviteInvesmentSeatNumberFragmentClass() {
        return InviteInvesmentSeatNumberFragment.class;
    }
}
