/*
 * An editing panel for AI-assisted text, switched between states by updateUIShowStatus. It has an
 * entry state with the AI button and the @friend and @official-account buttons, an edit state with
 * the input field and start button, and a state with return and rewrite buttons. When the switch
 * stored in MMKV is on, construction asks DynamicPresenter for a remaining count and a topic list,
 * and onBind handles tagged results that fill the counter label and a marquee of example keywords.
 * The start button, the rewrite button and marquee taps each pass a keyword to the listener's
 * onStart and set a flag, which the host reads and resets through the getters and setters.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.bean.DynamicAigcTopicInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonwidget.CommonMarqueeView;
import net.vellarex.club.commonwidget.listener.OnChamberHomeSupplyDemandListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.listener.OnAiEditViewClickListener;

/**
 * AIGC编辑控件
 */
public class DynamicAigcEditView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener {
    private OnAiEditViewClickListener mOnAiEditViewClickListener;
    private WidgetHolder mHolder = getHolder();
    /**
     * The marquee's example keywords. This stays null until the first prompt or topic-list result
     * arrives, and each later result replaces it entirely.
     */
    private List<String> mkeyWords = null;
    /**
     * The remaining count. A value of -1 turns on mCountUnlimited, which nothing in this class
     * turns back off.
     */
    private int mCount = 0;
    private boolean mCountUnlimited = false;
    private Boolean mIsOpenAigc = false;
    /**
     * These click flags record which action called onStart. This view only ever sets them to true;
     * the host clears them with the setters.
     */
    private boolean mClickStart = false;
    private boolean mClickRewrite = false;
    private boolean mClickExamples = false;
    /**
     * The last keyword sent from the start button or the marquee. Rewrite resends it, so a rewrite
     * before either of those sends the empty string.
     */
    private String mAigcKeyWord = "";
    private boolean mIsAiEditStatus = false;

    public DynamicAigcEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setOnAiEditViewClickListener(OnAiEditViewClickListener onAiEditViewClickListener) {
        this.mOnAiEditViewClickListener = onAiEditViewClickListener;
    }

    public DynamicAigcEditView(Context context) {
        this(context, null);
    }

    public DynamicAigcEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_aigc_edit, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // initLayout must run first because initData reads the switch it loads. Events are wired
        // before data is requested, so the marquee listener is in place before any keywords can
        // arrive.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The switch defaults to false when absent, which hides the AI button and skips both
        // requests in initData.
        mIsOpenAigc = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false);
        getHolder().$(R.id.tv_ai_gc).visible(mIsOpenAigc);
    }

    @Override
    public void initData() {
        if (mIsOpenAigc) {
            getHolder().$(DynamicPresenter.class).aigcRemainCount();
            getHolder().$(DynamicPresenter.class).aigcTopicList("11");
        }
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_ai_gc).listener(this);
        getHolder().$(R.id.tv_start).listener(this);
        getHolder().$(R.id.ll_friend).listener(this);
        getHolder().$(R.id.ll_official_account).listener(this);
        getHolder().$(R.id.iv_refresh).listener(this);
        getHolder().$(R.id.tv_rewrite).listener(this);
        getHolder().$(R.id.tv_return).listener(this);
        getHolder().f(R.id.cmv, CommonMarqueeView.class).setOnChamberHomeSupplyDemandListener(mOnChamberHomeSupplyDemandListener);
    }

    // 跑马灯位置比显示的关键词超前一位，因此取前一个关键词
    private final OnChamberHomeSupplyDemandListener mOnChamberHomeSupplyDemandListener = position -> {
        // Taps are ignored until keywords have arrived and a listener is set; in that case no flag
        // or keyword changes.
        if (null != mkeyWords && !mkeyWords.isEmpty() && null != mOnAiEditViewClickListener) {
            mClickExamples = true;
            // With three keywords, position 0 wraps to index 2 and position 2 gives index 1.
            String keyWords = mkeyWords.get((0 == position) ? mkeyWords.size() - 1 : position - 1);
            mAigcKeyWord = keyWords;
            mOnAiEditViewClickListener.onStart(keyWords);
        }
    };

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (R.id.tv_ai_gc == vId) {
            // The EditText is made focusable before requestFocus, because requestFocus does
            // nothing on a view that cannot take focus.
            updateUIShowStatus(true, false, false);
            getHolder().f(R.id.et, EditText.class).setFocusable(true);
            getHolder().f(R.id.et, EditText.class).setFocusableInTouchMode(true);
            getHolder().f(R.id.et, EditText.class).requestFocus();
        } else if (R.id.tv_return == vId) {
            updateUIShowStatus(false, false, true);
        } else if (R.id.tv_start == vId) {
            if (null != mOnAiEditViewClickListener) {
                mClickStart = true;
                // The keyword is the EditText's text as read at click time, and it is kept for a
                // later rewrite.
                mAigcKeyWord = getContent();
                mOnAiEditViewClickListener.onStart(getContent());
            }
        } else if (R.id.iv_refresh == vId) {
            if (null == mkeyWords) return;
            // The list is shuffled in place, so later marquee taps index into the new order. The
            // marquee is stopped before it receives the reshuffled data.
            Collections.shuffle(mkeyWords);
            getHolder().f(R.id.cmv, CommonMarqueeView.class).stopFlipping();
            getHolder().f(R.id.cmv, CommonMarqueeView.class).setClose(false).setData(mkeyWords);
        } else if (R.id.ll_friend == vId) {
            if (null != mOnAiEditViewClickListener)
                mOnAiEditViewClickListener.onAtFriend();
        } else if (R.id.ll_official_account == vId) {
            if (null != mOnAiEditViewClickListener)
                mOnAiEditViewClickListener.onAtOfficialAccount();
        } else if (R.id.tv_rewrite == vId) {
            if (null != mOnAiEditViewClickListener) {
                mClickRewrite = true;
                // Resends the stored keyword rather than the EditText's current text.
                mOnAiEditViewClickListener.onStart(mAigcKeyWord);
            }
        }
    }

    public void updateViewByShowAigc(boolean showAigc){
        getHolder().$(R.id.tv_ai_gc).visible(showAigc);
    }

    /**
     * onClick uses (true, false, false) to enter editing and (false, false, true) to go back. Each
     * flag is applied independently, and the method returns this for chaining.
     */
    public DynamicAigcEditView updateUIShowStatus(boolean showAigcEdit, boolean showAtFriendAndOfficialAccount, boolean showAigc){
        mIsAiEditStatus = showAigcEdit;
        getHolder().$(R.id.tv_ai_gc).visible(showAigc);
        getHolder().$(R.id.ll_friend).visible(showAigc);
        getHolder().$(R.id.ll_official_account).visible(showAigc);
        getHolder().$(R.id.cl_content).visible(showAigcEdit);
        getHolder().$(R.id.et).visible(showAigcEdit);
        getHolder().$(R.id.tv_start).visible(showAigcEdit);
        // The counter shows while editing or while return/rewrite are shown. Its bottom margin is
        // 16 dp in the latter case and 12 dp otherwise.
        getHolder().$(R.id.tv_residue_degree).visible(showAigcEdit || showAtFriendAndOfficialAccount).marginBottomDp(showAtFriendAndOfficialAccount ? 16 : 12);
        getHolder().$(R.id.cl_bottom).visible(showAtFriendAndOfficialAccount || showAigcEdit);
        getHolder().$(R.id.tv_return).visible(showAtFriendAndOfficialAccount);
        getHolder().$(R.id.tv_rewrite).visible(showAtFriendAndOfficialAccount);
        return this;
    }


    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object bindData, Object extra, boolean success) {
        // Results whose bindData has the wrong type are skipped, and the method returns false for
        // every tag.
        if ("Aigc_Remain_Count".equals(tag)){
            if (bindData instanceof String){
                String count = (String) bindData;
                if (TextUtils.isNull(count)) return false;
                // A value such as "5" sets the count to 5, and "-1" marks it unlimited. A
                // non-numeric string makes Integer.parseInt throw NumberFormatException.
                mCount = Integer.parseInt(count);
                if (mCount == -1) mCountUnlimited = true;
                // The new count is broadcast as a Dynamic_Update_Residue_Degree event before the
                // local label is refreshed.
                EventManager.send(DynamicEvent.Dynamic_Update_Residue_Degree, mCount);
                setResidueDegree();
            }
        }else if ("Aigc_Pormpt".equals(tag)){
            if (bindData instanceof List){
                // The unchecked cast keeps this same list by reference, so the refresh button's
                // shuffle reorders it.
                mkeyWords = (List<String>) bindData;
                getHolder().f(R.id.cmv, CommonMarqueeView.class).setClose(false).setData(mkeyWords);
            }
        }else if ("Aigc_Topic_List".equals(tag)){
            if (bindData instanceof List){
                List<DynamicAigcTopicInfo> topics = (List<DynamicAigcTopicInfo>) bindData;
                // Builds a fresh list from each topic's content in order, so marquee taps send
                // topic text to onStart.
                mkeyWords = new ArrayList<>();
                for (DynamicAigcTopicInfo topic : topics){
                    mkeyWords.add(topic.getContent());
                }
                getHolder().f(R.id.cmv, CommonMarqueeView.class).setClose(false).setData(mkeyWords);
            }
        }
        return false;
    }

    public boolean isIsAiEditStatus(){
        return mIsAiEditStatus;
    }

    private void setResidueDegree(){
        getHolder().$(R.id.tv_residue_degree).text(ResUtils.getString(R.string.dynamic_residue_degree, mCount));
    }

    public String getContent(){
        return getHolder().f(R.id.et, EditText.class).getText().toString();
    }

    public boolean isCountUnlimited(){
        return mCountUnlimited;
    }

    public int getResidueDegree(){
        return mCount;
    }

    public DynamicAigcEditView updateResidueDegree(boolean increase){
        // An unlimited count stays at -1. Otherwise the count moves by one and the label is
        // refreshed, for example 5 becomes 4 when increase is false. Unlike onBind, this sends no
        // event.
        if (isCountUnlimited())return this;
        if (increase)
            mCount += 1;
        else
            mCount -= 1;
        setResidueDegree();
        return this;
    }

    public boolean isClickStart() {
        return mClickStart;
    }

    public void setClickStart(boolean clickStart) {
        this.mClickStart = clickStart;
    }

    public boolean isClickRewrite() {
        return mClickRewrite;
    }

    public void setClickRewrite(boolean clickRewrite) {
        this.mClickRewrite = clickRewrite;
    }

    public boolean isClickExamples() {
        return mClickExamples;
    }

    public void setClickExamples(boolean clickExamples) {
        this.mClickExamples = clickExamples;
    }

}
