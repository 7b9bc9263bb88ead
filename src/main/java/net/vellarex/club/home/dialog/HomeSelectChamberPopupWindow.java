/*
 * A screen-wide popup lists the user's joined chambers and reports the tapped one to a listener.
 * Callers fill it with setListData, optionally passing an id whose chamber starts flagged as
 * selected, and may chain setIsSelect and setTitle before showing it. In selection mode, an item
 * tap stores the chamber, moves the selected flag to that row, notifies the listener and then
 * hands the list back to the adapter. Tapping the root view dismisses the popup.
 */
package net.vellarex.club.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.SelectChamberView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.listener.OnSelectChamberPopupWindowListener;

public class HomeSelectChamberPopupWindow extends BasePopUpWindow<CommonHolder> implements View.OnClickListener {

    /**
     * When true, which is the default, taps also update the selected flags on the list; when
     * false, taps only notify the listener.
     */
    private boolean mIsSelect = true;//用来标识是否选择

    /**商会选择的监听**/
    private OnSelectChamberPopupWindowListener mOnSelectChamberPopupWindowListener;

    /**选择商会对象**/
    private ChamberInfo mSelectChamber;
    /** 本地加入的商会集合数据 **/
    private ArrayList<ChamberInfo> mJoinedChamberList;

    public HomeSelectChamberPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Returns the layout resource id instead of an inflated View.
        return R.layout.home_popup_window_select_chamber;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        this.setTouchable(true);
        // Uses the full screen width so the popup spans the display horizontally.
        this.setWidth(ResUtils.getScreenWidth());
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SelectChamberView.class);
    }

    @Override
    public void initEvent() {
        // Tapping the root view dismisses the popup through onClick.
        $(R.id.root).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.root) {
            this.dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int itemViewType, View view, Object data, View viewItem) {
        mSelectChamber = (ChamberInfo) item;
        if (mIsSelect) {
            // Requires setListData to have been called first. Example: with three chambers and
            // position 1 tapped, entries 0 and 2 get false, entry 1 gets true and the listener
            // receives it once; a position outside the list flags nothing and notifies nobody.
            for (int index = 0, size = mJoinedChamberList.size(); index < size; index++) {
                if (index == position) {
                    mJoinedChamberList.get(index).setSelect(true);

                    if (mOnSelectChamberPopupWindowListener != null) {
                        mOnSelectChamberPopupWindowListener.onSelectChamber(mSelectChamber);
                    }

                } else {
                    mJoinedChamberList.get(index).setSelect(false);
                }
            }

            // Setting the items again lets the adapter pick up the changed flags.
            $(CommonAdapter.class).setItems(mJoinedChamberList);
        } else {

            if (mOnSelectChamberPopupWindowListener != null) {
                mOnSelectChamberPopupWindowListener.onSelectChamber(mSelectChamber);
            }
        }

    }

    /*****************************************************************************************************************
     ****************************************************set和get*****************************************************
     *****************************************************************************************************************/
    public void setListData(ArrayList<ChamberInfo> joinedChamberList) {
        mJoinedChamberList = joinedChamberList;
        $(CommonAdapter.class).setItems(mJoinedChamberList);
    }

    /***
     * 设置数据，选择默认商会
     */
    public void setListData(String id, ArrayList<ChamberInfo> joinedChamberList) {
        mJoinedChamberList = joinedChamberList;

        // A null or empty id leaves every flag untouched. Otherwise only the first chamber with an
        // equal id is flagged, and flags already true on other entries are not cleared.
        if (!TextUtils.isEmpty(id)) {
            if (mJoinedChamberList != null && !mJoinedChamberList.isEmpty()) {
                for (ChamberInfo info : mJoinedChamberList) {
                    if (id.equals(info.getId())) {
                        info.setSelect(true);
                        break;
                    }
                }
            }
        }

        $(CommonAdapter.class).setItems(mJoinedChamberList);
    }

    /**
     * Returns this so the call can be chained with setTitle.
     */
    public HomeSelectChamberPopupWindow setIsSelect(boolean isSelect) {
        mIsSelect = isSelect;
        return this;
    }

    /**
     * Returns this for chaining.
     */
    public HomeSelectChamberPopupWindow setTitle(Object obTitle) {
        $(R.id.tv_title).text(obTitle);
        return this;
    }

    public void setOnSelectChamberPopupWindowListener(OnSelectChamberPopupWindowListener onSelectChamberPopupWindowListener) {
        mOnSelectChamberPopupWindowListener = onSelectChamberPopupWindowListener;
    }
}
