/*
 * An editable participant row with name and phone fields for a real-name registration. bindView
 * keeps a reference to the bound ActivityRealNameParticipantInfo and shows its values. Text
 * watchers then write every change in either field straight back into that object, so the bound
 * object always holds what the user typed. A question icon next to the phone label opens a
 * PhonePopWindow placed relative to that label on screen.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonwidget.dialog.PhonePopWindow;

public class ActivityRegisterNoApplyRealNameFormView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<ActivityRealNameParticipantInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;
    private ActivityRealNameParticipantInfo mItem;

    public ActivityRegisterNoApplyRealNameFormView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityRegisterNoApplyRealNameFormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityRegisterNoApplyRealNameFormView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_register_no_apply_real_name_form, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化布局
        initLayout();
        // 初始化数据
        initData();
        // 初始化事件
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
        // The watchers are added once at construction but write into whatever mItem is current, so
        // a recycled row writes into the item it was most recently bound to.
        getHolder().$(R.id.iv_phone_question).listener(this);
        getHolder().f(R.id.et_phone, EditText.class).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit, and also when bindView sets the text programmatically,
                // writing the value into mItem as the full current string.
                mItem.setPhone(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getHolder().f(R.id.et_name, EditText.class).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mItem.setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_phone_question == id) {
            TextView tvPhone = getHolder().f(R.id.tv_phone, TextView.class);
            int[] location = new int[2];
            tvPhone.getLocationOnScreen(location);
            // The popup is placed by absolute screen coordinates: 27dp to the right of the label
            // and 70dp above it. For a label at (100, 800) px on a 2x density screen, the popup
            // goes to (154, 660).
            getHolder().$(PhonePopWindow.class).showAtLocation(tvPhone, Gravity.NO_GRAVITY, (int) (location[0] + ResUtils.dpToPx(27)), location[1] - (int) ResUtils.dpToPx(70));
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRealNameParticipantInfo item) {
        // mItem must be assigned before the fields are filled, because setting the text fires the
        // watchers. Otherwise the new values would be written into the previously bound item.
        mItem = item;
        getHolder().$(R.id.et_name).text(item.getName());
        getHolder().$(R.id.et_phone).text(item.getPhone());
    }
}
