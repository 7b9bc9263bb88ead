/*
 * A titled section of search results: a linear list on rv whose rows are all drawn by
 * InterpersonalSearchResultItemView through a CommonAdapter kept in the holder. Callers fill the
 * section with one of three setters; each sets the title in tv_type and replaces the adapter's
 * items. Taps come back through onClickItemView, which routes by item type to a chamber's member
 * list, an enterprise contact screen or a user's own page. initLayout attaches the adapter to rv
 * inside the constructor, so it is in place before any setter can run.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：会客厅-搜索结果-详情-页面
 */
public class InterpersonalSearchResultView extends FrameLayout implements IView<WidgetHolder>,
        OnAdapterListener {

    private final WidgetHolder mHolder;

    public InterpersonalSearchResultView(Context context) {
        this(context, null);
    }

    public InterpersonalSearchResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_result, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The adapter is reached through the holder lookup $(CommonAdapter.class) here, in
        // initEvent and in every setter, so items set later go to the adapter that rv displays.
        getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        // 设置item布局
        getHolder().$(CommonAdapter.class)
                .layout(InterpersonalSearchResultItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Turns on item listeners for the adapter. This view implements OnAdapterListener and
        // handles row taps in onClickItemView below.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int _position, Object _data, int viewType, View parentView, Object itemData, View _itemView) {
        // Routing checks the runtime type of _data against the same three types the item view
        // binds. Items of any other type are ignored.
        if (_data instanceof InterpersonalInfo.JoinedChamberLstDTO){
            InterpersonalInfo.JoinedChamberLstDTO dto = (InterpersonalInfo.JoinedChamberLstDTO) _data;
            // A chamber tap opens its member list, passing the chamber key and the name used as
            // the row label.
            OrganizationRouteUtil.goMemberListActivity(getContext(),dto.getCkey(),dto.getName());
        }else if (_data instanceof InterpersonalInfo.UserIdentityVOSDTO){
            InterpersonalInfo.UserIdentityVOSDTO vosdto = (InterpersonalInfo.UserIdentityVOSDTO) _data;
            InterpersonalRouteUtil.goInterpersonalEnterpriseContact(getContext(),vosdto);
        }else if (_data instanceof InterpersonalMyFriendInfo){
            InterpersonalMyFriendInfo friendInfo = (InterpersonalMyFriendInfo) _data;
            InterpersonalMyFriendInfo.WxUserVODTO wxUserVO = friendInfo.getWxUserVO();
            // A friend tap opens a page only when wxUserVO exists and its userId is non-empty;
            // otherwise the tap does nothing.
            if(wxUserVO != null){
                String userId = wxUserVO.getUserId();
                if(!TextUtils.isNull(userId)){
                    MyRouteUtils.goMy(this.getContext(), userId);
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int _position, Object _data, int viewType, View itemView, Object itemData, View _childView) {

    }

    /**
     * All three setters share one adapter, so the section shows one kind of result at a time: the
     * list from the last setter called, under that setter's title.
     */
    public void setChamberData(List<InterpersonalInfo.JoinedChamberLstDTO> _list){
        getHolder().$(R.id.tv_type).text(ResUtils.getString(R.string.common_chamber_association));
        getHolder().$(CommonAdapter.class).setItems(_list);
    }

    public void setUserFriendData(List<InterpersonalMyFriendInfo> _list){
        getHolder().$(R.id.tv_type).text(ResUtils.getString(R.string.common_my_friend_contacts));
        getHolder().$(CommonAdapter.class).setItems(_list);
    }

    public void setEnterpriseData(List<InterpersonalInfo.UserIdentityVOSDTO> _list){
        getHolder().$(R.id.tv_type).text(ResUtils.getString(R.string.common_my_enterprise));
        getHolder().$(CommonAdapter.class).setItems(_list);
    }
}
