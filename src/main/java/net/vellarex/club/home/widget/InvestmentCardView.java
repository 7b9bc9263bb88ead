/*
 * Renders one investment project as a tappable card. setData stores the project and draws a type
 * label layout off-screen into a bitmap, which goes before the title as an inline drawable. It
 * then fills in the logo, the region, the publicity period and a line of hashtag-style labels. A
 * tap goes through LoginUtils.goLoginPage, and its callback opens the details page using the
 * stored project's id.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.InvestmentInfo;
import net.vellarex.club.commonhome.bean.InvestmentLabelInfo;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * 自定义接口实现View
 */
public class InvestmentCardView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Set by setData and read by the click callback, which skips navigation while this is null.
     */
    private InvestmentInfo mInvestmentInfo;

    public InvestmentCardView(@NonNull Context context) {
        this(context, null);
    }

    public InvestmentCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers such as mHolder run after super and before init, so initEvent registers
     * the click listener on a view that is already set up.
     */
    public InvestmentCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //<editor-fold desc="IView">
    /**
     * 根布局.不推荐重写
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflaterParam, ViewGroup containerParam) {
        return WidgetHolder.initRootView(R.layout.home_widget_investment_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object objectParam) {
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
        // The whole card is the click target.
        this.setOnClickListener(this);
    }
    //</editor-fold>

    @Override
    public void onClick(View v) {
        // The route call sits inside the callback. The isLogin value it receives is not checked,
        // and the null guard covers a tap that comes before setData.
        LoginUtils.goLoginPage(getContext(), isLogin -> {
            if(null ==mInvestmentInfo){return;}
            InvestmentRouteUtil.goInvestmentInformationDetailsActivity(getContext(),mInvestmentInfo.id);//招商详情
        });

    }

    /**
     * 数据
     * @param projectInfo
     */
    public void setData(InvestmentInfo projectInfo) {
        // projectInfo must be non-null, and so must its addressDTO, because both are dereferenced
        // below.
        this.mInvestmentInfo =projectInfo;
        //主标题
        String title = projectInfo.title;
        //加载标签
        View labelView = LayoutInflater.from(getContext()).inflate(R.layout.home_widget_investment_label, null);
        TextView tvLabel = labelView.findViewById(R.id.tv_label);
        String investmentType = projectInfo.investmentType;//类型（1、其他 2土地 3产业园 4产业楼宇）
        // An empty type falls back to 1, which maps to the default text. "3" parses to 3 and gives
        // the park text. A non-numeric string makes Integer.parseInt throw NumberFormatException.
        int labelText = TextUtils.isEmpty(investmentType)?1:Integer.parseInt(investmentType);
        tvLabel.setText(getInvestmentTypeText(labelText));
        Bitmap bitmap = convertViewToBitmap(labelView);
        BitmapDrawable labelDrawable = new BitmapDrawable(bitmap);
        //设置标题
        SpannableStringUtils.addSpannableTextDrawable(getHolder().f(R.id.tv_title, TextView.class),"<span>&ensp&ensp</span>"+title,labelDrawable,(int)ResUtils.dpToPx(50),(int)ResUtils.dpToPx(16));
        getHolder().$(R.id.iv_logo).image(projectInfo.logoUrl);//logo
        (getHolder().f(R.id.tv_region,ImageTwoTextView.class)).setValue(projectInfo.addressDTO.addressInfo).setKey(R.string.common_investment_region_format);
        //公示
        initTime(projectInfo,R.string.common_publicity_time);
        //产品优势
        initLabel(projectInfo);


    }

    /**
     * 产品优势
     * @param projectInfo
     */
    private void initLabel(InvestmentInfo projectInfo) {
        List<InvestmentLabelInfo> yshInvesLabelDTOS =  projectInfo.yshInvesLabelDTOS;
        String dataText = null;
        if(null !=yshInvesLabelDTOS && !yshInvesLabelDTOS.isEmpty()){
            //填充数据
            StringBuilder stringBuilder = new StringBuilder();
            for(InvestmentLabelInfo labelInfo:yshInvesLabelDTOS){
                // Each label becomes "#label ", so labels A and B give "#A #B ", trailing space
                // included.
                stringBuilder.append("#").append(labelInfo.label).append(" ");
            }
            dataText =stringBuilder.toString();
        }
        // A null or empty list leaves dataText null, which hides tv_tag.
        getHolder().$(R.id.tv_tag).visible(!TextUtils.isEmpty(dataText)).text(dataText);
    }

    /**
     * 公示时间
     * @param keyTextRes
     */
    private void initTime(InvestmentInfo projectInfo, @StringRes int keyTextRes ){
        ImageTwoTextView  tvTimeTwoTextView = getHolder().f(R.id.tv_public_time,ImageTwoTextView.class);
        String publicStartTs = projectInfo.publicStartTs;//公示开始时间
        // Timestamps arrive as strings holding a long. An empty one becomes "" before both parts
        // go to TimeUtils.getStartEndTime, and non-numeric text makes Long.parseLong throw.
        String start = !TextUtils.isEmpty(publicStartTs)? TimeUtils.getFormatYmdC(Long.parseLong(publicStartTs)):"";
        String publicEndTs = projectInfo.publicEndTs;//公示结束时间
        String end = !TextUtils.isEmpty(publicEndTs)? TimeUtils.getFormatYmdC(Long.parseLong(publicEndTs)):"";
        tvTimeTwoTextView.setKey(keyTextRes);
        tvTimeTwoTextView.setValue(TimeUtils.getStartEndTime(start,end));
        tvTimeTwoTextView.setSingleLineValue();
    }



    /**
     * View转换Bitmap
     * @param view
     * @return
     */
    private static Bitmap convertViewToBitmap(View view){
        // UNSPECIFIED specs let the label take its wrapped content size. Without measure and
        // layout the view would have zero width and height and nothing to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());

        //利用bitmap生成画布
        view.buildDrawingCache();

        //把一个View转换成图片
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     *
     * 获取招商类型
     * @return 土地（土地\产业园\产业楼宇）
     */
    private int getInvestmentTypeText(int type) {
        // Maps the type codes 2, 3 and 4 to their strings. Every other value gets the default,
        // including 1 from an empty type.
        switch (type){
            case 2:return R.string.common_investment_land;//土地
            case 3:return R.string.common_investment_park;//产业园
            case 4:return R.string.common_investment_building;//产业楼
            default: return R.string.common_investment_default;//其他
        }
    }
}
