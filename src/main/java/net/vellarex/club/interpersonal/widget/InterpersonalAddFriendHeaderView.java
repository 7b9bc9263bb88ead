/*
 * A header for the add-friend screen that inflates its own layout into itself, wires two click
 * targets and lets the owner fill in the account line. The holder field is assigned by a field
 * initializer, which Java runs right after the super constructor and before the constructor calls
 * init, so every setup method already sees it. init runs layout, data and event setup in that
 * order, but only event setup does any work: it registers this view as the click listener for the
 * QR icon and the search bar, and onClick branches on the clicked view's id.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.dialog.InterpersonalQrCodeDialog;

public class InterpersonalAddFriendHeaderView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    //<editor-fold desc="final融合变量区">
    private final WidgetHolder mHolder = this.getHolder();
    //</editor-fold>

    public InterpersonalAddFriendHeaderView(Context context) {
        this(context, null);
    }

    public InterpersonalAddFriendHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalAddFriendHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The int is boxed into init's Object parameter, which init never reads.
        this.init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_add_friend_header, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        this.getHolder().$(R.id.iv_qr_code)
                .listener(this);
        this.getHolder().$(R.id.ll_search)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (R.id.iv_qr_code == id) { //我的二维码
            // The dialog is fetched through the holder by its class and shown, so it is not built
            // here.
            this.getHolder().$(InterpersonalQrCodeDialog.class).show();

        } else if (R.id.ll_search == id) { //搜索好友
            InterpersonalRouteUtil.goInterpersonalSearchFriendActivity(this.getContext());

        }
    }

    /**
     * 设置用户账号信息
     * @param userId
     */
    public void setUserAccountInfo(String userId){
        // userId fills the format argument of interpersonal_me_account, so callers pass the bare
        // id, not finished text.
        this.getHolder().$(R.id.tv_account)
                .text(ResUtils.getString(R.string.interpersonal_me_account,userId));
    }
}
