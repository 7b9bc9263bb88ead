/*
 * Renders one thumbs-up record in a list. bindView writes the liker's name, formatted time, unit
 * and avatar, and tags both the name and the avatar with the user id. Both views share
 * mToUserPageListener, which reads that tag back and opens the user page through the BaikeManager
 * proxy. init runs initLayout, initEvent and initData in that order.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.utils.BaikeUtils;
import net.kd.modelbossinbaike.BaikeSocialThumbUpListInfo;

public class BaiKeEntryDetailsPraiseItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<BaikeSocialThumbUpListInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();
    private List<BaikeSocialThumbUpListInfo> mList;

    public BaiKeEntryDetailsPraiseItemView(Context context) {
        this(context, null);
    }

    public BaiKeEntryDetailsPraiseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiKeEntryDetailsPraiseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_entry_details_praise_item,
                this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // bindView later calls setOnClickListener on both views with mToUserPageListener. Android
        // keeps one click listener per view, so that one is active after binding.
        mHolder.$(R.id.baike_rsiv).listener(this);
        mHolder.$(R.id.baike_tv_praise_name).listener(this);
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, BaikeSocialThumbUpListInfo item) {
        // The user id travels as a view tag under R.id.baike_user_id, and the click handler casts
        // it back to String.
        mHolder.$(R.id.baike_tv_praise_name).text(item.name).tag(R.id.baike_user_id, item.userId)
                .getView().setOnClickListener(mToUserPageListener);

        // A time of 0 leaves the text empty. Any other value is formatted by
        // BaikeUtils.getDisplayTime.
        String time = "";
        if (item.time != 0) {
            time = BaikeUtils.getDisplayTime(item.time);
        }
        mHolder.$(R.id.baike_tv_praise_time).text(time);
        mHolder.$(R.id.baike_tv_praise_source).text(item.unit);

        // The avatar is hidden when its URL is null or empty, but it still receives the tag and
        // the listener.
        mHolder.$(R.id.baike_rsiv).image(item.avatar)
                .visible(!TextUtils.isEmpty(item.avatar)).tag(R.id.baike_user_id, item.userId)
                .getView().setOnClickListener(mToUserPageListener);
    }

    /**
     * Shared by the name and the avatar. It reads the id set in bindView, so a view that was never
     * bound passes a null tag.
     */
    private View.OnClickListener mToUserPageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BaikeManager.getInstance().getProxy().skipUserPage(getContext(), (String) v.getTag(R.id.baike_user_id));
        }
    };
}
