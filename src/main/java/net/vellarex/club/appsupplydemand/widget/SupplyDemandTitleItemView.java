/*
 * Binds one editable content row of a supply or demand list, toggling sections from the item's
 * flags and copying typed text back into the item with setContent. Because the view can be rebound
 * to another item, mContentWatcher carries the attached listener from one bind to the next.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;

public class SupplyDemandTitleItemView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo,CommonHolder> {

    //<editor-fold desc="Widget Holder">
    private final WidgetHolder mHolder = getHolder();
    /**
     * Null until the first bind, then the listener attached to the text field, kept so the next
     * bind can detach it.
     */
    private TextWatcher mContentWatcher;

    public SupplyDemandTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SupplyDemandTitleItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandTitleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    //</editor-fold>

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_title_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, final SupplyDemandContentInfo item) {
        boolean isShowAdd = item.isShowAdd();
        boolean isShowOperate = item.isShowOperate();
        // The outer container shows when either flag is set; for example isShowAdd true and
        // isShowOperate false shows the container with only the add icon inside it.
        getHolder().$(R.id.cl).visible(isShowAdd || isShowOperate);
        getHolder().$(R.id.ll_headings).visible(isShowOperate);
        getHolder().$(R.id.ll_content).visible(isShowOperate);
        getHolder().$(R.id.ll_picture).visible(isShowOperate);
        getHolder().$(R.id.iv_add).visible(isShowAdd);

        EditText et = getHolder().f(R.id.et, EditText.class);
        // Detaching happens before the text is replaced so that setting the new item's content
        // does not fire the old listener and overwrite the previous item with it.
        if (mContentWatcher != null) {
            et.removeTextChangedListener(mContentWatcher);
        }
        String content = item.getContent();
        // Null or empty content is written as an empty string so the field does not keep the text
        // of the item bound earlier.
        getHolder().$(R.id.et).text(TextUtils.isEmpty(content) ? "" : content);
        mContentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Each bind removes the previous watcher before adding this one, so typed text is
            // written only into the item currently bound.
            @Override
            public void afterTextChanged(Editable editable) {
                item.setContent(editable.toString());
            }
        };
        // Attached only after the text is set, so loading the content does not echo back into the
        // item through setContent.
        et.addTextChangedListener(mContentWatcher);
    }
}
