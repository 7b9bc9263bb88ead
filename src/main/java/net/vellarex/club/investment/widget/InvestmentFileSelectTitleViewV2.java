/*
 * Adapter row for one FormRegisterDTOInfo file field. It shows the title, a required star and a
 * FormFileSelectViewV2 grid of the field's files. The constructor inflates the shared form layout
 * and resolves the grid by id. Each bind sets the title and star, copies the form's edit flag onto
 * every file entry, and passes the list and the row's layout position to the grid.
 */
package net.vellarex.club.investment.widget;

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
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.widget.form.FormFileSelectViewV2;
import net.vellarex.club.investment.R;

public class InvestmentFileSelectTitleViewV2 extends RelativeLayout implements
        IView<WidgetHolder>, OnAdapterListener, IBindView<FormRegisterDTOInfo, CommonHolder> {

    /**
     * Assigned by a field initializer, which runs before the constructor body calls init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();
    private FormFileSelectViewV2 mUploadFileView;

    public InvestmentFileSelectTitleViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InvestmentFileSelectTitleViewV2(Context context) {
        this(context, null);
    }

    public InvestmentFileSelectTitleViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_file_select_title_v2, this);
    }

    @Override
    public void init(Object object) {
        // The order matters only because bindView uses mUploadFileView, which initLayout sets. The
        // other two steps are empty.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The grid must exist under the ifsv id in the inflated layout, or bindView has nothing to
        // fill.
        mUploadFileView = getHolder().f(R.id.ifsv, FormFileSelectViewV2.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void onClickItemView(int position, Object object, int outSide_ViewType, View itemView, Object data, View view) {

    }

    @Override
    public void onClickItemChildView(int position, Object object, int outSide_ViewType, View view, Object data, View listView) {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, FormRegisterDTOInfo signKeyVOSDTOInfo) {
        mHolder.$(R.id.tv_title).text(signKeyVOSDTOInfo.title);
        // The star needs all three conditions: the form is editable, the field is required and the
        // title is non-empty. A read-only required field shows no star.
        mHolder.$(R.id.iv_star_right)
                .visible(signKeyVOSDTOInfo.isEdit && signKeyVOSDTOInfo.required && !TextUtils.isEmpty(signKeyVOSDTOInfo.title));
        // Each file entry gets the form's isEdit value before the grid sees the list, so every
        // tile follows the field's mode. These are the record's own entry objects, so the change
        // stays on the data. A null or empty list skips the loop.
        if(signKeyVOSDTOInfo.uploadFile != null && signKeyVOSDTOInfo.uploadFile.size()>0){
            for (FormFileSelectInfo info:signKeyVOSDTOInfo.uploadFile) {
                info.isEdit = signKeyVOSDTOInfo.isEdit;
            }
        }
        // The grid receives the row's layout position as its outer position, used to address this
        // field in later events.
        mUploadFileView.setImageList(signKeyVOSDTOInfo.uploadFile, commonHolder.getLayoutPosition());
    }

}
