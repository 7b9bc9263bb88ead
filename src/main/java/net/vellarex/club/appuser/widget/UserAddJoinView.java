/*
 * Card widget bound from a UserAddJoinViewInfo that shows a title and a description and turns the
 * ll_add area into a button. Type 3 opens the user identity screen. Type 2 opens the social
 * organization application screen with no extra data. Type 1 opens an edit screen for a brief
 * introduction. Any other type leaves the click without effect.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.bean.UserAddJoinViewInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class UserAddJoinView extends FrameLayout implements IView<WidgetHolder>, IBindView<UserAddJoinViewInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public UserAddJoinView(Context context) {
        this(context, null);
    }

    public UserAddJoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAddJoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_join, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * init is empty here, so unlike the sibling widgets the initLayout, initData and initEvent
     * hooks never run.
     */
    @Override
    public void init(Object pack) {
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

    /**
     * Only refreshes the two texts; the click handler is attached solely in bindView.
     */
    public void setData(UserAddJoinViewInfo info) {
        mHolder.$(R.id.tv_title).text(info.title);
        mHolder.$(R.id.tv_des).text(info.des);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserAddJoinViewInfo info) {
        setData(info);
        // A fresh listener is set on each bind and captures that bind's info, so the click always
        // follows the most recently bound type. The type 3 route passes the fixed value 2043.
        mHolder.$(R.id.ll_add).listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.type == 3) {
                    UserRouteUtils.goUserIdentityActivity(getContext(), 2043);
                } else if (info.type == 2) {
                    ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
                } else if (info.type == 1) {
                    EditInfo editInfo = new EditInfo();
                    // Hint and title come from string resources. The starting text is empty, the
                    // input length is 5000 and the delete button is hidden. Edit type and input
                    // type are both 1, and the screen opens with the value 2040.
                    editInfo.setHintText(ResUtils.getString(R.string.user_input_introduction)).setInputLength(5000)
                            .setContentText("").setTitle(ResUtils.getString(R.string.user_brief_introduction))
                            .setShowDelete(false).setEditType(1)
                            .setInputType(1);
                    UserRouteUtils.goEditInfoActivity(getContext(), editInfo,
                            2040);
                }
            }
        });
    }
}
