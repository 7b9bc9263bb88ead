/*
 * Renders one activity card. bindView reads a HomeActivityLiveInfo and picks a background image.
 * It then chooses a corner badge from the target type and the activity type, and sets the title.
 * HomeActivityLiveView registers this class as its adapter's item layout, so bindView runs for
 * each list position it shows. All view access goes through the WidgetHolder from getHolder, and
 * every bind sets the visibility of the badge icon and badge text itself.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeActivityLiveInfo;
import net.vellarex.club.home.R;

public class HomeActivityLiveItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeActivityLiveInfo, CommonHolder> {
    /**
     * Holder for the inflated item layout. getHolder passes it to WidgetHolder.getHolder, and
     * every view lookup in bindView goes through that call.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeActivityLiveItemView(Context context) {
        super(context);
        init(null);
    }

    public HomeActivityLiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeActivityLiveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private static final String Background_Url = "https://cdn.example/app/home/home_ic_activity_skin_1.png";
    private static final String Background_Url2 = "https://cdn.example/app/home/home_ic_activity_skin_2.png";
    private static final String Background_Url3 = "https://cdn.example/app/home/home_ic_activity_skin_3.png";
    private static final String Background_Url4 = "https://cdn.example/app/home/home_ic_activity_skin_4.png";
    private static final String Background_Url5 = "https://cdn.example/app/home/home_ic_activity_skin_5.png";
    private static final String Background_Url6 = "https://cdn.example/app/home/home_ic_activity_skin_6.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_activity_live_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Runs the three setup hooks in order. The constructors call it with their attribute set, or
     * with null in the code-only constructor.
     */
    @Override
    public void init(Object params) {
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

    /**
     * Decides the values first and applies visibility at the end. rightImageId stays null and
     * isRightTipsVisible stays false unless a branch sets them, so unknown types, including "6",
     * hide both the badge icon and its text. tarType "18" is checked before type, so a picture
     * live gets the picture badge whatever its type.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, HomeActivityLiveInfo liveInfo) {
        String type = liveInfo.getType();
        String tarType = liveInfo.getTarType();
        String bgImg = liveInfo.getRecoverImg();
        String coverImg = liveInfo.getCoverImg();
        String headImage = liveInfo.getHeadImage();
        // fall back to the cover image, then to the head image
        if (TextUtils.isEmpty(bgImg)) {
            if (!TextUtils.isEmpty(coverImg)) {
                bgImg = coverImg;
            } else if (!TextUtils.isEmpty(headImage)) {
                bgImg = headImage;
            } else {
                // Reached only when the recover, cover and head images are all empty, so bgImg is
                // never null when it reaches image() below.
                bgImg = "";
            }
        }
        Integer rightImageId = null;
        boolean isRightTipsVisible = false;
        if ("18".equals(tarType)) {
            // 图片直播
            rightImageId = R.drawable.home_ic_activity_live_picture;
        } else if ("1".equals(type)) {
            // 预热
            rightImageId = R.drawable.home_ic_activity_live_preview;
        } else if ("2".equals(type)) {
            // 报名中
            rightImageId = R.drawable.home_ic_activity_live_registering;
        } else if ("3".equals(type) || "7".equals(type)) {
            // Types "3" and "7" show the page-view count. A missing PvAndLikes object gives an
            // empty string, which getDisplayValue2 then formats. An empty result hides the text
            // and selects the second hot icon instead of the first.
            HomeActivityLiveInfo.PvAndLikesInfo pvAndLikesInfo = liveInfo.getPvAndLikes();
            String text = pvAndLikesInfo != null ? pvAndLikesInfo.getPageView() : "";
            String displayNum = net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue2(text);
            isRightTipsVisible = !TextUtils.isEmpty(displayNum);
            getHolder().$(R.id.tv_right_activity_live)
                    .text(displayNum)
                    .paddingLeftDp(4)
                    .paddingRightDp(4)
                    .bg(ResUtils.getDrawable(R.drawable.shape_8_top_right_solid_000000_50));
            if (isRightTipsVisible) {
                rightImageId = R.drawable.home_ic_activity_live_hot;
            } else {
                rightImageId = R.drawable.home_ic_activity_live_hot2;
            }
        } else if ("4".equals(type)) {
            // 结束处理中
            rightImageId = R.drawable.home_ic_activity_live_processing;
        } else if ("5".equals(type)) {
            // 正在直播
            isRightTipsVisible = true;
            // Type "5" always shows the live-streaming label. It also gives the badge container a
            // gradient background and the icon a 6dp left margin.
            rightImageId = R.drawable.home_ic_activity_live_ing;
            getHolder().$(R.id.tv_right_activity_live).text(R.string.common_live_streaming)
                    .paddingLeftDp(2)
                    .paddingRightDp(6);
            getHolder().$(R.id.ll_right_activity_live)
                    .bg(ResUtils.getDrawable(R.drawable.shape_gradient_fb6d3d_f23f4e));
            getHolder().$(R.id.iv_right_activity_live).marginLeftDp(6);
        } else if ("6".equals(type)) {
        }
        // Runs after the branches, so every bind sets visibility explicitly; a null rightImageId
        // hides the icon.
        getHolder().$(R.id.iv_right_activity_live).image(rightImageId).visible(rightImageId != null);
        getHolder().$(R.id.tv_right_activity_live).visible(isRightTipsVisible);
        getHolder().$(R.id.iv_activity_live).image(bgImg);
        // The title prefers reName and falls back to activityName when reName is null or empty.
        String reName = liveInfo.getReName();
        getHolder().$(R.id.tv_title_activity_live).text(TextUtils.isEmpty(reName) ?
                liveInfo.getActivityName() : reName);
    }
}
