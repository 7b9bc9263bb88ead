/*
 * Shows an invited chamber: avatar, name, contact name and phone, and an icon for its join status.
 * Construction runs initLayout, initEvent, then initData, and only initLayout does work, setting
 * the fixed key labels. bindView changes nothing when the item has no chamber info, so such a row
 * keeps whatever the recycled view last showed.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.commonchamber.bean.ChamberInviteListInfo;

/**
 * 已邀请列表项
 */

public class ChamberAlreadyInvitedItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberInviteListInfo.InviteListInfo, CommonHolder> {
    /**
     * Set by a field initializer after the RelativeLayout constructor returns, so init can use it;
     * getHolder passes it with the view to WidgetHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberAlreadyInvitedItemView(Context context) {
        this(context, null);
    }

    public ChamberAlreadyInvitedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberAlreadyInvitedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object initObj) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Keys are fixed text set once, each followed by a full-width colon; bindView only fills
        // in the values.
        getHolder().f(R.id.ittv_contacts, ImageTwoTextView.class).setKey(ResUtils.getString(R.string.chamber_contacts_name) + "：");
        getHolder().f(R.id.ittv_phone, ImageTwoTextView.class).setKey(ResUtils.getString(R.string.chamber_contacts_phone) + "：");
    }


    @Override
    public void initEvent() {

    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_already_invited_item, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ChamberInviteListInfo.InviteListInfo data) {
        ChamberInviteListInfo.ChamberInfo chamberInfo = data.getChamberInfo();
        if (chamberInfo != null) {


            String logoUrl = chamberInfo.getLogo();
            // A null or empty logo falls back to a default drawable: a saved customAvatar is
            // reused, otherwise one of three heads is picked by nextInt(3) and saved on the item
            // so rebinding shows the same one.
            if (TextUtils.isEmpty(logoUrl)) {
                Integer res = chamberInfo.getCustomAvatar();
                if (res == null) {

                    switch (new Random().nextInt(3)) {
                        case 0:
                            res = R.drawable.common_ic_chamber_default_head_1;
                            break;
                        case 1:
                            res = R.drawable.common_ic_chamber_default_head_2;
                            break;
                        case 2:
                            res = R.drawable.common_ic_chamber_default_head_3;
                            break;
                        default:
                            res = R.drawable.common_ic_chamber_default_head_1;
                            break;
                    }
                    chamberInfo.setCustomAvatar(res);
                }
                getHolder().$(R.id.iv_header_bg).image(ResUtils.getDrawable(res));

            } else {
                getHolder().$(R.id.iv_header_bg).image(logoUrl);
            }

            // Name and contact fields are shown as given, with no fallback text for empty values.
            getHolder().$(R.id.tv_chamber_name).text(chamberInfo.getName());

            LogUtils.d("sssssssssssss", chamberInfo.getContactPhone());

            getHolder().f(R.id.ittv_contacts, ImageTwoTextView.class).setValue(chamberInfo.getContactName());
            getHolder().f(R.id.ittv_phone, ImageTwoTextView.class).setValue(chamberInfo.getContactPhone());

            // Status "0" shows the audit icon, "1" the pass icon and "2" the no-pass icon; any
            // other value leaves iv_status unchanged, so it keeps the image from the previous item
            // bound to this view.
            if ("0".equals(chamberInfo.getJoinStatus())) {
                getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.chamber_ic_enter_audit));
            } else if ("1".equals(chamberInfo.getJoinStatus())) {
                getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.chamber_ic_enter_pass));
            } else if ("2".equals(chamberInfo.getJoinStatus())) {
                getHolder().$(R.id.iv_status).image(ResUtils.getDrawable(R.drawable.chamber_ic_enter_no_pass));
            }

        }

    }


    @Override
    public void initData() {

    }
}
