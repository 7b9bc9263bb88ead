/*
 * Binds a form field for uploading images or videos, filling the title, required-field tip, file
 * list, length limit and hint from a FormRegisterDTOInfo. The view type selects video or image
 * mode and the hint text.
 */
package net.vellarex.club.officialaccount.page.contactus.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView
import net.kd.baseutils.utils.ResUtils
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo
import net.vellarex.club.commonysh.widget.form.FormImageSelectView
import net.vellarex.club.officialaccount.R

class ContactUsFileSelectFormView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
  FormImageSelectView(context, attrs, defStyleAttr),
  IView2,
  IBindView<FormRegisterDTOInfo, CommonHolder> {

  init {
    initViews(attrs)
  }

  override fun initViews(attrs: AttributeSet?) {

  }

  override fun bindView(
    holder: CommonHolder,
    viewType: Int,
    itemView: View,
    position: Int,
    item: FormRegisterDTOInfo
  ) {
    setTitle(item.title)
    // The required tip appears only when the field is editable, required and has a non-empty
    // title.
    showContentNotNullTip(item.isEdit && item.required && !TextUtils.isEmpty(item.title), false)
    // Each attached file gets the field's edit flag; a null or empty list is skipped.
    if (item.uploadFile != null && item.uploadFile.size > 0) {
      for (uploadFileDTO in item.uploadFile) {
        uploadFileDTO.isEdit = item.isEdit
      }
    }
    var isVideo = false
    // Only view type 15 switches to video mode; any other type, including 14, stays in image mode.
    if (viewType == 15) {
      isVideo = true
    }
    setMaxLength(item.maxLength)
    setImageList(item.uploadFile, holder.layoutPosition, isVideo)
    setShowSign(isVideo, true)
    // The hint depends only on type 14: 14 gives the image hint, and any other type, such as 15,
    // gives the video hint.
    setTip(if (14 == viewType) ResUtils.getString(R.string.official_account_upload_image_tip) else ResUtils.getString(
      R.string.official_account_upload_video_tip), item.isEdit)
  }

}
