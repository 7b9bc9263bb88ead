/*
 * Binds one suggested-friend card, inflated from home_widget_recommend_friend, from a
 * HomeRecommendFriendInfo.HomeFriendInfo. The view is generic so the adapter can hand it any item
 * type. bindView acts only on that friend type and fills the name, company line and avatar through
 * the holder. The setup hooks run from the constructor chain and do nothing.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonhome.bean.HomeRecommendFriendInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

public class HomeRecommendFriendView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeRecommendFriendView(Context context) {
        this(context, null);
    }

    public HomeRecommendFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs once per instance.
     */
    public HomeRecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widget_recommend_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, T data) {
        // Any other item type is ignored, leaving the views as a previous bind set them.
        if (data instanceof HomeRecommendFriendInfo.HomeFriendInfo) {
            HomeRecommendFriendInfo.HomeFriendInfo info = (HomeRecommendFriendInfo.HomeFriendInfo) data;
            String name = info.getName();
            getHolder().$(R.id.tv_name).text(name).visible(!TextUtils.isNull(name));
            // chamberName holds the post name and chamberCompany holds the chamber name. With both
            // present the line reads "post | chamber", e.g. "Manager | Alpha"; with only the post
            // it shows just the post. Otherwise tv_company is hidden, even when a chamber name
            // exists.
            String chamberName = info.getPostName();
            String chamberCompany = info.getChamberName();
            if (!TextUtils.isNull(chamberName) && !TextUtils.isNull(chamberCompany)) {
                getHolder().$(R.id.tv_company).text(chamberName + " | " + chamberCompany);
                getHolder().$(R.id.tv_company).visible(true);
            } else if (!TextUtils.isNull(chamberName)) {
                getHolder().$(R.id.tv_company).text(chamberName);
                getHolder().$(R.id.tv_company).visible(true);
            } else {
                getHolder().$(R.id.tv_company).visible(false);
            }
            String iconUrl = info.getPortrait();
            // A null or empty portrait falls back to the default head drawable; the resource id is
            // boxed so both branches of the conditional yield objects.
            getHolder().$(R.id.iv_avatar).image(!android.text.TextUtils.isEmpty(iconUrl) ? iconUrl : Integer.valueOf(R.drawable.common_ic_new_default_head));
        }

    }
}
