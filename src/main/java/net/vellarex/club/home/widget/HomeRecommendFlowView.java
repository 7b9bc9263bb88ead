/*
 * Renders one recommendation card of the home feed from a HomeRecommendInfoV2, inflating
 * home_widget_flow into this FrameLayout. bindView works everything out from the item on each
 * call. The tar type picks the official or regular layout and the topic tag. The cover URL chooses
 * between a sized cover image and a plain-text excerpt, and createTime and cornerUrl drive the
 * footer. Cover loading runs asynchronously through the shared mDisplayListener, which finishes
 * the layout after bindView returns: it switches a loaded cover to centre-crop, or lets the view
 * wrap its content when loading fails or is cancelled.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HomeRecommendFlowView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeRecommendInfoV2, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    /**
     * One listener instance serves every bind; bindView registers it on the cover before
     * requesting the image.
     */
    private final DisplayListener mDisplayListener = new DisplayListener() {
        @Override
        public void onStarted() {
        }

        // bindView puts the cover in CENTER_INSIDE so the placeholder is not cropped. When the
        // real drawable arrives it is set here and the scale changes to CENTER_CROP to fill the
        // fixed height bindView gave the view.
        @Override
        public void onCompleted(Drawable result, ImageFrom imageFrom, ImageAttrs imageAttrs) {
            getHolder().f(R.id.iv_cover, ImageView.class).setImageDrawable(result);
            getHolder().f(R.id.iv_cover, ImageView.class).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // On failure the fixed height from bindView is replaced by WRAP_CONTENT so the card does
        // not keep an empty block. The next bind calls heightPx again, which restores a fixed
        // height on a recycled view.
        @Override
        public void onError(ErrorCause errorCause) {
            getHolder().$(R.id.iv_cover).relativeLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getHolder().$(R.id.iv_cover).requestLayout();
        }

        // Cancellation is handled the same way as an error.
        @Override
        public void onCanceled(CancelCause cause) {
            getHolder().$(R.id.iv_cover).relativeLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getHolder().$(R.id.iv_cover).requestLayout();
        }
    };

    public HomeRecommendFlowView(Context context) {
        this(context, null);
    }

    public HomeRecommendFlowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The two shorter constructors chain here, so init runs once per instance whichever
     * constructor is used.
     */
    public HomeRecommendFlowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(attributeSet);
    }

    /**
     * Passes the stored mHolder and this view to WidgetHolder.getHolder; the mHolder field is
     * itself filled from this method during field initialisation.
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_flow, this);
    }

    /**
     * Runs the three setup hooks in a fixed order; all three are empty here, so all content is set
     * in bindView.
     */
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
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, HomeRecommendInfoV2 data) {
        boolean isEmptyCoverImg = TextUtils.isNull(data.getCoverImg());
        boolean isEmptyContent = TextUtils.isNull(data.getContent());
        boolean isEmptyCreateTime = TextUtils.isNull(data.getCreateTime());
        boolean isOffical = false;
        // Tar type "9" marks topic items; types "2", "7" and "8" take the official branch below.
        boolean isTopic = "9".equals(data.getTarType());
        String content = "";
        if ("2".equals(data.getTarType())
                || "7".equals(data.getTarType())
                || "8".equals(data.getTarType())) {
            isOffical = true;
        }

        // Content is parsed as HTML and only its text is kept, e.g. "<p>Hi <b>all</b></p>" becomes
        // "Hi all".
        if (!isEmptyContent) {
            Document doc = Jsoup.parse(data.getContent());
            content = doc.text();
        }

        String creatTimeText = "";
        // A non-empty createTime must be a numeric string, because Long.parseLong is not guarded
        // here and throws NumberFormatException otherwise. Empty text keeps tv_right hidden below.
        if (!isEmptyCreateTime) {
            creatTimeText = TimeUtils.getDisplayTime("/", Long.parseLong(data.getCreateTime()));
        }

        String status = data.getCornerUrl();
        String tarType = data.getTarType();

        // leftContent wins over author when present; the official branch later replaces this with
        // the official user's name.
        String createName = "";
        if (TextUtils.isNull(data.getLeftContent())) {
            createName = data.getAuthor();
        } else {
            createName = data.getLeftContent();
        }
        // Cards without a cover give the title a 12dp top margin instead of 10dp.
        int topMarginDp = 10;
        if (isEmptyCoverImg) {
            topMarginDp = 12;
        }
        getHolder().$(R.id.tv_title).marginTopPx(ResUtils.dpToPx(topMarginDp));
        getHolder().$(R.id.iv_cover).visible(!isEmptyCoverImg);

        // With no cover, the excerpt appears in tv_content; with a cover, tv_content is hidden.
        if (isEmptyCoverImg) {
            getHolder().$(R.id.tv_content).visible(true).text(content);
        } else {
            // CENTER_INSIDE is used for the placeholder; mDisplayListener switches to CENTER_CROP
            // once the image loads.
            getHolder().f(R.id.iv_cover, ImageView.class).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            getHolder().f(R.id.iv_cover, SketchImageView.class).setDisplayListener(mDisplayListener);
            // Cover height comes from the item's mime height, except for topic items, which use a
            // fixed 140dp.
            float height = data.getMimeHeight();
            if ("9".equals(tarType)) {            // 话题活动
                height = ResUtils.dpToPx(140);
            }
            getHolder().$(R.id.iv_cover).heightPx(height).imageDefault(data.getCoverImg(), R.drawable.common_ic_flow_def_img);
            getHolder().$(R.id.tv_content).visible(false);
        }

        // Official cards show the stripped content as the title instead of data.getName(). They
        // take name and avatar from the official user, falling back to an empty name and the
        // default head drawable when the user or logo is missing.
        if (isOffical) {
            getHolder().$(R.id.tv_title).visible(!isEmptyContent).text(content);
            String name = "";
            Object img = R.drawable.common_ic_new_default_head;
            HomeRecommendInfoV2.OfficialUserDTO official = data.getOfficialUser();
            if (official != null) {
                name = official.getName();
                String logo = official.getLogo();
                if (!android.text.TextUtils.isEmpty(logo)) {
                    img = logo;
                }
            }
            getHolder().$(R.id.iv_avatar).image(img);
            createName = name;
        } else {
            getHolder().$(R.id.tv_title).text(data.getName());
        }

        // Exactly one of the official avatar and v_avatar is shown.
        getHolder().$(R.id.iv_avatar).visible(isOffical);
        getHolder().$(R.id.v_avatar).visible(!isOffical);

        // Topic cards get an image tag on a non-empty title and never show tv_content, even when
        // there is no cover.
        if (isTopic) {
            if (!TextUtils.isNull(getHolder().$(R.id.tv_title).text())) {
                setShowTitleTag();
            }
            getHolder().$(R.id.tv_content).visible(false);
        }

        getHolder().$(R.id.tv_left).text(createName);
        getHolder().$(R.id.tv_right).visible(!isEmptyCreateTime).text(creatTimeText);
        // iv_sign shows only for tar type "5"; the corner badge loads cornerUrl and hides when
        // that is empty.
        getHolder().$(R.id.iv_sign).visible("5".equals(tarType));
        getHolder().$(R.id.iv_status).image(status).visible(!TextUtils.isNull(status));

        // 标题为空时隐藏
        String titleStr = getHolder().$(R.id.tv_title).text();
        // Visibility is decided from the text actually in tv_title, which overrides the earlier
        // content-based visible call in the official branch.
        if (TextUtils.isNull(titleStr)) {
            getHolder().$(R.id.tv_title).visible(false);
        } else {
            getHolder().$(R.id.tv_title).visible(true);
        }
    }

    /**
     * Builds an image tag from home_ic_topic_tag with a 3dp right margin and attaches it to
     * tv_title through the TextView extension.
     */
    private void setShowTitleTag() {
        TagConfig tagConfig = new TagConfig(Type.IMAGE);
        tagConfig.setImageResource(R.drawable.home_ic_topic_tag);
        tagConfig.setMarginRight((int) ResUtils.dpToPx(3));
        TextViewExKt.addTag((TextView)getHolder().$(R.id.tv_title).getView(), tagConfig);
    }
}
