/*
 * Renders one friend-application row. bindView reads an InterpersonalFriendApplicationInfo and,
 * through the holder from getHolder(), toggles the header, the agree/ignore buttons and badge, the
 * status label, the request message, the name, the avatar and the post/unit line. auditStatus
 * chooses between the agree/ignore form and the waiting-verification form, and status chooses
 * which label is shown. bindView may be called many times on one instance, and any view a given
 * call does not touch keeps the state an earlier call left.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendApplicationInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalIdentityInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

public class InterpersonalFriendApplicationView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalFriendApplicationInfo, CommonHolder> {
    /**
     * Assigned once in the constructor from getHolder(). getHolder() passes this field on every
     * call, so on that first call it receives null.
     */
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return  WidgetHolder.initRootView(R.layout.interpersonal_widget_friend_application,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extrasData) {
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

    }

    public InterpersonalFriendApplicationView(Context context) {
        this(context, null);
    }

    public InterpersonalFriendApplicationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalFriendApplicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, InterpersonalFriendApplicationInfo itemData) {
          // Only the item flagged first shows the divider line and the section title, so the title
          // appears once above the rows.
          boolean  isFirst = itemData.isFirst();
          getHolder().$(R.id.line).visible(isFirst);
          getHolder().$(R.id.tv_friend_application).visible(isFirst);
        // If auditStatus fails the TextUtils.isNull check, the whole status and message block is
        // skipped.
        String auditStatus = itemData.getAuditStatus();
        if (!TextUtils.isNull(auditStatus)){
            // When auditStatus is "1", a pending row shows the waiting-verification label instead
            // of agree, ignore and badge. The message is also wrapped in the add-friend remark
            // format.
            boolean isAdd = "1".equals(auditStatus);
            String status = itemData.getStatus();
            // A null status, or one other than "0" to "3", changes none of the button or label
            // views.
            if (!TextUtils.isNull(status)){
                // For example, auditStatus "0" with status "0" shows agree, ignore and badge and
                // hides tv_status. auditStatus "1" with status "0" does the reverse and sets the
                // waiting text in the theme colour.
                if ("0".equals(status)){
                    getHolder().$(R.id.tv_agree).visible(!isAdd);
                    getHolder().$(R.id.tv_ignore).visible(!isAdd);
                    getHolder().$(R.id.iv_badge).visible(!isAdd);
                    // For a pending received request, tv_status is hidden here.
                    getHolder().$(R.id.tv_status).visible(isAdd);
                    if (isAdd){
                        getHolder().$(R.id.tv_status).visible(true);
                        getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_waiting_verification));
                        getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.theme_main));
                    }
                }else if ("1".equals(status)){
                    // Statuses "1", "2" and "3" each hide agree, ignore and badge and show
                    // tv_status. They differ only in the string and the colour: the theme colour
                    // for "1", and black_333333 for the other two.
                    getHolder().$(R.id.tv_status).visible(true);
                    getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_added));
                    getHolder().$(R.id.tv_agree).visible(false);
                    getHolder().$(R.id.tv_ignore).visible(false);
                    getHolder().$(R.id.iv_badge).visible(false);
                    getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.theme_main));
                }else if ("2".equals(status)){
                    getHolder().$(R.id.tv_status).visible(true);
                    getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_ignored));
                    getHolder().$(R.id.tv_agree).visible(false);
                    getHolder().$(R.id.tv_ignore).visible(false);
                    getHolder().$(R.id.iv_badge).visible(false);
                    getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.black_333333));
                }else if ("3".equals(status)){
                    getHolder().$(R.id.tv_status).visible(true);
                    getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_expired));
                    getHolder().$(R.id.tv_agree).visible(false);
                    getHolder().$(R.id.tv_ignore).visible(false);
                    getHolder().$(R.id.iv_badge).visible(false);
                    getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.black_333333));
                }
            }
            // With auditStatus "1" the template is the format argument of
            // interpersonal_add_friend_remark; otherwise it is shown raw. tv_content is hidden
            // when the template fails the isNull check, whatever text was set.
            String template = itemData.getTemplate();
            getHolder().$(R.id.tv_content).text(isAdd?ResUtils.getString(R.string.interpersonal_add_friend_remark,template):template);
            getHolder().$(R.id.tv_content).visible(!TextUtils.isNull(template));
        }

        InterpersonalUserInfo userInfo = itemData.getWxUserVO();
        if (userInfo!=null) {
            getHolder().$(R.id.tv_name).text(userInfo.getUserName());
            getHolder().$(R.id.iv_avatar).image(userInfo.getAvatar());
        }
        InterpersonalIdentityInfo identityInfo = itemData.getIdentityVO();
        if (identityInfo!=null) {
            String post = identityInfo.getPost();
            String unit = identityInfo.getUnit();
            // Post and unit are joined only when both pass the isNull check, e.g. "Engineer" and
            // "Sales" give "Engineer | Sales". A missing identity, or a missing part, hides the
            // line.
            if (!TextUtils.isNull(post)&& !TextUtils.isNull(unit)){
                getHolder().$(R.id.tv_company).text(post+" | "+unit);
                getHolder().$(R.id.tv_company).visible(true);
            }else {
                getHolder().$(R.id.tv_company).visible(false);
            }
        }else {
            getHolder().$(R.id.tv_company).visible(false);
        }
    }
}
