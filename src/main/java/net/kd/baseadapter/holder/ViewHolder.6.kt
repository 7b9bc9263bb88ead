package net.kd.baseadapter.holder

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import net.kd.baseadapter.ViewHolderManager
import net.kd.baseadapter.utils.AdapterUtils
import net.kd.baseadapter.widget.ItemTouchHelper
import net.kd.basedata.IBaseListViewData
import net.kd.basedata.IBaseViewPagerData
import net.kd.basedata.IClear
import net.kd.baselog.LogUtils
import net.kd.baseutils.utils.ImageUtils
import net.kd.baseutils.utils.ResUtils

@Deprecated(message = "已废弃")
open class ViewHolder<T : View, H : ViewHolder<T, H>> : BaseViewHolder<H>(), IClear {
    /**
     * 自定义ItemTouchHelper
     */
    private var mCustomItemTouchHelper: ItemTouchHelper? = null

    /**
     * 设置自定义的拖拽移动滑动
     */
    fun itemTouchHelperCustom(
        callback: ItemTouchHelper.Callback?,
        handler: Handler?,
        longTouchTime: Long,
        minTouchMovePx: Int,
        vararg useHelper: Boolean
    ): H {
        // With no Handler nothing is attached or detached, even when useHelper asks to detach.
        if (handler == null) return this as H
        if (itemView is RecyclerView && callback != null) {
            // useHelper 第一个值为 false 时解绑已设置的 ItemTouchHelper
            if (useHelper.isNotEmpty() && !useHelper[0]) {
                // Detaching leaves the field pointing at the old helper, so a later detach call
                // detaches it again.
                mCustomItemTouchHelper?.attachToRecyclerView(null)
            } else {
                // A new helper is created on every attach call; a helper attached earlier is not
                // detached here first.
                mCustomItemTouchHelper = ItemTouchHelper(callback)
                mCustomItemTouchHelper?.attachToRecyclerView(itemView as RecyclerView)
                // The long-press timing and the helper's gesture listener are wired to the same
                // RecyclerView right after attach, so the listener comes from the helper just
                // created.
                AdapterUtils.setCustomLongTouch(itemView as RecyclerView, handler, longTouchTime, minTouchMovePx, mCustomItemTouchHelper?.getmItemTouchHelperGestureListener(), callback)
            }
        }
        return this as H
    }

    /**
     * 设置适配器
     */
    fun adapter(adapter: Any?): H {
        if (adapter != null) {
            if (adapter is RecyclerView.Adapter<*>) {
                // A RecyclerView.Adapter is set only on a RecyclerView or ViewPager2; for other
                // views it is skipped, but the data hooks below still run.
                if (itemView is RecyclerView) { // RecyclerView
                    (itemView as RecyclerView).adapter = adapter
                } else if (itemView is ViewPager2) { // ViewPager2
                    (itemView as ViewPager2).adapter = adapter
                }
            } else if (adapter is PagerAdapter) { // ViewPager
                (itemView as ViewPager?)?.adapter = adapter
            } else if (adapter is ListAdapter) { // ListView、GridView
                (itemView as AbsListView?)?.adapter = adapter
            }

            // 设置 RecyclerView 或 AbsListView数据
            if (adapter is IBaseListViewData && (itemView is RecyclerView || itemView is AbsListView)) {
                // 数据 ListViewData
                adapter.setListViewData(itemView)
            }
            // 设置 ViewPager或ViewPager2数据
            if (adapter is IBaseViewPagerData && (itemView is ViewPager2 || itemView is ViewPager)) {
                adapter.setViewPagerData(itemView)
            }
        }
        return this as H
    }

    /**
     * @param useFirst 使用第一个参数还是第二个参数
     * @param adapters 适配器（满足只有两个的情况）
     */
    fun adapter(useFirst: Boolean, vararg adapters: Any?): H {
        // Two values: useFirst picks index 0 or 1. One value is used only when useFirst is true;
        // any other count leaves the view unchanged.
        if (adapters.size == 2) {
            return adapter(if (useFirst) adapters[0] else adapters[1])
        } else if (useFirst && adapters.size == 1) {
            return adapter(adapters[0])
        }
        return this as H
    }

    /**
     * @param save 是否启用界面保存
     */
    fun isSaveEnable(save: Boolean): H {
        if (itemView is ViewPager2) {
            itemView.isSaveEnabled = save
        } else if (itemView is ViewPager) {
            itemView.isSaveEnabled = save
        }
        return this as H
    }

    /**
     * ViewPager2 PagerAdapter 设置缓存数量
     * @param offCount 缓存数量
     */
    fun offscreenPageLimit(offCount: Int): H {
        if (itemView is ViewPager2) {
            (itemView as ViewPager2).offscreenPageLimit = offCount
        } else if (itemView is ViewPager) {
            (itemView as ViewPager).offscreenPageLimit = offCount
        }
        return this as H
    }

    /**
     * 页面切换效果
     * @param transformer 效果动画
     * @param recover ViewPager 是否反转绘制顺序
     */
    fun setPageTransformer(transformer: Any, vararg recover: Boolean): H {
        if (itemView is ViewPager2) {
            (itemView as ViewPager2).setPageTransformer(transformer as ViewPager2.PageTransformer?)
        } else if (itemView is ViewPager) {
            (itemView as ViewPager).setPageTransformer(recover[0], (transformer as ViewPager.PageTransformer?))
        }
        return this as H
    }

    /**
     * 设置布局参数
     */
    fun params(params: ViewGroup.LayoutParams?): H {
        itemView.layoutParams = params
        return this as H
    }

    /**
     * @param useFirst 使用第一个参数还是第二个参数
     * @param params 参数（满足只有两个的情况）
     */
    fun params(useFirst: Boolean, vararg params: ViewGroup.LayoutParams): H {
        if (params.size == 2) {
            return params(if (useFirst) params[0] else params[1])
        } else if (useFirst && params.size == 1) {
            return params(params[0])
        }
        return this as H
    }

    /**
     * 重绘View
     */
    fun invalidate(): H {
        itemView.invalidate()
        return this as H
    }

    /**
     * 请求重新布局
     */
    fun requestLayout(): H {
        itemView.requestLayout()
        return this as H
    }

    /**
     * 设置文本的游标的位置，SDK 26
     * @param index 位置
     */
    fun selection(index: Int): H {
        // On API levels below 26 this does nothing, even for an EditText.
        if (itemView is EditText && Build.VERSION.SDK_INT >= 26) {
            (itemView as EditText?)?.setSelection(index)
        }
        return this as H
    }

    /**
     * 设置文本的游标到最后，SDK 26
     */
    fun selectionLast(): H {
        if (itemView is EditText && Build.VERSION.SDK_INT >= 26) {
            val size = (itemView as EditText?)?.text?.length ?: 0
            // An empty text leaves the cursor where it is.
            if (size > 0) {
                (itemView as EditText?)?.setSelection(size)
            }
        }
        return this as H
    }

    /**
     * 设置为焦点视图
     */
    fun focus(focus: Boolean): H {
        // Below API 26 focus is left unchanged; requestFocus runs even when focus is false.
        if (Build.VERSION.SDK_INT >= 26) {
            itemView.isFocusable = focus
            itemView.isFocusableInTouchMode = focus
            itemView.requestFocus()
        }
        return this as H
    }

    /**
     * 设置进度
     */
    fun progress(progress: Int): H {
        (itemView as SeekBar).progress = progress
        return this as H
    }

    /**
     * 设置动画
     */
    fun animation(animation: Animation?): H {
        itemView.animation = animation
        return this as H
    }

    /**
     * 设置Image
     * @param img 图标
     * @param defaultImg 默认图标
     */
    fun imageDefault(img: Any?, defaultImg: Any?): H {
        // The image proxy, when one is registered and returns true, handles loading itself (GIF
        // detection included); otherwise this falls back to image(img) and defaultImg is dropped.
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, ImageUtils.isGifPath(img), defaultImg, getView(), img)
        return if (imgProxy) this as H else image(img)
    }

    /**
     * @param img Gif图标
     */
    fun imageGif(img: Any?): H {
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, true, null, getView(), img)
        return if (imgProxy) this as H else image(img)
    }

    /**
     * @param useFirst 使用第一个参数还是第二个参数
     * @param imgs Gif图标
     */
    fun imageGif(useFirst: Boolean, vararg imgs: Any?): H {
        // With useFirst false and a single image there is no second choice, so nothing is set and
        // the proxy is not called.
        if (!useFirst && imgs.size == 1) {
            return this as H
        }
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, true, null, getView(), useFirst, *imgs)
        // The fallback passes the same useFirst and images on, so choosing between them follows
        // the image(useFirst, ...) overload.
        return if (imgProxy) this as H else image(useFirst, *imgs)
    }

    /**
     * @param img Gif图标
     * @param defaultImg 默认图标
     */
    fun imageGifDefault(img: Any?, defaultImg: Any?): H {
        val imgProxy = ViewHolderManager.hasImageMethodProxy() && ViewHolderManager.getImageMethodProxy()!!.onImage(this, true, defaultImg, getView(), img)
        // Without a proxy, defaultImg is ignored, the same as in imageDefault.
        return if (imgProxy) this as H else image(img)
    }

    /**
     * 设置帧动画，并开启动画
     */
    fun bgFrameResAndStart(imgRes: Int): H {
        // The background is set before it is read, so the Animatable checked below is the drawable
        // for imgRes; only an ImageView starts it.
        bgRes(imgRes)
        val view: View? = getView()
        if (view is ImageView) {
            val animatable = view.getBackground()
            if (animatable is Animatable) {
                (animatable as Animatable).start()
            }
        }
        return this as H
    }

    /**
     * 设置背景
     * @param isColor 是否有颜色值
     * @param colorOrRes 可以是颜色或图片Res
     */
    fun bgColorOrRes(isColor: Boolean, colorOrRes: Any?): H {
        if (isColor) {
            // With isColor true the value must be an Int color; any other type throws on the cast.
            bgColor(colorOrRes as Int)
        } else if (colorOrRes is Int) {
            bgRes(colorOrRes)
        } else if (colorOrRes is String) {
            bg(colorOrRes as String)
        } else if (colorOrRes is Drawable) {
            bg(colorOrRes as Drawable)
        } else if (colorOrRes is Bitmap) {
            getView()!!.setBackground(BitmapDrawable(colorOrRes))
        }
        return this as H
    }

    /**
     * 设置背景
     * @param useFirst 使用第一个参数还是第二个参数
     * @param isColor 是否有颜色值
     * @param colorOrRess 可以是颜色或图片Res
     */
    fun bgColorOrRes(useFirst: Boolean, isColor: Boolean, vararg colorOrRess: Any?): H {
        // useFirst reads index 0 without a size check, so an empty vararg throws; the second value
        // is used only when at least two are given.
        if (useFirst) {
            bgColorOrRes(isColor, colorOrRess[0])
        } else if (colorOrRess.size > 1) {
            bgColorOrRes(isColor, colorOrRess[1])
        }
        return this as H
    }

    /**
     * 文本跑马灯效果（AppCompatTextView/TextView）
     * @param useFirst 使用第一个参数还是第二个参数
     * @param textOrRess 可以是文字或文字Res
     */
    fun textMarquee(useFirst: Boolean, vararg textOrRess: Any?): H {
        // As in bgColorOrRes, useFirst reads index 0 unchecked, and with one value and useFirst
        // false nothing happens.
        if (useFirst) {
            textMarquee(textOrRess[0])
        } else if (textOrRess.size > 1) {
            textMarquee(textOrRess[1])
        }
        return this as H
    }

    /**
     * 文本跑马灯效果，MARQUEE（AppCompatTextView/TextView）
     * @param textOrRes 可以是文字或文字Res
     */
    fun textMarquee(textOrRes: Any?): H {
       // The text is set before the type check, so a view that is not a TextView still gets text()
       // applied before the warning.
       text(textOrRes)
        if (!isTextView()) {
            LogUtils.w(this, "The view is not a TextView ! ")
            return this as H
        }

        val textView = getView() as TextView
        textView!!.movementMethod = LinkMovementMethod.getInstance()
        // Marquee only scrolls on a single-line, focusable TextView; the repeat limit of
        // Int.MAX_VALUE keeps it scrolling.
        textView!!.ellipsize = TextUtils.TruncateAt.valueOf("MARQUEE")
        textView!!.marqueeRepeatLimit = Int.MAX_VALUE
        textView!!.isSingleLine = true
        textView!!.isFocusable = true
        textView!!.isFocusableInTouchMode = true
        return this as H
    }

    /**
     * 是否是文本类
     */
    fun isTextView(): Boolean {
        // AppCompatTextView extends TextView, so the first check already covers it.
        return getView() is TextView || getView() is AppCompatTextView
    }

    /**
     * 选择的文本的颜色
     * @param isColor 是否是颜色值
     * @param colorOrRes 颜色值或资源颜色
     */
    fun highLightColor(isColor: Boolean, colorOrRes: Any?): H {
        if (getView() is TextView) {
            val view = getView() as TextView
            // Precedence: isColor takes the value as a color Int; otherwise a String is parsed
            // like "#FF0000", and anything else is taken as a color resource id.
            val color = if (isColor) colorOrRes as Int else if (colorOrRes is String) Color.parseColor(colorOrRes) else ResUtils.getColor(colorOrRes as Int)
            view!!.setHighlightColor(color)
        } else if (getView() is AppCompatTextView) {
            val view = getView() as AppCompatTextView
            val color = if (isColor) colorOrRes as Int else if (colorOrRes is String) Color.parseColor(colorOrRes) else ResUtils.getColor(colorOrRes as Int)
            view!!.setHighlightColor(color)
        }
        return this as H
    }

    /**
     * 验证界面文本是否非空
     */
    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    /**
     * 验证界面文本是否非空（去除首尾空白）
     */
    fun isNotEmptyTrim(): Boolean {
        return !isEmptyTrim()
    }
}
