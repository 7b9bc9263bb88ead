/*
 * Renders one supply-or-demand list entry from a SupplyDemandRecommendListInfo through bindView,
 * which an adapter calls for each row. bindView fills in a tagged title, one preview image or
 * video cover, up to five hashtag labels, a status badge and an optional close reason. A long
 * close reason also gets a check-more link that opens tipDialog with the full text. The init hooks
 * are empty, so the card shows content only after bindView runs.
 */
package net.vellarex.club.appsupplydemand.widget;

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
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class SupplyDemandMyListCardView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<SupplyDemandRecommendListInfo,CommonHolder> {

    /**
     * getHolder receives mHolder while it is still null, together with this view. Every lookup in
     * bindView except the title goes through this holder rather than the adapter's holder
     * parameter.
     */
    private final           WidgetHolder                        mHolder                             = getHolder();
    public SupplyDemandMyListCardView(Context context) {
        this(context,null);
    }

    public SupplyDemandMyListCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandMyListCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All four IView hooks are empty, so construction attaches no listeners and binds no data.
        init(attrs);
    }

    @Override
    public void init(Object attrs) {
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
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_my_list_card_view,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandRecommendListInfo info) {





        //1供应2需求
        SpannableStringUtils.addSpannableDrawable(holder.f(R.id.tv_title),info.getTitle(),info.getTarType()==1? R.drawable.supply_ic_tag:R.drawable.demand_ic_tag);

        // Only content type 1 takes the image branch; any other value, including an unknown one,
        // takes the video branch. Either branch hides rl_image when it has no URL to show.
        switch (info.getContentType()){
            case 1://图片
                if(!TextUtils.isNull(info.getUavatar())){
                    mHolder.$(R.id.rl_image).visible(true);
                    // The badge prefixes the count with a plus, e.g. 3 images shows "+ 3"; a count
                    // of 0 hides it.
                    mHolder.$(R.id.tv_num).visible(info.getImgs()>0).text("+ "+info.getImgs());
                    mHolder.$(R.id.iv).visible(true).image(info.getUavatar());
                    mHolder.$(R.id.iv_play).visible(false);
                }else{
                    mHolder.$(R.id.rl_image).visible(false);
                    mHolder.$(R.id.tv_num).visible(false);
                    mHolder.$(R.id.iv).visible(false);
                }
                break;
            default://视频
                // getVo is checked for null first, so getCoverUrl is never called on a missing
                // video object.
                if(info.getVo()!=null&&!TextUtils.isNull(info.getVo().getCoverUrl())){
                    mHolder.$(R.id.rl_image).visible(true);
                    mHolder.$(R.id.iv_play).visible(true);
                    mHolder.$(R.id.tv_num).visible(false);
                    mHolder.$(R.id.iv).visible(true).image(info.getVo().getCoverUrl());
                }else{
                    mHolder.$(R.id.rl_image).visible(false);
                    mHolder.$(R.id.iv_play).visible(false);
                    mHolder.$(R.id.iv).visible(false);
                }
                break;
        }

        // A null or empty label list hides the tag view. In the else branch the tag view is shown
        // and its text is set.
        if(info.getLableNames()==null||info.getLableNames().size()<=0){
            //tag 名字
            mHolder.$(R.id.tv_tag).visible(false);
        }else{
            // At most five labels are joined, each written as "#name" plus three spaces. For
            // example, seven labels a to g produce "#a   #b   #c   #d   #e   ": f and g are
            // dropped and trailing spaces remain.
            StringBuilder sb=new StringBuilder();
            int maxlength=info.getLableNames().size();
            if(info.getLableNames().size()>5)
                maxlength=5;
            for (int i = 0; i < maxlength; i++) {
                sb.append("#").append(info.getLableNames().get(i)).append("   ");
            }
            mHolder.$(R.id.tv_tag).visible(true).text(sb.toString());
        }



        // Statuses 2, 3 and 4 each pick their own badge; any other value hides the badge, so a
        // badge from an earlier bind does not stay visible.
        switch (info.getStatus()){
            case 2://过期
                mHolder.$(R.id.iv_status).visible(true).image(R.drawable.supply_ic_status_expire);
                break;
            case 3://成功
                mHolder.$(R.id.iv_status).visible(true).image(R.drawable.supply_ic_status_success);
                break;
            case 4://终止
                mHolder.$(R.id.iv_status).visible(true).image(R.drawable.supply_ic_status_finish);
                break;
            default:
                mHolder.$(R.id.iv_status).visible(false);
                break;
        }



        mHolder.$(R.id.ll_reason).visible(!android.text.TextUtils.isEmpty(info.getCloseReason()));
        mHolder.$(R.id.tv_reason).text(android.text.TextUtils.isEmpty(info.getCloseReason())?"":ResUtils.getString(R.string.supply_demand_reason)+info.getCloseReason());
        // The link appears only for reasons longer than 14 characters: a 15-character reason shows
        // it and a 14-character one does not. The click listener is replaced on each bind, so a
        // click shows the reason of the most recently bound info.
        mHolder.$(R.id.tv_check_more).visible(android.text.TextUtils.isEmpty(info.getCloseReason())||info.getCloseReason().length()<=14?false:true);
        mHolder.f(R.id.tv_check_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog(info.getCloseReason());
            }
        });
    }

    /**
     * Builds a new dialog on every call, with the common_i_see string on its button and the full
     * reason as its content.
     */
    private void tipDialog(String reason) {
        SingleButtonDialog mSingleButtonDialog = new SingleButtonDialog(getContext());
        mSingleButtonDialog.setSubmit(ResUtils.getString(R.string.common_i_see)).setContent(reason);
        mSingleButtonDialog.show();
    }
}
