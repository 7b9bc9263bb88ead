/*
 * Shows a titled list of follow rows on top of MyBaseListView and forwards taps to an
 * OnMyFollowClickListener. The adapter maps follow rows to MyFollowItemView as type 3 and every
 * other item to MyBaseListEmptyView as type 1. onClickItemView passes row taps to onClick and
 * onClickItemChildView passes follow-button taps to onFollow. setList, addItems and addItem feed
 * the adapter, and updateFollow writes a new follow status into the matching row and redraws the
 * list.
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
import net.vellarex.club.commonmy.bean.MyFollowInfo;
import net.vellarex.club.commonmy.bean.WxUserVo;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyFollowClickListener;

public class MyFollowListView extends MyBaseListView
{
    /**
     * Optional receiver of row and follow clicks; while it is null, clicks are ignored.
     */
    private OnMyFollowClickListener mListener;

    public MyFollowListView(Context context)
    {
        this(context, null);
    }

    public MyFollowListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyFollowListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout()
    {
        super.initLayout();
        // The title is set to the recommend-follow string after the base layout is set up; setList
        // overwrites it.
        this.setText(R.string.common_recommend_follow);
    }

    @Override
    public void initAdapterLayout()
    {
        // 1：空视图，3：关注条目
        getHolder().$(CommonAdapter.class)
                .layout(MyBaseListEmptyView.class, 1)
                .layout(MyFollowItemView.class, 3)
                .setOnGetItemViewTypeListener(new OnGetItemViewTypeListener()
                {
                    @Override
                    public <T> int getItemViewType(int position, Object itemDTO, CommonAdapter<T> adapter)
                    {
                        // Any item that is not a follow row, null included since instanceof is
                        // false for null, is drawn as the empty view, so -1 is never returned.
                        int viewType = -1;

                        if(itemDTO instanceof MyFollowInfo.ListDTO)
                        {
                            viewType = 3;
                        }
                        else
                        {
                            viewType = 1;
                        }

                        return viewType;
                    }
                });
    }

    @Override
    public void initData()
    {
        super.initData();
    }

    @Override
    public void initEvent()
    {
        super.initEvent();
        // Registers the follow button as a child click target so its taps reach
        // onClickItemChildView.
        getHolder().$(CommonAdapter.class).addChildClickViewIds(R.id.cfv);
    }

    @Override
    public void onClickItemView(int position, Object itemDTO, int viewType, View view, Object holder, View listView)
    {
        // Empty-view items fail this check, so tapping them does nothing.
        if(itemDTO instanceof MyFollowInfo.ListDTO)
        {
            MyFollowInfo.ListDTO userInfo = (MyFollowInfo.ListDTO) itemDTO;

            if(null != mListener)
            {
                mListener.onClick(userInfo);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemDTO, int viewType, View view, Object holder, View itemView)
    {
        if(itemDTO instanceof MyFollowInfo.ListDTO)
        {
            MyFollowInfo.ListDTO userInfo = (MyFollowInfo.ListDTO) itemDTO;

            if(null != mListener)
            {
                mListener.onFollow(userInfo);
            }
        }
    }

    public MyFollowListView setList(Object title, List<MyFollowInfo.ListDTO> list)
    {
        this.setText(title);
        // Replaces the existing items, so calling setList twice shows only the second batch.
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

    public MyFollowListView addItems(List<MyFollowInfo.ListDTO> list)
    {
        getHolder().$(CommonAdapter.class).addItems(list);
        return this;
    }

    /**
     * Takes any object; an item that is not a MyFollowInfo.ListDTO is drawn with the empty view
     * layout and is skipped by clicks and by updateFollow.
     */
    public MyFollowListView addItem(Object item)
    {
        getHolder().$(CommonAdapter.class).addItem(item);
        return this;
    }

    /**
     * 更新关注或未关注状态。
     * @param followInfo 回调关注信息
     * @param userId 用户ID
     */
    public boolean updateFollow(FollowInfo followInfo, String userId)
    {
        // Returns false without touching the list when followInfo is null or userId is empty.
        boolean isUpdate = false;

        if(null != followInfo && !TextUtils.isEmpty(userId))
        {
            // Items that are not follow rows, for example ones added through addItem, are skipped.
            List<?> list = getHolder().$(CommonAdapter.class).getItems();

            for(Object item : list)
            {
                if(!(item instanceof MyFollowInfo.ListDTO))
                {
                    continue;
                }
                MyFollowInfo.ListDTO row = (MyFollowInfo.ListDTO) item;
                WxUserVo wxUserVO = row.getWxUserVO();
                // Rows are matched by their WxUserVo user id only, so rows without a WxUserVo
                // never match; the loop stops at the first match, so a later row with the same id
                // keeps its old status. Example: userId "42" against rows with ids "7" and "42"
                // updates the second row and returns true.
                if(null != wxUserVO && userId.equals(wxUserVO.getUserId()))
                {
                    row.setFollowStatus(followInfo.followStatus);
                    isUpdate = true;
                    break;
                }
            }
            // The list is redrawn after every call with valid input, even when no row matched.
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }

        return isUpdate;
    }

    public void setListener(OnMyFollowClickListener listener)
    {
        this.mListener = listener;
    }
}
