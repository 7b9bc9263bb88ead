/*
 * Renders one text suggestion in a business-query search list and colors the part that matches the
 * current search key. bindView reads the key from MMKV on every bind, then shows either the plain
 * item or the result of setSearchSpan, which marks the match in the theme color. The key is kept
 * in mKey, so setSearchSpan relies on bindView having set it first.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.appworkbench.R;

public class WorkBenchBusinessQuerySearchItemView
        extends RelativeLayout
        implements IView<WidgetHolder>,
        IBindView<String, CommonHolder>,
        View.OnClickListener {
    public WorkBenchBusinessQuerySearchItemView(Context context) {
        this(context, null);
    }

    public WorkBenchBusinessQuerySearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkBenchBusinessQuerySearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // The order here is initLayout, initData, initEvent; all three are empty.
        initLayout();
        initData();
        initEvent();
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

    private String mItem;

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String item) {
        this.mItem = item;

        // The key is read again on each bind, so a new search term applies to rows as they are
        // rebound. An empty or missing key shows the raw item, and an empty item hides the text
        // view.
        mKey = MMKVManager.getString("WorkbenchBusinessQuerySearchDialog");
        getHolder().$(R.id.tv_name).text(TextUtils.isEmpty(mKey)?item:setSearchSpan(item)).visible(!TextUtils.isEmpty(item));
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_query_search_item, this);
    }

    @Override
    public void onClick(View v) {

    }

    private String mKey;
    public SpannableString setSearchSpan(String name) {
        // contains is case-sensitive, so a span is added only when name holds mKey in its exact
        // case. The start index is then found on lowercased copies of both strings.
        if (!android.text.TextUtils.isEmpty(name)&& name.contains(mKey)){
            SpannableString spannable = new SpannableString(name);
            // For name "Acme Corp" and key "Corp", start is 5 and the span covers indices 5 up to
            // 9, the four letters of "Corp".
            int start = name.toLowerCase().indexOf(mKey.toLowerCase());
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the color and
            // text inserted at its end does not.
            spannable.setSpan(span, start, start+ mKey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
            return spannable;
        }
        return SpannableString.valueOf(name);
    }

}
