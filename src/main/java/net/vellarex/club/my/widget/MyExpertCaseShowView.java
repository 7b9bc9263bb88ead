/*
 * Renders one expert case list on top of MyExpertView in either edit or browse mode.
 * setMyExpertDetailInfo stores the detail and flags, then updateView hides the widget when there
 * is no detail and otherwise picks a mode. Edit mode builds the list for the single section given
 * by index and takes its title from MyResources.Expert_Edit_Page_Titles[index]. Browse mode builds
 * the list without an index and gives the base view the positions where sections 10 and 9 begin.
 * The more button opens the industry experience screen only outside edit mode.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.data.MyResources;
import net.vellarex.club.my.utils.MyDataUtils;

/**
 * 案例展示
 */
public class MyExpertCaseShowView extends MyExpertView {
    // 专家认证信息详情
    protected MyExpertDetailInfo detailInfo;
    // 是否是展开状态
    private boolean isFold;
    // 是否可以编辑状态
    private boolean isEditStatus;
    // 文件显示数量的限制
    private int fileLimitCount;

    public MyExpertCaseShowView(Context context) {
        this(context, null);
    }

    public MyExpertCaseShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyExpertCaseShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 点击更多按钮
     */
    @Override
    protected void onMore() {
        super.onMore();
        // super.onMore() runs in both modes; navigation happens only when browsing.
        if (!isEditStatus) MyRouteUtils.goMyExpertIndustryExpActivity(getContext(), detailInfo);
    }

    /**
     * @param detailInfo 专家认证信息详情
     * @param isFold 列表是否展开
     * @param isEditStatus 是否可编辑
     * @param index
     * 9: 案例效果和影响 | 10: 代表性案例
     * @param fileLimitCount 显示文件的个数
     */
    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo, boolean isFold, boolean isEditStatus, int index, int fileLimitCount) {
        this.detailInfo = detailInfo;
        this.isFold = isFold;
        this.isEditStatus = isEditStatus;
        this.fileLimitCount = fileLimitCount;
        // index is only used by edit mode; browse mode ignores it.
        updateView(index);
    }

    public void updateView(int index) {
        // Visibility is set before the null check so that a null detail hides the widget instead
        // of leaving stale content visible.
        setVisibility(this.detailInfo == null ? GONE : VISIBLE);
        if (this.detailInfo == null) return;
        // 判断是否可以编辑
        if (this.isEditStatus) {
            updateViewToEdit(index);
        } else {
            updateViewToBrowsed();
        }
    }

    private void updateViewToEdit(int index) {
        List<Object> showList = MyDataUtils.createCaseShowInfo(this.detailInfo, this.isFold, index, this.fileLimitCount);
        // When every file of this section is empty, the bottom divider is hidden.
        boolean allFileEmpty = MyDataUtils.isEmptyCaseShowInfo(this.detailInfo, index);
        // ------------------------------------------- 基础部分 ------------------------------------
        this.showSpiltLine(true);
        this.showAll(true);
        this.showImage(false);
        this.showBottomSpiltLine(!allFileEmpty);

        // index is used directly as an array index, so it must lie within Expert_Edit_Page_Titles;
        // the callers pass 9 or 10.
        this.setName(MyResources.Expert_Edit_Page_Titles[index]);
        this.setNameStyle(Typeface.NORMAL);
        this.setAll(R.string.my_go_input);
        this.setAllTextSize(17);
        this.setImage(R.drawable.my_ic_expert_exp_tag);
        this.setArrow(R.drawable.my_ic_expert_edit_arrow_right);
        this.setBackgroundColor(Color.WHITE);
        // ------------------------------------ 修改RecyclerView属性 --------------------------------
        CommonHolder commonHolder = (CommonHolder) getHolder().$(R.id.rv);
        // The 16dp top gap is added only when there are rows, so an empty section collapses to its
        // title.
        commonHolder.paddingTopDp(showList.isEmpty() ? 0 : 16); // 顶部空白高度
        // ------------------------------------- 列表部分 ------------------------------
        this.setList(showList);
    }

    private void updateViewToBrowsed() {
        // When not expanded, the all text is set to an empty string and the all view and arrow are
        // hidden below.
        int allRes = isFold ? R.string.common_all : R.string.empty;
        // This overload takes no section key, so the list covers every case section at once.
        List<Object> showList = MyDataUtils.createCaseShowInfo(detailInfo, isFold, fileLimitCount);
        // ------------------------------------------- 基础部分 ------------------------------------
        this.showAll(isFold);
        this.showArrow(isFold);
        this.showSpiltLine(false);

        this.setName(R.string.my_case_show);
        this.setAll(allRes);
        this.setImage(R.drawable.my_ic_expert_exp_tag);
        // Both positions are found by scanning showList for section keys 10 and 9, so they must be
        // computed from the same list that setList receives.
        this.setRepresentativeCasePosition(MyDataUtils.filterCaseInstructionPosition(showList, 10));
        this.setCaseResultsImpactPosition(MyDataUtils.filterCaseInstructionPosition(showList, 9));
        // ------------------------------------- 背景部分 -------------------------------------
        if (isFold) {
            // Expanded browse mode uses the module background shape with a transparent title bar;
            // collapsed mode uses plain white.
            this.setTitleBackGroundColorRes(R.color.transparent);
            this.setBackgroundResource(R.drawable.my_shape_expert_info_module_bg);
        } else {
            this.setBackgroundColor(Color.WHITE);
        }
        // ------------------------------------ 修改RecyclerView属性 --------------------------------
        CommonHolder commonHolder = (CommonHolder) getHolder().$(R.id.rv);
        // Resets the top padding to 0, so a widget that was last drawn in edit mode loses its 16dp
        // gap.
        commonHolder.paddingTopDp(0); // 顶部空白高度
        // ------------------------------------- 列表部分 ------------------------------
        this.setList(showList);
    }
}
