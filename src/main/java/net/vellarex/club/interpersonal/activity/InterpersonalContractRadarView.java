/*
 * Shows one user's contract score: the total as a number, a description string chosen by score
 * band, and a five-vertex radar chart. The constructors funnel into init, which runs initLayout to
 * find the inner radar view. That lookup must happen before setContractValue, the single entry
 * point that pushes data in. initData and initEvent are empty hooks.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractScoreInfo;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalRadarView;

import rorbin.q.radarview.RadarData;

/**
 * 描述：契约值布局
 */
public class InterpersonalContractRadarView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * 雷达顶点标题
     */
    private static final String[] Vertex_Text = new String[]{"同参与","同学校","同关注","同行业","同地域"};
    /**
     * 将要显示的公用控件
     */
    private final WidgetHolder mHolder;
    /**
     * 雷达视图
     */
    private InterpersonalRadarView mRadarView;

    public InterpersonalContractRadarView(Context context) {
        this(context, null);
    }

    public InterpersonalContractRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalContractRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getHolder is called while mHolder is still null. The value returned is stored and passed
        // back to WidgetHolder.getHolder on every later getHolder call.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_contract_radar, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object cfg) {
        // initLayout runs first so that mRadarView is set by the time any data is applied.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        mRadarView = getHolder().f(R.id.radarView, InterpersonalRadarView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    /**
     * The five values arrive in vertex order: participation, school, follow, occupation, location.
     */
    private void initRadar(float ran, float xueXiao, float guanZhu, float shiJian, float diYu) {
        mRadarView.setRotationEnable(false);
        ArrayList<String> texts = new ArrayList<>();
        // The labels, icons and data are added in the same index order. The i-th value is plotted
        // at the i-th labelled vertex with the i-th icon.
        Collections.addAll(texts, Vertex_Text);
        mRadarView.setVertexText(texts);
        ArrayList<Integer> icons = new ArrayList<>();
        Collections.addAll(icons
                , R.drawable.interpersonal_ic_contract_join
                , R.drawable.interpersonal_ic_contract_school
                , R.drawable.interpersonal_ic_contract_follow
                , R.drawable.interpersonal_ic_contract_occupation
                , R.drawable.interpersonal_ic_contract_location
        );
        mRadarView.setVertexIconResid(icons);
        ArrayList<Float> shujus = new ArrayList<>();
        // The score fields map in that order: random to 同参与, academic to 同学校, interest to 同关注,
        // event to 同行业, geo to 同地域.
        Collections.addAll(shujus, ran, xueXiao, guanZhu, shiJian, diYu);
        RadarData shuJu = new RadarData(shujus);
        shuJu.setValueTextEnable(false);
        // The outline width is set to zero dp; only the fill color below is set for the series.
        shuJu.setLineWidth(ResUtils.dpToPx(0));
        shuJu.setColor(ResUtils.getColor(R.color.blue_8099F6FF));
        mRadarView.addData(shuJu);
        mRadarView.setLayerLineColor(ResUtils.getColor(R.color.black_00000000));
        // Every axis shares a maximum of 20, so for example a value of 10 reaches half-way along
        // its axis.
        mRadarView.setMaxValue(20);
    }

    public void setContractValue(InterpersonalContractScoreInfo info) {
        getHolder().$(R.id.tv_value).text(String.valueOf(info.getTotal()));
        // The description is picked from the same total shown in tv_value.
        getHolder().$(R.id.tv_des).text(getContractDes(info.getTotal()));
        initRadar(info.getRandom(),info.getAcademic(),info.getInterest(),info.getEvent(), info.getGeo());
    }

    /**
     * 获取契约值介绍
     */
    private int getContractDes(int total) {
        // Bands: below 40 gives des_1, 40 to 59 gives des_2, 60 to 79 gives des_3, and 80 or more
        // gives des_4. For example, 60 fails the first two tests and passes the third, so it gives
        // des_3. Negative totals fall in the first band.
        if (total < 40) {
            return R.string.interpersonal_contract_value_des_1;
        }else if (total < 60 && 40 <= total) {
            return R.string.interpersonal_contract_value_des_2;
        }else if (total < 80 && 60 <= total) {
            return R.string.interpersonal_contract_value_des_3;
        } else {
            return R.string.interpersonal_contract_value_des_4;
        }
    }
}
