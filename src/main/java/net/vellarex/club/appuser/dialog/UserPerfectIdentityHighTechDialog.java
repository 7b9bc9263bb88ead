/*
 * Lets the user pick one of two localized options, yes or no, and on confirm sends the choice as a
 * UserEvent.Perfect_Identity_High_Tech event. Both the radio group's change listener and setType
 * route into setYes or setNo. Those restyle both buttons and store the matching string in mType.
 * Confirm stays disabled while mType is empty.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserPerfectIdentityHighTechDialog extends BaseDialog<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.user_dialog_perfect_identity_high_tech;
    }

    private RadioGroup mRadioGroup;
    private RadioButton mRbAll;
    private RadioButton mRbPerson;

    /**
     * Resolved once when the class loads; mType is compared against these exact strings and set to
     * them, so the sent value is the localized label text.
     */
    private static final String Yes = ResUtils.getString(R.string.common_yes);
    private static final String No = ResUtils.getString(R.string.common_no);

    /**
     * Empty until a choice is made, which keeps confirm disabled.
     */
    private String mType = "";

    public UserPerfectIdentityHighTechDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    // ----->init start

    @Override
    public void initLayout() {
        mRadioGroup = f(R.id.rg, RadioGroup.class);
        mRbAll = f(R.id.rb_yes, RadioButton.class);
        mRbPerson = f(R.id.rb_no, RadioButton.class);
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @Override
    public void initData() {
        // With the initial empty mType this leaves confirm disabled; the same check runs again
        // every time mType changes.
        $(R.id.comfirm).isEnabled(!TextUtils.isNull(mType));
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.comfirm).listener(this);
    }

    // -----> init end

    // -----> Click start

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.comfirm == id) {
            // Sends the stored label string, not a boolean or a button id.
            EventManager.send(UserEvent.Perfect_Identity_High_Tech, mType);
            dismiss();
        }
    }

    // -----> Click end

    // -----> method start

    public UserPerfectIdentityHighTechDialog setType(String type) {
        this.mType = type;
        $(R.id.comfirm).isEnabled(!TextUtils.isNull(mType));
        // Only an exact match restyles the buttons; any other non-empty value enables confirm but
        // leaves both buttons in their layout styling.
        if (mType.equals(Yes)) {
            setYes();
        } else if (mType.equals(No)) {
            setNo();
        }
        return this;
    }

    public UserPerfectIdentityHighTechDialog setYes() {
        // The selected button gets the highlight background and theme text color, and the other
        // gets the neutral pair; setNo mirrors this.
        mRbAll.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_ffe9e3));
        mRbAll.setTextColor(ResUtils.getColor(R.color.theme_main));
        mRbPerson.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_f6f6f6));
        mRbPerson.setTextColor(ResUtils.getColor(R.color.black_666666));
        mType = Yes;
        $(R.id.comfirm).isEnabled(!TextUtils.isNull(mType));
        return this;
    }

    public UserPerfectIdentityHighTechDialog setNo() {
        mRbAll.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_f6f6f6));
        mRbAll.setTextColor(ResUtils.getColor(R.color.black_666666));
        mRbPerson.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_ffe9e3));
        mRbPerson.setTextColor(ResUtils.getColor(R.color.theme_main));
        mType = No;
        $(R.id.comfirm).isEnabled(!TextUtils.isNull(mType));
        return this;
    }

    // -----> method end

    // -----> set start

    private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Check ids other than the two buttons are ignored, and mType stays as it was.
            if (R.id.rb_yes == checkedId) {
                setYes();
            } else if (R.id.rb_no == checkedId) {
                setNo();
            }
        }
    };

    // -----> set end
}
