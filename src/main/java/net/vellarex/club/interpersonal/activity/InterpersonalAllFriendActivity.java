/*
 * Shows the user's friends grouped under letter headers, with an alphabet slide bar beside the
 * list. initData asks the presenter for the friend list and the new-friend count, and onBind
 * handles each response by its tag. A friend-list response fills one flat adapter list: each
 * group's letter string, then that group's entries, then one bottom marker at the end.
 * mOnGetItemViewTypeListener maps those objects to row layouts. The slide bar and the scroll
 * listener share isCanScroll: picking a letter smooth-scrolls to its header and pauses
 * scroll-driven letter highlighting until the list comes to rest.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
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
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.provider.IMyProvider;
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
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;

/**
 * 所有好友列表
 */
public class InterpersonalAllFriendActivity extends BaseActivity<CommonHolder> {

    /**
     * Default index of A to Z plus "#", shown before the list loads; onBind replaces it with only
     * the letters that have entries.
     */
    public final String[] mData = new String[]{"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};
    /**
     * False while a letter-triggered smooth scroll runs, so onScrolled does not reselect letters
     * during it; set back to true when the scroll state becomes idle.
     */
    private boolean isCanScroll = true;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.interpersonal_activity_all_friend;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // The view-type ints registered here must match those returned by
        // mOnGetItemViewTypeListener; header rows reuse the guest info date type.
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
        f(R.id.csb, CommonSlideBar.class).setOnLetterSelectedListener(mOnLetterSelectedListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Taps on these two child ids reach onClickItemChildView rather than onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_right, R.id.cb);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        $(CommonHolderView.class).show(1);
        $(InterpersonalPresenter.class).getMyFriendList();
        $(InterpersonalPresenter.class).getNewFriendCount();
        // The full alphabet is shown until the friend-list response replaces it.
        f(R.id.csb, CommonSlideBar.class).setLetterDataAndRefresh(Arrays.asList(mData));
        InterpersonalLogUtils.sendInterpersonalAllFriendActivityEnterPageLog(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_search == id) {
            InterpersonalRouteUtil.goInterpersonalSearchFriendActivityV2(this, true, InterpersonalSkinUtils.getSkinPattern(this));
        } else if (R.id.iafnfv == id) {
            InterpersonalRouteUtil.goInterpersonalNewFriendActivityV2(this);
        } else if (R.id.tv_operate == id) {
            EventManagerUtils.sendInterpersonal(this,true);
            $(IMyProvider.class, new Object[]{"/net_vellarex_my/provider/MyProvider"}).sendT168ClickLog(10);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int childPosition, View childView, Object itemChild, View listView) {
        super.onClickItemView(position, item, childPosition, childView, itemChild, listView);
        // Only entry rows react; header strings and the bottom marker are ignored.
        if (item instanceof InterpersonalNewFriendListInfo.ListInfo) {
            String userId = ((InterpersonalNewFriendListInfo.ListInfo) item).getToUserId();
            if (!TextUtils.isNull(userId)) {//进入他的主页
                MyRouteUtils.goMy(this, userId);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int childPosition, View childView, Object itemChild, View itemView) {
        super.onClickItemChildView(position, item, childPosition, childView, itemChild, itemView);
        int childViewId = childView.getId();
        if (R.id.iv_right == childViewId) {
            if (item instanceof InterpersonalNewFriendListInfo.ListInfo) {
                InterpersonalNewFriendListInfo.ListInfo listInfo = (InterpersonalNewFriendListInfo.ListInfo) item;
                String userId = listInfo.getToUserId();
                String userName = listInfo.getUname();
                // Both the id and the name are required before opening the private letter screen.
                if (!TextUtils.isNull(userId) && !TextUtils.isNull(userName)) {
                    MessageRouteUtil.goPrivateLetterActivity(this, userName, userId);
                    InterpersonalLogUtils.sendT041ClickLog(12, 2);
                }
            }
        } else if (R.id.cb == childViewId) {
            EventManagerUtils.sendInterpersonal(this,true);
            $(IMyProvider.class, new Object[]{"/net_vellarex_my/provider/MyProvider"}).sendT168ClickLog(10);
        }
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object extra, boolean isSuccess) {
        if ("Get_My_Friend_List".equals(tag)) {//我的好友列表
            // Switches the holder state as soon as the list response arrives, before the result is
            // checked.
            $(CommonHolderView.class).show(3);
            if (result instanceof List) {
                List<InterpersonalNewFriendListInfo> infos = (List) result;
                if (!infos.isEmpty()) {
                    List<String> letterDatas = new ArrayList<>();
                    for (InterpersonalNewFriendListInfo info : infos) {
                        List<InterpersonalNewFriendListInfo.ListInfo> listInfos = info.getList();
                        // Groups whose list is null or empty add neither a header nor an index
                        // letter. Example: groups A (2 entries), B (empty), C (1) give adapter
                        // items ["A", a1, a2, "C", c1, bottom] and index letters [A, C].
                        if (null != listInfos && !listInfos.isEmpty()) {
                            String letter = info.getLetter();
                            letterDatas.add(letter);
                            $(CommonAdapter.class).addItem(letter);
                            $(CommonAdapter.class).addItems(listInfos);
                        }
                    }
                    // If every group is empty, the slide bar keeps the full alphabet and the
                    // adapter holds only the bottom marker.
                    if (!letterDatas.isEmpty()) {
                        f(R.id.csb, CommonSlideBar.class).setLetterDataAndRefresh(letterDatas);
                    }
                    // The bottom row is marked by this object type, which the view-type listener
                    // maps to the bottom layout.
                    $(CommonAdapter.class).addItem(new YshAddressVO());//添加底部 别名更好理解些，这里添加YshAddressVO
                } else {
                    setEmpty();
                    $(R.id.rv).paddingBottomDp(0);
                }
            } else {
                // A non-List result shows the empty state but leaves the bottom padding unchanged.
                setEmpty();
            }
        } else if ("Get_New_Friend_Count".equals(tag)) {//新朋友数量
            if (result instanceof InterpersonalNewFriendInfo) {
                InterpersonalNewFriendInfo friendInfo = (InterpersonalNewFriendInfo) result;
                String newFriendCount = friendInfo.getNewFriendCount();
                // The badge gets the count only when it is a positive number. "3" shows "3", while
                // "0" or an empty value shows "".
                f(R.id.iafnfv, CommonNewFriendView.class)
                        .setNewFriendStates(TextUtils.isNull(newFriendCount) ? "" : (Integer.parseInt(newFriendCount) > 0 ? newFriendCount : ""));
            }
        }
        // Every response, handled here or not, is also passed to the base class.
        return super.onBind(tag, request, netWorkBindInfo, result, extra, isSuccess);
    }

    /**
     * 没有好友显示的内容
     */
    private void setEmpty() {
        // Holder state 2 is the empty view; its icon, tip and operate button are filled in below.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_interpersonal_empty);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_have_friend_tips)
                .textColor(ResUtils.getColor(R.color.text_2))
                .textSize(15);
        $(CommonHolderView.class)
                .$(2, R.id.tv_operate)
                .text(R.string.common_view_more_recommend_interpersonal)
                .listener(this)
                .visible(true);
    }

    private final OnLetterSelectedListener mOnLetterSelectedListener = new OnLetterSelectedListener() {
        @Override
        public void onLetterSelectedChange(String oldLetter, String newLetter, int position, double tY) {
            TextView tvLetterTip = f(R.id.tv_letter_tip, TextView.class);
            tvLetterTip.setVisibility(View.VISIBLE);
            tvLetterTip.setText(newLetter);
            // Places the tip beside the finger: 38dp plus the tip's top plus the touch offset tY,
            // minus half the tip's height. Example with top 0, height 40px, 38dp = 114px and tY
            // 200: 114 + 0 + 200 - 20 = 294px.
            tvLetterTip.setTranslationY((float) (ResUtils.dpToPx(38) + tvLetterTip.getTop() + tY - tvLetterTip.getHeight() / 2));
            scrollToIndex(newLetter);
        }

        @Override
        public void onLetterUp() {
            TextView tvLetterTip = f(R.id.tv_letter_tip, TextView.class);
            tvLetterTip.setVisibility(View.GONE);
        }
    };

    /**
     * Scans the adapter items for the first String equal to the letter. If none matches, nothing
     * scrolls and isCanScroll stays true.
     */
    private void scrollToIndex(String newLetter) {
        List<?> datas = $(CommonAdapter.class).getItems();
        if (null != datas && !datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                Object data = datas.get(i);
                if (data instanceof String && data.toString().equals(newLetter)) {//是个string 而且是字母
                    // Set before the scroll starts, so the onScrolled calls it causes are ignored
                    // until the idle state resets the flag.
                    isCanScroll = false;
                    LinearTopSmoothScroller scroller = new LinearTopSmoothScroller(this, true);
                    scroller.setTargetPosition(i);
                    RecyclerView rv = f(R.id.rv, RecyclerView.class);
                    ((LinearLayoutManager) rv.getLayoutManager()).startSmoothScroll(scroller);
                    break;
                }
            }
        }
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof InterpersonalNewFriendListInfo.ListInfo) {
                return InterpersonalNewFriendListInfo.Item_Type;
            } else if (item instanceof YshAddressVO) {
                return InterpersonalNewFriendListInfo.Bottom_Type;
            }
            // Letter strings, and any other type that is not an entry or the bottom marker, get
            // the header layout.
            return InterpersonalGuestInfo.Date_Type;
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isCanScroll = true;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Highlights a letter only when the first visible row is a header string; while an
            // entry row is first, the current selection stays.
            if (isCanScroll) {
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                List<?> datas = $(CommonAdapter.class).getItems();
                if (null != datas && !datas.isEmpty() && datas.get(firstVisibleItemPosition) instanceof String) {
                    String letter = datas.get(firstVisibleItemPosition).toString();
                    CommonSlideBar csb = f(R.id.csb, CommonSlideBar.class);
                    csb.setSelect(letter);
                }
            }
        }
    };
}
