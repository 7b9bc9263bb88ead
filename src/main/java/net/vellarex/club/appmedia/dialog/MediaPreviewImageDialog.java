/*
 * Shows a full-screen, swipeable preview of a list of images in which the user can mark images as
 * selected and then confirm. setImageList copies the image list, takes the caller's selected list
 * as its own, builds a pager adapter and jumps to the starting page. The page listener keeps
 * mPosition, the page counter and the check icon in step with the visible page. The check button
 * toggles the current image's flag and its place in the selected list, then calls refreshAlbum.
 * The confirm button calls onConfirm and dismisses only when at least one image is selected.
 */
package net.vellarex.club.appmedia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.imgviewer.widget.ImgLookContainView;
import net.vellarex.club.appmedia.R;
import net.vellarex.club.appmedia.listener.OnAlbumSelectedRefreshListener;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileResponce;

public class MediaPreviewImageDialog extends BaseDialog<CommonHolder> {
    private ViewPager mViewPager;
    /**
     * The dialog's own copy of the images to page through, refilled on each setImageList call; the
     * adapter reads pages from this list.
     */
    private List<FileResponce> mMediaResponces = new ArrayList<>();
    /**
     * Replaced in setImageList by the caller's list itself, so adds and removes made here change
     * the caller's list too.
     */
    private List<FileResponce> mSelectedResponces = new ArrayList<>();
    private OnAlbumSelectedRefreshListener mAlbumSelectedRefreshListener;
    /**
     * Index of the page on screen; a negative value means no page, and the check button then does
     * nothing.
     */
    private int mPosition = 0;
    private int mMaxCount = 9;
    /**
     * Compared with getFileSize of the current image; the size check runs only when both this and
     * mLimitSize are above zero.
     */
    private int mMaxLength;
    /**
     * Only shown in the size tip; the comparison itself uses mMaxLength.
     */
    private int mLimitSize;

    public MediaPreviewImageDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.media_dialog_preview_image;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_close).listener(this);
        setFontDark();
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.iv_check).listener(this);
        $(R.id.cb_confirm).listener(this);
    }

    @Override
    public void onClick(View _v) {
        super.onClick(_v);
        int id = _v.getId();
        if(R.id.iv_close == id){
            dismiss();
        }else if(R.id.iv_check == id){
            // Blocks selecting one more image once the limit is reached, but still lets a selected
            // image be cleared: with a limit of 9 and 9 selected, tapping an unselected image only
            // shows the tip.
            if(mPosition >= 0 && !mMediaResponces.get(mPosition).isSelect()
                    && mSelectedResponces.size() == mMaxCount){
                ToastUtils.showToast(ResUtils.getString(R.string.medea_image_max_count_tip, mMaxCount));
                return;
            }
            if(mPosition < 0){
                return;
            }
            // For example, with mMaxLength 500 a file whose size is 600 is refused and the tip
            // names mLimitSize.
            if(mMaxLength > 0 && mLimitSize > 0){
                if(mMediaResponces.get(mPosition).getFileSize() > mMaxLength){
                    ToastUtils.showToast(ResUtils.getString(R.string.medea_image_max_length_tip, mLimitSize));
                    return;
                }
            }

            // The flag is flipped first; the icon and the selected-list update below both read the
            // new value.
            mMediaResponces.get(mPosition).setSelect(!mMediaResponces.get(mPosition).isSelect());
            $(R.id.iv_check).image(ResUtils.getDrawable(mMediaResponces.get(mPosition).isSelect() ?
                    R.drawable.common_ic_cb_main_checked_v2 : R.drawable.common_ic_cb_main));
            if(mMediaResponces.get(mPosition).isSelect()){
                mSelectedResponces.add(mMediaResponces.get(mPosition));
            }else{
                mSelectedResponces.remove(mMediaResponces.get(mPosition));
            }

            // The confirm label carries the selected count, so it is refreshed after every toggle.
            $(R.id.cb_confirm).text(ResUtils.getString(R.string.media_confirm, mSelectedResponces.size()));

            // Lets the caller redraw its album view to match the changed flag.
            if(mAlbumSelectedRefreshListener != null){
                mAlbumSelectedRefreshListener.refreshAlbum();
            }
        }else if(R.id.cb_confirm == id){
            if(mSelectedResponces != null && mSelectedResponces.size() != 0){
               if(mAlbumSelectedRefreshListener != null){
                   mAlbumSelectedRefreshListener.onConfirm();
               }
               dismiss();
            }else{
                ToastUtils.showToast(ResUtils.getString(R.string.common_choice_pic_tip));
            }
        }
    }

    @Override
    public void initData() {

    }

    public void setFontDark() {
        Window window = getWindow();
        // The light status-bar flag needs API 23; on older versions the window is left as it is.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT); //改变状态栏颜色
            // Asks for dark status-bar icons so they show over the transparent bar above a light
            // layout.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Takes the starting page, the selection limit, the per-file size limit and the number for the
     * size tip; returns this so calls can be chained.
     */
    public MediaPreviewImageDialog setImageList(List<FileResponce> _imgResponces, List<FileResponce> _selectedResponces,
                                    OnAlbumSelectedRefreshListener _listener,
                                    int _position, int _count, int _maxLength, int _limitSize){
        // The pager is looked up once and kept for later calls.
        if(mViewPager == null){
            mViewPager = f(R.id.vp, ViewPager.class);
        }

        mPosition = _position;
        mMaxCount = _count;
        mMaxLength = _maxLength;
        mLimitSize = _limitSize;
        // Only the list is copied: the FileResponce objects are shared, so setSelect here is seen
        // by whoever holds them.
        mMediaResponces.clear();
        for (int i = 0; i < _imgResponces.size(); i++) {
            mMediaResponces.add(_imgResponces.get(i));
        }

        setAlbumSelectedRefreshListener(_listener);
        // Runs before mSelectedResponces is replaced, which is fine because loading the pages does
        // not read it.
        loadImageViews();
        mSelectedResponces = _selectedResponces;
        $(R.id.cb_confirm).text(ResUtils.getString(R.string.media_confirm, mSelectedResponces.size()));
        return this;
    }

    private void loadImageViews(){
        if(mMediaResponces == null){
            return;
        }

        // A new adapter is built on every call, so pages always come from the freshly copied list.
        MyPageraAdapter adapter = new MyPageraAdapter(getContext(), mMediaResponces);
        mViewPager.setAdapter(adapter);
        // Runs even for a negative position; with -1 the counter shows 0.
        updateCount(mPosition);
        if(mPosition < 0){
            return;
        }
        $(R.id.iv_check).image(ResUtils.getDrawable(mMediaResponces.get(mPosition).isSelect() ?
                R.drawable.common_ic_cb_main_checked : R.drawable.common_ic_cb_main));
        // false jumps to the page without a scroll animation.
        mViewPager.setCurrentItem(mPosition, false);
    }

    private void updateCount(int curPosition){
        // Shows the 1-based page and the total: index 2 of 5 images gives 3 and 5.
        $(R.id.tv_page_count).text(String.format(ResUtils.getString(R.string.common_count_format), curPosition + 1, mMediaResponces.size()));
    }

    /***
     * 图片当前页的监听
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int _state) {
        }

        @Override
        public void onPageScrolled(int _page, float _positionOffset, int _positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int _page) {
            FileResponce imgResponce = mMediaResponces.get(_page);
            // Keeping mPosition in step makes the check button act on the page that is visible.
            mPosition = _page;
            updateCount(_page);
            $(R.id.iv_check).image(ResUtils.getDrawable(imgResponce.isSelect() ?
                    R.drawable.common_ic_cb_main_checked : R.drawable.common_ic_cb_main));
        }
    };

    /**
     * Returns this so it can be chained with other setters.
     */
    public MediaPreviewImageDialog setAlbumSelectedRefreshListener(OnAlbumSelectedRefreshListener albumSelectedRefreshListener) {
        this.mAlbumSelectedRefreshListener = albumSelectedRefreshListener;
        return this;
    }

    /**
     * 图片适配器
     */
    public static class MyPageraAdapter extends PagerAdapter {
        private Context mContext;
        /**
         * Holds the dialog's list by reference, so the page count follows that list.
         */
        private List<FileResponce> mData;
        public MyPageraAdapter(Context _context, List<FileResponce> _mData){
            mContext = _context;
            mData = _mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh and added to the container; destroyItem removes it
            // again.
            View view = View.inflate(mContext,R.layout.media_widget_image_item, null);
            ImgLookContainView image_view = view.findViewById(R.id.image_viewer);
            image_view.setImagePath(mData.get(position).getPath());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View _view, Object _object) {
            // The view returned by instantiateItem is its own key, so plain identity is enough.
            return _view == _object;
        }
    }
}
