/*
 * Hosts up to two attendee pages in a pager that cannot be swiped: one for honoured guests and one
 * for participants, chosen from three flags in the fragment arguments. initLayout creates the
 * pager adapter. initData reads the activity id and the flags and fills the adapter through
 * createFragment, which also decides whether the tab row is shown. The two tab buttons switch the
 * pager page and restyle themselves through switchTab.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.key.ActivityKey;

public class ActivityAttendee2Fragment extends BaseFragment<CommonHolder> implements View.OnClickListener {
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    private LockableViewPager mAttendeeVp;
    private boolean mShowGuestsInfo = false;
    private boolean mShowParticipantsInfo = false;
    private boolean mAddCardPermission = false;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return R.layout.activity_fragment_attendee2;
    }

    @Override
    public void initLayout() {
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mHeadPageAdapter.setDestoryItem(true);

        mAttendeeVp = f(R.id.vp,LockableViewPager.class);
        // Paging is locked so the tab buttons, which also set the highlight, are the only way to
        // change page, and the highlight and the page cannot drift apart.
        mAttendeeVp.setScrollEnabled(false);
        mAttendeeVp.setOffscreenPageLimit(2);
        mAttendeeVp.setAdapter(mHeadPageAdapter);
    }

    private List<Fragment> createFragment(String activityId) {
        LogUtils.d("createFragment"," " + mShowGuestsInfo + " " + mShowParticipantsInfo + " " + mAddCardPermission);
        // The tab row appears only when both pages will be created. For example, guests true,
        // participants false and card permission true gives two pages and a visible tab row, while
        // guests false gives at most the participant page and no tabs.
        if (mShowGuestsInfo && (mShowParticipantsInfo || mAddCardPermission)) {
            $(R.id.tab).visible(true);
        } else {
            $(R.id.tab).visible(false);
        }
        List<Fragment> list = new ArrayList<>();
        // Both pages use the same fragment class and differ only in the AttendeeTab argument: 1
        // for guests and 2 for participants.
        if (mShowGuestsInfo) {
            ActivityGuestFragment guestFragment = new ActivityGuestFragment();
            Bundle guest = new Bundle();
            guest.putString(ActivityKey.ActivityId,activityId);
            guest.putInt(ActivityKey.AttendeeTab,1);
            guestFragment.setArguments(guest);
            list.add(guestFragment);
        }

        // Card permission alone is enough to add the participant page, even when participant info
        // is not to be shown.
        if (mShowParticipantsInfo || mAddCardPermission) {
            ActivityGuestFragment Participant = new ActivityGuestFragment();
            Bundle person = new Bundle();
            person.putString(ActivityKey.ActivityId, activityId);
            person.putInt(ActivityKey.AttendeeTab,2);
            Participant.setArguments(person);
            list.add(Participant);
        }

        return list;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_honored_guest).listener(this);
        $(R.id.tv_personal_info).listener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is set on the adapter and the pager stays empty. The adapter
        // used below must already have been created by initLayout.
        if (bundle != null) {
            String activityId = bundle.getString(ActivityKey.ActivityId);
            mShowGuestsInfo = bundle.getBoolean(ActivityKey.Activity_Show_Guests_Info);
            mShowParticipantsInfo = bundle.getBoolean(ActivityKey.Activity_Show_Participants_Info);
            mAddCardPermission = bundle.getBoolean(ActivityKey.Activity_Add_Card_Permission);

            LogUtils.d("ActivityGuestFragmentinitData"," " + mShowGuestsInfo + " " + mShowParticipantsInfo + " " + mAddCardPermission);

            mHeadPageAdapter.setItems(true,createFragment(activityId));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_honored_guest == id) {
            // Index 0 is the guest page and index 1 the participant page only when both exist; the
            // tab row that raises these clicks is visible only in that case.
            mAttendeeVp.setCurrentItem(0);
            switchTab(true);
        } else if (R.id.tv_personal_info == id) {
            mAttendeeVp.setCurrentItem(1);
            switchTab(false);
        }
    }

    private void switchTab(boolean isHonoredGuest) {
        $(R.id.tv_honored_guest)
                .bg(ResUtils.getDrawable(isHonoredGuest ? R.drawable.shape_14_stroke_f93809_solid_fff4eb : R.drawable.shape_14_solid_ffffff))
                .textColor(ResUtils.getColor(isHonoredGuest ? R.color.theme_main : R.color.black_222222));

        $(R.id.tv_personal_info)
                .bg(ResUtils.getDrawable(!isHonoredGuest ? R.drawable.shape_14_stroke_f93809_solid_fff4eb : R.drawable.shape_14_solid_ffffff))
                .textColor(ResUtils.getColor(!isHonoredGuest ? R.color.theme_main : R.color.black_222222));
    }

}
