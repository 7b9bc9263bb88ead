/*
 * A group of search-category entries, each of which opens the specific-search screen with a type
 * code. initEvent sets this view as the click listener on four text entries, and onClick maps the
 * tapped id to a code string for the route helper. The constructor never calls refreshUI, so the
 * owner must call it to hide the association entry for service accounts.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：会客厅-搜一搜-类型-页面
 */
public class InterpersonalSearchTypeView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    public InterpersonalSearchTypeView(Context context) {
        this(context, null);
    }

    public InterpersonalSearchTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_type, this);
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
        getHolder().$(R.id.tv_association).listener(this);
        getHolder().$(R.id.tv_enterprise).listener(this);
        getHolder().$(R.id.tv_friend).listener(this);
        getHolder().$(R.id.tv_business_card).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The codes are association "1", enterprise "2", friend "3" and business card "4". Any
        // other id does nothing.
        int id = v.getId();
        if (R.id.tv_association == id){
            InterpersonalRouteUtil.goInterpersonalSpecifySearchActivity(getContext(), "1");
        }else if (R.id.tv_enterprise == id){
            InterpersonalRouteUtil.goInterpersonalSpecifySearchActivity(getContext(), "2");
        }else if (R.id.tv_friend == id){
            InterpersonalRouteUtil.goInterpersonalSpecifySearchActivity(getContext(), "3");
        }else if (R.id.tv_business_card == id){
            InterpersonalRouteUtil.goInterpersonalSpecifySearchActivity(getContext(), "4");
        }
    }

    public void refreshUI() {
        // The account type is read from UserInfoManager at call time, so refreshUI has to run
        // again after the user changes. The entry is hidden when the account is a service account
        // and shown again otherwise.
        boolean isServiceAccount = MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType());
        //服务号隐藏社团入口
        getHolder().$(R.id.tv_association).visible(!isServiceAccount);
    }
}
