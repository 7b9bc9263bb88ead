/*
 * A generic list row reused for three kinds of search result: joined chambers, friends and
 * enterprise identities. bindView picks a branch by the item's runtime type. Each branch writes
 * only its own views through the holder and makes them visible, so what a row shows depends on the
 * layout defaults plus the branch taken. An item of any other type leaves the row unchanged.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：会客厅-搜索-子项-页面
 */
public class InterpersonalSearchResultItemView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T,CommonHolder> {

    /**
     * Assigned from getHolder() in the constructor while still null; after that, getHolder hands
     * this cached holder back to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder;

    public InterpersonalSearchResultItemView(Context context) {
        this(context, null);
    }

    public InterpersonalSearchResultItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchResultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_result_item, this);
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
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int _position, View parentView, int position, T item) {
        // Chamber rows put the system logo into the avatar and the chamber name into
        // tv_chamber_name. The tv_company and tv_company_name views are not touched in this
        // branch.
        if (item instanceof InterpersonalInfo.JoinedChamberLstDTO){
            InterpersonalInfo.JoinedChamberLstDTO dto = (InterpersonalInfo.JoinedChamberLstDTO) item;
            getHolder().$(R.id.iv_avatar).image(dto.getSystemLogo()).visible(true);
            getHolder().$(R.id.tv_chamber_name).text(dto.getName()).visible(true);
        }else if (item instanceof InterpersonalMyFriendInfo){
            InterpersonalMyFriendInfo info = (InterpersonalMyFriendInfo) item;
            InterpersonalMyFriendInfo.WxUserVODTO wxUserVO = info.getWxUserVO();
            // Fields other than the company line are only ever made visible here, never hidden.
            // A row with missing data therefore depends on the layout's default visibility.
            if (wxUserVO != null){
                getHolder().$(R.id.tv_name).text(wxUserVO.getUserName()).visible(true);
                getHolder().$(R.id.iv_avatar).image(wxUserVO.getAvatar()).visible(true);
            }

            // The company line is cleared and hidden first, so it stays hidden unless the check
            // below passes. For example, post "Director" with an empty unit leaves it hidden,
            // while "Director" and "Sales" show "Director | Sales".
            getHolder().$(R.id.tv_company).text("").visible(false);
            InterpersonalMyFriendInfo.IdentityVODTO identityVO = info.getIdentityVO();
            if (identityVO != null){
                String post = identityVO.getPost();
                String unit = identityVO.getUnit();
                if (!TextUtils.isNull(post) && !TextUtils.isNull(unit)){
                    getHolder().$(R.id.tv_company).text(post +" | "+ unit).visible(true);
                }
            }
        }else if (item instanceof InterpersonalInfo.UserIdentityVOSDTO){
            // Enterprise rows fill only tv_company_name, with the unit. A null or empty unit is
            // still written and the view is still made visible.
            InterpersonalInfo.UserIdentityVOSDTO vosdto = (InterpersonalInfo.UserIdentityVOSDTO) item;
            getHolder().$(R.id.tv_company_name).text(vosdto.getUnit()).visible(true);
        }
    }
}
