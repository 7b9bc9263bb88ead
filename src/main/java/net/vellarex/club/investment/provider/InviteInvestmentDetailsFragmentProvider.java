/*
 * Builds the invitation details fragment on request and keeps the latest instance so that
 * onDestroy can detach it and drop the reference. Each request replaces the stored fragment, so an
 * earlier instance is no longer tracked and is not detached here.
 */
package net.vellarex.club.investment.provider;

import android.content.Context;
import android.os.Bundle;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commoninvestment.provider.IInviteInvestmentDetailsFragmentProvider;
import net.vellarex.club.investment.fragment.InviteInvestmentDetailsFragment;

public class InviteInvestmentDetailsFragmentProvider implements
        IInviteInvestmentDetailsFragmentProvider<InviteInvestmentDetailsFragment>,
        OnDestroyListener {
    /**
     * This is the last fragment created; it is null until the first request and again after
     * onDestroy.
     */
    private InviteInvestmentDetailsFragment mDetailsFragment;

    @Override
    public void init(Context context) {
    }

    @Override
    public void onDestroy() {
        // The guard means an early or repeated onDestroy only clears the field.
        if (mDetailsFragment != null) {
            ClearUtils.detach(mDetailsFragment);
        }
        mDetailsFragment = null;
    }

    @Override
    public BaseFragment getInviteInvestmentDetailsFragment(Context context, Bundle savedInstanceState) {
        mDetailsFragment = new InviteInvestmentDetailsFragment();
        // The caller's bundle is passed straight through as the fragment's arguments.
        mDetailsFragment.setArguments(savedInstanceState);
        return mDetailsFragment;
    }

    @Override
    public Class<InviteInvestmentDetailsFragment> getInviteInvestmentDetailsFragmentClass() {
        return InviteInvestmentDetailsFragment.class;
    }
}
