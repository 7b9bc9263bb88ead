/*
 * Fills the header of a picture-live album page from a PictureLiveAlbumDetailsInfo and a list of
 * album images. setDetailsInfo sets the title, shows either the creator view or the host-info view
 * depending on album type, and builds the collapsible introduction. setBanner is a separate call
 * that feeds up to ten image URLs to the banner and records them in mImageList. The banner's click
 * delegate reads mImageList, so a tap opens the image viewer only after setBanner has stored at
 * least one real image. The layout is inflated through WidgetHolder, and the init hooks are empty.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.picturelive.R;

public class PictureLiveAlbumHeaderInfoView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Banner image used only when the album has neither a middle image nor any album images. It is
     * not added to mImageList, so tapping it opens nothing.
     */
    private static final String Image_Url = "https://cdn.example/app/common_ic_default_299.png";
    /**
     * Field initializers run after the superclass constructor and before the rest of the
     * constructor body, so the holder is already set when init(attrs) runs.
     */
    private final WidgetHolder mHolder = getHolder();
    // 标题图片列表
    private List<String> mImageList;

    public PictureLiveAlbumHeaderInfoView(Context context) {
        this(context, null);
    }

    public PictureLiveAlbumHeaderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here. init receives attrs as its rootView argument,
     * ignores it, and only runs the three empty hooks.
     */
    public PictureLiveAlbumHeaderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_album_header_info, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    /**
     * A null detailsInfo leaves every child view unchanged. Only the exact string "1" counts as
     * featured or as album type 1; any other value, including null, takes the else branch.
     */
    public void setDetailsInfo(PictureLiveAlbumDetailsInfo detailsInfo) {
        if (detailsInfo == null) {
            return;
        }
        if ("1".equals(detailsInfo.getFeaturedStatus())) {
            // 设置名字有图标
            TextView tvTitle = getHolder().f(R.id.tv_title, TextView.class);
            // Featured albums get the greatest-hits drawable, sized 30 x 16 dp, added to the title
            // text.
            SpannableStringUtils.addSpannableDrawable(tvTitle, detailsInfo.getAlbumName(),
                    R.drawable.picture_live_ic_greatest_hits, (int) ResUtils.dpToPx(30), (int) ResUtils.dpToPx(16));
        } else {
            getHolder().$(R.id.tv_title).text(detailsInfo.getAlbumName());
        }
        // Type "1" shows the creator view and hides the host-info view. Other types hide the
        // creator view, show the host view and fill it.
        if ("1".equals(detailsInfo.getAlbumType())) {
            getHolder().f(R.id.plcv, PictureLiveCreatorView.class).setVisibility(View.VISIBLE);
            getHolder().f(R.id.plcv, PictureLiveCreatorView.class).setDetailInfo(detailsInfo);
            getHolder().$(R.id.plhiv).visible(false);
        } else {
            getHolder().$(R.id.plcv).visible(false);
            getHolder().$(R.id.plhiv).visible(true);
            setHostInfo(detailsInfo);
        }
        // The introduction is rebuilt on every call, whichever branches ran above.
        setIntroduce(detailsInfo);
    }

    /**
     * Returns this for chaining. Banner entries come in a fixed order: the middle image first if
     * present, then each album image's original URL, capped at ten entries in total. Example: a
     * middle image plus 15 images gives 1 + 9 = 10 entries; no middle image and 15 images gives
     * 10.
     */
    public PictureLiveAlbumHeaderInfoView setBanner(PictureLiveAlbumDetailsInfo detailsInfo,
                                                    List<PictureLiveAlbumImageInfo> imageInfos) {
        // An existing non-empty list is reused, and a null or empty one is replaced. Either way
        // the clear below removes URLs left from a previous call.
        if (mImageList == null || mImageList.isEmpty()) {
            mImageList = new ArrayList<>();
        }
        mImageList.clear();
        List<BaseBannerViewInfo> bannerViewInfoS = new ArrayList<>();
        // isIcon is true when detailsInfo is null or its middle image is empty. The later
        // getMiddleImg call runs only when isIcon is false, so detailsInfo is non-null there.
        boolean isIcon = TextUtils.isEmpty(detailsInfo == null ? null : detailsInfo.getMiddleImg());
        boolean isImages = imageInfos == null || imageInfos.isEmpty();
        if (isIcon && isImages) {
            BaseBannerViewInfo baseBannerViewInfo = new BaseBannerViewInfo();
            baseBannerViewInfo.setImage(Image_Url);
            bannerViewInfoS.add(baseBannerViewInfo);
        }
        int index = 0;
        if (!isIcon) {
            BaseBannerViewInfo baseBannerViewInfo = new BaseBannerViewInfo();
            String middleImg = detailsInfo.getMiddleImg();
            baseBannerViewInfo.setImage(middleImg);
            mImageList.add(middleImg);
            bannerViewInfoS.add(baseBannerViewInfo);
            index++;
        }
        if (!isImages) {
            for (PictureLiveAlbumImageInfo imageInfo : imageInfos) {
                // index counts the entries already added, including the middle image, so the loop
                // stops once ten are in the banner.
                if (10 == index) {
                    break;
                }
                BaseBannerViewInfo baseBannerViewInfo = new BaseBannerViewInfo();
                String originImg = imageInfo.getOriginImg();
                baseBannerViewInfo.setImage(originImg);
                // Each real image goes into both lists in the same order. This keeps banner
                // positions aligned with mImageList indexes for the click delegate.
                mImageList.add(originImg);
                bannerViewInfoS.add(baseBannerViewInfo);
                index++;
            }
        }

        PictureLiveAlbumBannerView livePreview = getHolder().f(R.id.bbv_detail_top, PictureLiveAlbumBannerView.class);
        // Without the banner child, the method returns after mImageList has already been refilled.
        if (livePreview == null) {
            return this;
        }
        // The size is set only when real images exist; the placeholder-only case skips it.
        if (mImageList != null && !mImageList.isEmpty()) {
            livePreview.setSize(bannerViewInfoS.size());
        }
        livePreview.setData(bannerViewInfoS, false, false, false).setDelegate(mDelegate);
        return this;
    }

    /**
     * 专辑简介
     */
    private void setIntroduce(PictureLiveAlbumDetailsInfo detailsInfo) {
        net.vellarex.club.commonysh.utils.TextUtils.isNull(detailsInfo.getIntroduce());
        // When isNull is true for the introduction, the indicator block is hidden and neither text
        // view is built.
        if (net.vellarex.club.commonysh.utils.TextUtils.isNull(detailsInfo.getIntroduce())) {
            getHolder().$(R.id.ll_indicator).visible(false);
            return;
        } else {
            getHolder().$(R.id.ll_indicator).visible(true);
        }
        TextView tvAll = getHolder().f(R.id.tv_introduce_all, TextView.class);
        TextView tvLimit = getHolder().f(R.id.tv_introduce_limit, TextView.class);
        // The expanded text is the full introduction followed by the two-character collapse label.
        // The spans below cover exactly those last two characters. Example: a 120-character
        // introduction gives length 122, and the spans run from 120 to 122.
        StringBuilder contentAll = new StringBuilder();
        contentAll.append(detailsInfo.getIntroduce());
        contentAll.append("收起");
        // 设置文字部分颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F93809"));
        SpannableString ssb = new SpannableString(contentAll.toString());
        // 展开部分收起文字设置颜色
        ssb.setSpan(colorSpan, contentAll.length() - 2, contentAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 点击收起事件
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 是否显示下划线
                ds.setColor(ResUtils.getColor(R.color.theme_main));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Collapsing swaps visibility back to the truncated view.
                tvAll.setVisibility(View.GONE);
                tvLimit.setVisibility(View.VISIBLE);
            }
        }, contentAll.length() - 2, contentAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAll.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the press colour.
        tvAll.setMovementMethod(LinkMovementMethod.getInstance());
        tvAll.setHighlightColor(Color.TRANSPARENT);
        tvAll.setText(ssb);
        // tvLimit first gets the plain introduction so it can be laid out and its line count
        // measured.
        tvLimit.setText(detailsInfo.getIntroduce());
        // Truncation needs a laid-out Layout, so it waits for the first global layout. The
        // listener removes itself at the end, so it runs once per setIntroduce call.
        tvLimit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // At two lines or fewer, the full introduction stays in tvLimit with no expand
                // link.
                if (tvLimit.getLineCount() > 2) {
                    // Takes the end of line 2 and drops 5 chars to make room for the suffix.
                    // Example: line 2 ends at 48, so 43 chars are kept. If line 2 ends before
                    // offset 5, no chars are kept.
                    int lineEndIndex = Math.max(0, tvLimit.getLayout().getLineEnd(2 - 1) - 5);
                    String text = tvLimit.getText().subSequence(0, lineEndIndex).toString();
                    SpannableString next = new SpannableString(text + "...查看全部");
                    // 设置文字部分颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F93809"));
                    // The colour span starts after the three dots and covers the four-character
                    // expand label. Example: with 43 kept characters, it runs from 46 to 50.
                    int start = text.length() + "...".length();
                    int end = text.length() + "...查看全部".length();
                    next.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 点击全文展示事件
                    next.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // 是否显示下划线
                            ds.setColor(ResUtils.getColor(R.color.theme_main));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // Expanding shows the full text with its collapse label and hides the
                            // truncated view.
                            tvAll.setVisibility(View.VISIBLE);
                            tvLimit.setVisibility(View.GONE);
                        }
                    }, start, text.length() + "...查看".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvLimit.setText(next);
                    tvLimit.setMovementMethod(LinkMovementMethod.getInstance());
                    tvLimit.setHighlightColor(Color.TRANSPARENT);
                }
                tvLimit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Fills the host-info child from the same details object. setDetailsInfo calls this only when
     * album type is not "1".
     */
    private void setHostInfo(PictureLiveAlbumDetailsInfo detailsInfo) {
        getHolder().f(R.id.plhiv, PictureLiveHostInfoView.class).setAlbumHostInfo(detailsInfo);
    }

    /**
     * 注册banner回调
     */
    private final BGABanner.Delegate<ImageView,BaseBannerViewInfo > mDelegate = new BGABanner.Delegate<ImageView, BaseBannerViewInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, BaseBannerViewInfo model, int position) {
            // Returns early in the placeholder-only case, where mImageList is empty. The tapped
            // position indexes mImageList directly, which works because setBanner adds to both
            // lists in the same order.
            if (mImageList == null || mImageList.isEmpty()) {
                return;
            }
            MediaRouteUtil.goMediaImageViewActivity(getContext(), position, mImageList);
        }
    };
}
