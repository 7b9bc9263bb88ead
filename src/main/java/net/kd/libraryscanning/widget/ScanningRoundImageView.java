/*
 * Draws a light-strip bitmap sweeping left to right over the image, clipped to a rounded rectangle
 * below a top offset. Each onDraw advances the strip and calls invalidate again while animating,
 * so frames chain until the strip has fully crossed the view, and then the listener is told. start
 * and stop toggle the flag, and setRadiusDp chooses between one shared radius and four per-corner
 * radii.
 */
package net.kd.libraryscanning.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import net.kd.libraryscanning.R;

/**
 * 有圆角的图片，带扫描光效
 */
public class ScanningRoundImageView extends AppCompatImageView {
	private float mTopOffset = 0;//从上方去除一部分
	private float mTopOffsetPercent = 1;
	private Bitmap mScanMask;//扫描光图片
	// 圆角半径
	private float mRadius = 0;
	private float[] mRadiusArray = null;
	private Paint mPaint;
	private Xfermode mXFermode;
	private DrawFilter mDrawFilter;

	private float mScanPosition;
	private OnAnimationListener mListener;
	private boolean mStartAnimate = false;// 动画开始标志

	private long mAnimatorDuration = 1000;//扫描一次时间

	private int mLightDrawableRes = R.drawable.daluobo_scanning_ic_light;


	public ScanningRoundImageView(Context context) {
		super(context);
		init();
	}

	public ScanningRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScanningRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if(mLightDrawableRes != 0){
			mScanMask = BitmapFactory.decodeResource(getResources(), mLightDrawableRes);
		}
		mXFermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
		//图像抗锯齿
		mDrawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG
			| Paint.FILTER_BITMAP_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(mScanMask == null || mAnimatorDuration == 0){
			return;
		}

		// 1.适配图片高度
		float maskHeight = getHeight() * (1 - mTopOffsetPercent);
		if(mScanMask.getWidth() == 0 || maskHeight == 0){
			return;
		}
		if( mScanMask.getHeight() != maskHeight ) {
			// Rescales the strip to the area height while keeping its width; the result replaces
			// mScanMask, so later frames skip the rescale.
			mScanMask = recountBitmap(mScanMask, mScanMask.getWidth(), (int) maskHeight);
		}
		//保证总距离*16在一次繁盛动画过程中
		float animMaxLength = Math.max(new Float((getWidth() + mScanMask.getWidth())).floatValue() * 16 / mAnimatorDuration, 1);
		// 起始点
		if(mStartAnimate){
			mScanPosition += animMaxLength;

		}else{
			// When stopped, the strip resets so that it is drawn entirely left of the view.
			mScanPosition = 0;
		}
		//1.变换top坐标
		mTopOffset = getHeight() * mTopOffsetPercent;

		//2.动画完成通知
		//需要保证绘制能在动画完结前最后一次执行
		boolean mIsEnd = mScanPosition >= new Float((getWidth() + mScanMask.getWidth())).floatValue();
		if(mIsEnd && mListener != null){
			mListener.onAnimationEnd();
		}

		//3.裁剪画布
		canvas.save();
		Path path = new Path();

		//防止锯齿4.限制绘制位置
		RectF rectF = new RectF(0, mTopOffset, getWidth(), getHeight());
		if( mRadiusArray != null ) {
			//不同角不同弧度
			path.addRoundRect(rectF, new float[]{mRadiusArray[0], mRadiusArray[0], mRadiusArray[1], mRadiusArray[1], mRadiusArray[2], mRadiusArray[2], mRadiusArray[3], mRadiusArray[3]},
				Path.Direction.CCW);
		} else {
			//相同角相同弧度
			path.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CCW);
		}
//防止锯齿2.图像无锯齿：
		canvas.setDrawFilter(mDrawFilter);

		canvas.clipPath(path);
//4.绘制扫描线
		canvas.drawBitmap(mScanMask, mScanPosition - mScanMask.getWidth() , mTopOffset, mPaint);

		mPaint.setXfermode(mXFermode);

		//6.重置画笔
		mPaint.setXfermode(null);

		//7.重绘
		if(!mIsEnd && mStartAnimate){
			// The next frame is requested only while animating and not finished, so the loop stops
			// by itself at the end.
			invalidate();
		}
	}

	/**
	 * 设置圆角大小，单位 dp
	 */
	public void setRadiusDp(float radius) {
		float density = getContext().getResources().getDisplayMetrics().density;
		// Converts dp to pixels, for example 8 dp at density 2.75 gives 22 px, and clears the
		// per-corner radii so this single radius is used.
		this.mRadius = radius * density;
		mRadiusArray = null;
	}

	/**
	 * 设置圆角大小，单位 dp
	 * 设置各角不同弧度，传参按cw 左上--》左下顺序
	 */
	public void setRadiusDp(float lt,float rt,float rb,float lb) {
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		mRadiusArray = new float[]{
			lt * displayMetrics.density
			,rt * displayMetrics.density
			,rb * displayMetrics.density
			,lb * displayMetrics.density
		};
	}

	/**
	 *
	 * @param topOffset 0-1，从顶下移
	 */
	public void setTopOffset(float topOffset){
		mTopOffsetPercent = topOffset;
	}

	/**
	 * 开始动画
	 */
	public void start(){
		mStartAnimate = true;
		invalidate();
	}

	/**
	 * 停止动画
	 */
	public void stop(){
		mStartAnimate = false;
		invalidate();
	}


	public void setAnimatorDuration(long animatorDuration) {
		this.mAnimatorDuration = animatorDuration;
	}

	public void setAnimatorListener(OnAnimationListener listener){
		this.mListener = listener;
	}

	public void setLightDrawableRes(int lightDrawableRes) {
		this.mLightDrawableRes = lightDrawableRes;
	}

	public interface OnAnimationListener{
		void onAnimationEnd();
	}

	/**
	 * Scales with a filtered matrix to the given size; onDraw passes the current width, so only
	 * the height changes.
	 */
	private Bitmap recountBitmap(Bitmap bm, int newWidth , int newHeight) {

		//获得图片的宽高
		int width = bm.getWidth();
		int height = bm.getHeight();

		//计算缩放比例
		float scaleWidth = ((float)newWidth)/width;
		float scaleHeight = ((float)newHeight)/height;

		//取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth , scaleHeight);
		//得到新的图片
		Bitmap newBitmap = Bitmap.createBitmap(bm , 0 , 0 ,width , height , matrix ,true);
		return newBitmap;
	}
}
