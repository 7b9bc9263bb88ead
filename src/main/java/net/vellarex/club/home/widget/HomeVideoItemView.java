/*
 * Binds one home-feed card from a HomeBossSayInfo, a HomeRecommendInfoV2 or an
 * ActivityLiveListInfo.ListDTO onto a layout reached through a WidgetHolder. bindView first resets
 * the view-count label, then fills the title, cover and status badge for the item's type. It then
 * sets the visibility of the cover, video and badge views from two flags worked out along the way.
 * Backgrounds go through loadBgByGlide, which records the bound position in ivBgPositionMap so
 * that a bitmap arriving after the view was rebound to another position is dropped.
 * setActivityInfo also measures the title with getLineMaxNumber to pick the card height.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.commonactivity.bean.ActivityLiveListInfo;
import net.vellarex.club.commonhome.bean.HomeBossSayInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

public class HomeVideoItemView<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {

    private static final String Background_Url = "https://cdn.example/app/home/home_ic_activity_skin_1.png";

    private static final String Background_Url2 = "https://cdn.example/app/home/home_ic_activity_skin_2.png";

    private static final String Background_Url3 = "https://cdn.example/app/home/home_ic_activity_skin_3.png";

    private static final String Background_Url4 = "https://cdn.example/app/home/home_ic_activity_skin_4.png";

    private static final String Background_Url5 = "https://cdn.example/app/home/home_ic_activity_skin_5.png";

    private static final String Background_Url6 = "https://cdn.example/app/home/home_ic_activity_skin_6.png";

    private final WidgetHolder mHolder;

    /**
     * Maps the hash code of the background view's holder to the adapter position most recently
     * requested for it; loadBgByGlide writes it before each request and its callback reads it to
     * discard stale bitmaps.
     */
    private Map<Integer, Integer> ivBgPositionMap = new HashMap<>();

    public HomeVideoItemView(Context context) {
        this(context, null);
    }

    public HomeVideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every shorter constructor ends here; init runs only after mHolder is assigned, so the init
     * steps can reach the holder.
     */
    public HomeVideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_video_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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

    /**
     * Recycled views keep the state of an earlier item, so the branches and the closing block
     * together set what the card shows; an item of any other type only gets the closing visibility
     * block with isCoverShow false.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, T t) {
        // The view count starts hidden on every bind; only setVideoUrl and setActivityInfo can
        // make it visible again.
        CommonHolder holder2 = getHolder().$(R.id.tv_count);
        holder2.visible(false);
        String cornerUrl = "";
        // Defaults: status badge shown, boss-say cover hidden; branches that leave them alone,
        // such as a recommend item whose tarType is not "3", keep these values.
        boolean isVideoStatusViewShow = true;
        boolean isCoverShow = false;
        if (t instanceof HomeBossSayInfo) {
            HomeBossSayInfo info = (HomeBossSayInfo) t;
            cornerUrl = info.getCornerUrl();
            getHolder().$(R.id.iv_cover).visible(true);
            setData(info.getTitle(), info.getCoverImg(), cornerUrl);
            isCoverShow = true;
        } else if (t instanceof HomeRecommendInfoV2) {
            HomeRecommendInfoV2 info = (HomeRecommendInfoV2) t;
            String tarType = info.getTarType();
            boolean isBossSay = false;
            // A tarType of "6" takes the boss-say path: setData fills the cover layout, the
            // background is not blurred and isCoverShow becomes true.
            if (!TextUtils.isNull(tarType) && "6".equals(tarType)) {
                //老板说
                isBossSay = true;
            }
            isCoverShow = isBossSay;
            cornerUrl = info.getCornerUrl();
            if (isBossSay) {
                setData(info.getName(), info.getCoverImg(), cornerUrl);
            } else {
                // Other recommend items get a plain shape background on iv_cover and only the
                // title here; their image goes to iv_video_cover below.
                getHolder().$(R.id.iv_cover).bgRes(R.drawable.shape_6_solid_4d000000);
                String name = info.getName();
                getHolder().$(R.id.tv_title).text(TextUtils.isNull(name) ? "" : name);
            }
            String type = info.getType();
            String coverImg = info.getCoverImg();
            // The badge and video cover are filled only when tarType is "3"; a null or empty type
            // then shows the cover with the badge hidden.
            if (!TextUtils.isNull(tarType) && "3".equals(tarType)) {
                if (!TextUtils.isNull(type)) {
                    // Only type "7" gets the shape_2 status background; every other type clears it
                    // with resource 0 so a recycled view does not keep it.
                    if ("7".equals(type)) {
                        getHolder().$(R.id.ll_status).bgRes(R.drawable.shape_2_solid_000000);
                    } else {
                        getHolder().f(R.id.ll_status, LinearLayout.class).setBackgroundResource(0);
                    }
                    if ("1".equals(type)) {
                        isVideoStatusViewShow = true;
                        // For each known type, a non-empty cornerUrl from the item wins over the
                        // built-in badge drawable.
                        getHolder().$(R.id.iv_status).image(TextUtils.isNull(cornerUrl) ? ResUtils.getDrawable(R.drawable.common_ic_announce_advance) : cornerUrl);
                        getHolder().$(R.id.iv_video_cover).image(coverImg);
                    } else if ("2".equals(type)) {
                        isVideoStatusViewShow = true;
                        getHolder().$(R.id.iv_status).image(TextUtils.isNull(cornerUrl) ? ResUtils.getDrawable(R.drawable.common_ic_live_registering) : cornerUrl);
                        getHolder().$(R.id.iv_video_cover).image(coverImg);
                    } else if ("3".equals(type) || type.equals("7")) {
                        isVideoStatusViewShow = true;
                        if (!TextUtils.isNull(cornerUrl)) {
                            getHolder().$(R.id.iv_status).image(cornerUrl);
                        } else {
                            getHolder().$(R.id.iv_status).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_hot));
                        }
                        getHolder().$(R.id.iv_video_cover).image(coverImg);
                        setVideoUrl(info);
                    } else if ("4".equals(type)) {
                        isVideoStatusViewShow = true;
                        getHolder().$(R.id.iv_status).image(TextUtils.isNull(cornerUrl) ? ResUtils.getDrawable(R.drawable.common_ic_progress) : cornerUrl);
                        getHolder().$(R.id.iv_video_cover).image(coverImg);
                        setVideoUrl(info);
                    } else if ("5".equals(type)) {
                        isVideoStatusViewShow = true;
                        if (!TextUtils.isNull(cornerUrl)) {
                            getHolder().$(R.id.iv_status).image(cornerUrl);
                        } else {
                            getHolder().$(R.id.iv_status).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_streaming));
                        }
                        getHolder().$(R.id.iv_video_cover).image(coverImg);
                        setVideoUrl(info);
                    } else if ("6".equals(type)) {
                        getHolder().$(R.id.iv_video_cover).image(coverImg);
                        isVideoStatusViewShow = false;
                    }
                } else {
                    isVideoStatusViewShow = false;
                    getHolder().$(R.id.iv_video_cover).image(coverImg);
                }
            }
            getHolder().$(R.id.iv_service_bottom_second_bg).visible(!isBossSay);
            // Recommend items that are not boss-say get a blurred copy of the cover as background;
            // boss-say items use the skin picked by skinType.
            setBg(info.getSkinType(), coverImg, !isBossSay, position);
        } else if (t instanceof ActivityLiveListInfo.ListDTO) {
            ActivityLiveListInfo.ListDTO dto = (ActivityLiveListInfo.ListDTO) t;
            getHolder().$(R.id.iv_service_bottom_second_bg).visible(true);
            setActivityInfo(dto, position);
        }

        // Runs after every branch and sets the background visibility from isCoverShow, overriding
        // the calls above: it is shown for activity items and for recommend items that are not
        // boss-say.
        getHolder().$(R.id.iv_service_bottom_second_bg).visible(!isCoverShow);

        getHolder().$(R.id.iv_cover).visible(isCoverShow);

        getHolder().$(R.id.iv_play).visible(isCoverShow);
        getHolder().$(R.id.iv_boss_say_bg).visible(isCoverShow);
        getHolder().$(R.id.iv_boss_say).visible(isCoverShow);

        getHolder().$(R.id.iv_video_cover).visible(!isCoverShow);
        getHolder().$(R.id.rl_video).visible(!isCoverShow);
        // With the boss-say cover, the badge shows only when a cornerUrl exists; otherwise
        // isVideoStatusViewShow decides.
        getHolder().$(R.id.iv_status).visible(isCoverShow ? !TextUtils.isNull(cornerUrl) : isVideoStatusViewShow);
        getHolder().$(R.id.tv_name).text(ResUtils.getString(R.string.home_boss_say)).visible(isCoverShow);
    }

    /**
     * Fills the boss-say layout; the badge is resized to 28 by 16 dp and loads labelUrl as given,
     * even when it is empty.
     */
    private void setData(String title, String imgUrl, String labelUrl) {
        getHolder().$(R.id.tv_title).text(TextUtils.isNull(title) ? "" : title);
        getHolder().$(R.id.iv_cover).image(imgUrl);
        getHolder().$(R.id.iv_status).heightDp(16).widthDp(28).image(labelUrl);

    }

    /**
     * Shows the formatted page-view count only for type "7"; other callers still set the text but
     * leave it hidden. A null channel object changes nothing, so the count stays hidden from
     * bindView's reset.
     */
    private void setVideoUrl(HomeRecommendInfoV2 info) {
        HomeRecommendInfoV2.MlChannelQueryListVO voBean = info.getMlChannelQueryListVO();
        if (voBean != null) {
            HomeRecommendInfoV2.PvAndLikesInfo likesInfo = voBean.getPvAndLikes();
            String pageView = "";
            if (likesInfo != null) {
                pageView = likesInfo.getPageView();
            }
            getHolder().$(R.id.tv_count).text(!TextUtils.isNull(pageView) ? TextUtils.getDisplayValue2(pageView) : "").visible("7".equals(info.getType()));
        }

    }

    /**
     * isBlur or an empty skinType loads url blurred; otherwise skinType "1" to "6" loads the
     * matching fixed skin image unblurred, and any other skinType starts no load, so the view
     * keeps its previous bitmap. Example: a boss-say item with skinType "2" gets the second skin
     * image.
     */
    private void setBg(String skinType, String url, boolean isBlur, int position) {
        if (isBlur || TextUtils.isNull(skinType)) {
            loadBgByGlide(true, url, position);
        } else {
            //后端给的
            if ("1".equals(skinType)) {
                loadBgByGlide(false, "https://cdn.example/app/home/home_ic_activity_skin_1.png", position);
            } else if ("2".equals(skinType)) {
                loadBgByGlide(false, "https://cdn.example/app/home/home_ic_activity_skin_2.png", position);
            } else if ("3".equals(skinType)) {
                loadBgByGlide(false, "https://cdn.example/app/home/home_ic_activity_skin_3.png", position);
            } else if ("4".equals(skinType)) {
                loadBgByGlide(false, "https://cdn.example/app/home/home_ic_activity_skin_4.png", position);
            } else if ("5".equals(skinType)) {
                loadBgByGlide(false, "https://cdn.example/app/home/home_ic_activity_skin_5.png", position);
            } else if ("6".equals(skinType)) {
                loadBgByGlide(false, "https://cdn.example/app/home/home_ic_activity_skin_6.png", position);
            }
        }
    }

    /**
     * Binds an activity live item from its channel object and returns early, changing nothing,
     * when that object is null.
     */
    private void setActivityInfo(ActivityLiveListInfo.ListDTO dto, int position) {
        ActivityLiveListInfo.MlChannelQueryListVODTO info = dto.getMlChannelQueryListVO();
        if (info == null) {
            return;
        }
        getHolder().$(R.id.iv_cover).bgRes(R.drawable.shape_6_solid_4d000000);
        String name = info.getName();
        getHolder().$(R.id.tv_title).text(TextUtils.isNull(name) ? "" : name);

        // The title width is half of the screen minus 34dp, less 16dp. Example: a 1080px screen at
        // density 3 gives (1080 - 102) / 2 - 48 = 441px.
        int maxWidth = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(34)) / 2F - ResUtils.dpToPx(16));
        // True when the first laid-out line holds the whole name, meaning the title fits on one
        // line; a null or empty name gives 0 >= 0 and counts as one line.
        boolean isOnLine = getLineMaxNumber(name, getHolder().f(R.id.tv_title, TextView.class).getPaint(), maxWidth) >= (name == null ? 0 : name.length());
        // One-line titles get a 240dp card and a -20dp bottom margin on the video cover; longer
        // titles get 260dp and no margin.
        getHolder().$(R.id.cl).heightDp(isOnLine ? 240 : 260);
        getHolder().$(R.id.iv_video_cover).marginBottomDp(isOnLine ? -20 : 0);

        String splashImg = info.getSplashImg();
        getHolder().$(R.id.iv_video_cover).image(splashImg);
        getHolder().$(R.id.iv_status).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_hot));
        ActivityLiveListInfo.PvAndLikesDTO likesInfo = info.getPvAndLikes();
        String pageView = "";
        if (likesInfo != null) {
            pageView = likesInfo.getPageView();
        }
        // The count and the status background both follow whether pageView is non-empty, and the
        // background is cleared otherwise so recycled views lose it.
        getHolder().$(R.id.tv_count).text(!TextUtils.isNull(pageView) ? TextUtils.getDisplayValue2(pageView) : "").visible(!TextUtils.isNull(pageView));
        if (!TextUtils.isNull(pageView)) {
            getHolder().$(R.id.ll_status).bgRes(R.drawable.shape_2_solid_000000);
        } else {
            getHolder().f(R.id.ll_status, LinearLayout.class).setBackgroundResource(0);
        }
        // The splash image is also used as the blurred background.
        loadBgByGlide(true, splashImg, position);
    }


    private void loadBgByGlide(boolean isBlur, String url, int position) {
        // Recorded before the request so the callback can compare it with the position captured
        // here; the check relies on this lookup giving the same hash code in both places.
        ivBgPositionMap.put(getHolder().$(R.id.iv_service_bottom_second_bg).hashCode(), position);
        RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap().load(url);
        if (isBlur) {
            // BlurTransformation gets radius 15 and sampling 3, so the image is scaled down by 3
            // before blurring.
            builder = builder.apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 3)));
        }
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Integer pos = ivBgPositionMap.get(getHolder().$(R.id.iv_service_bottom_second_bg).hashCode());
                // When no position is recorded there is no rebind to compare against, so the
                // bitmap is applied.
                if (pos != null) {
                    //位置不一样放弃设置
                    if (pos != position) {
                        return;
                    }
                }
                (getHolder().f(R.id.iv_service_bottom_second_bg, RoundSketchImageView.class)).setImageBitmap(resource);
            }

            // Nothing is reset here, so the view keeps the last bitmap it received.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * 得到第一行能显示的文字数
     */
    private int getLineMaxNumber(String text, TextPaint paint, int maxWidth) {
        // Null or empty text yields 0 without building a layout.
        if (text == null || "".equals(text)) {
            return 0;
        }
        // Lays out the text at maxWidth with spacing multiplier 1, no extra spacing and no font
        // padding; getLineEnd(0) is the offset just past the first line, which equals the count of
        // characters on that line.
        StaticLayout staticLayout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        return staticLayout.getLineEnd(0);
    }

}
