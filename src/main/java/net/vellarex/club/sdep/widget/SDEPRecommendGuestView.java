/*
 * Shows a list of recommended guests in a RecyclerView and opens a guest dialog when one is
 * tapped. The constructor runs init, which sets up the list spacing, the item layout and item
 * clicks. setList then supplies the guest data together with the fragment that the dialog later
 * receives. Clicks arrive in onClickItemView, which hands the whole current list and the tapped
 * position to SDEPGuestDialog.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.dialog.SDEPGuestDialog;
import net.vellarex.club.sdep.fragment.SDEPGuestFragment;

/**
 * 描述：推荐嘉宾列表
 */
public class SDEPRecommendGuestView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Pixel value of 16dp, filled in by initLayout before the item decoration first reads it
     * during layout.
     */
    private int mDp16;
    /**
     * Set only by setList; until setList runs, a click passes null to the dialog.
     */
    private SDEPGuestFragment mFragment;

    public SDEPRecommendGuestView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPRecommendGuestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors end here, so init runs once per instance, after the super constructor
     * and the field initializers.
     */
    public SDEPRecommendGuestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_recommend_guest, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mDp16 = (int) ResUtils.dpToPx(16);
        getHolder().$(R.id.rv_recommend_guest).linearManager(false).adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first item gets a left gap and every item gets a right gap, so gaps are
                // never doubled: three items lay out as 16dp, item, 16dp, item, 16dp, item, 16dp.
                outRect.left = parent.getChildAdapterPosition(view) == 0 ? mDp16 : 0;
                outRect.right = mDp16;
            }
        });

        // Each row is rendered by SDEPRecommendGuestItemView.
        getHolder().$(CommonAdapter.class).layout(SDEPRecommendGuestItemView.class);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // The full adapter list is passed rather than just the clicked item, so the dialog
        // receives all guests along with the tapped position within them.
        List<SDEPGuestInfo> listData = getHolder().$(CommonAdapter.class).getItems();
        SDEPGuestDialog dialog = new SDEPGuestDialog(getContext());
        dialog.setList(position, listData, mFragment);
        dialog.show();
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    public SDEPRecommendGuestView setList(List<SDEPGuestInfo> data, SDEPGuestFragment fragment) {
        mFragment = fragment;
        getHolder().$(CommonAdapter.class).setItems(data);
        return this;
    }
}
