/*
 * Binds a real-name participant into a list item. The name is followed by a masked identity
 * number: the first two characters, twelve asterisks, then the last four. The phone row appears
 * only when a phone number is present.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityTicketRegisterRealNameDetailView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityRealNameParticipantInfo, CommonHolder> {
    /**
     * Created before init runs, so the holder exists for the layout and later bindView calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public ActivityTicketRegisterRealNameDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityTicketRegisterRealNameDetailView(Context context) {
        this(context, null);
    }

    public ActivityTicketRegisterRealNameDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_ticket_register_real_name_detail, this);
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
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ActivityRealNameParticipantInfo data) {
        // The left part needs at least 2 characters and the right part at least 6. A number of
        // length 2 to 5 therefore yields only a left part, and no masked number is shown.
        String certificateNo = data.getIdentityNumber();
        String certificateNoLeft = "";
        if (!TextUtils.isNull(certificateNo) && certificateNo.length() >= 2) {
            certificateNoLeft = certificateNo.substring(0, 2);
        }
        String certificateNoRight = "";
        if (!TextUtils.isNull(certificateNo) && certificateNo.length() >= 6) {
            // For "110101199001011234", the left part "11" and right part "1234" give
            // "11************1234". A 6-character number such as "123456" becomes
            // "12************3456", with no characters shared between the two parts.
            certificateNoRight = certificateNo.substring(certificateNo.length() - 4);
        }
        String certificateNoFormat = "";
        if(!TextUtils.isNull(certificateNoLeft) && !TextUtils.isNull(certificateNoRight)) {
            certificateNoFormat = certificateNoLeft + "************" + certificateNoRight;
        }
        // The space and masked number are appended only when both parts were found, so short or
        // blank identity numbers show the name alone.
        getHolder().$(R.id.tv_name).text(data.getName() + (!TextUtils.isNull(certificateNoFormat) ? (" " + certificateNoFormat) : ""));
        // The phone text is set even when the row is hidden, so the hidden row still carries the
        // current value.
        getHolder().$(R.id.ll_phone).visible(!TextUtils.isNull(data.getPhone()));
        getHolder().$(R.id.tv_phone).text(data.getPhone());
    }
}
