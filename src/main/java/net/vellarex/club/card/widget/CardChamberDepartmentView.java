/*
 * Generic list row for a chamber department list that can bind either a department entry or a
 * department group. For a DepartmentRespListDTO it shows the name with an arrow, both grey when
 * the entry is selected and in the theme colour otherwise. For a DynamicDepartmentList it shows
 * the group name in the theme colour with the arrow hidden. Binding writes through this view's own
 * holder rather than the holder argument. Any other item type leaves the row as it was last bound.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;

public class CardChamberDepartmentView<T>  extends RelativeLayout implements IView<WidgetHolder>, IBindView<T,CommonHolder> {
    private final WidgetHolder mHolder;

    public CardChamberDepartmentView(Context context) {
        this(context, null);
    }

    public CardChamberDepartmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberDepartmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * 初始化UI根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_chamber_department, this);
    }

    /**
     * 初始化UI对象
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化UI布局和添加显示数据
     */
    @Override
    public void init(Object obj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T item) {
        // T is unchecked, so the branch is chosen at runtime by instanceof; a null item matches
        // neither branch and changes nothing.
        if (item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO){
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO departmentRespListDTO = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) item;

            boolean isSelect = departmentRespListDTO.isSelect();
            // The arrow is made visible again on every entry bind, because a reused row may last
            // have shown a group with its arrow hidden.
            getHolder().$(R.id.iv_arrow).visible(true);

            // The tint goes on the arrow's background, not its image drawable: grey when selected,
            // theme colour otherwise.
            getHolder().f(R.id.iv_arrow, ImageView.class).setBackgroundTintList(isSelect ? ColorStateList.valueOf(ResUtils.getColor(R.color.gray_999999)) : ColorStateList.valueOf(ResUtils.getColor(R.color.theme_main)));
            // The name text follows the same colour rule as the arrow, so a selected entry is
            // fully greyed.
            getHolder().$(R.id.tv_department).text(departmentRespListDTO.getDepartmentName()).textColor(isSelect ? ResUtils.getColor(R.color.gray_999999) : ResUtils.getColor(R.color.theme_main));
        } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList){
            CommonDepartmentInfo.DynamicDepartmentList dynamicDepartmentList = (CommonDepartmentInfo.DynamicDepartmentList) item;
            // Groups always hide the arrow and always use the theme colour, whatever the entries'
            // selection state.
            getHolder().$(R.id.iv_arrow).visible(false);
            getHolder().$(R.id.tv_department).text(dynamicDepartmentList.getName()).textColor(ResUtils.getColor(R.color.theme_main));
        }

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




}
