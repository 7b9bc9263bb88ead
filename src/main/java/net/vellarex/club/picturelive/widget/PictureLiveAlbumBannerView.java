/*
 * A banner that shows a current-position counter over its pages. setSize stores the page total and
 * resets the counter to the first page. Each page change reported by the base banner then rewrites
 * the label with the new position.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.BaseBannerView;
import net.vellarex.club.picturelive.R;

/**
 * Description：实况图片banner
 */
public class PictureLiveAlbumBannerView extends BaseBannerView {

    /**
     * Total number of pages shown in the label; it stays 0 until setSize is called.
     */
    private int mSize = 0;

    public PictureLiveAlbumBannerView(Context context) {
        this(context, null);
    }

    public PictureLiveAlbumBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveAlbumBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(
                R.layout.picturelive_widget_album_banner,
                this
        );
    }

    public PictureLiveAlbumBannerView setSize(int size) {
        this.mSize = size;
        setCount(0);
        return this;
    }

    @Override
    protected void onPageSelected(int position) {
        setCount(position);
    }

    public PictureLiveAlbumBannerView setCount(int currentIndex) {
        // The label is made visible and filled with the one-based index and the total, so position
        // 2 of 5 pages passes 3 and 5 to the format string.
        getHolder().$(R.id.tv_banner)
                .visible(true)
                .text(
                        String.format(
                                ResUtils.getString(R.string.common_current_and_size_format),
                                currentIndex + 1,
                                mSize
                        )
                );
        return this;
    }
}
