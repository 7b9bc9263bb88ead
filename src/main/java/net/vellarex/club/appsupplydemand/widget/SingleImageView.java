/*
 * Image cell for a list of uploaded images. It inflates supplydemand_widget_single_image through
 * WidgetHolder and, when an adapter binds an UploadImageInfo, loads that item's iamgeUrl into the
 * view with id iv. The constructors do not call init, and init only runs the empty initLayout.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.UploadImageInfo;

public class SingleImageView extends RelativeLayout implements IView<WidgetHolder>, IBindView<UploadImageInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public SingleImageView(Context context) {
        super(context);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_single_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         UploadImageInfo userInfo) {
        // userInfo must be non-null. The image view is looked up on each bind through the holder
        // cached when the field was initialized.
        mHolder.$(R.id.iv).image(userInfo.iamgeUrl);
    }

}
