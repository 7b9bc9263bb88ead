/*
 * Renders the bottom bar of an entry detail screen: a praise toggle with a count, and a share
 * button. setDetailsInfo stores the entry and target id and, when a presenter class was registered
 * through the static setPresenter, requests the current praise state and count. Network results
 * come in through onBind, which updates mPraiseStatus, mPraiseCount and the praise icon and label.
 * setDetailsInfo has to run before any click, because the click handlers read mEntryDetails and
 * mTargetId.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.listener.OnBaikeShareListener;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.modelbossinbaike.OnLoginListener;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.key.BaikeKey;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;

/**
 * 百科    详情底部部分
 */
public class BaikeEntryDetailsBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener {

    private final WidgetHolder mHolder;

    /**
     * Static, so the one presenter class registered with setPresenter serves every instance; while
     * it is null, no praise requests are sent.
     */
    private static Class<? extends BaikeYshPresenter> mBaikeYshPresenter;

    /**
     * Local copy of the count: moved by one on each successful praise or cancel, and replaced
     * outright by Get_Praise_Count results.
     */
    private int mPraiseCount = 0;

    /**
     * Last known praised state; it decides whether the next click or login callback cancels or
     * praises.
     */
    private boolean mPraiseStatus;

    private String mTargetId;

    private BaikeEntryDetailInfo mEntryDetails;

    private OnBaikeShareListener mShareBitmapListener;

    public BaikeEntryDetailsBottomView(Context context) {
        this(context, null);
    }

    public BaikeEntryDetailsBottomView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaikeEntryDetailsBottomView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The final field is set before init runs, so initEvent can already use mHolder.
        mHolder = getHolder();
        init(attributeSet);
    }

    public static void setPresenter(Class<? extends BaikeYshPresenter> presenter) {
        mBaikeYshPresenter = presenter;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_entry_details_bottom, this);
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
        // Both views send their clicks to onClick, which tells them apart by view id.
        mHolder.$(R.id.rl_baike_praise).listener(this);
        mHolder.$(R.id.iv_baike_share).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_baike_praise) {
            if (BaikeManager.getInstance().getProxy().isLogin()) {
                if (null != mBaikeYshPresenter) {
                    // Already praised means cancel, and the proxy is told 0; otherwise praise up,
                    // and the proxy is told 1. The proxy call is made right away, before onBind
                    // reports whether the request succeeded.
                    if (mPraiseStatus) {
                        mHolder.$(mBaikeYshPresenter).praiseCancel(mTargetId);
                        BaikeManager.getInstance().getProxy().praise(mTargetId, 0);
                    } else {
                        mHolder.$(mBaikeYshPresenter).praiseUp(mTargetId);
                        BaikeManager.getInstance().getProxy().praise(mTargetId, 1);
                    }
                }
            } else {
                BaikeManager.getInstance().getProxy().goToLogin(getContext());
            }

        } else if (v.getId() == R.id.iv_baike_share) {
            // Template 1 hands sharing to the registered listener and does nothing if none is set.
            if (1 == mEntryDetails.template) {
                if (mShareBitmapListener != null) {
                    mShareBitmapListener.share();
                }
            } else {
                // The arguments are the first cover URL ("" when the list is null or empty), name,
                // id as text and template. The last flag is true only when uniqueCode is non-empty
                // and equals the non-empty string stored in MMKV under Baike_My_Entry.
                BaikeManager.getInstance().getProxy().shareBaikeDetail(getContext(),
                        null != mEntryDetails.coverUrlsList && 0 != mEntryDetails.coverUrlsList.size() ? mEntryDetails.coverUrlsList.get(0) : ""
                        , mEntryDetails.name, String.valueOf(mEntryDetails.id), mEntryDetails.template,
                        !TextUtils.isEmpty(mEntryDetails.uniqueCode) && !TextUtils.isEmpty(MMKVManager.getString(BaikeKey.Baike_My_Entry))
                                && mEntryDetails.uniqueCode.equals(MMKVManager.getString(BaikeKey.Baike_My_Entry)));
            }

        }
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra,
                          boolean isSuccess) {
        if (type.equals(BaikeYshApis.Praise_Up_Or_Not) && isSuccess) {
            // data is expected to be a Boolean; the icon is set here directly instead of through
            // setPraiseStatus.
            mPraiseStatus = (Boolean) data;
            mHolder.$(R.id.iv_baike_praise).image(mPraiseStatus
                    ? R.mipmap.business_bossinbaike_ic_praise_selected
                    : R.mipmap.business_bossinbaike_ic_praise_normal);
        } else if (type.equals(BaikeYshApis.Praise_Up) && isSuccess) {
            // The pre-increment updates the field first, then setPraiseCount stores and shows it,
            // e.g. 5 becomes 6 and displays "6".
            setPraiseCount(++mPraiseCount);
            setPraiseStatus(true);
        } else if (type.equals(BaikeYshApis.Praise_Cancel) && isSuccess) {
            setPraiseCount(--mPraiseCount);
            setPraiseStatus(false);
        } else if (type.equals(BaikeYshApis.Get_Praise_Count) && isSuccess) {
            // The count arrives as a boxed Double, e.g. 12.0, which is unboxed and truncated to
            // 12.
            setPraiseCount((int) (double) (Double) data);
        }
        // Returns false for every type.
        return false;
    }

    public BaikeEntryDetailsBottomView setDetailsInfo(BaikeEntryDetailInfo entryDetails, String targetId) {
        this.mEntryDetails = entryDetails;
        this.mTargetId = targetId;
        if (null != mBaikeYshPresenter) {
            // Asks for the praise state and count of the new target; nothing is asked when no
            // presenter is registered.
            mHolder.$(mBaikeYshPresenter).praiseUpOrCancel(mTargetId);
            mHolder.$(mBaikeYshPresenter).praiseUpCount(mTargetId);
        }
        return this;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public BaikeEntryDetailsBottomView setPraiseCount(int praiseCount) {
        this.mPraiseCount = praiseCount;
        // Above 99 shows "99+" and zero shows empty text; anything else shows the number itself,
        // e.g. 150 gives "99+" and 7 gives "7".
        mHolder.$(R.id.tv_baike_praise_count).text(praiseCount > 99 ? "99+"
                : 0 != praiseCount ? "" + praiseCount : "");
        return this;
    }

    public BaikeEntryDetailsBottomView setPraiseStatus(boolean praiseStatus) {
        this.mPraiseStatus = praiseStatus;
        mHolder.$(R.id.iv_baike_praise).image(mPraiseStatus ? R.mipmap.business_bossinbaike_ic_praise_selected
                : R.mipmap.business_bossinbaike_ic_praise_normal);
        return this;
    }

    public BaikeEntryDetailsBottomView setShareListener(OnBaikeShareListener shareListener) {
        mShareBitmapListener = shareListener;
        return this;
    }

    /**
     * 登录回调
     */
    public OnLoginListener mLoginListener = new OnLoginListener() {
        @Override
        public void isLogin(boolean isLogin) {
            // After a successful login, sends the same praise or cancel a click would send. Unlike
            // onClick, it does not call the proxy's praise method.
            if (isLogin && null != mBaikeYshPresenter) {
                if (mPraiseStatus) {
                    mHolder.$(mBaikeYshPresenter).praiseCancel(mTargetId);
                } else {
                    mHolder.$(mBaikeYshPresenter).praiseUp(mTargetId);
                }
            }
        }
    };
}
