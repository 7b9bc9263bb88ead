/*
 * One card in the horizontal live and activity list. The adapter calls bindView for each element,
 * and only HomeActivityInfo elements change the view. The image and title each prefer a
 * replacement value and fall back to the activity's own. The status badge comes from a
 * server-supplied corner image, or from a fixed drawable chosen by the activity type code.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeActivityInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

public class HomeLiveBroadcastEventItemView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeLiveBroadcastEventItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HomeLiveBroadcastEventItemView(@NonNull Context context) {
        this(context, null);
    }

    public HomeLiveBroadcastEventItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_live_broadcast_event_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object config) {
        initLayout();
        // Runs data before event, unlike the sibling views. All three methods are empty here, so
        // the order has no effect yet.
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
    public void bindView(CommonHolder holder, int action, View view, int position, T t) {
        if (t instanceof HomeActivityInfo) {
            // 设置直播活动信息
            HomeActivityInfo info = (HomeActivityInfo) t;

            // Only the first card gets a 12dp left margin. The value is reset on every bind, so a
            // recycled view does not keep the offset.
            getHolder().$(R.id.cl).marginLeftDp(position == 0 ? 12 : 0);
            // 内容区域
            String recoverImg = ((HomeActivityInfo) t).getRecoverImg();
            // A non-empty replacement image wins over the head image. The title below uses the
            // same rule, with reName over the activity name.
            String contentUrl = TextUtils.isNull(recoverImg) ? info.getHeadImage() : recoverImg;
            getHolder().$(R.id.iv).image(contentUrl);
            String reName = ((HomeActivityInfo) t).getReName();
            String contentName = TextUtils.isNull(reName) ? info.getActivityName() : reName;
            getHolder().$(R.id.tv).text(contentName);

            // 是否可见
            boolean visible = false;
            // 后台没有返回角标时通过type显示角标
            String type = info.getType();
            // 是否使用后台返回的直播影视角标图片
            String cornerUrl = info.getCornerUrl();
            // A server corner image takes priority over the type code. Types 1, 2 and 4 use static
            // drawables, types 3, 7 and 5 use animated ones, and type 6 hides the badge. Any other
            // non-empty type shows the badge without setting a new image on it.
            if (!TextUtils.isNull(cornerUrl)) {
                visible = true;
                getHolder().$(R.id.iv_status).image(cornerUrl);
            } else if (!TextUtils.isNull(type)) {
                if ("1".equals(type)) {
                    visible = true;
                    getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.common_ic_announce_advance));
                }
                else if ("2".equals(type)) {
                    visible = true;
                    getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.common_ic_live_registering));
                }
                else if ("3".equals(type) || "7".equals(type)) {
                    visible = true;
                    getHolder().$(R.id.iv_status).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_hot));
                }
                else if ("4".equals(type)) {
                    visible = true;
                    getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.common_ic_progress));
                }
                else if ("5".equals(type)) {
                    visible = true;
                    // 直播角标以动图显示
                    getHolder().$(R.id.iv_status).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_streaming));
                }
                else if ("6".equals(type)) {
                    visible = false;
                }
                else {
                    visible = true;
                }
            }

            // Visibility is applied once after the branches. With both the corner URL and the type
            // empty, the badge stays hidden.
            getHolder().$(R.id.iv_status).visible(visible);
        }
    }
}
