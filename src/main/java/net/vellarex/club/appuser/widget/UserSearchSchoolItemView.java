/*
 * Search-result row for a school. bindView shows the name, hides the divider on the first row,
 * and, when the item carries a search key, highlights that key in the name with theme_main through
 * setSearchSpan. mKey is set on each bind and read by setSearchSpan, so bindView must run before
 * setSearchSpan.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserSchoolInfo;

public class UserSearchSchoolItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<UserSchoolInfo.ListInfo, CommonHolder> {

    private final WidgetHolder mHolder;
    /**
     * Search key of the last bound item; setSearchSpan depends on bindView having set it first.
     */
    private String mKey;

    public UserSearchSchoolItemView(@NonNull Context context) {
        this(context, null);
    }

    public UserSearchSchoolItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSearchSchoolItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_search_school_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserSchoolInfo.ListInfo info) {
        mKey = info.getKey();
        // The line separates rows, so only position 0 is shown without it.
        getHolder().$(R.id.line)
                .visible(position != 0);
        // With no key the plain name is used; the row is hidden when the name is empty.
        getHolder().$(R.id.tv_name)
                .text(TextUtils.isEmpty(mKey) ? info.getName() : setSearchSpan(info.getName()))
                .visible(!TextUtils.isEmpty(info.getName()));
    }

    /**
     * 添加搜索文本高亮显示
     */
    public SpannableString setSearchSpan(String name){
        // Empty names, and names that do not contain the key exactly as written, come back
        // unstyled.
        if (TextUtils.isEmpty(name) || !name.contains(mKey)){
            return SpannableString.valueOf(name);
        }
        SpannableString spannableString = new SpannableString(name);
        // Only the first occurrence is colored. Example: name "Peking University" with key "king"
        // gives start 2 and end 6, so characters 2 to 5 turn theme_main.
        int start = name.toLowerCase().indexOf(mKey.toLowerCase());
        int end = start + mKey.length();
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
