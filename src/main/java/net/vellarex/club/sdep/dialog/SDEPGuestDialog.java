/*
 * A pager dialog that shows one guest per page, fetching each guest's details on demand and
 * caching them by guest number. The cache is the owning fragment's map when a fragment is given,
 * and a map owned by the dialog otherwise. setList has to run first: it fills the adapter, jumps
 * to the starting page and resolves that guest. Each page change repeats the cache lookup, and
 * onBind stores fetched details and refreshes the page if it still shows that guest. The bottom
 * button opens a chat or the add-friend flow, depending on the friend flag of the current guest's
 * details.
 */
package net.vellarex.club.sdep.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonPagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.fragment.SDEPGuestFragment;
import net.vellarex.club.sdep.widget.SDEPGuestDialogView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 标题：嘉宾详情弹窗
 */
public class SDEPGuestDialog extends BaseDialog<CommonHolder> {
    /**
     * When non-null, this fragment's getHashMap() is the detail cache, and mHashMap is left
     * unused.
     */
    private SDEPGuestFragment mFragment;
    //当前位置
    private int mPosition = 0;
    /**
     * Detailed info for the current page, or null until that guest's details are cached; it drives
     * the bottom button and its click.
     */
    private SDEPGuestInfo mSDEPGuestInfo;
    /**
     * Detail cache keyed by guest number, created only by setList and only when no fragment is
     * passed.
     */
    private HashMap<String, SDEPGuestInfo> mHashMap;

    public SDEPGuestDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // mPosition is updated before the lookup because onBind compares late responses
            // against the item at mPosition.
            mPosition = position;
            // A cache miss returns null and requests the details, so the bottom button stays
            // hidden until onBind supplies them.
            mSDEPGuestInfo = saveItem(mPosition, (List) $(CommonPagerAdapter.class).getItems());
            if (mSDEPGuestInfo != null) {
                // saveItem already swapped the cached detail into the item list; updateItem
                // re-renders that page with it.
                $(CommonPagerAdapter.class).updateItem(mSDEPGuestInfo, mPosition);
            }
            setBottomButton();
            setCurrentText(position);
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.sdep_dialog_guest;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(CommonPagerAdapter.class).setOnItemListeners();
        // Taps on a page's iv view are routed to onClickItemChildView.
        $(CommonPagerAdapter.class).addChildClickViewIds(R.id.iv);

        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        $(R.id.tv).listener(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(SDEPEvent.Switch_Theme_Tab)) {
            dismiss();
        }
    }

    @Override
    public void initLayout() {
        $(CommonPagerAdapter.class).layout(SDEPGuestDialogView.class);
    }

    @Override
    public void onDialog(IEvent eventType, View view, Dialog dialog) {
        super.onDialog(eventType, view, dialog);
        // The right button of a common tip dialog opens the social-organization application screen
        // with a null argument.
        if (eventType.isIt(CommonTipEvent.Right_Button)) {
            //点击右侧按钮跳转申请社会组织
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (R.id.iv_close == viewId) {
            // The adapter is cleared before dismissing, so a late onBind finds no item at
            // mPosition and only updates the cache.
            $(CommonPagerAdapter.class).clear();
            dismiss();
        } else if (R.id.tv == viewId) {
            // With no details or no user id the tap does nothing; setBottomButton also hides the
            // button in both cases.
            if (mSDEPGuestInfo == null) {
                return;
            }
            String wxUserId = mSDEPGuestInfo.getWxUserId();
            if (TextUtils.isEmpty(wxUserId)) {
                return;
            }
            // Friends go to a private-letter screen with name, user id and 0; others start the
            // add-friend flow from the owner activity, cast to BaseActivity.
            if (mSDEPGuestInfo.isFriendFlag()) {
                MessageRouteUtil.goPrivateLetterActivity(getContext(), mSDEPGuestInfo.getName(), wxUserId, 0);
            } else {
                //申请添加好友
                ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getOwnerActivity(), mSDEPGuestInfo.getWxUserId());
            }

        }
    }

    /**
     * 申请加好友
     */
    public void applyAddFriend() {
        // Needs mSDEPGuestInfo to be non-null: the guest's account is sent as the phone and the
        // user id as the target.
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        request.setPhone(mSDEPGuestInfo.getAccount());
        request.setToUserId(mSDEPGuestInfo.getWxUserId());
        $(InterpersonalPresenter.class).postAddFriendPreprocessingV2(request);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Tapping a guest's iv view opens that user's profile, or shows a tip toast when the guest
        // has no user id.
        if (item instanceof SDEPGuestInfo) {
            String wxUserId = ((SDEPGuestInfo) item).getWxUserId();
            if (TextUtils.isEmpty(wxUserId)) {
                ToastUtils.showToast(R.string.sdep_guest_go_tips);
            } else {
                MyRouteUtils.goMy(getContext(), wxUserId);
            }
        }
    }

    /**
     * 显示嘉宾信息弹窗
     */
    public SDEPGuestDialog setList(int position, List<SDEPGuestInfo> list, SDEPGuestFragment fragment) {
        // position must be a valid index into a non-empty list, since saveItem calls
        // list.get(position).
        mPosition = position;
        mFragment = fragment;
        if (mFragment == null) {
            // Repeated calls without a fragment keep the existing map, so details already fetched
            // are not requested again.
            if (null == mHashMap) {
                mHashMap = new HashMap<>();
            }
        }
        int totalSize = 0;
        // A null or empty list skips the lookup, leaves mSDEPGuestInfo as it was and hides both
        // counters.
        if (null != list && !list.isEmpty()) {
            totalSize = list.size();
            mSDEPGuestInfo = saveItem(mPosition, list);
        }
        $(CommonPagerAdapter.class).setItems(list);
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        // Keeps one neighbouring page on each side alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter($(CommonPagerAdapter.class));
        //跳转到指定的页
        viewPager.setCurrentItem(position);
        setBottomButton();
        setCurrentText(mPosition);
        // Example: position 0 with 5 guests gives tv_current formatted with 1 and tv_total "5".
        $(R.id.tv_current).visible(totalSize > 0);
        $(R.id.tv_total).text(String.valueOf(totalSize))
                .visible(totalSize > 0);
        return this;
    }

    /**
     * On a hit, the cached detail replaces the entry in list in place and is returned. On a miss,
     * the details are requested and null is returned.
     */
    private SDEPGuestInfo saveItem(int position, List<SDEPGuestInfo> list) {
        SDEPGuestInfo sdepGuestInfo = null;
        String guestNumber = list.get(position).getGuestNumber();
        HashMap<String, SDEPGuestInfo> guestHashMap;
        if (mFragment != null) {
            guestHashMap = mFragment.getHashMap();
        } else {
            guestHashMap = mHashMap;
        }
        if (guestHashMap.containsKey(guestNumber)) {
            sdepGuestInfo = guestHashMap.get(guestNumber);
            list.set(position, sdepGuestInfo);
        } else {
            // A missing guest number is passed through; getGuestDetails drops empty ones, so that
            // page never receives details.
            getGuestDetails(guestNumber);
        }
        return sdepGuestInfo;
    }

    /**
     * 获取嘉宾详情
     */
    private void getGuestDetails(String guestNumber) {
        if (TextUtils.isEmpty(guestNumber)) {
            return;
        }
        $(SDEPPresenter.class).getGuestDetails(guestNumber);
    }

    /**
     * The button is visible only for a guest with a non-empty user id that differs from
     * UserInfoManager.getId(). Its label is chat for friends and add friend otherwise.
     */
    private void setBottomButton() {
        Integer stringId = null;
        boolean isVisible = false;
        if (mSDEPGuestInfo != null) {
            String wxUserId = mSDEPGuestInfo.getWxUserId();
            if (!TextUtils.isEmpty(wxUserId)) {
                if (!wxUserId.equals(UserInfoManager.getId())) {
                    isVisible = true;
                    stringId = mSDEPGuestInfo.isFriendFlag() ? R.string.common_chat : R.string.common_add_friend;
                }
            }
        }
        $(R.id.tv).text(stringId);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        f(R.id.tv).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setCurrentText(int position) {
        // Pages are zero-based but the counter shows position + 1.
        $(R.id.tv_current).text(String.format(ResUtils.getString(R.string.common_current_format), position + 1));
    }

    /**
     * The result is cached under its own guest number and written to the page at mPosition only
     * when that page still shows the same guest.
     */
    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object responseObj, Object extra, boolean success) {
        if ("Get_Guest_Details".equals(tag)) {
            if (responseObj instanceof SDEPGuestInfo) {
                SDEPGuestInfo guestInfo = (SDEPGuestInfo) responseObj;
                String guestNumber = guestInfo.getGuestNumber();
                // The same cache choice as saveItem; when there is no fragment this relies on
                // setList having created mHashMap.
                if (mFragment != null) {
                    mFragment.getHashMap().put(guestNumber, guestInfo);
                } else {
                    mHashMap.put(guestNumber, guestInfo);
                }
                List items = (List) $(CommonPagerAdapter.class).getItems();
                // Example: the user swipes from page 1 to page 2 before page 1's response arrives.
                // The guest numbers then differ, so only the cache is filled, and page 1 reads it
                // on the next visit.
                if (items != null && mPosition < items.size() && items.get(mPosition) instanceof SDEPGuestInfo
                        && TextUtils.equals(guestNumber, ((SDEPGuestInfo) items.get(mPosition)).getGuestNumber())) {
                    mSDEPGuestInfo = guestInfo;
                    $(CommonPagerAdapter.class).updateItem(mSDEPGuestInfo, mPosition);
                    setBottomButton();
                }
            }
        }
        return super.onBind(tag, sender, netWorkBindInfo, responseObj, extra, success);
    }
}
