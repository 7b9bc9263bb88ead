/*
 * Displays one fan row with an avatar, a name, either a service-account badge or post-and-unit
 * text, and a follow button. All the work happens in bindView, and the init hooks are empty. Both
 * account branches set the badge visibility, the post text and the company visibility, so a
 * recycled row does not carry over the previous user's state. The follow button receives the
 * status string as it comes from the data.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyFanInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.my.R;

public class MyFanItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyFanInfo.ListDTO, CommonHolder> {

    public MyFanItemView(Context context) {
        // The shorter constructors delegate to the three-argument one, so init runs once per
        // instance.
        this(context, null);
    }

    public MyFanItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_base_list_item, this);
    }

    /**
     * This initializer runs before the constructor body calls init, so the holder is ready for it.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder baseHolder, int type, View view, int location, MyFanInfo.ListDTO data) {
        getHolder().$(R.id.iv_avatar).image(data.getUavatar());
        getHolder().<CommonHolder>$(R.id.tv_name).text(data.getUname());

        // Service accounts show a badge in place of post and unit text; tv_post is cleared on
        // this branch so a recycled row does not keep its old post text.
        if (MyAccountTypeProvider.isServiceAccount(data.getUserType())) {
            getHolder().<CommonHolder>$(R.id.iv_service_account).visible(true);
            getHolder().<CommonHolder>$(R.id.tv_post).text("");
            getHolder().<CommonHolder>$(R.id.tv_company).visible(false);
        } else {
            getHolder().<CommonHolder>$(R.id.iv_service_account).visible(false);

            // Both stay null when the user has no identity, which leaves the post empty and the
            // company hidden.
            String title = null;
            String content = null;

            MyPersonalHomepageInfo.IdentityVODTO identity = data.getIdentityVO();
            if (identity != null) {
                title = identity.getPost();
                content = identity.getUnit();
            }

            // A non-empty post decides whether the unit text gets a separator prefix.
            boolean isPost = !TextUtils.isEmpty(title);
            getHolder().<CommonHolder>$(R.id.tv_post).text(title);

            // visibility depends on the unit itself, not on the prefixed text
            String companyText = isPost ? " | " + content : content;
            // For example, post "Partner" and unit "Firm" gives " | Firm", shown. An empty post
            // with "Firm" gives "Firm". A post with a null unit builds " | null", but the view is
            // hidden because the unit is empty.
            getHolder().<CommonHolder>$(R.id.tv_company).text(companyText).visible(!TextUtils.isEmpty(content));
        }

        String followStatus = data.getFollowStatus();
        CommonFollowView cfv = getHolder().f(R.id.cfv, CommonFollowView.class);
        // The raw status string is passed through, and CommonFollowView decides how to render it.
        cfv.setUserFollowStatus(followStatus);
    }

    @Override
    public void initData() {

    }
}
