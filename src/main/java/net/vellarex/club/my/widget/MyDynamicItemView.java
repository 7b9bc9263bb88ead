/*
 * Renders one grid cell of the dynamic list: it inflates a single-image layout and, when the
 * adapter binds a row, shows the first picture of that ArticleDTO. It does not handle clicks
 * itself. It stores its holder before init runs, and bindView reads that holder each time a row is
 * bound.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.my.R;

public class MyDynamicItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ArticleDTO, CommonHolder> {
    private final WidgetHolder mHolder;

    public MyDynamicItemView(Context context) {
        this(context, null);
    }

    public MyDynamicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDynamicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_dynamic_item, this);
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
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, DynamicDetailsInfo.ArticleDTO data) {
        // 取第一张图
        List<String> imgs = data.getImgList();
        String url = null;
        // A null or empty image list leaves url null, and null is then passed to the image call.
        // For example, imgs ["a.jpg", "b.jpg"] gives "a.jpg". data itself must not be null, since
        // getImgList is called on it directly.
        if (imgs != null && !imgs.isEmpty()) {
            url = imgs.get(0);
        }
        getHolder().$(R.id.iv).image(url);
    }
}
