/*
 * A dialog listing a course's catalogue entries under a single catalogue tab header. setList
 * records the current entry, builds the header once, flags the last entry, fills the adapter and
 * scrolls to the current entry. Tapping an entry either sends the buy event for a locked entry, or
 * moves the play flag from the previous entry to the tapped one and passes the tapped entry to the
 * listener. mPosition is shared by setList, both setBgHeight variants and the click handler as the
 * index of the playing entry.
 */
package net.vellarex.club.course.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.event.CourseEvent;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnIntroduceCatalogDialogListener;
import net.vellarex.club.course.widget.CourseDetailsCatalogView;

public class CourseDetailsIntroduceCatalogDialog extends BaseDialog<CommonHolder> {
    private OnIntroduceCatalogDialogListener mListener;
    /**
     * Adapter index of the entry flagged as playing. It is set by setList and by each accepted
     * tap.
     */
    private int mPosition;
    /**
     * Once set to true, later calls to setBgHeight(height, isVideo) are ignored.
     */
    private boolean mIsVideo = false;

    public CourseDetailsIntroduceCatalogDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_dialog_details_introduce_catalog;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CourseDetailsCatalogView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The background and the right icon both dismiss the dialog, as onClick shows.
        $(R.id.v_bg).listener(this);
        $(R.id.iv_right).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.v_bg == id || R.id.iv_right == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        if (itemData instanceof CourseCatalogueInfo) {
            CourseCatalogueInfo info = (CourseCatalogueInfo) itemData;
            String lock = info.getLock();
            String forFree = info.getTryForFree();
            // Only lock "1" together with try-for-free "2" blocks the tap. It then sends the buy
            // event and leaves the play flag and mPosition unchanged; any other pair of values
            // plays the entry.
            if ("1".equals(lock) && "2".equals(forFree)) {//锁定
                EventManager.send(CourseEvent.Course_Details_Buy);
                return;
            }
            // Clears the flag on the previously playing entry, found by the old mPosition. If
            // getItem yields null, only the new entry is updated.
            CourseCatalogueInfo obtainItem = (CourseCatalogueInfo) $(CommonAdapter.class).getItem(mPosition);
            if (obtainItem != null) {
                obtainItem.setPlay(false);
                $(CommonAdapter.class).notifyItemChanged(mPosition);
            }
            mPosition = position;
            // takeData receives the new position before the entry is flagged, in the same way
            // setList passes its starting position.
            $(CommonAdapter.class).takeData(mPosition);
            info.setPlay(true);
            $(CommonAdapter.class).notifyItemChanged(mPosition);
            // The listener receives the entry and its adapter index, which is the value now held
            // in mPosition.
            if (mListener != null) {
                mListener.onPlay(info, mPosition);
            }
        }
    }

    public CourseDetailsIntroduceCatalogDialog setBgHeight(float height) {
        $(R.id.v_bg).heightPx(height);
        return this;
    }

    public CourseDetailsIntroduceCatalogDialog setBgHeight(float height, boolean isVideo) {// applied only until the video flag has been set
        // The calls (h1, false), (h2, true) and (h3, false) apply h1 and h2 but skip h3, because
        // mIsVideo stays true after the second call.
        if (!mIsVideo) {
            mIsVideo = isVideo;
            setBgHeight(height);
            // Keeps the current entry in view after the height changes.
            f(R.id.rv, RecyclerView.class).scrollToPosition(mPosition);
        }
        return this;
    }

    public CourseDetailsIntroduceCatalogDialog setList(int position, List<CourseCatalogueInfo> list) {
        // Stores the starting entry before the list is filled, so the scroll on the last line
        // lands on it.
        mPosition = position;
        $(CommonAdapter.class).takeData(mPosition);
        MagicIndicator mi = f(R.id.mi, MagicIndicator.class);
        // The header is built only on the first call, and later setList calls reuse the existing
        // navigator.
        if (mi.getNavigator() == null) {
            List<String> titleList = new ArrayList<>();
            titleList.add(ResUtils.getString(R.string.course_catalog));
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {//标题
                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(titleList.get(index));
                    simplePagerTitleView.setTextSize(17);
                    simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.gray_999999));
                    simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.black_333333));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {//下标
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // Mode 2 is the library's exact-width mode, so the 30dp line width and the 6dp
                    // corner radius set below take effect.
                    linePagerIndicator.setMode(2);
                    linePagerIndicator.setLineHeight(ResUtils.dpToPx(3.0));
                    linePagerIndicator.setLineWidth(ResUtils.dpToPx(30.0));
                    linePagerIndicator.setRoundRadius(ResUtils.dpToPx(6.0));
                    linePagerIndicator.setColors(ResUtils.getColor(R.color.theme_main));
                    return linePagerIndicator;
                }
            });
            mi.setNavigator(commonNavigator);
        }
        // Only the final entry gets setLast(true); with 4 entries, index 3 is flagged. A null or
        // empty list skips this step and is still handed to setItems.
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CourseCatalogueInfo courseCatalogueInfo = list.get(i);
                if (i == size - 1) {
                    courseCatalogueInfo.setLast(true);
                }
            }
        }
        $(CommonAdapter.class).setItems(list);
        f(R.id.rv, RecyclerView.class).scrollToPosition(mPosition);
        return this;
    }

    public CourseDetailsIntroduceCatalogDialog setListener(OnIntroduceCatalogDialogListener l) {
        mListener = l;
        return this;
    }
}
