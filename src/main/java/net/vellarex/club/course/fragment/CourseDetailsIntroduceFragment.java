/*
 * Shows the introduction tab of a course details screen: a horizontal-style catalogue list, a
 * price block, lecturer rows and an HTML introduction. The host calls initView with the course
 * info and the catalogue list. That call fills the adapter and works out which price views appear
 * from the course's type and free codes. Taps on a catalogue item, here or in the full-catalogue
 * dialog, move the highlighted index mPosition and pass the item to the video listener. mPosition
 * starts at -1 in initData and is shared by item taps, updateCatalog, getNextPosition and the
 * locate event; isVideo decides which dialog height is used.
 */
package net.vellarex.club.course.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.servicebossincourse.event.CourseEvent;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.course.R;
import net.vellarex.club.course.dialog.CourseDetailsIntroduceCatalogDialog;
import net.vellarex.club.course.dialog.CourseDetailsIntroduceLecturerDialog;
import net.vellarex.club.course.listener.OnCourseDetailsIntroduceListener;
import net.vellarex.club.course.listener.OnCourseDetailsLecturerListener;
import net.vellarex.club.course.listener.OnCourseVideoListener;
import net.vellarex.club.course.listener.OnIntroduceCatalogDialogListener;
import net.vellarex.club.course.widget.CourseDetailsIntroduceCatalogView;
import net.vellarex.club.course.widget.CourseDetailsIntroduceLearningView;
import net.vellarex.club.course.widget.CourseDetailsLecturerView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description：视频详情-介绍
 */

public class CourseDetailsIntroduceFragment extends BaseFragment<CommonHolder> {
    /**
     * Receives the catalogue item chosen for playback; while null, item taps only move the
     * highlight and isVideo stays false.
     */
    private OnCourseVideoListener mOnCourseVideoListener;
    /**
     * Catalogue list from the last initView call, passed to the full-catalogue dialog together
     * with mPosition.
     */
    private List<CourseCatalogueInfo> mList;
    /**
     * Adapter index of the highlighted (playing) catalogue item; -1 means nothing is selected yet.
     */
    private int mPosition;
    private OnCourseDetailsIntroduceListener mListener;
    /**
     * Becomes true the first time an item is forwarded to a video listener and is never reset;
     * getDialogBgHeight reads it.
     */
    private boolean isVideo = false;
    /**
     * Taken from the fragment arguments and may stay null; the feedback tap does nothing while it
     * is empty.
     */
    private String mCourseId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_details_introduce;
    }

    @Override
    public void initLayout() {
        // The decoration gives the first item a 16dp left inset, the last item a 16dp right inset
        // and every other item an 8dp right inset; with 3 items, 0 gets left 16/right 8, 1 gets
        // 0/8 and 2 gets 0/16.
        $(R.id.rv)
                .linearManager(false)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        outRect.left = 0 == position ? (int) ResUtils.dpToPx(16) : 0;
                        outRect.right = (int) ResUtils.dpToPx(($(CommonAdapter.class).getItemCount() - 1) == position ? 16 : 8);
                    }
                });
        // Each catalogue row is rendered by this view class.
        $(CommonAdapter.class).layout(CourseDetailsIntroduceCatalogView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_all).listener(this);
        $(R.id.iv_all).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.lv).listener(this);
        $(R.id.iv_feedback).listener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mCourseId = bundle.getString(CourseIntent.Id);
        }
        // The learning view gets the course id even when it is null because no arguments were
        // passed.
        f(R.id.lv, CourseDetailsIntroduceLearningView.class).setCourseId(mCourseId);
        // 默认未选中
        mPosition = -1;
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Scrolls back to the highlighted item, so it relies on mPosition already matching the
        // adapter index of the playing entry.
        if (event.isIt(CourseEvent.Course_Update_Catalogue_Locate)) {
            //定位当前播放位置
            f(R.id.rv, RecyclerView.class).scrollToPosition(mPosition);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_all == id || R.id.iv_all == id) {
            // The dialog starts from the same highlight index and list, and its onPlay callback
            // moves this fragment's highlight as well, keeping the two lists in step.
            $(CourseDetailsIntroduceCatalogDialog.class)
                    .setBgHeight(getDialogBgHeight())
                    .setList(mPosition, mList)
                    .setListener(new OnIntroduceCatalogDialogListener() {
                        @Override
                        public void onPlay(CourseCatalogueInfo data, int position) {
                            //刷新当前播放高亮
                            $(CommonAdapter.class).notifyItemChanged(mPosition);
                            //赋值下一个position
                            mPosition = position;
                            //刷新当前播放高亮
                            $(CommonAdapter.class).notifyItemChanged(mPosition);
                            // 定位当前播放
                            f(R.id.rv, RecyclerView.class).scrollToPosition(mPosition);

                            // Forwarding may switch isVideo to true, so the dialog height is
                            // recomputed afterwards rather than reusing the value from before the
                            // tap.
                            onClickItemView(data);
                            $(CourseDetailsIntroduceCatalogDialog.class).setBgHeight(getDialogBgHeight(), true);
                        }
                    })
                    .show();
        } else if (R.id.lv == id) {
            if (null != mListener) {
                //开始学习
                mListener.onLearning();
            }
        } else if (R.id.iv_feedback == id) {
            // The feedback screen needs a course id, so the tap is ignored without one.
            if (TextUtils.isEmpty(mCourseId)) {
                return;
            }
            //学习反馈
            CourseRouteUtil.goCourseFeedbackActivity(getActivity(),mCourseId);
        }
    }

    private float getDialogBgHeight() {
        // In video mode the dialog covers the status bar height plus 320dp; otherwise it is a
        // fixed 258dp.
        return isVideo ? (ResUtils.getStatusBarHeight() + ResUtils.dpToPx(320)) : ResUtils.dpToPx(258);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof CourseCatalogueInfo) {
            CourseCatalogueInfo courseCatalogueInfo = (CourseCatalogueInfo) data;
            String lock = courseCatalogueInfo.getLock();
            String tryForFree = courseCatalogueInfo.getTryForFree();
            // Only a locked item ("1") whose tryForFree is "2" sends the buy event instead of
            // playing, and the highlight stays put; lock "1" with tryForFree "1" still plays.
            if ("1".equals(lock) && "2".equals(tryForFree)) {
                // 去购买
                EventManager.send(net.vellarex.club.commoncourse.event.CourseEvent.Course_Details_Buy);
                return;
            } else {
                //刷新当前播放高亮
                CourseCatalogueInfo courseInfo = (CourseCatalogueInfo) $(CommonAdapter.class).getItem(mPosition);
                if (null != courseInfo) {
                    courseInfo.setPlay(false);
                    $(CommonAdapter.class).notifyItemChanged(mPosition);
                }
                //赋值下一个position
                mPosition = position;
                //刷新当前播放高亮
                courseCatalogueInfo.setPlay(true);
                $(CommonAdapter.class).notifyItemChanged(mPosition);
                // The highlight is updated before the item is forwarded for playback.
                onClickItemView(courseCatalogueInfo);
            }
        }
    }

    private void onClickItemView(CourseCatalogueInfo courseCatalogueInfo) {
        if (null != mOnCourseVideoListener) {
            isVideo = true;
            //选中点击播放
            mOnCourseVideoListener.click(courseCatalogueInfo);
        }
    }

    /**
     * When itemInfo is null, all fields keep their empty defaults: no type branch matches,
     * isHadBuy ends false and no price is shown.
     */
    public void initView(CommonCourseInfo itemInfo, List<CourseCatalogueInfo> list) {
        String discountedPrice = "";
        String price = "";
        String free = "";
        String type = "";
        int cardLevel = -1;
        String name = "";
        String courseKindName = "";
        String visitNum = "";
        String introduction = "";
        List<CommonCourseInfo.CourseLecturerInfo> lecturerList = null;
        boolean isHadBuy = false;
        String hotFlag = "";
        if (null != itemInfo) {
            discountedPrice = itemInfo.getDiscountedPrice();
            // A discounted price of zero or less, or one that does not parse, becomes null: "0.00"
            // turns into null, while "9.9" is kept.
            if (!TextUtils.isEmpty(discountedPrice)) {
                try {
                    if (0.0 >= Double.parseDouble(discountedPrice)) {
                        discountedPrice = null;
                    }
                } catch (Exception ignored) {
                    discountedPrice = null;
                }
            }
            price = itemInfo.getPrice();
            free = itemInfo.getFree();
            type = itemInfo.getType();
            try {
                // A missing or non-numeric card level becomes -1, which fails every "0 <
                // cardLevel" check below.
                cardLevel = Integer.parseInt(itemInfo.getCardLevel());
            } catch (Exception ignored) {
                cardLevel = -1;
            }
            name = itemInfo.getName();
            courseKindName = itemInfo.getCourseKindName();
            visitNum = itemInfo.getVisitNum();
            lecturerList = itemInfo.getLecturerList();
            isHadBuy = itemInfo.isHadBuy();
            hotFlag = itemInfo.getHotFlag();
            introduction = itemInfo.getIntroduction();
        }
        mList = list;
        // The adapter receives the list before takeData gets the final purchase flag further down.
        $(CommonAdapter.class).setItems(mList);

        boolean isPrice = false;
        String priceString = null;
        boolean isOriginal = false;
        String originalPriceString = null;
        boolean isCard = false;
        Object rightString = null;
        boolean isOriginalFree = false;
        // For type "1", free "1" shows the price background and card and counts the course as
        // bought; free "2" shows a VIP-free label, and a member (cardLevel > 0) counts as bought
        // with the price cleared.
        if ("1".equals(type)) {// 免费课
            if ("1".equals(free)) {// 免费
                isPrice = true;
                isHadBuy = true;
                isCard = true;
            } else if ("2".equals(free)) {// 会员课
                if (0 < cardLevel) {
                    isHadBuy = true;
                    price = null;
                }
                priceString = price;
                isPrice = true;
                rightString = R.string.course_vip_free;
            } else {
                isHadBuy = false;
            }
        } else if ("2".equals(type)) {// 收费课
            if ("1".equals(free)) {// 免费
                isPrice = true;
                isHadBuy = true;
                isCard = true;
            } else if ("2".equals(free)) {// 会员课
                // An empty or discarded discounted price is shown as "0" in the VIP price label.
                if (TextUtils.isEmpty(discountedPrice)) {
                    discountedPrice = "0";
                }
                // For a paid member course, it stays bought only when the user both has a card
                // level above 0 and has bought the course.
                if (0 < cardLevel && isHadBuy) {
                    isHadBuy = true;
                } else {
                    isHadBuy = false;
                }
                priceString = price;
                isPrice = true;
                rightString = ResUtils.getString(R.string.course_vip_price, discountedPrice);
            } else if ("4".equals(free)) {// 体验课 + 限时免费课
                originalPriceString = price;
                isPrice = true;
                isCard = true;
                isHadBuy = true;
                isOriginalFree = true;
            } else if ("5".equals(free)) {// 价格优惠课
                if (TextUtils.isEmpty(discountedPrice)) {
                    discountedPrice = "0";
                }
                originalPriceString = price;
                priceString = discountedPrice;
                isPrice = true;
                isOriginal = true;
            } else {
                isHadBuy = false;
            }
        } else {
            isHadBuy = false;
        }
        // 价格背景
        $(R.id.v_bg_price).visible(isPrice);
        // 数据处理
        $(CommonAdapter.class).takeData(isHadBuy);

        // The currency symbol and price appear only with a non-empty priceString; a member on a
        // type "1", free "2" course has price cleared, so both are hidden.
        boolean isShowCurrencySymbol = !TextUtils.isEmpty(priceString);
        $(R.id.tv_currency_symbol).visible(isShowCurrencySymbol);
        $(R.id.tv_price).visible(isShowCurrencySymbol).text(priceString);
        SpannableString spannableString = null;
        if (!TextUtils.isEmpty(originalPriceString)) {
            // The strikethrough covers the whole original price text; the same span feeds both
            // original-price views, and only the one chosen by the free code is made visible.
            spannableString = new SpannableString(originalPriceString);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, originalPriceString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 原价
        $(R.id.tv_original_price).visible(isOriginal).text(spannableString);
        // 价格卡片
        $(R.id.cv_price).visible(isCard);
        // 原价
        boolean isShowOriginalFree = isOriginalFree;
        $(R.id.tv_original_price_free).visible(isShowOriginalFree).text(spannableString);
        // 免费文案
        Object rightStrings = rightString;
        $(R.id.tv_price_right).text(rightStrings);
        // The right-hand label card appears only when one of the free "2" branches has set a
        // label.
        $(R.id.cv_price_right).visible(null != rightStrings);
        // 标题
        $(R.id.tv_title).text(name);
        // 标签
        $(R.id.tv_label).text(courseKindName);
        // 浏览量
        String views = visitNum;
        // An empty visit count is shown as "0".
        if (TextUtils.isEmpty(views)) {
            views = "0";
        }
        // The view count and hot icon are shown only for courses whose hot flag is "1".
        boolean isHot = "1".equals(hotFlag);
        $(R.id.iv_hot).visible(isHot);
        $(R.id.tv_count).visible(isHot).text(ResUtils.getString(R.string.course_views, net.vellarex.club.commonysh.utils.TextUtils.numberToStrWithDecimalPoint(views)));
        // 清空讲师数据
        $(R.id.ll_lecturer).removeAll();
        // 讲师
        List<CommonCourseInfo.CourseLecturerInfo> lecturers = lecturerList;
        // The lecturer rows were removed just above, so repeated initView calls rebuild them
        // instead of appending; the heading and container are hidden when the list is null or
        // empty.
        boolean isLecturer = null != lecturers && !lecturers.isEmpty();
        if (isLecturer) {
            for (int i = 0; i < lecturers.size(); i++) {
                CommonCourseInfo.CourseLecturerInfo courseLecturerInfo = lecturers.get(i);
                // Every row shares one listener, which opens the lecturer dialog.
                CourseDetailsLecturerView view = new CourseDetailsLecturerView(getActivity());
                view.initView(courseLecturerInfo).setListener(mOnCourseDetailsLecturerListener);
                $(R.id.ll_lecturer).addView(view);
            }
        }
        $(R.id.tv_lecturer).visible(isLecturer);
        $(R.id.ll_lecturer).visible(isLecturer);
        // 学习内容
        f(R.id.wv_introduce, WebView.class).loadDataWithBaseURL(null, introduction, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Opens the lecturer dialog with the same height rule as the catalogue dialog.
     */
    private final OnCourseDetailsLecturerListener mOnCourseDetailsLecturerListener = new OnCourseDetailsLecturerListener() {
        @Override
        public void onLecturer(CommonCourseInfo.CourseLecturerInfo info) {
            $(CourseDetailsIntroduceLecturerDialog.class)
                    .setBgHeight(getDialogBgHeight())
                    .initView(info)
                    .show();
        }
    };

    /**
     * 课程目录更新
     */
    public void updateCatalog(CourseCatalogueInfo courseCatalogueInfo) {
        //刷新当前播放高亮
        CourseCatalogueInfo courseInfo = (CourseCatalogueInfo) $(CommonAdapter.class).getItem(mPosition);
        // Clears the old highlight, then takes the new index from the item's own custom position
        // rather than a list lookup, so that value has to match its adapter index; unlike item
        // taps, nothing is forwarded to the video listener.
        if (null != courseInfo) {
            courseInfo.setPlay(false);
            $(CommonAdapter.class).notifyItemChanged(mPosition);
        }
        //赋值下一个position
        mPosition = courseCatalogueInfo.getCustomPosition();
        //刷新当前播放高亮
        courseCatalogueInfo.setPlay(true);
        $(CommonAdapter.class).notifyItemChanged(mPosition);
    }

    /**
     * 下一播放
     */
    public int getNextPosition() {
        // Stays on the last index instead of running past it: with 5 items, 4 returns 4 and 2
        // returns 3, and the initial -1 returns 0.
        return mPosition == ($(CommonAdapter.class).getItemCount() - 1) ?
                mPosition
                :
                mPosition + 1;
    }

    /**
     * The setters return this so the host can chain them.
     */
    public CourseDetailsIntroduceFragment setListener(OnCourseDetailsIntroduceListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Without this listener, catalogue taps never start playback and dialogs keep the 258dp
     * height.
     */
    public CourseDetailsIntroduceFragment setVideoChapterClickListener(OnCourseVideoListener
                                                                               onClickChapterListener) {
        mOnCourseVideoListener = onClickChapterListener;
        return this;
    }

}
