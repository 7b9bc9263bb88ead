/*
 * Shows the read-only image field of a form by reusing FormImageSelectView. For type 10 fields,
 * bindView sets the title, hides the not-null tip, and caps the image count at the number of
 * values. It then turns each value URL into a non-editable image entry named by its index and
 * passes the list to setImageList with the item's layout position.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;
import net.vellarex.club.commonysh.widget.form.FormImageSelectView;

public class WorkbenchUploadPhotoFormView extends FormImageSelectView implements IView<WidgetHolder>, IBindView<WorkbenchFormInfo.FromDataDTO, CommonHolder> {

    public WorkbenchUploadPhotoFormView(Context context) {
        this(context, null);
    }

    public WorkbenchUploadPhotoFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchUploadPhotoFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO fromDataDTO) {
        // Fields of any other type leave the view unchanged.
        if (fromDataDTO.getType()==10){
            setTitle(fromDataDTO.getTitle());
            showContentNotNullTip(false,false);
            // getVal must be non-null here. The cap equals the number of existing images, so three
            // values allow exactly three.
            setMaxLength(fromDataDTO.getVal().size());

            List<FormFileSelectInfo> updatePhotoData = new ArrayList<>();
            for (int i = 0; i < fromDataDTO.getVal().size(); i++) {
                FormFileSelectInfo formFileSelectInfo = new FormFileSelectInfo();
                // Each entry is named by its list index as a string: "0", "1", "2".
                formFileSelectInfo.setFileName(i+"");
                formFileSelectInfo.setType("image");
                formFileSelectInfo.setUrl(fromDataDTO.getVal().get(i).getValue());
                // Every entry is marked as not editable, so the list is only shown.
                formFileSelectInfo.isEdit = false;
                updatePhotoData.add(formFileSelectInfo);
            }
            setImageList(updatePhotoData,holder.getLayoutPosition());

        }

    }
}
