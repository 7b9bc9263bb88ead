/*
 * A Sketch-based image view that draws an optional rounded-rect stroke and clips its image to a
 * rounded rectangle, using either one shared radius or four corner radii. initView reads the
 * radii, stroke, default drawable and crop flag from XML attributes. draw() paints the stroke,
 * then sets the clip, then lets the superclass draw the image inside it. onMeasure caches the
 * measured size in mWidth/mHeight, and both drawing helpers read those fields, so they rely on
 * measurement having run. The display helpers write the GIF flag into the view's shared options
 * before starting or building a Sketch request.
 */
package net.kd.librarysketch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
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
 * 显示图片
 */
class RoundSketchImageView2 : SketchImageView {
    /**
     * When above zero, this overrides all four corner radii in both drawStroke and drawClip; at
     * zero, the per-corner values are used.
     */
    var radius = 0f
    var strokeWidth: Float
    var strokeColor: Int
    var leftTopRadius = 0f
    var rightTopRadius = 0f
    var rightBottomRadius = 0f
    var leftBottomRadius = 0f
    private var mAutoCropBottom = false
    var defaultDrawableRes = 0
    /**
     * Measured size cached in onMeasure and read by drawStroke and drawClip to build their
     * rectangles.
     */
    private var mWidth = 0
    private var mHeight = 0
    private val strokePaint = Paint()
    private var mContext: Context? = null

    /**
     * strokeWidth and strokeColor have no initializer, so each constructor must assign them before
     * initView replaces both from the attributes.
     */
    constructor(context: Context) : super(context) {
        strokeWidth = ResUtils.dpToPx(0)
        strokeColor = ResUtils.getColor(android.R.color.white)
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokeWidth = ResUtils.dpToPx(0)
        strokeColor = ResUtils.getColor(android.R.color.white)
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        strokeWidth = ResUtils.dpToPx(0)
        strokeColor = ResUtils.getColor(android.R.color.white)
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        // With a null attrs, as from the one-argument constructor, every read below returns its
        // given default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundSketchImageView2)
        radius = array.getDimension(R.styleable.RoundSketchImageView2_rsiv2_radius, 0f)
        // Each corner falls back to the shared radius, but drawing ignores corner values whenever
        // radius is above zero, so a corner set alone only takes effect while rsiv2_radius is 0.
        leftTopRadius = array.getDimension(R.styleable.RoundSketchImageView2_rsiv2_leftTopRadius, radius)
        rightTopRadius = array.getDimension(R.styleable.RoundSketchImageView2_rsiv2_rightTopRadius, radius)
        rightBottomRadius =
            array.getDimension(R.styleable.RoundSketchImageView2_rsiv2_rightBottomRadius, radius)
        leftBottomRadius =
            array.getDimension(R.styleable.RoundSketchImageView2_rsiv2_leftBottomRadius, radius)
        defaultDrawableRes =
            array.getResourceId(R.styleable.RoundSketchImageView2_rsiv2_defaultDrawableRes, 0)
        mAutoCropBottom = array.getBoolean(R.styleable.RoundSketchImageView2_rsiv2_auto_crop_bottom, false)
        strokeWidth = array.getDimension(R.styleable.RoundSketchImageView2_rsiv2_strokeWidth, 0f)
        // The attribute is read as a color resource id, defaulting to white, and then resolved
        // through ResUtils.
        strokeColor = ResUtils.getColor(
            array.getResourceId(R.styleable.RoundSketchImageView2_rsiv2_strokeColor,android.R.color.white)
            )
        array.recycle()
        // A display of the default drawable starts only when a non-zero resource id was given.
        if (defaultDrawableRes != 0) {
            displayResourceImage(defaultDrawableRes)
        }
        strokePaint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = this.measuredWidth
        mHeight = measuredHeight
        // Re-applies the size the superclass just measured.
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * The stroke is drawn unclipped first; the clip set afterwards then limits super.draw, so the
     * image fills the area inside the stroke.
     */
    override fun draw(canvas: Canvas) {
      drawStroke(canvas)
      drawClip(canvas)
        super.draw(canvas)
    }

    protected fun drawStroke(canvas: Canvas) {
        // A zero or negative width skips the stroke, but drawClip still rounds the image.
        if (strokeWidth <= 0) return
        val path = Path()
        // Paint centers a stroke on its path, so insetting by half the width keeps the whole
        // stroke inside the padding: a 4px stroke on a 100px view with no padding gives a rect of
        // 2..98, and ink from 0 to 100.
        val rectF =
            RectF(
                paddingLeft + strokeWidth / 2,
                paddingTop + strokeWidth / 2,
                mWidth - paddingRight - strokeWidth / 2,
                mHeight - paddingBottom - strokeWidth / 2
            )
        if (radius > 0.0f) {
            path.addRoundRect(rectF, radius, radius, Path.Direction.CCW)
        } else {
            // This overload takes an x and a y radius for each corner, clockwise from top-left;
            // passing equal pairs makes every corner circular.
            path.addRoundRect(
                rectF,
                floatArrayOf(
                    leftTopRadius,
                    leftTopRadius,
                    rightTopRadius,
                    rightTopRadius,
                    rightBottomRadius,
                    rightBottomRadius,
                    leftBottomRadius,
                    leftBottomRadius
                ),
                Path.Direction.CCW
            )
        }
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        canvas.drawPath(path, strokePaint)
    }
    protected fun drawClip(canvas: Canvas) {
        canvas.save()
        val path = Path()
        // Inset by the full stroke width, so the clip starts at the stroke's inner edge: with a
        // 4px stroke on a 100px view, the clip spans 4..96.
        val rectF =
            RectF(
                paddingLeft + strokeWidth,
                paddingTop + strokeWidth,
                mWidth - paddingRight - strokeWidth,
                mHeight - paddingBottom - strokeWidth
            )
        if (radius > 0.0f) {
            path.addRoundRect(rectF, radius, radius, Path.Direction.CCW)
        } else {
            path.addRoundRect(
                rectF,
                floatArrayOf(
                    leftTopRadius,
                    leftTopRadius,
                    rightTopRadius,
                    rightTopRadius,
                    rightBottomRadius,
                    rightBottomRadius,
                    leftBottomRadius,
                    leftBottomRadius
                ),
                Path.Direction.CCW
            )
        }
        // A filter that clears and sets no paint flags replaces any draw filter already on the
        // canvas.
        val paintFlagsDrawFilter = PaintFlagsDrawFilter(0, 0)
        canvas.drawFilter = paintFlagsDrawFilter
        canvas.clipPath(path)
    }

    /**
     * The GIF flag is stored in the view's shared options, so it stays in force for later calls
     * that don't pass it.
     */
    fun displayImage(uri: String?, isGif: Boolean): DisplayRequest? {
        options.setDecodeGifImage(isGif)
       return  displayImage(uri)
    }

    fun displayResourceImage(drawableResId: Int, isGif: Boolean):DisplayRequest? {
        options.setDecodeGifImage(isGif)
        return displayResourceImage(drawableResId)
    }

    fun displayFromAsset(assetFileName: String, isGif: Boolean):DisplayRequest? {
        options.setDecodeGifImage(isGif)
        return  displayAssetImage(assetFileName)
    }

    fun displayContentImage(uri: String, isGif: Boolean):DisplayRequest? {
        options.setDecodeGifImage(isGif)
        return  displayContentImage(uri)
    }

    /**
     * The NoCommit variants return the Sketch helper without starting it, so the caller can add
     * settings before committing the request.
     */
    fun displayNoCommit(uri: String?, isGif: Boolean): DisplayHelper {
        options.setDecodeGifImage(isGif)
        return Sketch.with(context).display(uri, this)
    }

    fun displayFromResourceNoCommit(drawableResId: Int, isGif: Boolean): DisplayHelper {
        options.setDecodeGifImage(isGif)
        return Sketch.with(context).displayFromResource(drawableResId,this)
    }

    fun displayFromAssetNoCommit(assetFileName: String, isGif: Boolean): DisplayHelper {
        options.setDecodeGifImage(isGif)
        return Sketch.with(context).displayFromAsset(assetFileName,this)
    }

    fun displayFromContentNoCommit(uri: String, isGif: Boolean): DisplayHelper {
        options.setDecodeGifImage(isGif)
        return Sketch.with(context).displayFromContent(uri,this)
    }

    /**
     * These variants leave whatever GIF setting the options already hold.
     */
    fun displayNoCommit(uri: String?): DisplayHelper {
        return Sketch.with(context).display(uri, this)
    }

    fun displayFromResourceNoCommit(drawableResId: Int): DisplayHelper {
        return Sketch.with(context).displayFromResource(drawableResId,this)
    }

    fun displayFromAssetNoCommit(assetFileName: String): DisplayHelper {
        return Sketch.with(context).displayFromAsset(assetFileName,this)
    }

    fun displayFromContentNoCommit(uri: String): DisplayHelper {
        return Sketch.with(context).displayFromContent(uri,this)
    }

    /**
     * Sets the shared radius and all four corners together; passing 0 makes every corner square.
     * It does not redraw, so the change shows on the next draw.
     */
    fun setAllRadius(radius: Float) {
        this.radius = radius
        leftTopRadius = radius
        rightTopRadius = radius
        leftBottomRadius = radius
        rightBottomRadius = radius
    }

    /**
     * Only forwards to the superclass.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

}
