/*
 * One page of the business-school banner: a linear list whose rows are rendered by
 * CourseBusinessSchoolTwoAndFourItemView. A page is filled in one of two ways. The parent can hand
 * it a pre-cut slice of items with a page index through setListData. Or setId can ask
 * CoursePresenter for three items of one module, and onBind then stamps the module type on them
 * before showing them. A row click goes through the login flow, then opens course details and
 * sends a click log. For type "4" rows the log also carries a position derived from the page
 * index.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;

public class CourseBusinessSchoolTwoAndFourPageView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, OnBindListener {

    /**
     * The holder is built during field initialization, so it is ready before init(attrs) runs in
     * the constructor.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Page index within the parent banner. It is set only by setListData and stays 0 on pages
     * filled through setId.
     */
    private int mPagePosition;
    /**
     * Module type stamped onto fetched items so the item view picks its layout. It is set only by
     * setId, before the request is sent.
     */
    private String mModuleType;

    public CourseBusinessSchoolTwoAndFourPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CourseBusinessSchoolTwoAndFourPageView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolTwoAndFourPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_two_and_four_page, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The adapter comes from the holder, and each row is an instance of
        // CourseBusinessSchoolTwoAndFourItemView.
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CourseBusinessSchoolTwoAndFourItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View convertView, Object adapter, View listView) {
        if (!(item instanceof CourseBusinessSchoolModuleInfo)){
            return;
        }
        CourseBusinessSchoolModuleInfo module = (CourseBusinessSchoolModuleInfo)item;
        // The callback ignores isLogin, so navigation and logging run whenever the login flow
        // invokes it.
        LoginUtils.goLoginPage(getContext(), isLogin -> {
            CourseRouteUtil.goCourseDetails(getContext(), module.getId());
            if ("4".equals(module.getModuleType())){
                // Converts the row into a running position across pages. For example, page 1, row
                // 2 gives 1*3+5+2 = 10. The factor 3 matches the three rows per page that the
                // parent cuts.
                CourseLogUtils.sendT265ClickLog(module.getId(), mPagePosition * 3+5+position);
            }else{
                CourseLogUtils.sendT265ClickLog(module.getId());
            }
        });
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View convertView, Object adapter, View listView) {

    }

    /**
     * Reacts only to the module-list-detail response carrying a
     * CourseBusinessSchoolModuleListInfo. Other tags or payloads leave the list unchanged.
     */
    @Override
    public boolean onBind(@NonNull String apiTag, @NonNull Object apiObj, @NonNull BindInfo info, @NonNull Object data, @Nullable Object sourceData, boolean success) {
        if (CourseApis.Get_Business_School_Module_List_Detail.equals(apiTag)
                &&(data instanceof CourseBusinessSchoolModuleListInfo)){
            CourseBusinessSchoolModuleListInfo listInfo = (CourseBusinessSchoolModuleListInfo) data;
            List<CourseBusinessSchoolModuleInfo> datas = listInfo.getList();
            // Assumes getList() returns a list; a null list would throw here.
            for (CourseBusinessSchoolModuleInfo e : datas){
                e.setModuleType(mModuleType);
            }
            getHolder().$(CommonAdapter.class).setItems(datas);
        }
        return false;
    }

    /**
     * Used by the parent for type "4" cards. Items arrive already stamped, so mModuleType is not
     * needed on this path.
     */
    public void setListData(List<CourseBusinessSchoolModuleInfo> datas, int position) {
        mPagePosition = position;
        getHolder().$(CommonAdapter.class).setItems(datas);
    }

    /**
     * Overloads View.setId(int) rather than overriding it. The type is stored before the request
     * so onBind can stamp it when the response arrives. The request asks for page 1 with 3 items.
     */
    public void setId(String id, String moduleType) {
        mModuleType = moduleType;
        getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(id,1,3);
    }
}
