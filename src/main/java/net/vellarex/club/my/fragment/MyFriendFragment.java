/*
 * Shows the user's friends as a list grouped under letter headers, with a side slide bar for
 * jumping between letters. initData loads the full A–Z and # alphabet into the bar and asks the
 * presenter for the friend list and the new-friend count. onBind fills the adapter with each
 * letter string followed by its friend entries and a final YshAddressVO footer, then limits the
 * bar to the letters actually present. Touching the bar smooth-scrolls to that letter's header,
 * while manual scrolling moves the bar's selection; the isCanScroll flag keeps these two from
 * feeding back into each other. Clicks on rows, row buttons and the top entries open search, new
 * friends, profiles or private letters.
 */
package net.vellarex.club.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonhome.bean.YshAddressVO;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalGuestInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.CommonSlideBar;
import net.vellarex.club.commonwidget.LinearTopSmoothScroller;
import net.vellarex.club.commonwidget.listener.OnLetterSelectedListener;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonBaseFriendView;
import net.vellarex.club.commonysh.widget.CommonFriendBottomView;
import net.vellarex.club.commonysh.widget.CommonFriendHeaderView;
import net.vellarex.club.commonysh.widget.CommonNewFriendView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyLogUtils;

/**
 * 好友
 */
public class MyFriendFragment extends BaseFragment<CommonHolder> {

    /**
     * Default index letters shown before the friend list arrives; onBind replaces them with only
     * the letters that have friends.
     */
    public final String[] mData = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * False while a smooth scroll started from the slide bar is running, so onScrolled does not
     * push the headers it passes back into the bar; set true again once the list goes idle.
     */
    private boolean isCanScroll = true;
    /**
     * Shows a floating tip with the touched letter beside the finger and jumps the list to that
     * letter's header.
     */
    private final OnLetterSelectedListener mOnLetterSelectedListener = new OnLetterSelectedListener() {
        @Override
        public void onLetterSelectedChange(String viewId, String letter, int selectPosition, double y) {
            TextView tip = f(R.id.tv_letter_tip, TextView.class);
            tip.setVisibility(View.VISIBLE);
            tip.setText(letter);
            // The offset is the tip's layout top plus 38dp plus the touch offset y, minus half its
            // height so the tip is centred on the touch; e.g. top 0, dpToPx(38) returning 114, y
            // 200 and height 60 give 0 + 114 + 200 - 30 = 284px.
            tip.setTranslationY((float) ((tip.getTop() + ResUtils.dpToPx(38) + y - (tip.getHeight() / 2))));
            scrollToIndex(letter);
        }

        // Hides the tip when the touch ends; the list stays where the jump left it.
        @Override
        public void onLetterUp() {
            TextView tip = f(R.id.tv_letter_tip, TextView.class);
            tip.setVisibility(View.GONE);
        }
    };
    /**
     * Picks the layout type from the item's class: friend entries, the YshAddressVO footer, and
     * everything else, which here means the letter header strings added in onBind.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {

        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof InterpersonalNewFriendListInfo.ListInfo) {
                return InterpersonalNewFriendListInfo.Item_Type;
            } else if (item instanceof YshAddressVO) {
                return InterpersonalNewFriendListInfo.Bottom_Type;
            } else {
                return InterpersonalGuestInfo.Date_Type;
            }
        }
    };
    /**
     * Keeps the slide bar's selection in step with scrolling done by hand.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the idle state turns syncing back on, so every frame of a scroll started by
            // scrollToIndex, settling included, is ignored.
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                isCanScroll = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isCanScroll) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                List<?> items = $(CommonAdapter.class).getItems();
                if (items != null && !items.isEmpty()) {
                    // Only a letter header in the first visible position changes the selection;
                    // while a friend row is on top the bar keeps its last letter.
                    Object obj = items.get(firstPosition);
                    if (obj instanceof String) {
                        CommonSlideBar csb = f(R.id.csb, CommonSlideBar.class);
                        csb.setSelect(items.get(firstPosition).toString());
                    }
                }
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_friend;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Each layout class is registered under the same type id that mOnGetItemViewTypeListener
        // returns for the matching item class, so the two must be changed together.
        $(CommonAdapter.class)
                .layout(CommonBaseFriendView.class, InterpersonalNewFriendListInfo.Item_Type)
                .layout(CommonFriendHeaderView.class, InterpersonalGuestInfo.Date_Type)
                .layout(CommonFriendBottomView.class, InterpersonalNewFriendListInfo.Bottom_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.ll_search).listener(this);
        $(R.id.iafnfv).listener(this);
        CommonSlideBar csb = f(R.id.csb, CommonSlideBar.class);
        csb.setOnLetterSelectedListener(mOnLetterSelectedListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Child clicks on these two ids reach onClickItemChildView, which branches on the same
        // ids.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_right, R.id.cb);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        // Holder state 1 stays until onBind switches to state 3 on the list reply or to state 2
        // through setEmpty.
        $(CommonHolderView.class).show(1);
        CommonSlideBar csb = f(R.id.csb, CommonSlideBar.class);
        // The full alphabet is shown until onBind replaces it with the real letters.
        csb.setLetterDataAndRefresh(Arrays.asList(mData));
        // onBind handles the results tagged Get_My_Friend_List and Get_New_Friend_Count.
        $(InterpersonalPresenter.class).getMyFriendList();
        $(InterpersonalPresenter.class).getNewFriendCount();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_search == id) {
            InterpersonalRouteUtil.goInterpersonalSearchFriendActivityV2(getActivity(), true, 0);
        } else if (R.id.iafnfv == id) {
            InterpersonalRouteUtil.goInterpersonalNewFriendActivityV2(getActivity());
        } else if (R.id.tv_operate == id) {
            // Does the same as a click on a row's cb child view.
            EventManagerUtils.sendInterpersonal(getActivity(), true);
            MyLogUtils.sendT168ClickLog(10);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int depth, View view, Object unused, View child) {
        super.onClickItemView(position, item, depth, view, unused, child);
        if (item instanceof InterpersonalNewFriendListInfo.ListInfo) {
            String friendUserId = ((InterpersonalNewFriendListInfo.ListInfo) item).getToUserId();
            if (!TextUtils.isNull(friendUserId)) {
                MyRouteUtils.goMy(getActivity(), friendUserId);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int depth, View view, Object unused, View child) {
        super.onClickItemChildView(position, item, depth, view, unused, child);
        int id = view.getId();
        // Opening a private letter needs both the user id and the name; if either is empty nothing
        // happens and no click log is sent.
        if (R.id.iv_right == id) {
            if (item instanceof InterpersonalNewFriendListInfo.ListInfo) {
                String toUserId = ((InterpersonalNewFriendListInfo.ListInfo) item).getToUserId();
                String uName = ((InterpersonalNewFriendListInfo.ListInfo) item).getUname();
                if (!TextUtils.isNull(toUserId) && !TextUtils.isNull(uName)) {
                    MessageRouteUtil.goPrivateLetterActivity(getActivity(), uName, toUserId);
                    $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT041ClickLog(12, 6);
                }
            }
        } else if (R.id.cb == id) {
            EventManagerUtils.sendInterpersonal(getActivity(), true);
            MyLogUtils.sendT168ClickLog(10);
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Items are only ever appended here and never cleared, so each list reply adds to whatever
        // the adapter already holds.
        if ("Get_My_Friend_List".equals(type)) {
            $(CommonHolderView.class).show(3);
            if (data instanceof List<?>) {
                List<?> list = (List<?>) data;
                if (!list.isEmpty()) {
                    List<String> letters = new ArrayList<>();
                    // Groups are appended in the order received, and a null or empty group adds
                    // neither its letter nor any rows; e.g. A with 2 friends, B with 0 and C with
                    // 1 give A, a1, a2, C, c1, then the footer, and the bar shows A and C.
                    for (InterpersonalNewFriendListInfo item : (List<InterpersonalNewFriendListInfo>) list) {
                        List<InterpersonalNewFriendListInfo.ListInfo> lists = item.getList();
                        if (lists != null && !lists.isEmpty()) {
                            String curLetter = item.getLetter();
                            letters.add(curLetter);
                            // The letter string works both as a section header and as the target
                            // that scrollToIndex and onScrolled look for.
                            $(CommonAdapter.class).addItem(curLetter);
                            $(CommonAdapter.class).addItems(lists);
                        }
                    }
                    // If every group was empty the bar keeps the default alphabet, but the footer
                    // is still added.
                    if (!letters.isEmpty()) {
                        CommonSlideBar csb = f(R.id.csb, CommonSlideBar.class);
                        csb.setLetterDataAndRefresh(letters);
                    }
                    $(CommonAdapter.class).addItem(new YshAddressVO());
                } else {
                    // An empty list also drops the list's bottom padding; a reply that is not a
                    // list shows the empty view and leaves the padding unchanged.
                    setEmpty();
                    $(R.id.rv).paddingBottomDp(0);
                }
            } else {
                setEmpty();
            }
        } else if ("Get_New_Friend_Count".equals(type)) {
            if (data instanceof InterpersonalNewFriendInfo) {
                //更新申请好友的数量
                String count = ((InterpersonalNewFriendInfo) data).getNewFriendCount();
                CommonNewFriendView iafnfv = f(R.id.iafnfv, CommonNewFriendView.class);
                // A null or empty count, or one of zero or less, clears the badge with an empty
                // string; e.g. "0" clears it and "5" shows 5.
                if (TextUtils.isNull(count) || Integer.parseInt(count) <= 0) {
                    iafnfv.setNewFriendStates("");
                } else {
                    iafnfv.setNewFriendStates(count);
                }
            }
        }
        // Every type, handled here or not, still passes through to the base onBind, whose result
        // is returned.
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    /**
     * Fills holder state 2 with the empty image, the tip text and a visible operate button whose
     * clicks come back to the tv_operate branch of onClick.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_interpersonal_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_have_friend_tips)
                .textColor(ResUtils.getColor(R.color.text_2))
                .textSize(15);
        $(CommonHolderView.class).$(2, R.id.tv_operate)
                .text(R.string.common_view_more_recommend_interpersonal)
                .listener(this).visible(true);
    }

    /**
     * Scans the items in order for the first String equal to the letter; if none matches, nothing
     * scrolls and isCanScroll is left as it was.
     */
    private void scrollToIndex(String selectLetter) {
        List<?> datas = $(CommonAdapter.class).getItems();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            Object item = datas.get(i);
            if (item instanceof String && item.toString().equals(selectLetter)) {
                // Cleared before the scroll starts so the scroll events it produces do not change
                // the bar's selection.
                isCanScroll = false;
                LinearTopSmoothScroller topSmoothScroller = new LinearTopSmoothScroller(getActivity(), true);
                topSmoothScroller.setTargetPosition(i);
                LinearLayoutManager manager = (LinearLayoutManager) f(R.id.rv, RecyclerView.class).getLayoutManager();
                manager.startSmoothScroll(topSmoothScroller);
                break;
            }
        }
    }

}
