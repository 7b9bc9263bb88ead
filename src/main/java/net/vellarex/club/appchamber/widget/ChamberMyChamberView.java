/*
 * Binds one joined-organization entry into a row showing an avatar, a name and a right-side label.
 * The adapter calls bindView with a ListDTO. The avatar comes from the system logo URL when there
 * is one, and otherwise from a drawable id kept on the item. The label shows recent use or audit
 * state.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

/**
 * 我的商会
 */
public class ChamberMyChamberView extends FrameLayout
        implements IView<WidgetHolder>
        , IBindView<ChamberSocialOrganizationMyJoinListInfo.ListDTO, CommonHolder> {
    /**
     * Set during field initialization, after the superclass constructor returns and before init
     * runs; the field is still null then, so getHolder passes null to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberMyChamberView(Context context) {
        this(context, null);
    }

    public ChamberMyChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMyChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates chamber_widget_my_chamber into this view as its content.
        return WidgetHolder.initRootView(R.layout.chamber_widget_my_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int position, View bindView
            , int parentPosition, ChamberSocialOrganizationMyJoinListInfo.ListDTO info) {
        String systemLogo = info.getSystemLogo();
        if (TextUtils.isEmpty(systemLogo)) {
            // A drawable id already stored on the item is reused, so an entry given a default head
            // keeps the same one on later binds.
            Integer customAvatar = info.getCustomAvatar();
            if (customAvatar == null) {
                // nextInt(3) yields 0, 1 or 2, and each value picks one of three default heads.
                switch (new Random().nextInt(3)) {
                    case 0:
                        customAvatar = R.drawable.common_ic_chamber_default_head_1;
                        break;
                    case 1:
                        customAvatar = R.drawable.common_ic_chamber_default_head_2;
                        break;
                    case 2:
                        customAvatar = R.drawable.common_ic_chamber_default_head_3;
                        break;
                    default:
                        customAvatar = R.drawable.common_ic_chamber_default_head_1;
                        break;
                }

                // Saved back on the item so the next bind finds it above instead of drawing again.
                info.setCustomAvatar(customAvatar);
            }
            getHolder().$(R.id.iv_avatar).image(customAvatar);
        } else {
            getHolder().$(R.id.iv_avatar).image(systemLogo);
        }
        getHolder().$(R.id.tv_name).text(info.getChamberName());
        // Recent use takes priority: an item that is recently used and at audit status 0 shows the
        // recently used string, and one that is neither leaves text null.
        Integer text = null;
        if (info.isRecentlyUsed()) {
            text = R.string.common_recently_used;
        } else if (info.getAuditStatus() == 0) {
            text = R.string.common_audit;
        }
        getHolder().$(R.id.tv_right).text(text);
    }
}
