/*
 * Full-screen, swipeable viewer for a list of images passed as paths in the launch Intent.
 * initData builds one zoomable page per entry through setImageList, then jumps to the requested
 * page with setPosition; that call does nothing until the pages exist, so the order matters. A
 * page listener resets the page being left and updates the "n/total" counter. Bus events close the
 * viewer or, on a long press, offer the current image for saving when saving is allowed.
 */
package net.vellarex.club.appmedia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.imgviewer.adapter.ImgViewerAdapter;
import net.kd.functionwidget.imgviewer.event.ImgViewerEvent;
import net.kd.functionwidget.imgviewer.listener.OnImgPageChangedListener;
import net.kd.functionwidget.imgviewer.widget.ImgLookContainView;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.appmedia.dialog.SaveImageDialog;
import net.vellarex.club.commonmedia.intent.MediaIntent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaImageViewActivity extends BaseActivity<CommonHolder> {
    /**
     * Starting page. It is still 0 when loadImageViews first positions the pager, and setPosition
     * then moves the pager to the requested page.
     */
    private int mPosition = 0;
    private boolean mIsSave = true;
    private int mCurrPosition;//当前位置
    private ViewPager mViewPager;
    private List<ImgLookContainView> mImageViews;
    /**
     * Entries are either String paths or Bitmaps, and each one is drawn by its own type.
     */
    private List<Object> mImageList;                //图片列表，可以是String，也可以是Bitmap
    private OnImgPageChangedListener mPageChangedListener;
    /**
     * The counter is shown by default, because the extra defaults to true.
     */
    private boolean mIsShowCount;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.media_activity_image_view;
    }

    @Override
    public void initLayout() {
        mViewPager = f(R.id.vp, ViewPager.class);
    }

    @Override
    public void initEvent() {
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            setImageList(intent.getStringArrayListExtra(MediaIntent.Picture_List));
            setPosition(intent.getIntExtra(MediaIntent.Position, 0));
            mIsSave = intent.getBooleanExtra(MediaIntent.Is_Save, true);
            mIsShowCount = intent.getBooleanExtra(MediaIntent.Is_Show_Count, true);
        }
        LogUtils.d("initData", "  " + mIsSave);
        $(R.id.tv_page_count).visible(mIsShowCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Closing goes through onBackPressed; a long-press save uses the entry at mCurrPosition
        // and is skipped when the Is_Save extra was false.
        if (event.isIt(ImgViewerEvent.Hide_Image_Viewer)) {
            onBackPressed();
        } else if (event.isIt(ImgViewerEvent.Long_Image_Viewer)) {
            if (mIsSave == false) {
                return;
            }
            Object object = mImageList.get(mCurrPosition);
            if (object instanceof String) {
                $(SaveImageDialog.class).setImagePath((String) object).show();
            } else if (object instanceof Bitmap) {
                $(SaveImageDialog.class).setImageBitmap((Bitmap) object).show();
            }
        }
    }

    public void setImageList(List<String> sourceList) {
        // A null or empty list leaves mImageList and the pages null, so setPosition returns early
        // and no counter text is set.
        if (sourceList == null || sourceList.size() == 0) {
            return;
        }
        mImageList = new ArrayList<>();
        mImageList.addAll(sourceList);
        loadImageViews(mImageList);
    }

    private void loadImageViews(List<Object> sourceList) {
        if (sourceList == null) {
            return;
        }
        final int size = sourceList.size();
        if (size > 0) {
            // Each entry becomes one ImgLookContainView with long-click turned on. The same view
            // objects go both into mImageViews, which is used for resetting, and into the
            // adapter's page list.
            mImageViews = new ArrayList<>(size);
            List<View> views = new ArrayList<>(size);
            for (Object o : sourceList) {
                ImgLookContainView imgView = new ImgLookContainView(this);
                if (o instanceof String) {
                    imgView.setImagePath((String) o);
                } else if (o instanceof Bitmap) {
                    imgView.setImageBitmap((Bitmap) o);
                }
                imgView.openLongClick();
                mImageViews.add(imgView);
                views.add(imgView);
            }
            ImgViewerAdapter adapter = new ImgViewerAdapter(views);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(mPosition);
        }
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (mCurrPosition != position) {
                // Resets the image on the page being left before mCurrPosition moves on, so
                // returning to a page shows it fresh.
                mImageViews.get(mCurrPosition).resetImage();
                mCurrPosition = position;
            }
            if (mImageList == null || mImageList.size() == 0) {
                return;
            }
            // The counter is 1-based: the third of five pages, at position 2, reads "3/5".
            $(R.id.tv_page_count).text((position + 1) + "/" + mImageList.size());
            if (mPageChangedListener != null) {
                mPageChangedListener.onPageChanged(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    public void setPosition(int position) {
        if (mImageViews == null) {
            return;
        }
        mPosition = position;
        // mCurrPosition is set together with mPosition so that the page listener resets the
        // correct page on the first swipe. The jump has no animation, because smoothScroll is
        // false.
        mCurrPosition = position;
        $(R.id.tv_page_count).text(String.format(ResUtils.getString(R.string.common_count_format), mPosition + 1, mImageViews.size()));
        mViewPager.setCurrentItem(position, false);
    }

    public OnImgPageChangedListener getPageChangedListener() {
        return mPageChangedListener;
    }

    public void setPageChangedListener(OnImgPageChangedListener pageChangedListener) {
        mPageChangedListener = pageChangedListener;
    }
}
