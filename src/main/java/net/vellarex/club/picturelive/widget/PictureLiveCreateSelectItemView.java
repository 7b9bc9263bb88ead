/*
 * Shows a chamber's logo and name in a list row. An adapter calls bindView for each row, and the
 * views are looked up through the CommonHolder it passes rather than through this view's own
 * WidgetHolder. Construction only sets up the holder; the init steps have no work to do.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.picturelive.R;

public class PictureLiveCreateSelectItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<PictureLivePersonalChamberListInfo, CommonHolder>, View.OnClickListener {
    /**
     * Final, yet assigned from getHolder(), which reads this field while it is still null; the
     * value from that first call is kept.
     */
    private final WidgetHolder mHolder;
    private int mDefaultWidthHeight;

    public PictureLiveCreateSelectItemView(Context context) {
        this(context, null);
    }

    public PictureLiveCreateSelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveCreateSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_share_image_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Here events are set up before data, the reverse of the order in the person and picture item
     * views.
     */
    @Override
    public void init(Object root) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position,
                         PictureLivePersonalChamberListInfo model) {
        holder.$(R.id.iv).image(model.getSystemLogo());
        holder.$(R.id.tv).text(model.getChamberName());
        // Margins are given in dp and reapplied on every bind, so a recycled row ends with 16 dp
        // top and 23 dp left.
        holder.$(R.id.cl).marginTopDp(16f).marginLeftDp(23f);
    }
}
