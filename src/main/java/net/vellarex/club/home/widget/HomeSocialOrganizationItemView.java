/*
 * A tile for one social organization in a list. initView stores the item and shows its logo (or a
 * default drawable), its name and the owner avatar, which starts hidden. showAvatar and hideAvatar
 * toggle the avatar and its background afterwards; showAvatar reads the stored item, so it needs
 * initView to have run with a non-null item. A click on the cv_root child or on the tile itself
 * goes through LoginUtils.goLoginPage. Its callback opens the chamber home for the item and sends
 * a click log with value 2.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.commonhome.bean.HomeSocialOrganizationModuleInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * Description 清单中的社组item
 */

public class HomeSocialOrganizationItemView extends FrameLayout implements
        IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public HomeSocialOrganizationItemView(Context context) {
        super(context);
        init(null);
    }

    public HomeSocialOrganizationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeSocialOrganizationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_social_organization_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
        getHolder()
                .$(R.id.cv_root)
                .listener(this);

        // The whole-tile listener reads the item from the view's tag rather than from the stored
        // field. It only routes when the host has set a HomeSocialOrganizationModuleInfo as the
        // tag; any other tag makes the click do nothing once the login callback runs.
        setOnClickListener(v -> {
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                Object tag = getTag();
                if (tag instanceof HomeSocialOrganizationModuleInfo) {
                    HomeSocialOrganizationModuleInfo info = (HomeSocialOrganizationModuleInfo) tag;
                    ChamberRouteUtils.goChamberHome(getContext(),
                            info.getId(),
                            info.getCkey(),
                            info.getName(),null,info.getSystemLogo());
                    HomeLogUtils.sendT235ClickLog(2);
                }
            });
        });
    }

    /**
     * 商会列表中的商会logo
     *
     * @param logo logo
     * @return HomeSocialOrganizationItemView
     */
    public HomeSocialOrganizationItemView setLogo(String logo) {
        // Example: a null or empty logo falls back to the bundled default chamber head drawable,
        // and a non-empty string goes to the image view as it is.
        Object image = logo;
        if (TextUtils.isEmpty(logo)) {
            image = R.drawable.common_ic_chamber_default_head_1;
        }
        getHolder().$(R.id.iv_logo_organization)
                .image(image);
        return this;
    }

    /**
     * Makes the logo a square of the given dp size, with a corner radius of half that size
     * converted to px. Example: 48dp gives a 48dp square with radius dpToPx(24). Integer division
     * drops the half for odd sizes, so 45dp gets radius dpToPx(22).
     */
    public HomeSocialOrganizationItemView setLogoWidthHeight(int widthHeightWithDp) {
        getHolder().$(R.id.iv_logo_organization)
                .widthDp(widthHeightWithDp).heightDp(widthHeightWithDp);
        getHolder().f(R.id.iv_logo_organization, RoundSketchImageView.class)
                .setAllRadius(ResUtils.dpToPx(widthHeightWithDp / 2));
        getHolder().f(R.id.iv_logo_organization, RoundSketchImageView.class)
                .requestLayout();
        return this;
    }

    /**
     * 社组头像
     *
     * @param logo 头像
     * @return HomeSocialOrganizationItemView
     */
    public HomeSocialOrganizationItemView setAvatar(String logo) {
        // An empty avatar leaves any previously loaded image in place rather than clearing it.
        if (!TextUtils.isEmpty(logo)) {
            getHolder().$(R.id.iv_avatar_organization)
                    .image(logo);
        }
        return this;
    }

    private HomeSocialOrganizationModuleInfo item;

    public HomeSocialOrganizationItemView initView(HomeSocialOrganizationModuleInfo item) {
        // A null item returns without touching the views or the stored field, so the tile keeps
        // whatever it showed before.
        if (item == null) {
            return this;
        }
        this.item = item;
        setLogo(item.getSystemLogo());
        setAvatar(item.getUavatar());
        // Both avatar views start hidden even when an avatar was loaded above. Callers reveal them
        // with showAvatar.
        getHolder().$(R.id.iv_avatar_bg_organization)
                .visible(false);
        getHolder().$(R.id.iv_avatar_organization)
                .visible(false);
        getHolder().$(R.id.tv_name_organization)
                .text(item.getName());
        return this;
    }

    public void showAvatar() {
        getHolder().$(R.id.iv_avatar_bg_organization)
                .visible(!TextUtils.isEmpty(item.getUavatar()));
        getHolder().$(R.id.iv_avatar_organization)
                .visible(!TextUtils.isEmpty(item.getUavatar()));
    }

    public void hideAvatar() {
        getHolder().$(R.id.iv_avatar_bg_organization)
                .visible(false);
        getHolder().$(R.id.iv_avatar_organization)
                .visible(false);
    }

    /**
     * 社组头像
     *
     * @param item 头像
     * @return HomeSocialOrganizationItemView
     */
    public HomeSocialOrganizationItemView setAvatar(HomeSocialOrganizationModuleInfo item) {
        if (item == null) {
            return this;
        }
        setAvatar(item.getUavatar());
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cv_root) {
            // If no item has been stored, because initView never received one, the cv_root click
            // is ignored.
            if (item != null) {
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    ChamberRouteUtils.goChamberHome(getContext(),
                            item.getId(),
                            item.getCkey(),
                            item.getName(),
                            null,
                            item.getSystemLogo());
                    HomeLogUtils.sendT235ClickLog(2);
                });
            }
        }
    }
}
