/*
 * Binds one liked item into a card, taking cover, title, corner icon and name from different
 * MyLikeInfo fields depending on its tarType. It then shows or hides the video overlay, dynamic
 * content and divider widgets. Atlas covers get a fixed 135dp height converted to pixels, and
 * every other type uses the info's mimeHeight. The constructors and empty init hooks follow the
 * same chain as the other widget views, and all work happens in bindView through the shared
 * WidgetHolder. Most optional widgets have their visibility recomputed on each bind, so a reused
 * view follows the current info.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyLikeInfo;
import net.vellarex.club.commonwidget.RichMoreTextView;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.my.R;

/**
 * 我的收藏
 */
public class MyLikeImgTextItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyLikeInfo, CommonHolder> {

    /**
     * Assigned before init runs, while mHolder is still null, so the first WidgetHolder.getHolder
     * call gets null and its result is kept for all later lookups.
     */
    private WidgetHolder mHolder = getHolder();

    public MyLikeImgTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyLikeImgTextItemView(Context context) {
        this(context, null);
    }

    public MyLikeImgTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup p) {
        return WidgetHolder.initRootView(R.layout.my_widget_like_img_text_item, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int position, MyLikeInfo info) {
        LogUtils.d(this, "bindView-position->" + position);
        String type_id = info.getTarType();
        String cover;
        String title;
        Object rightIcon;
        String name;
        boolean isPlay;
        boolean isVideo;
        // tarType "20", "8" or "7" selects the image-text branch, "19" the video branch and "18"
        // the atlas branch. Any other value, including null, falls to the default branch. Each
        // test calls equals on the literal, so a null tarType does not throw.
        boolean isImgTxt = "20".equals(type_id) || "8".equals(type_id) || "7".equals(type_id) || "20".equals(type_id);
        isVideo = "19".equals(type_id);
        boolean isAtlas = "18".equals(type_id);
        // The cover is shown by default, and only the image-text branch may hide it again when no
        // first image exists.
        getHolder().$(R.id.iv_cover).visible(true);

        if(isVideo) {
            cover = info.getCover();
            title = info.getLiveSliceCollectionVO() == null ? info.getName() : info.getLiveSliceCollectionVO().getName();
            rightIcon = info.getSystemLogo();
            name = info.getChamberName();
            isPlay = false;
        }else if(isImgTxt) {
            // The cover is the first imgLst entry cast to String, or "" when the list is null or
            // empty. contentType "2" turns on the play icon for this type.
            cover = (info.getImgLst() != null && info.getImgLst().size() > 0) ? (String) info.getImgLst().get(0) : "";
            title = "";
            rightIcon = info.getUavatar();
            name = info.getUname();
            isPlay = "2".equals(info.getContentType());
            getHolder().$(R.id.iv_cover).visible(!TextUtils.isNull(cover));
        }else if(isAtlas) {
            cover = info.getMiddleImg();
            title = "";
            // The atlas branch uses a drawable resource id as corner icon, which is why rightIcon
            // is an Object rather than a String.
            rightIcon = R.drawable.my_ic_like_picture_live_icon;
            name = info.getAlbumName();
            isPlay = false;
        }else {
            cover = info.getCoverImg();
            title = info.getName();
            rightIcon = info.getCornerUrl();
            name = info.getLeftContent();
            isPlay = false;
        }
        //加载封面图
        getHolder().$(R.id.iv_cover).heightPx(isAtlas ? ResUtils.dpToPx(Integer.valueOf(135)) : info.getMimeHeight()).imageDefault(cover, R.drawable.common_ic_flow_def_img);
        //设置标题
        getHolder().$(R.id.tv_title).text(title).visible(!isImgTxt && !TextUtils.isNull(title));
        //设置名字
        getHolder().$(R.id.tv_name).text(name);
        //是否显示播放图标
        getHolder().$(R.id.iv_play).visible(isVideo || isPlay);
        //是否视频显示点赞播放、时长
        getHolder().$(R.id.v_video_bg).visible(isVideo);
        getHolder().$(R.id.iv_like).visible(isVideo);
        // Likes are turned into a string and passed through numberToStr3, and duration through
        // formatSecondDateTime. Both texts are written even when the widgets are hidden.
        getHolder().$(R.id.tv_like).visible(isVideo).text(net.vellarex.club.commonysh.utils.TextUtils.numberToStr3(String.valueOf(info.getLikes())));
        getHolder().$(R.id.tv_duration).visible(isVideo).text(TimeUtils.formatSecondDateTime(info.getDuration()));
        //是否显示右下角小图标
        boolean isRightIcon = "18".equals(info.getTarType()) || isVideo || isImgTxt;
        // The "18" test matches isAtlas, so the corner icon shows for video, image-text and atlas
        // items. In the default branch cornerUrl is loaded into a hidden view.
        getHolder().$(R.id.iv_icon).visible(isRightIcon).image(rightIcon);

        /* 动态 */
        getHolder().$(R.id.tv_content).visible(isImgTxt && !TextUtils.isNull(info.getContentHtml()));
        // tv_content was just shown for any non-empty contentHtml. Here it stays visible only if
        // returnAllContentFromHtml still leaves text, so content made only of markup stays hidden.
        // The rich text itself is rendered from the original HTML.
        if(isImgTxt) {
            if(!TextUtils.isNull(info.getContentHtml())) {
                RichMoreTextView mTvContent = getHolder().f(R.id.tv_content, RichMoreTextView.class);
                getHolder().$(R.id.tv_name_2).text(info.getIdentityVO() == null ? "" : info.getIdentityVO().getUnit());
                String contentHtml = RichTextUtils.returnAllContentFromHtml(info.getContentHtml());
                getHolder().$(R.id.tv_content).visible(!TextUtils.isNull(contentHtml));
                net.vellarex.club.commonysh.widget.richtext.RichTextUtils.loadRichText(info.getContentHtml(), mTvContent, getContext(), false, "1");
            }
        }
        getHolder().$(R.id.iv_dynamic_sign).visible(isImgTxt && !TextUtils.isNull(cover));
        getHolder().$(R.id.v_line).visible(isImgTxt);
        // Written for every type, using the unit of identityVO or "" when identityVO is null, but
        // visible only for image-text items.
        getHolder().$(R.id.tv_name_2).visible(isImgTxt).text(info.getIdentityVO() == null ? "" : info.getIdentityVO().getUnit());

        // The gap above ll_bottom depends on whether any text sits above it: 6dp when content or
        // title is visible, otherwise 10dp. goneTopMargin gets the same value, so the gap stays
        // the same when the view ll_bottom is constrained to is GONE.
        if(getHolder().$(R.id.tv_content).visible() || getHolder().$(R.id.tv_title).visible()) {
            getHolder().$(R.id.ll_bottom).marginTopDp(6);
            ConstraintLayout.LayoutParams ll_bottom = (ConstraintLayout.LayoutParams) getHolder().f(R.id.ll_bottom, LinearLayout.class).getLayoutParams();
            ll_bottom.goneTopMargin = (int) ResUtils.dpToPx(6);
        }else {
            getHolder().$(R.id.ll_bottom).marginTopDp(10);
            ConstraintLayout.LayoutParams ll_bottom = (ConstraintLayout.LayoutParams) getHolder().f(R.id.ll_bottom, LinearLayout.class).getLayoutParams();
            ll_bottom.goneTopMargin = (int) ResUtils.dpToPx(10);
        }
    }
}
