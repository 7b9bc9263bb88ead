/*
 * Shows an action bar with a comment input tip, comment, share and praise buttons and their
 * counts. Each constructor calls init, which reads the XML attributes into mViewInfo, then styles
 * the child views from those values and wires their clicks. Share, comment and input clicks go to
 * the OnCommentShareListener. A praise click asks the presenter, looked up by class through the
 * holder, to like or unlike. When that request reports back through onBind, the praise count moves
 * by one, the praise listener is told, and the count text is redrawn.
 */
package net.kd.functionwidget.commentshare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.kd.functionwidget.R;
import net.kd.functionwidget.commentshare.bean.CommentSharaViewInfo;
import net.kd.functionwidget.commentshare.listener.OnCommentShareListener;
import net.kd.functionwidget.praise.listener.OnPraiseViewListener;
import net.kd.servicepraise.listenner.IPraisePresenter;

/**
 * Every setter returns this, so configuration calls can be chained after the view is built.
 */
public class CommentSharaView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener,OnNetWorkBindListener {
    /**
     * Set as a field, so it exists once the FrameLayout constructor returns and before init runs;
     * every child lookup in this class goes through it.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Presenter class used as a key for mHolder.$ to reach the like-state presenter; while it is
     * null, praise clicks do nothing and onBind leaves the like state alone.
     */
    private Class<? extends IPraisePresenter> mPresenter;
    /**
     * Holds the styled attribute values, the counts shown in the text views, and the id, memberId,
     * typeId and type sent with a like action.
     */
    private CommentSharaViewInfo mViewInfo = new CommentSharaViewInfo();
    private OnPraiseViewListener onPraiseViewListener;
    private OnCommentShareListener commentShareListener;

    /**
     * This constructor calls init() with no attribute set, so the attribute defaults are used.
     */
    public CommentSharaView(Context context) {
        super(context);
        init(null);
    }

    public CommentSharaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommentSharaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data){
        // Order matters: initLayout reads mViewInfo, so attributes are loaded first and click
        // wiring comes last; data is cast to AttributeSet and may be null.
        initAttr((AttributeSet) data);
        initLayout();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAttr(AttributeSet data) {
        // When no attribute is set, each read below falls back to its default: resource ids to 0,
        // dimensions to 0 (9 for the count font), and the count text color to gray.
        TypedArray typedArray = getContext().obtainStyledAttributes(data, R.styleable.CommentShareView);
        mViewInfo.inputTipText = typedArray.getString(R.styleable.CommentShareView_csv_inputTipText);
        mViewInfo.inputTipBackground = typedArray.getResourceId(R.styleable.CommentShareView_csv_inputTipBackground,0);
        mViewInfo.inputTipIcon = typedArray.getResourceId(R.styleable.CommentShareView_csv_inputTipIcon,0);
        // getDimension returns pixels as a float and the cast truncates, so 12.7px becomes 12.
        mViewInfo.inputTipIconHeight = (int) typedArray.getDimension(R.styleable.CommentShareView_csv_inputTipIconHeight,0);
        mViewInfo.inputTipIconWidth = (int) typedArray.getDimension(R.styleable.CommentShareView_csv_inputTipIconWidth,0);
        mViewInfo.inputTipTextMarginLeft =(int) typedArray.getDimension(R.styleable.CommentShareView_csv_inputTipTextMarginLeft,0);
        mViewInfo.inputTipMarginRight =(int) typedArray.getDimension(R.styleable.CommentShareView_csv_inputTipeMarginRight,0);
        mViewInfo.iconHeight = (int) typedArray.getDimension(R.styleable.CommentShareView_csv_iconHeight,0);
        mViewInfo.iconWidth = (int) typedArray.getDimension(R.styleable.CommentShareView_csv_iconWidth,0);
        mViewInfo.commentIconRes = typedArray.getResourceId(R.styleable.CommentShareView_csv_commentIconRes,0);
        mViewInfo.praiseIconRes = typedArray.getResourceId(R.styleable.CommentShareView_csv_praiseIconRes,0);
        mViewInfo.commentShareTextColor = typedArray.getColor(R.styleable.CommentShareView_csv_commentShareTextColor,Color.GRAY);
        mViewInfo.commentShareTextFont = (int) typedArray.getDimension(R.styleable.CommentShareView_csv_commentShareTextFont,9);
        // The TypedArray is recycled once all reads are done and must not be read after this.
        typedArray.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The root view comes from WidgetHolder.initRootView for the comment-share layout, with
        // this view as the host.
        return WidgetHolder.initRootView(R.layout.function_comment_share_widget_viwe,this);
    }

    @Override
    public void initLayout() {
        mHolder.$(R.id.tv_comment_tip).textColor(mViewInfo.inputTipTextColor).textSize(ResUtils.pxTodp(mViewInfo.inputTipTextFont)).text(mViewInfo.inputTipText);
        mHolder.$(R.id.rl_intput).marginRightPx(mViewInfo.inputTipMarginRight).setBackgroundResource(R.id.rl_intput,mViewInfo.inputTipBackground);
        mHolder.$(R.id.iv_input_icon).widthPx(mViewInfo.inputTipIconWidth).heightPx(mViewInfo.inputTipIconHeight).setImageResource(R.id.iv_input_icon,  mViewInfo.inputTipIcon);
        mHolder.$(R.id.iv_comment_icon).widthPx(mViewInfo.iconWidth).heightPx(mViewInfo.iconHeight).setImageResource(R.id.iv_comment_icon,mViewInfo.commentIconRes);
        // The share icon is a fixed drawable, unlike the comment and praise icons; all three
        // action icons use the same iconWidth and iconHeight.
        mHolder.$(R.id.iv_share_icon).widthPx(mViewInfo.iconWidth).heightPx(mViewInfo.iconHeight).setImageResource(R.id.iv_share_icon,R.drawable.common_ic_share);
        mHolder.$(R.id.iv_praise_icon).widthPx( mViewInfo.iconWidth).heightPx(mViewInfo.iconHeight).setImageResource(R.id.iv_praise_icon, mViewInfo.praiseIconRes);
        // The initial counts are written without the '+' suffix that setCommentCount and
        // setPraiseCount add above 999.
        mHolder.$(R.id.tv_comment_count).textSize(ResUtils.pxTodp(mViewInfo.commentShareTextFont)).textColor(mViewInfo.commentShareTextColor).text(""+ mViewInfo.commentCount);
        mHolder.$(R.id.tv_praise_count).textSize(ResUtils.pxTodp(mViewInfo.commentShareTextFont)).textColor(mViewInfo.commentShareTextColor).text(""+ mViewInfo.praiseCount);
    }

    @Override
    public void initEvent() {
        // All four click areas route to onClick, which tells them apart by view id.
        mHolder.$(R.id.rl_comment).listener(this);
        mHolder.$(R.id.rl_share).listener(this);
        mHolder.$(R.id.rl_praise).listener(this);
        mHolder.$(R.id.rl_intput).listener(this);
    }

    /**
     * Network callback for the like request started in onClick. The count changes before the
     * listener call, so the listener gets the new count and the liked state as read after any
     * setLikeStatus call. setPraiseCount then redraws the count, even when there is no presenter.
     */
    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if (mPresenter != null) {
            if (!mHolder.$(mPresenter).isLiked()) {
                mHolder.$(mPresenter).setLikeStatus("1");
                mViewInfo.praiseCount--;
            }else {
                mViewInfo.praiseCount++;
            }

            if (onPraiseViewListener!=null){
                onPraiseViewListener.onLikedAction(mViewInfo.praiseCount,mHolder.$(mPresenter).isLiked(),tag,sender,bindInfo,data,extra,success);
            }
        }
        //请求回调刷新点赞数据
        setPraiseCount(mViewInfo.praiseCount);
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_share) {
            if (commentShareListener != null) {
                commentShareListener.onShareClick();
            }
        }else if (v.getId() == R.id.rl_comment) {
            if (commentShareListener != null) {
                commentShareListener.onCommentClick();
            }
        }else if (v.getId() == R.id.rl_praise) {
            // Without a presenter a praise tap is ignored, so setPresenter must be called first.
            if (mPresenter == null){
                return;
            }
            // Sends "1" to like when the item is not yet liked and "0" to unlike otherwise; id,
            // memberId and typeId come from setLikeActionParam, and type is whatever mViewInfo
            // holds.
            if (!mHolder.$(mPresenter).isLiked()) {
                mHolder.$(mPresenter).onLikeAction("1",mViewInfo.type,mViewInfo.id,mViewInfo.memberId,mViewInfo.typeId);
            }else {
                mHolder.$(mPresenter).onLikeAction("0",mViewInfo.type,mViewInfo.id,mViewInfo.memberId,mViewInfo.typeId);
            }
        }else if (v.getId() == R.id.rl_intput) {
            if (commentShareListener != null) {
                commentShareListener.onInput();
            }
        }
    }

    public CommentSharaView setCommentCount(int count){
        mViewInfo.commentCount = count;
        String end = "";
        // Above 999 the full number is kept and '+' is appended: 1000 shows "1000+", while 999
        // shows "999".
        if (mViewInfo.commentCount > 999) {
            end = "+";
        }
        mHolder.$(R.id.tv_comment_count).text(count+end);
        return this;
    }

    /**
     * Also called from onBind to redraw after a like result; it uses the same 999 rule as
     * setCommentCount.
     */
    public CommentSharaView setPraiseCount(int count){
        mViewInfo.praiseCount = count;
        String end = "";
        if (mViewInfo.praiseCount > 999) {
            end = "+";
        }
        mHolder.$(R.id.tv_praise_count).text(count+end);
        return this;
    }

    public CommentSharaView setPresenter(Class<? extends IPraisePresenter> presenter){
        mPresenter =  presenter;
        return this;
    }

    public CommentSharaView setOnPraiseViewListener(OnPraiseViewListener onPraiseViewListener){
        this.onPraiseViewListener  = onPraiseViewListener;
        return this;
    }
    public CommentSharaView setCommentShareListener(OnCommentShareListener commentShareListener){
        this.commentShareListener  = commentShareListener;
        return this;
    }

    /**
     * Stores the identifiers passed with every later like or unlike request, so call it before the
     * user can tap praise.
     */
    public CommentSharaView setLikeActionParam(String id,String memberId,String typeId){
        mViewInfo.id = id;
        mViewInfo.memberId = memberId;
        mViewInfo.typeId = typeId;
        return this;
    }
}
