/*
 * Renders one editable entry of a supply/demand post as a list row. The view inflates its own
 * layout once through WidgetHolder during construction. bindView later fills it from a
 * SupplyDemandContentInfo item. The item's two flags decide which parts are visible, and the image
 * comes from the item's source. The text field works both ways: the stored content is written into
 * the field, and later edits are written back into the same item through a TextWatcher that is
 * replaced on every bind.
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

/**
 * @desc 供求发布上传图片item
 */
public class SupplyDemandImageItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo, CommonHolder> {

    /**
     * Cached holder that getHolder passes to WidgetHolder.getHolder; the constructor assigns it
     * from getHolder() while the field is still null.
     */
    private final WidgetHolder mHolder;

    /**
     * Watcher attached by the last bind, kept so the next bind can detach it first; otherwise a
     * reused view would write edits into every item it was ever bound to.
     */
    private TextWatcher mContentWatcher;

    public SupplyDemandImageItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; the holder is set before init, which runs the layout,
     * event and data steps in that order.
     */
    public SupplyDemandImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_image_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandContentInfo item) {
        boolean showAdd = item.isShowAdd();
        boolean showOperate = item.isShowOperate();
        // The container shows when either flag is set; e.g. showAdd true and showOperate false
        // shows only the add icon and hides the headings, content and picture rows.
        getHolder().$(R.id.cl).visible(showAdd || showOperate);
        getHolder().$(R.id.ll_headings).visible(showOperate);
        getHolder().$(R.id.ll_content).visible(showOperate);
        getHolder().$(R.id.ll_picture).visible(showOperate);
        getHolder().$(R.id.iv_add).visible(showAdd);
        getHolder().$(R.id.iv).image(item.getSrc());
        String content = item.getContent();
        EditText et = getHolder().f(R.id.et, EditText.class);
        // The old watcher is removed before the text is set, so writing this item's content does
        // not fire afterTextChanged and overwrite the previous item's content.
        if (mContentWatcher != null) {
            et.removeTextChangedListener(mContentWatcher);
        }
        // Null or empty content becomes an empty string, which clears text left from an earlier
        // bind.
        getHolder().$(R.id.et).text(TextUtils.isEmpty(content) ? "" : content);
        mContentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit goes straight into the bound item, so the item holds the latest text
                // without the field being read back.
                item.setContent(editable.toString());
            }
        };
        et.addTextChangedListener(mContentWatcher);
    }
}
