/*
 * Abstract base for the "my" list pages. It places a horizontal row of status filters, parsed from
 * JSON, above a paged list. initData reads the type argument, hands it to the main adapter, builds
 * the filter list with the first entry marked, and then defers to the base initData. Picking a
 * filter unmarks the previous one, marks the new one and reloads through reset(). Subclasses
 * implement getList using mTopList and mTopPosition, can supply other filters through getTopJson,
 * and call setEmptyView after their data changes.
 */
package net.vellarex.club.activity.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityMyTopView;
import net.vellarex.club.activity.widget.ActivityMyView;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonscommon.bean.CommonSelectInfo;
import net.vellarex.club.commonysh.fragment.CommonListFragment;

public abstract class ActivityMyListFragment extends CommonListFragment {

    /**
     * Key that separates the filter-row adapter from the main list adapter returned by
     * $(CommonAdapter.class).
     */
    private static final String Adapter_Top = "Adapter_Top";

    /**
     * Five filters, each with a type code sent as the list filter and a display name; the first
     * entry, type "-1", is selected by default.
     */
    private final String mTopJson = "[{\"type\":\"-1\",\"name\":\"全部\"},{\"type\":\"1\",\"name\":\"待开始\"},{\"type\":\"2\",\"name\":\"进行中\"},{\"type\":\"4\",\"name\":\"报名中\"},{\"type\":\"3\",\"name\":\"已结束\"}]";
    protected String mType;
    /**
     * Index into mTopList of the selected filter; initData resets it to 0.
     */
    protected int mTopPosition;
    protected List<CommonSelectInfo> mTopList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_my_list;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        $(R.id.rv_top).linearManager(false).adapter($(CommonAdapter.class, Adapter_Top))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Only the first chip gets a 16dp left margin, and every chip gets 12dp on
                        // its right; three chips lay out as 16, chip, 12, chip, 12, chip, 12.
                        outRect.left = parent.getChildAdapterPosition(view) == 0 ? (int) ResUtils.dpToPx(16) : 0;
                        $(CommonAdapter.class, Adapter_Top).getItemCount();
                        outRect.right = (int) ResUtils.dpToPx(12);
                    }
                });
        $(CommonAdapter.class, Adapter_Top).layout(ActivityMyTopView.class);
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(ActivityMyView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Without item listeners on the filter adapter, chip taps would not reach onClickItemView
        // with rv_top as the list view.
        $(CommonAdapter.class, Adapter_Top).setOnItemListeners();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The value is null when the argument is missing, and it is still passed to the
            // adapter.
            mType = bundle.getString(ActivityIntents.Type);
            $(CommonAdapter.class).takeData(mType);
        }
        mTopPosition = 0;
        // The JSON is parsed only the first time; later calls reuse the list, but still reset the
        // selection to index 0 and mark that entry.
        if (mTopList == null) {
            mTopList = GsonUtils.creatArray(getTopJson(), CommonSelectInfo.class);
        }
        // Requires the parsed list to have at least one entry.
        mTopList.get(mTopPosition).setClicked(true);
        $(CommonAdapter.class, Adapter_Top).setItems(mTopList);
        super.initData();
    }


    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        int parentId = listView.getId();
        // Only taps from the filter row are handled here; subclasses handle main-list taps after
        // calling super.
        if (R.id.rv_top == parentId && data instanceof CommonSelectInfo) {
            CommonSelectInfo commonSelectInfo = (CommonSelectInfo) data;
            //取消上一项的标签
            CommonSelectInfo lastSelectInfo = (CommonSelectInfo) $(CommonAdapter.class, Adapter_Top).getItem(mTopPosition);
            if (lastSelectInfo != null) {
                lastSelectInfo.setClicked(false);
                $(CommonAdapter.class, Adapter_Top).notifyItemChanged(mTopPosition);
            }
            mTopPosition = position;
            commonSelectInfo.setClicked(true);
            $(CommonAdapter.class, Adapter_Top)
                    .notifyItemChanged(mTopPosition);
            reset();
        }
    }

    protected void setEmptyView() {
        // Shows the empty placeholder only when the main list has no rows; otherwise nothing is
        // changed here.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        }
    }

    /**
     * Subclasses override this to supply their own filters; it is parsed once, in initData.
     */
    protected String getTopJson() {
        return mTopJson;
    }
}
