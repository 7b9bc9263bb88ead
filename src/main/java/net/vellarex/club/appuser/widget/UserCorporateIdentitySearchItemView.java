/*
 * Search result row that shows a UserPolicyCompanyQueryInfo's name and highlights the search key
 * inside it. bindView stores the item and its key, then sets tv_name either to the plain name or
 * to the span built by setSearchSpan. The row is hidden when the name is empty.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;

public class UserCorporateIdentitySearchItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<UserPolicyCompanyQueryInfo, CommonHolder>, View.OnClickListener {
    private WidgetHolder mHolder = getHolder();
    /**
     * Search key of the last bound item; setSearchSpan reads it, so it must be set before that
     * method is called.
     */
    private String mKey;

    public UserCorporateIdentitySearchItemView(Context context) {
        this(context, null);
    }

    public UserCorporateIdentitySearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCorporateIdentitySearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_corporate_identity_search_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object pack) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserPolicyCompanyQueryInfo data) {
        // The key is stored before the text is built because setSearchSpan depends on mKey.
        mItem = data;
        this.mKey = data.key;
        getHolder()
                .$(R.id.tv_name).text(TextUtils.isEmpty(mKey) ? data.getName() : setSearchSpan(data.getName())).visible(!TextUtils.isEmpty(data.getName()));
    }

    /**
     * Here key is the text to colour and mKey is the term sought. An empty text, or one that does
     * not contain mKey, comes back unstyled. mKey must be non-null, because String.contains throws
     * on null.
     */
    public SpannableString setSearchSpan(String key) {
        if (TextUtils.isEmpty(key) || !key.contains(mKey)) {
            return SpannableString.valueOf(key);
        }
        SpannableString spannableString = new SpannableString(key);
        // The match position is found case-insensitively after the case-sensitive contains check.
        // Example: mKey "tech" in "Blue tech Ltd" gives index 5 and a span from 5 to 9.
        int index = key.toLowerCase().indexOf(mKey.toLowerCase());
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start of the match take the colour,
        // but not text inserted at its end.
        spannableString.setSpan(span, index, index + mKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private UserPolicyCompanyQueryInfo mItem;

    @Override
    public void onClick(View v) {
    }
}
