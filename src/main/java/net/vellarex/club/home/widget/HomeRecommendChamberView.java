/*
 * Displays one recommended chamber entry as an avatar and a name. bindView takes a
 * HomeRecommendInfoV2 and fills the views with ids iv and tv_name through the view's WidgetHolder.
 * The init steps are empty, so all content comes from bindView, and every getHolder call reuses
 * the holder cached when the view was constructed.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.home.R;

public class HomeRecommendChamberView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeRecommendInfoV2,CommonHolder> {
    public HomeRecommendChamberView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public HomeRecommendChamberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeRecommendChamberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_chamber,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, HomeRecommendInfoV2 data) {
        // The image source starts as the resource id of the bundled default head drawable. It is
        // replaced by the system logo string only when TextUtils.isEmpty reports that string as
        // non-empty, so a null logo keeps the default.
        Object object = R.drawable.common_ic_chamber_default_head_1;
        String logo = data.getSystemLogo();
        if (!TextUtils.isEmpty(logo)) {
            object = logo;
        }
        // image() receives either an int resource id or a String, depending on the branch above.
        getHolder().$(R.id.iv).image(object);
        // The name is set as given on every bind, so a reused view never keeps an old name.
        getHolder().$(R.id.tv_name).text(data.getName());
    }
}
