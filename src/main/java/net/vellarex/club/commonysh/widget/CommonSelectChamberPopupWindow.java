/*
 * Shows a full-width popup that lists CommonSelectChamberViewInfo items, each drawn by
 * CommonSelectChamberView through a CommonAdapter. The caller fills it with setListData, which can
 * take an id to mark as chosen, and registers a listener with setListener. Tapping an item reports
 * that item to the listener and closes the popup. In selection mode, which is the default, the tap
 * first moves the selected flag to that item and stores its id. A later setListData call then
 * keeps the stored id instead of the one passed in.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonscommon.bean.CommonSelectChamberViewInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnCommonSelectChamberPopupWindowListener;

public class CommonSelectChamberPopupWindow extends BasePopUpWindow<CommonHolder> {

    //是否选择
    private boolean mIsSelect = true;

    /**
     * The adapter receives these same list objects, so setSelect calls on them take effect once
     * setItems is called again.
     */
    private List<CommonSelectChamberViewInfo> mList;
    /**
     * Id of the chosen item; once it is non-null, the id passed to setListData(String, List) does
     * not replace it.
     */
    private String mSelectId;
    private OnCommonSelectChamberPopupWindowListener mListener;

    public CommonSelectChamberPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.popup_select_chamber;
    }

    @Override
    public void initLayout() {
        setWidth(ResUtils.getScreenWidth());

        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CommonSelectChamberView.class);
    }

    @Override
    public void initEvent() {
        // Clicks on the root view come back to onClick below, which closes the popup.
        $(R.id.root).listener(this);

        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.root == viewId) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int itemViewType, View clickView, Object adapter, View listView) {
        CommonSelectChamberViewInfo data = (CommonSelectChamberViewInfo) itemData;
        // setListData must run first, because mList is walked here. Example: with three items and
        // the second one tapped, only index 1 ends up selected and mSelectId holds its id.
        if (mIsSelect) {
            //可以选择
            int listSize = mList.size();
            for (int i = 0; i < listSize; i++) {
                if (i == position) {
                    mSelectId = data.getId();
                    //设置为选择
                    mList.get(i).setSelect(true);
                    // Inside the loop the listener fires once, at the tapped index.
                    if (null != mListener) {
                        mListener.onSelect(data);
                    }
                } else {
                    //设置为不选择
                    mList.get(i).setSelect(false);
                }
            }
            // Sends the updated flags back to the adapter before the popup closes.
            $(CommonAdapter.class).setItems(mList);
        } else {
            //不能选择
            if (null != mListener) {
                mListener.onSelect(data);
            }
        }
        // In both modes a tap closes the popup.
        dismiss();
    }

    public CommonSelectChamberPopupWindow setListData(List<CommonSelectChamberViewInfo> list) {
        this.mList = list;
        $(CommonAdapter.class).setItems(mList);
        return this;
    }

    public CommonSelectChamberPopupWindow setListData(String selectId, List<CommonSelectChamberViewInfo> list) {
        // An id already taken from a tap wins over the one passed in here.
        if (null == mSelectId) {
            this.mSelectId = selectId;
        }
        this.mList = list;
        // Nothing is marked when the id is empty or the list is null or empty. Only the first
        // matching item gets its flag set, and flags already true on other items stay unchanged.
        if (!TextUtils.isEmpty(mSelectId) && null != mList && !mList.isEmpty()) {
            //有选择
            for (CommonSelectChamberViewInfo info : mList) {
                String infoId = info.getId();
                if (mSelectId.equals(infoId)) {
                    //设置选中
                    info.setSelect(true);
                    break;
                }
            }
        }
        $(CommonAdapter.class).setItems(mList);
        return this;
    }

    public CommonSelectChamberPopupWindow setIsSelect(boolean isSelect) {
        this.mIsSelect = isSelect;
        return this;
    }

    public CommonSelectChamberPopupWindow setListener(OnCommonSelectChamberPopupWindowListener listener) {
        this.mListener = listener;
        return this;
    }

    public CommonSelectChamberPopupWindow setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
        return this;
    }
}
