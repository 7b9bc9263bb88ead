/*
 * Renders one row of the identity-management popup list from a
 * UserIdentityManagementPopupWindowInfo. The constructor inflates
 * user_widget_identity_management_popup through the WidgetHolder, and an adapter later calls
 * bindView to fill it. Selection is the only state read on each bind, and it drives both the label
 * color and whether the iv mark is shown.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserIdentityManagementPopupWindowInfo;

public class UserIdentityManagementPopupWindowView extends FrameLayout implements IView<WidgetHolder>, IBindView<UserIdentityManagementPopupWindowInfo, CommonHolder> {

    /**
     * Holder that finds views inside the inflated layout; it is set once in the constructor from
     * getHolder().
     */
    private final WidgetHolder mHolder;

    public UserIdentityManagementPopupWindowView(@NonNull Context context) {
        this(context, null);
    }

    public UserIdentityManagementPopupWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIdentityManagementPopupWindowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getHolder runs while mHolder is still null, so WidgetHolder.getHolder receives null
        // here; the result is stored and later calls pass it back in.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_identity_management_popup, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // Hooks run in the order layout, event, data; all three are empty in this class.
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserIdentityManagementPopupWindowInfo info) {
        // A selected row shows its name in theme_main with iv visible, and an unselected one uses
        // text_2 with iv hidden; each bind sets both views, so a recycled row loses its old state.
        boolean isSelect = info.isSelect();
        getHolder().$(R.id.tv)
                .text(info.getName())
                .textColor(ResUtils.getColor(isSelect ? R.color.theme_main : R.color.text_2));
        getHolder().$(R.id.iv)
                .visible(isSelect);
    }
}
