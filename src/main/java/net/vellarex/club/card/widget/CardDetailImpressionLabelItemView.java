/*
 * Renders one impression label row: the label text, a delete icon when the label is deletable, a
 * like icon that is orange when the label is accepted and gray otherwise, and an accept count. The
 * count arrives as a string. It is hidden when null or not positive, and abbreviated once it
 * reaches ten thousand. TextUtils here is the project's own class from commonysh, not the Android
 * one. Construction calls init, whose three steps are empty, so all work happens in bindView.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * @Description: 详情 印象标签
 */
public class CardDetailImpressionLabelItemView  extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardImpressionLabelListInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CardDetailImpressionLabelItemView(Context context) {
        this(context,null);
    }

    public CardDetailImpressionLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardDetailImpressionLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.card_widget_detail_impression_label_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }


    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardImpressionLabelListInfo item) {

        getHolder().$(R.id.iv_delete).visible(item.isDeletable());
        getHolder().$(R.id.tv_label).text(item.getViewLabelName());

        // The like icon is always shown; only its image changes with the accept state.
        getHolder().$(R.id.iv_like).visible(true);

        getHolder().$(R.id.iv_like).image(ResUtils.getDrawable(item.isAccept() ? R.drawable.common_ic_like_orange : R.drawable.common_ic_like_gray ));
        // When the count is null the count view is hidden.
        if (!TextUtils.isNull(item.getAcceptNum())) {
            // The count string must hold a decimal integer; otherwise Integer.parseInt throws
            // NumberFormatException.
            int labelNum=Integer.parseInt(item.getAcceptNum());
            // A zero or negative count hides the view, but the text below is still written.
            getHolder().$(R.id.tv_label_accept_num).visible(labelNum>0);
            // 万以上缩写显示
            if(labelNum<10000){
                // Counts below 10000 show the original string after a middle dot; for example,
                // "250" becomes "·250".
                getHolder().$(R.id.tv_label_accept_num).text("·"+item.getAcceptNum());
            }else{
                // Integer division truncates to whole ten-thousands; for example, 25300 gives 2
                // and shows "·2万+".
                String num=(labelNum/10000) +"万+";
                getHolder().$(R.id.tv_label_accept_num).text("·"+num);
            }
        } else {
            // A null count hides the count view entirely.
            getHolder().$(R.id.tv_label_accept_num).visible(false);
        }
    }

}
