/*
 * List item for a chamber the user belongs to. bindView fills the logo, name, member count and the
 * user's post from a ChamberOwnListInfo, using the adapter's holder passed in rather than this
 * view's own WidgetHolder. Tapping rl_root goes through LoginUtils.goLoginPage, and its success
 * callback routes to the chamber home with the item's id, ckey, name and logo.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberOwnListInfo;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class UserOwnChamberView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberOwnListInfo, CommonHolder> {

    /**
     * Own holder built in the constructor; bindView does not use it and works on the holder
     * argument instead.
     */
    private final WidgetHolder mHolder;

    public UserOwnChamberView(@NonNull Context context) {
        this(context, null);
    }

    public UserOwnChamberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserOwnChamberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_own_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {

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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberOwnListInfo info) {
        holder.$(R.id.iv_chamber)
                .image(info.getSystemLogo());

        holder.$(R.id.tv_chamber_name)
                .text(info.getChamberName());

        // Puts the count inside a fixed Chinese phrase; for example, a member count of 12 gives
        // 已入驻 12 会员.
        holder.$(R.id.tv_chamber_num)
                .text("已入驻 " + info.getMemberNum() + " 会员");

        // Hidden when TextUtils.isNull reports the post as empty; the text is set in either case.
        holder.$(R.id.tv_chamber_position)
                .visible(!TextUtils.isNull(info.getMemberPost()))
                .text(info.getMemberPost());

        // opening the chamber home requires login
        holder.$(R.id.rl_root)
                .listener((View.OnClickListener) v ->{
                    // The lambda captures the info of this bind, and each bind sets a new
                    // listener, so a tap opens the chamber the row was last bound to.
                    LoginUtils.goLoginPage(getContext(),
                            success -> ChamberRouteUtils.goChamberHome(getContext(), info.getChamberId(),
                                    info.getCkey(),
                                    info.getChamberName(),
                                    info.getSystemLogo()));
                });
    }
}
