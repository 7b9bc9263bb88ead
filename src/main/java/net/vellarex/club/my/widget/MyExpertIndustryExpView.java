/*
 * Shows the research experience or publications list on top of MyExpertView, in the same way as
 * the case view but without a section key. setMyExpertDetailInfo stores the detail and four flags,
 * then updateView hides the widget for a null detail and otherwise draws the edit or browse
 * layout. Both layouts build their rows with createIndustryExpInfo, passing the expanded flag, the
 * publications-only flag and the file limit. The more button opens the industry experience screen
 * only outside edit mode.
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
import net.vellarex.club.my.utils.MyDataUtils;

/**
 * 案例展示和论著类似
 */
public class MyExpertIndustryExpView extends MyExpertView {
    // 专家认证信息详情
    protected MyExpertDetailInfo detailInfo;
    // 是否是展开状态
    private boolean isFold;
    // 是否可以编辑状态
    private boolean isEditStatus;
    // 文件显示数量的限制
    private int fileLimitCount;
    // 是否只显示论著
    protected boolean onlyShowPublications;

    public MyExpertIndustryExpView(Context context) {
        this(context, null);
    }

    public MyExpertIndustryExpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyExpertIndustryExpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 点击更多按钮
     */
    @Override
    protected void onMore() {
        super.onMore();
        // Same rule as in the case view: the base action always runs, and navigation happens only
        // when not editing.
        if (!isEditStatus) MyRouteUtils.goMyExpertIndustryExpActivity(getContext(), detailInfo);
    }

    /**
     * @param detailInfo 专家认证信息详情
     * @param isFold 列表是否展开
     * @param isEditStatus 是否可编辑
     * @param onlyShowPublications 是否只显示论著
     * @param fileLimitCount 显示文件的个数
     */
    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo, boolean isFold, boolean isEditStatus, boolean onlyShowPublications, int fileLimitCount) {
        this.detailInfo = detailInfo;
        this.isFold = isFold;
        this.isEditStatus = isEditStatus;
        this.onlyShowPublications = onlyShowPublications;
        this.fileLimitCount = fileLimitCount;
        // Calling this again fully redraws the widget with the new flags.
        updateView();
    }

    public void updateView() {
        // Visibility is set before returning so that a null detail hides the widget.
        setVisibility(this.detailInfo == null ? GONE : VISIBLE);
        if (this.detailInfo == null) return;
        // 判断是否可以编辑
        if (this.isEditStatus) {
            updateViewToEdit();
        } else {
            updateViewToBrowsed();
        }
    }

    private void updateViewToEdit() {
        // Same call as in browse mode; only the surrounding layout differs.
        List<Object> showList = MyDataUtils.createIndustryExpInfo(this.detailInfo, this.isFold, this.onlyShowPublications, this.fileLimitCount);
        // ------------------------------------------- 基础部分 ------------------------------------
        this.showAll(true);
        this.showImage(false);
        // The divider under the title appears only when there is at least one row.
        this.showSpiltLine(!showList.isEmpty());

        this.setName(R.string.my_publications_edit);
        this.setNameStyle(Typeface.NORMAL);
        this.setAll(R.string.my_go_input);
        this.setAllTextSize(17);
        this.setImage(R.drawable.my_ic_expert_exp_tag);
        this.setArrow(R.drawable.my_ic_expert_edit_arrow_right);
        // Transparent here, so the parent's background shows through, while the case view uses
        // white in edit mode.
        this.setBackgroundColor(Color.TRANSPARENT);
        // ------------------------------------ 修改RecyclerView属性 --------------------------------
        CommonHolder commonHolder = (CommonHolder) getHolder().$(R.id.rv);
        commonHolder.paddingTopDp(showList.isEmpty() ? 0 : 16); // 顶部空白高度
        // Top and bottom paddings are both 16dp with rows and 0 when the list is empty, so an
        // empty list takes no height.
        commonHolder.paddingBottomDp(showList.isEmpty() ? 0 : 16); // 底部空白高度
        // ------------------------------------- 列表部分 ------------------------------
        this.setList(showList);
    }

    private void updateViewToBrowsed() {
        List<Object> showList = MyDataUtils.createIndustryExpInfo(this.detailInfo, this.isFold, this.onlyShowPublications, this.fileLimitCount);
        // When collapsed, the all text is empty and the all view and arrow are hidden.
        int allRes = isFold ? R.string.common_all : R.string.empty;
        // ------------------------------------------- 基础部分 ------------------------------------
        this.showAll(isFold);
        this.showArrow(isFold);
        this.showSpiltLine(false);

        this.setName(R.string.my_industry_exp);
        this.setAll(allRes);
        this.setImage(R.drawable.my_ic_expert_exp_tag);

        // ------------------------------------- 背景部分 -------------------------------------
        if (isFold) {
            // Expanded browsing draws the module shape with a transparent title bar; collapsed
            // browsing uses a white background.
            this.setTitleBackGroundColorRes(R.color.transparent);
            this.setBackgroundResource(R.drawable.my_shape_expert_info_module_bg);
        } else {
            this.setBackgroundColor(Color.WHITE);
        }
        // ------------------------------------ 修改RecyclerView属性 --------------------------------
        CommonHolder commonHolder = (CommonHolder) getHolder().$(R.id.rv);
        // Only the top padding is set in browse mode.
        commonHolder.paddingTopDp(0); // 顶部空白高度
        // ------------------------------------- 列表部分 ------------------------------
        this.setList(showList);
    }
}
