/*
 * Binds the compilation attached to a content entry as a list cell showing a cover image and a
 * name. The layout is inflated in the constructor; each bindView reads item.compilationVO, passing
 * a null URL and name through when compilationVO is null, and hides the title when the name is
 * empty.
 */
package net.vellarex.club.officialaccount.page.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import net.kd.appcommon.holder.CommonHolder
import net.kd.appjetpack.listener.IView2
import net.kd.baseadapter.listener.IBindView2
import net.kd.baseutils.utils.ImageUtils
import net.kd.librarysketch.RoundSketchImageView
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountContentBean
import net.vellarex.club.commonysh.utils.TextUtils
import net.vellarex.club.officialaccount.R

internal class ContentCompilationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)  : FrameLayout(context, attrs, defStyleAttr),
        IView2,
        IBindView2<OfficialAccountContentBean, CommonHolder> {

    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_content_compilation, this, true)
    }

    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int, item: OfficialAccountContentBean, itemCount: Int) {
        // For a GIF path, the GIF decode option is switched on before displayImage is called.
        if (ImageUtils.isGifPath(item.compilationVO?.url)) {
            findViewById<RoundSketchImageView>(R.id.iv_cover).options.setDecodeGifImage(true)
        }

        findViewById<RoundSketchImageView>(R.id.iv_cover).displayImage(item.compilationVO?.url)
        findViewById<TextView>(R.id.tv_title).text = item.compilationVO?.name
        // The title is hidden whenever TextUtils.isNull reports the name as null, which includes
        // the case of a null compilationVO.
        findViewById<TextView>(R.id.tv_title).visibility = if (TextUtils.isNull(item.compilationVO?.name)) {
            GONE
        } else {
            VISIBLE
        }
    }
}
