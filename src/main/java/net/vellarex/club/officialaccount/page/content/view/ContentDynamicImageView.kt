/*
 * Shows one image URL as a cell in a list of images. The layout is inflated in the constructor,
 * and bindView loads the URL, enabling GIF decoding for GIF paths, and shows tv_sgin only on the
 * final cell.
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
import net.vellarex.club.officialaccount.R

internal class ContentDynamicImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)  : FrameLayout(context, attrs, defStyleAttr),
        IView2,
        IBindView2<String, CommonHolder> {

    init {
        initViews(attrs)
    }

    override fun initViews(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.official_account_widget_content_dynamic_image, this, true)
    }

    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int, item: String, itemCount: Int) {
        if (ImageUtils.isGifPath(item)) {
            findViewById<RoundSketchImageView>(R.id.iv_image).options?.setDecodeGifImage(true)
        }

        findViewById<RoundSketchImageView>(R.id.iv_image).displayImage(item)
        // Visible only on the last position; with itemCount 3, only position 2 satisfies 3 == 2 +
        // 1.
        findViewById<TextView>(R.id.tv_sgin).visibility = if (itemCount == position + 1) VISIBLE else GONE
    }
}
