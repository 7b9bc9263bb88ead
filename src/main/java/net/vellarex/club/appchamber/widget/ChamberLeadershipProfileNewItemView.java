/*
 * Renders one related-news row from an ArticleDTO: its title, its source, a formatted publish time
 * and a cover image taken from the first entry of the image list. When the list holds more images,
 * a badge shows how many extra there are. Each bindView call first resets the badge to hidden, so
 * a reused view does not keep the previous row's count.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberLeadershipProfileInfo;

/**
 * 商会名家-新闻-item
 */
public class ChamberLeadershipProfileNewItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberLeadershipProfileInfo.ArticleDTO, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ChamberLeadershipProfileNewItemView(Context context) {
        this(context, null);
    }

    public ChamberLeadershipProfileNewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipProfileNewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_profile_new_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ChamberLeadershipProfileInfo.ArticleDTO articleDTO) {
        getHolder().$(R.id.tv_title).text(articleDTO.getTitle());
        getHolder().$(R.id.tv_author).text(articleDTO.getSource());
        getHolder().$(R.id.tv_time).text(getDisplayTime(articleDTO.getPublishTs()));
        //图片与图片张数
        getHolder().$(R.id.fl_image_number).visible(false);
        List<String> imgList = articleDTO.getImgList();
        String imageUrl = null;
        if (imgList != null && !imgList.isEmpty()) {
            imageUrl = imgList.get(0);
            //张数
            int number = imgList.size() - 1;
            if (number > 0) {
                getHolder().$(R.id.fl_image_number).visible(true);
                getHolder().$(R.id.tv_image_number).text("+ " + number);
            }
        }
        // This one check covers a null list, an empty list and an empty first URL. The value is
        // still passed to the image call and the view is then hidden.
        boolean isNaN = TextUtils.isEmpty(imageUrl);
        getHolder().$(R.id.iv).image(imageUrl).visible(!isNaN);
    }

    /**
     * 处理时间戳
     */
    private String getDisplayTime(String time) {
        String result = "";
        // Null or empty input yields an empty string. Any other value must parse as a long, or
        // Long.parseLong throws NumberFormatException out of bindView.
        if (TextUtils.isEmpty(time)) {
            return result;
        }
        return TimeUtils.getDisplayTime(Long.parseLong(time));
    }

}
