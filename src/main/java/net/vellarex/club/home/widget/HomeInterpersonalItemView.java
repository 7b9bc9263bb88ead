/*
 * Shows one interpersonal contact card: an avatar, a name, a post and a company, plus a separator
 * line that appears only when a company is shown. initView fills these from a
 * HomeInterpersonalModuleInfo through the WidgetHolder and returns the view so calls can be
 * chained, while the init hooks do nothing.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeInterpersonalModuleInfo;
import net.vellarex.club.home.R;

public class HomeInterpersonalItemView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Set by calling getHolder() while this field is still null, so WidgetHolder.getHolder
     * receives null and this view. Field initialisers run right after the FrameLayout constructor
     * and before init.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeInterpersonalItemView(Context context) {
        super(context);
        init(null);
    }

    public HomeInterpersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeInterpersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_interpersonal_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }
    public HomeInterpersonalItemView initView(HomeInterpersonalModuleInfo item) {
        // A null item changes no child, so the card keeps whatever it last showed.
        if (item == null) {
            return this;
        }
        // Uses the default head drawable resource when the avatar string is null or empty. The
        // Object type lets image() take either that resource id or the URL string.
        Object uavatarUrl = R.drawable.common_ic_new_default_head;
        String uavatar = item.getUavatar();
        if (!TextUtils.isEmpty(uavatar)) {
            uavatarUrl = uavatar;
        }
        getHolder().$(R.id.iv_avatar_interpersonal).image(uavatarUrl);
        getHolder().$(R.id.tv_name_interpersonal).text(item.getUname());
        String identityId = item.getIdentityId();
        String post = "";
        String company = "";
        // An identity id that is empty or "0" selects the member post and chamber name. Any other
        // id, for example "12", selects the identity post and unit.
        if (TextUtils.isEmpty(identityId) || "0".equals(identityId)) {
            post = item.getMemberPost();
            company = item.getChamberName();
        } else {
            post = item.getIdentityPost();
            company = item.getUnit();
        }

        getHolder().$(R.id.tv_post_interpersonal).text(post);

        getHolder().$(R.id.tv_company_interpersonal).text(company);

        getHolder().$(R.id.view_spilt_line_interpersonal).visible(!TextUtils.isEmpty(company));
        return this;
    }
}
