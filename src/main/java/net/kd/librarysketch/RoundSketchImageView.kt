/*
 * Extends SketchImageView to clip its drawing to a rounded rectangle, using either one shared
 * radius or four separate corner radii read from XML attributes or set in code. Each constructor
 * calls initView, which loads the attributes and, when a default drawable resource is given,
 * starts displaying it at once. onMeasure stores the measured size in mWidth and mHeight, and draw
 * then uses these as the clip rectangle, so the clip follows the last measure pass. The display
 * helpers first set whether GIFs are decoded on the view's options. They then either start a
 * display request or return a Sketch DisplayHelper that the caller can still adjust before
 * committing.
 */
package net.kd.librarysketch

import android.content.Context
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import me.panpf.sketch.Sketch
import me.panpf.sketch.SketchImageView
import me.panpf.sketch.request.DisplayHelper
import me.panpf.sketch.request.DisplayRequest
import net.kd.baseutils.utils.ResUtils

/**
 * @描述:切角切圆图片显示类<br></br>
 */
@Deprecated("已过时，请使用RoundSketchImageView2")
open class RoundSketchImageView : SketchImageView {
    /**
     * 左上角圆角
     */
    var leftTopRadius = 0f
    /**
     * 右上角圆角
     */
    var rightTopRadius = 0f
    /**
     * 左下角圆角
     */
    var leftBottomRadius = 0f
    /**
     * 右下角圆角
     */
    var rightBottomRadius = 0f
    /**
     * 统一圆角
     */
    var radius = 0f
    /**
     * 默认图片
     */
    var defaultDrawableRes = 0

    /**
     * 控件的绘制宽度
     */
    private var mWidth = 0

    /**
     * 控件的绘制高度
     */
    private var mHeight = 0

    /**
     * 自动裁剪底部
     */
    private var mAutoCropBottom = false

    /**
     * 上下文
     */
    private var mContext: Context? = null

    /**
     * Every constructor ends in initView, so attributes and the default image are applied however
     * the view is created.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * 初始化参数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // mContext keeps the construction context; the display helpers below use the view's own
        // context instead.
        mContext = context
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundSketchImageView
        )
        // radius defaults to 0 and then becomes the default for each corner. For example, a view
        // with only rsiv_radius=8dp gets 8dp on all four corners, while an explicit corner
        // attribute overrides just that corner.
        radius = typedArray.getDimension(
            R.styleable.RoundSketchImageView_rsiv_radius,
            0f
        )
        leftTopRadius =
            typedArray.getDimension(
                R.styleable.RoundSketchImageView_rsiv_leftTopRadius,
                radius
            )
        rightTopRadius =
            typedArray.getDimension(
                R.styleable.RoundSketchImageView_rsiv_rightTopRadius,
                radius
            )
        rightBottomRadius =
            typedArray.getDimension(
                R.styleable.RoundSketchImageView_rsiv_rightBottomRadius,
                radius
            )
        leftBottomRadius =
            typedArray.getDimension(
                R.styleable.RoundSketchImageView_rsiv_leftBottomRadius,
                radius
            )

        // 默认图片
        defaultDrawableRes =
            typedArray.getResourceId(
                R.styleable.RoundSketchImageView_rsiv_defaultDrawableRes,
                0
            )

        // 控制图片是否裁剪底部
        mAutoCropBottom =
            typedArray.getBoolean(R.styleable.RoundSketchImageView_rsiv_auto_crop_bottom, false)
        // All reads happen before recycle, because a recycled TypedArray goes back to a pool and
        // must not be read again.
        typedArray.recycle()

        // 若设置了默认图片的话先显示本地的默认图片
        if (defaultDrawableRes != 0) {
            // The resource image is requested during construction, so it shows before any other
            // image is asked for.
            displayResourceImage(defaultDrawableRes)
        }
    }

    /**
     * The measured size is cached for draw; setMeasuredDimension passes back the same values that
     * super already chose.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { // 拿到设置的宽和高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * 绘制图片
     */
    override fun draw(canvas: Canvas) {
        // With no positive radius anywhere, the view draws normally with no clip and no canvas
        // save.
        if (radius <= 0 && leftTopRadius <= 0 && leftBottomRadius <= 0 && rightTopRadius <= 0 && rightBottomRadius <= 0) {
            super.draw(canvas)
            return
        }
        canvas.save()
        val path = Path()
        // 判断是否要进行切底
        val rect = if (needCropPic()) {
            RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
        } else {
            RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
        }

        // A positive shared radius wins over the per-corner values. For example, radius 10 with
        // leftTopRadius 20 rounds every corner by 10.
        if (radius > 0) {
            path.addRoundRect(rect, radius, radius, Path.Direction.CCW)
        } else {
            // addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left; each corner repeats its value for x and y, so its curve is circular.
            val array =
                floatArrayOf(
                    leftTopRadius,
                    leftTopRadius,
                    rightTopRadius,
                    rightTopRadius,
                    rightBottomRadius,
                    rightBottomRadius,
                    leftBottomRadius,
                    leftBottomRadius
                )
            path.addRoundRect(rect, array, Path.Direction.CCW)
        }
        // 设置绘制过滤器
        canvas.drawFilter =
            PaintFlagsDrawFilter(0, 0)
        // 按照 path 裁剪画布，超过裁剪区域的内容不显示
        canvas.clipPath(path)
        // super.draw runs after clipPath, so both the background and the image are cut to the
        // rounded path.
        super.draw(canvas)
    }

    /**
     * 设置显示网络图片
     *
     * @param uri   图片地址
     * @param isGif 是否gif动图
     * @return DisplayRequest
     */
    open fun displayImage(uri: String?, isGif: Boolean): DisplayRequest {
        // The GIF flag is written to the view's options and stays set for later display calls that
        // do not pass isGif.
        options.isDecodeGifImage = isGif
        return displayImage(uri)
    }

    /**
     * 设置显示资源图片
     *
     * @param drawableResId
     * @param isGif 是否gif动图
     * @return
     */
    open fun displayResourceImage(drawableResId: Int, isGif: Boolean): DisplayRequest {
        // The same GIF flag handling applies, followed by a resource display through
        // SketchImageView.
        options.isDecodeGifImage = isGif
        return displayResourceImage(drawableResId)
    }

    /**
     * 设置显示Asset图片
     *
     * @param assetFileName
     * @param isGif     是否gif动图
     * @return
     */
    open fun displayFromAsset(assetFileName: String, isGif: Boolean): DisplayRequest {
        options.isDecodeGifImage = isGif
        return displayAssetImage(assetFileName)
    }

    /**
     * 以Content的方式显示
     *
     * @param uri
     * @param isGif     是否gif动图
     * @return
     */
    open fun displayContentImage(uri: String, isGif: Boolean): DisplayRequest {
        options.isDecodeGifImage = isGif
        return displayContentImage(uri)
    }

    /**
     * 设置显示网络图片
     *
     * @param uri   图片地址
     * @param isGif 是否gif动图
     * @return DisplayHelper
     */
    open fun displayNoCommit(uri: String?, isGif: Boolean): DisplayHelper {
        options.isDecodeGifImage = isGif
        // Sketch.with(context).display builds a request bound to this view and returns the helper,
        // so the caller can add settings before committing it.
        return Sketch.with(context).display(uri, this)
    }

    /**
     * 设置显示资源图片
     *
     * @param drawableResId
     * @param isGif 是否gif动图
     * @return DisplayHelper
     */
    open fun displayFromResourceNoCommit(drawableResId: Int, isGif: Boolean): DisplayHelper {
        options.isDecodeGifImage = isGif
        // This mirrors displayNoCommit but takes a drawable resource id as the image source.
        return Sketch.with(context).displayFromResource(drawableResId, this)
    }

    /**
     * 设置显示Asset图片
     *
     * @param assetFileName
     * @param isGif     是否gif动图
     * @return DisplayHelper
     */
    open fun displayFromAssetNoCommit(assetFileName: String, isGif: Boolean): DisplayHelper {
        options.isDecodeGifImage = isGif
        return Sketch.with(context).displayFromAsset(assetFileName, this)
    }

    /**
     * 以Content的方式显示
     *
     * @param uri
     * @param isGif     是否gif动图
     * @return DisplayHelper
     */
    open fun displayFromContentNoCommit(uri: String, isGif: Boolean): DisplayHelper {
        options.isDecodeGifImage = isGif
        return Sketch.with(context).displayFromContent(uri, this)
    }

    /**
     * 设置显示网络图片
     *
     * @param uri 图片地址
     * @return DisplayHelper
     */
    open fun displayNoCommit(uri: String?): DisplayHelper {
        // This overload leaves the GIF flag as it is and only builds the helper.
        return Sketch.with(context).display(uri, this)
    }

    /**
     * 设置显示资源图片
     *
     * @param drawableResId
     * @return DisplayHelper
     */
    open fun displayFromResourceNoCommit(drawableResId: Int): DisplayHelper {
        return Sketch.with(context).displayFromResource(drawableResId, this)
    }

    /**
     * 设置显示Asset图片
     *
     * @param assetFileName
     * @return DisplayHelper
     */
    open fun displayFromAssetNoCommit(assetFileName: String): DisplayHelper {
        return Sketch.with(context).displayFromAsset(assetFileName, this)
    }

    /**
     * 以Content的方式显示
     *
     * @param uri
     * @return DisplayHelper
     */
    open fun displayFromContentNoCommit(uri: String): DisplayHelper {
        return Sketch.with(context).displayFromContent(uri, this)
    }

    /**
     * 设置全部圆角，所有角全部为 [.radius]
     *
     * @param radius 圆角值
     */
    open fun setAllRadius(radius: Float) {
        // The shared value and all four corners are overwritten, so passing 0 removes every
        // rounding. No redraw is requested here; the new values apply on the next draw.
        this.radius = radius
        leftTopRadius = radius
        rightTopRadius = radius
        leftBottomRadius = radius
        rightBottomRadius = radius
    }

    /**
     * 是否需要裁剪图片
     *
     * @return 是否需要裁剪
     */
    private fun needCropPic(): Boolean {
        // When auto bottom cropping is off, the method returns false straight away.
        if (!mAutoCropBottom) {
            return false
        }

        //控件应该的高度为
        val height = maxWidth / ResUtils.mobileRadio
        return false
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
