/*
 * Renders one interactive-message list row from a MessageInteractiveMessageInfo.ListDTO. The
 * adapter calls bindView for each item, which fills the avatar, name, post/unit line, content,
 * time, unread dot and an optional side image in the layout inflated by initRootView. Every view
 * is reached through the WidgetHolder kept in mHolder. init runs the three empty init steps in
 * order, but no constructor here calls it.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.text.TextUtils;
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
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.IdentityVODTO;
import net.vellarex.club.commonmessage.bean.MessageInteractiveMessageInfo;
import net.vellarex.club.commonmessage.bean.WxUserVODTO;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MessageNewInteractiveMessageView extends RelativeLayout implements IView<WidgetHolder> , IBindView<MessageInteractiveMessageInfo.ListDTO, CommonHolder> {

    /**
     * Field initializers run after the RelativeLayout constructor returns, so while this line
     * evaluates getHolder still receives a null mHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageNewInteractiveMessageView(Context context) {
        this(context, null);
    }

    public MessageNewInteractiveMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNewInteractiveMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_new_interactive_message, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessageInteractiveMessageInfo.ListDTO listDTO) {

        // Both stay null when the DTO has no user object. The avatar then falls back to the
        // default head drawable and the name view gets null text.
        String userName = null;
        String avatar = null;
        WxUserVODTO userVODTO = listDTO.getWxUserVO();
        if (userVODTO != null) {
            avatar = userVODTO.getAvatar();
            userName = userVODTO.getUserName();
        }

        getHolder().<CommonHolder>$(R.id.iv_avatar).image(TextUtils.isEmpty(avatar) ? R.drawable.common_ic_new_default_head : avatar);
        getHolder().<CommonHolder>$(R.id.tv_name).text(userName);

        String companyTmp = "";
        IdentityVODTO identityVODTO = listDTO.getIdentityVO();
        if (identityVODTO != null) {
            // Joins post and unit with " ｜ ". Post "Manager" and unit "Sales" give "Manager ｜
            // Sales", post only gives "Manager", unit only gives "Sales", and neither gives "".
            StringBuilder postUnit = new StringBuilder();
            String post = identityVODTO.getPost();
            String unit = identityVODTO.getUnit();
            if (!TextUtils.isEmpty(post)) {
                postUnit.append(post);

                if (!TextUtils.isEmpty(unit)) {
                    postUnit.append(" ｜ ")
                            .append(unit);
                }
            } else if (TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) {
                postUnit.append(unit);
            }

            companyTmp = postUnit.toString();
        }
        // Hidden whenever the joined string is empty, which includes the case where the DTO has no
        // identity object.
        getHolder().<CommonHolder>$(R.id.tv_company).text(companyTmp).visible(!TextUtils.isEmpty(companyTmp));

        getHolder().<CommonHolder>$(R.id.tv_content).text(listDTO.getContent());

        String operationTime = listDTO.getOperationTime();
        // The time is parsed as a long, so a non-numeric value throws NumberFormatException. When
        // it is empty, the time view is not written at all.
        if (!TextUtils.isEmpty(operationTime)) {
            getHolder().<CommonHolder>$(R.id.tv_time).text(TimeUtils.getDisplayTime(Long.parseLong(operationTime)));
        }

        // Only the exact string "1" counts as read. Null or any other value shows the red dot.
        boolean isRead = "1".equals(listDTO.getIsRead());
        getHolder().<CommonHolder>$(R.id.bv_red).visible(!isRead);

        String coverImg = listDTO.getCoverImg();
        String operationType = listDTO.getOperationType();
        // Operation types "7" and "8" show the fixed business-card drawable at 84dp, even when a
        // cover image exists. Other types show the cover at 64dp when one is present; otherwise
        // the image view is hidden.
        if ("7".equals(operationType) || "8".equals(operationType)) {
            getHolder().<CommonHolder>$(R.id.iv_dynamic)
                    .heightDp(84f)
                    .visible(true)
                    .image(ResUtils.getDrawable(R.drawable.common_ic_submit_business_card));
        } else if (!TextUtils.isEmpty(coverImg)) {
            getHolder().<CommonHolder>$(R.id.iv_dynamic)
                    .heightDp(64f)
                    .visible(true)
                    .image(coverImg);
        } else {
            getHolder().<CommonHolder>$(R.id.iv_dynamic).visible(false);
        }
    }
}
