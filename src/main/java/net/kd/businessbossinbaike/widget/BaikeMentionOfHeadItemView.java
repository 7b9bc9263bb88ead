/*
 * Shows one entry mentioned in a detail page, as a list item bound through bindView from a
 * BaiKeRelatedEntryListInfo. bindView fills the name, avatar, an optional identity line and the
 * plain-text introduction, and decides whether a chat icon is shown. A one-shot global layout
 * listener then shortens the introduction to two lines (identity shown) or three, adds an ellipsis
 * and reveals the "more" label. Tapping chat while logged in asks the statically registered
 * presenter about friendship with objectId; onBind then opens private messages or the user page.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.modelbossinbaike.BaiKeRelatedEntryListInfo;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;

import org.jsoup.Jsoup;

/**
 * 百科    详情中提及的百科条目
 */
public class BaikeMentionOfHeadItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<BaiKeRelatedEntryListInfo,
        CommonHolder>, View.OnClickListener, OnNetWorkBindListener {

    private final WidgetHolder mHolder;

    /**
     * Static and shared by every item view; while null, chat taps send no request.
     */
    private static Class<? extends BaikeYshPresenter> mBaikeYshPresenter;

    /**
     * Holds the item from the last bindView so the click handler and onBind act on that entry.
     */
    private BaiKeRelatedEntryListInfo mEntryInfo;

    public BaikeMentionOfHeadItemView(Context context) {
        this(context, null);
    }

    public BaikeMentionOfHeadItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaikeMentionOfHeadItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mHolder = getHolder();
        init(attributeSet);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_mention_of_head_item, this);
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
        getHolder().$(R.id.iv_chat).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_chat == v.getId()) {
            if (BaikeManager.getInstance().getProxy().isLogin()) {
                if (null != mBaikeYshPresenter) {
                    mHolder.$(mBaikeYshPresenter).getFriendShip(mEntryInfo.objectId);
                }
            } else {
                BaikeManager.getInstance().getProxy().goToLogin(getContext());
            }
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, BaiKeRelatedEntryListInfo entryInfo) {
        this.mEntryInfo = entryInfo;
        mHolder.$(R.id.tv_name).text(entryInfo.encyclopediaName);
        // Falls back to the default head drawable when coverUrl is empty.
        mHolder.$(R.id.rsv_head).image(!TextUtils.isEmpty(entryInfo.coverUrl) ? entryInfo.coverUrl
                : ResUtils.getDrawable(R.mipmap.business_bossinbaike_ic_head_def));
        // Only the first position entry is used, formatted with its position and organization
        // name. When absent, the line is emptied and hidden, which also raises the introduction's
        // line budget from 2 to 3.
        if (null != entryInfo.positionInfoList && 0 < entryInfo.positionInfoList.size()) {
            mHolder.$(R.id.tv_identity).text(getContext().getResources().getString(R.string.baike_identity
                    , entryInfo.positionInfoList.get(0).position, entryInfo.positionInfoList.get(0).organizationName)).visible(true);
        } else {
            mHolder.$(R.id.tv_identity).text("").visible(false);
        }
        // Hidden on every bind; only the trimming listener shows it again, so a reused view does
        // not keep an old label.
        mHolder.$(R.id.tv_more).visible(false);
        // Jsoup drops HTML markup, leaving only the introduction's text.
        mHolder.$(R.id.tv_remark).text(Jsoup.parse(entryInfo.introduction).text());
        // The listener runs after the next layout, when the line count is known, and removes
        // itself after one run.
        mHolder.f(R.id.tv_remark, TextView.class).getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        String userId = BaikeManager.getInstance().getProxy().getSelfUserId();
        boolean isSelf = !TextUtils.isEmpty(userId) && userId.equals(entryInfo.objectId);
        // Chat shows only for template 1 with a non-empty objectId that is not the current user's
        // id.
        mHolder.$(R.id.iv_chat).visible(1 == entryInfo.template && !TextUtils.isEmpty(entryInfo.objectId) && !isSelf);
    }

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Paint paint;
            String content;
            int num;
            // Line budget: 2 when the identity line is visible, otherwise 3.
            int lastNum = mHolder.$(R.id.tv_identity).visible() ? 2 : 3;
            if (mHolder.f(R.id.tv_remark, TextView.class).getLineCount() > lastNum) {
                // lastNum now becomes a character offset: the end of the last allowed line, e.g.
                // 120 with a budget of 3.
                lastNum = mHolder.f(R.id.tv_remark, TextView.class).getLayout().getLineEnd(lastNum - 1);
                num = 3;
                paint = mHolder.f(R.id.tv_remark, TextView.class).getPaint();
                content = mHolder.$(R.id.tv_remark).text();
                // Starting with the last 3 kept characters, the cut widens one character at a time
                // until the dropped part measures at least 110 by Paint.measureText. With end 120,
                // that might stop at num 8, keeping characters 0 to 111.
                while (paint.measureText(content.substring(lastNum - num, lastNum)) < 110) {
                    num++;
                }
                content = content.substring(0, lastNum - num);
                mHolder.$(R.id.tv_remark).text(content + "…");
                mHolder.$(R.id.tv_more).visible(true);
            }
            // Removed after a single pass so later layouts do not trim the already shortened text
            // again.
            mHolder.f(R.id.tv_remark, TextView.class).getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    };

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Reacts only to Get_Friend_Ship results carrying a Boolean; isSuccess is not consulted.
        if (BaikeYshApis.Get_Friend_Ship.equals(type) && data instanceof Boolean) {
            if ((boolean) data) {
                //好友 跳转私信
                BaikeManager.getInstance().getProxy().skipPrivateLetterPage(getContext(), mEntryInfo.userName, mEntryInfo.objectId);
            } else {
                //不是好友 跳转到对方主页
                BaikeManager.getInstance().getProxy().skipUserPage(getContext(), mEntryInfo.objectId);
            }
        }
        // Always returns false.
        return false;
    }

    public static void setPresenter(Class<? extends BaikeYshPresenter> presenter) {
        mBaikeYshPresenter = presenter;
    }
}
