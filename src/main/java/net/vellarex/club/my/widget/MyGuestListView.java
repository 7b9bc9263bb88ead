/*
 * Lists the visitors of the last seven days, holding both guest rows and empty placeholder rows in
 * a single CommonAdapter. Items of type UserGuestInfo.ListDTO use view type 3 and everything else
 * uses type 1. Taps on a whole row and taps on the follow button both go to mListener, as onClick
 * and onFollow. updateFollow changes the stored follow flag of the first row whose user id
 * matches, then redraws the list.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonuser.bean.UserGuestInfo;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyGuestClickListener;

/**
 * 我的客人列表
 */
public class MyGuestListView extends MyBaseListView {

    /**
     * May be null; clicks are then dropped without effect.
     */
    private OnMyGuestClickListener mListener;

    public MyGuestListView(Context context) {
        this(context, null);
    }

    public MyGuestListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGuestListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /******************************************* initLayout start *************************************/

    @Override
    public void initLayout() {
        super.initLayout();
        setText(R.string.common_visitors_within_7_days);
    }

    /******************************************* initLayout end ***************************************/

    @Override
    public void initAdapterLayout() {
        // Type 1 is the empty view and type 3 the guest row. Any object that is not a guest entry,
        // such as one passed to addItem, is drawn with the empty layout.
        getHolder().$(CommonAdapter.class)
                .layout(MyBaseListEmptyView.class, 1)
                .layout(MyGuestItemView.class, 3)
                .setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
                    @Override
                    public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
                        if(item instanceof UserGuestInfo.ListDTO) {
                            return 3;
                        }
                        return 1;
                    }
                });
    }

    /******************************************* initData start ***************************************/

    @Override
    public void initData() {
        super.initData();
    }

    /******************************************* initData end *****************************************/

    /******************************************* initEvent start **************************************/
    @Override
    public void initEvent() {
        super.initEvent();

        // Registers the follow button for child clicks; these arrive in onClickItemChildView and
        // end up as onFollow.
        getHolder().$(CommonAdapter.class)
                .addChildClickViewIds(R.id.cfv)
        ;
    }

    /******************************************* initEvent end ****************************************/

    /******************************************* item view click **************************************/

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View view) {
        // A whole-row tap on a guest entry reaches the listener as onClick. Taps on placeholder
        // rows are ignored.
        if(item instanceof UserGuestInfo.ListDTO) {
            UserGuestInfo.ListDTO userGuestInfo = (UserGuestInfo.ListDTO) item;
            if(mListener != null) {
                mListener.onClick(userGuestInfo);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // The follow button is the only child view registered, so every child click here is a
        // follow request.
        if (item instanceof UserGuestInfo.ListDTO) {
            UserGuestInfo.ListDTO userGuestInfo = (UserGuestInfo.ListDTO) item;
            if (mListener != null) {
                mListener.onFollow(userGuestInfo);
            }
        }
    }

    /**
     * 列表数据
     * @param title 标题
     * @param list 列表数据
     * @return 当前视图
     */
    public MyGuestListView setList(Object title, List<UserGuestInfo.ListDTO> list) {
        // The title can be any object that setText accepts, such as a string resource id or text.
        setText(title);
        // Replaces the existing items, so calling setList twice shows only the second batch.
        getHolder().$(CommonAdapter.class)
                .setItems(list);
        return this;
    }

    /**
     * Appends after the current items instead of replacing them.
     */
    public MyGuestListView addItems(List<UserGuestInfo.ListDTO> list) {
        getHolder().$(CommonAdapter.class)
                .addItems(list);
        return this;
    }

    /**
     * Accepts any object; anything that is not a guest entry gets view type 1.
     */
    public MyGuestListView addItem(Object item) {
        getHolder().$(CommonAdapter.class)
                .addItem(item);
        return this;
    }

    public MyGuestListView updateFollow(FollowInfo info, String userId) {
        // Returns early without refreshing when there is no follow info or no user id.
        if(info == null || TextUtils.isEmpty(userId)) {
            return this;
        }
        CommonAdapter adapter = getHolder().$(CommonAdapter.class);
        // Items that are not guest rows, for example ones added through addItem, are skipped.
        List<?> items = adapter.getItems();
        // Stops at the first matching user id, so later duplicates of the same user keep their old
        // flag. The new flag is what bindView later passes to setUserFollowStatus.
        for(Object item : items) {
            if(!(item instanceof UserGuestInfo.ListDTO)) {
                continue;
            }
            UserGuestInfo.ListDTO listDTO = (UserGuestInfo.ListDTO) item;
            UserGuestInfo.ListDTO.WxUserVODTO wxUserVODTO = listDTO.getWxUserVO();
            if(wxUserVODTO != null) {
                if(userId.equals(wxUserVODTO.getUserId())) {
                    listDTO.setFlag(info.followStatus);
                    break;
                }
            }
        }
        // Redraws every row, even when no item matched.
        adapter.notifyDataSetChanged();
        return this;
    }

    public void setListener(OnMyGuestClickListener listener) {
        mListener = listener;
    }
}
