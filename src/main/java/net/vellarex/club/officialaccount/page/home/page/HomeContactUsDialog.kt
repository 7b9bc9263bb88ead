package net.vellarex.club.officialaccount.page.home.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import java.io.File
import net.kd.appjetpack.dialog.BaseDialog2
import net.kd.baseutils.utils.ResUtils
import net.kd.baseutils.utils.ToastUtils
import net.kd.businesspermission.listener.OnPermissionStateListener
import net.kd.businesspermission.proxy.PermissionProxy
import net.kd.constantdata.data.Permissions
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest
import net.vellarex.club.officialaccount.R

class HomeContactUsDialog(context: Context) : BaseDialog2(context) {

    override fun initPage(): Any = R.layout.official_account_dialog_home_contact_us

    override fun initViewModel() {}

    override fun initViews(savedInstanceState: Any?) {
        `$`(R.id.tv_cancel)?.listener(this);
        `$`(R.id.tv_save)?.listener(this);
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_save -> {
                saveQrCode()
            }
            else -> {}
        }
    }

    private fun saveQrCode() {
        `$`(PermissionProxy::class.java)?.setOnPermissionStateListener(object : OnPermissionStateListener {
            override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
                if (Permissions.Storage_Request_Code == requestCode) {
                    val layout = f(R.id.cl, ConstraintLayout::class.java)
                    if (layout != null) {
                        val dialog = this@HomeContactUsDialog
                        val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.RGB_565)
                        val canvas = Canvas(bitmap)
                        layout.draw(canvas)
                        val filename = "${System.currentTimeMillis()}"
                        val file = File("$filename.jpg")
                        val requst = MedieResouceRequest(file)
                        requst.setPath("Images")
                        requst.setDisplayName(filename)
                        requst.setMimeType("image/jpeg")
                        requst.setFile(file)
                        FileAccessFactory.getIFile(requst).saveImage(dialog.context, requst, bitmap, object : SaveStatusLisenter {
                            override fun onSaveSuccess(uri: Uri?) {
                                ToastUtils.showToast(R.string.common_save_success_tip)
                            }

                            override fun onFail() {
                                ToastUtils.showToast(R.string.common_save_fail_tip)
                            }
                        })
                    }
                }
            }

            override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

            }
        })?.checkStorage(ResUtils.getString(R.string.purpose_tips_storage))
    }

    fun setQrCode(image: Any?): HomeContactUsDialog? {
        val view = f(R.id.iv_qr_code, ImageView::class.java)
        if (view != null) {
            Glide.with(context).load(image).into(view)
        }
        return this
    }

}
