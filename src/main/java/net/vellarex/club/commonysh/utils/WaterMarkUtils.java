package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;

/**
 * Builds new bitmaps with an image or text placed on a source bitmap. Paddings passed as ints are
 * treated as dp and converted to px.
 */
public class WaterMarkUtils {





	/**
	 * 左上角
	 * @param context
	 * @param src
	 * @param watermark
	 * @param paddingLeft
	 * @param paddingTop
	 * @return
	 */
	public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src,
	                                            Bitmap watermark, int paddingLeft, int paddingTop) {
		// Left and top paddings are converted from dp to px, and the watermark is drawn at its own
		// size.
		return createWaterMaskBitmap(src, watermark, ResUtils.dpToPx(paddingLeft),
				ResUtils.dpToPx(paddingTop));
	}


	/**
	 *
	 * @param src
	 * @param watermark
	 * @param paddingLeft
	 * @param paddingTop
	 * @return
	 */
	private static Bitmap createWaterMaskBitmapAi(Bitmap src, Bitmap watermark,
	                                              float paddingLeft, float paddingTop) {
		// A null source yields null. This variant rescales the watermark to 40x40 dp before
		// drawing, whatever its original size.
		if (src == null) {
			return null;
		}
		// The output has the source's size, so any part of the watermark past the edges is
		// clipped.
		int width = src.getWidth();
		int height = src.getHeight();
		// 创建一个bitmap
		Bitmap newb = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
		// 将该图片作为画布
		Canvas canvas = new Canvas(newb);
		// 在画布 0，0坐标上开始绘制原始图片
		canvas.drawBitmap(src, 0, 0, null);
		// 在画布上绘制水印图片
		canvas.drawBitmap(scaleWithWH(watermark, (int) ResUtils.dpToPx(Integer.valueOf(40)),(int) ResUtils.dpToPx(Integer.valueOf(40))), paddingLeft, paddingTop, null);
		// 保存
		canvas.save();
		// 恢复
		canvas.restore();
		return newb;
	}

	/**
	 *
	 * @param src
	 * @param watermark
	 * @param paddingLeft
	 * @param paddingTop
	 * @return
	 */
	private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark,
	                                            float paddingLeft, float paddingTop) {
		// A null source yields null; a null watermark is not checked. The result is a fresh
		// ARGB_8888 bitmap, so the source stays unchanged.
		if (src == null) {
			return null;
		}
		int width = src.getWidth();
		int height = src.getHeight();
		// 创建一个bitmap
		Bitmap newb = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
		// 将该图片作为画布
		Canvas canvas = new Canvas(newb);
		// 在画布 0，0坐标上开始绘制原始图片
		canvas.drawBitmap(src, 0, 0, null);
		// 在画布上绘制水印图片
		canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
		// 保存
		canvas.save();
		// 恢复
		canvas.restore();
		return newb;
	}

	/**
	 * 右下角
	 * @param context
	 * @param src
	 * @param watermark
	 * @param paddingRight
	 * @param paddingBottom
	 * @return
	 */
	public static Bitmap createWaterMaskRightBottom(Context context,
	                                                Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
		// Places the watermark so its right and bottom edges sit the padding away from the source
		// edges. For example, a 1000 px source, a 100 px mark and 20 px padding give x = 880.
		return createWaterMaskBitmap(src, watermark, src.getWidth()
						- watermark.getWidth() - ResUtils.dpToPx(paddingRight),
				src.getHeight() - watermark.getHeight()
						- ResUtils.dpToPx(paddingBottom));
	}

	/**
	 * 右下角
	 * @param src
	 * @param watermark
	 * @param paddingRight
	 * @param paddingBottom
	 * @return
	 */
	public static Bitmap createWaterMaskRightBottomAi(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
		// The offset uses four times the watermark's own size, not the 40 dp it is scaled to. The
		// gap from the corner therefore depends on the unscaled watermark.
		return createWaterMaskBitmapAi(src, watermark, src.getWidth()
						- watermark.getWidth()*4 - ResUtils.dpToPx(paddingRight),
				src.getHeight() - watermark.getHeight()*4
						- ResUtils.dpToPx(paddingBottom));
	}



	/**
	 * 右上角
	 * @param context
	 * @param src
	 * @param watermark
	 * @param paddingRight
	 * @param paddingTop
	 * @return
	 */
	public static Bitmap createWaterMaskRightTop(Context context, Bitmap src,
	                                             Bitmap watermark, int paddingRight, int paddingTop) {
		return createWaterMaskBitmap(src, watermark, src.getWidth()
						- watermark.getWidth() - ResUtils.dpToPx(paddingRight),
				ResUtils.dpToPx(paddingTop));
	}

	/**
	 * 左下角
	 * @param context
	 * @param src
	 * @param watermark
	 * @param paddingLeft
	 * @param paddingBottom
	 * @return
	 */
	public static Bitmap createWaterMaskLeftBottom(Context context,
	                                               Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
		return createWaterMaskBitmap(src, watermark,
				ResUtils.dpToPx(paddingLeft), src.getHeight()
						- watermark.getHeight() - ResUtils.dpToPx(paddingBottom));
	}

	/**
	 * 居中
	 *
	 * @param src
	 * @param watermark
	 * @return
	 */
	public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
		// This is integer halving, so a 1001 px source and a 100 px mark give x = 450. A mark
		// larger than the source gets a negative offset and is cropped on both sides.
		return createWaterMaskBitmap(src, watermark,
				(src.getWidth() - watermark.getWidth()) / 2,
				(src.getHeight() - watermark.getHeight()) / 2);
	}

	/**
	 * 文字 左上角
	 * @param context
	 * @param src
	 * @param text
	 * @param textSize
	 * @param textColor
	 * @param paddingLeft
	 * @param paddingTop
	 * @return
	 */
	public static Bitmap drawTextToLeftTop(Context context, Bitmap src,
	                                       String text, int textSize, int textColor, int paddingLeft, int paddingTop) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(ResUtils.dpToPx(textSize));
		Rect rect = new Rect();
		// The text is measured so its position can be based on its size.
		paint.getTextBounds(text, 0, text.length(), rect);
		// drawText takes y as the baseline, so adding the text height puts the tops of the glyphs
		// at the top padding.
		return drawTextToBitmap(context, src, text, paint, rect,
				ResUtils.dpToPx(paddingLeft), ResUtils.dpToPx(paddingTop)
						+ rect.height());
	}

	/**
	 * 文字 右下角
	 * @param context
	 * @param src
	 * @param text
	 * @param textSize
	 * @param textColor
	 * @param paddingRight
	 * @param paddingBottom
	 * @return
	 */
	public static Bitmap drawTextToRightBottom(Context context,
	                                           Bitmap src, String text, int textSize, int textColor, int paddingRight,
	                                           int paddingBottom) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(ResUtils.dpToPx(textSize));
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// The baseline sits the padding above the bottom edge, and descenders can go below it.
		return drawTextToBitmap(context, src, text, paint, rect, src.getWidth()
						- rect.width() - ResUtils.dpToPx(paddingRight),
				src.getHeight() - ResUtils.dpToPx(paddingBottom));
	}

	/**
	 * 文字 右上角
	 * @param context
	 * @param src
	 * @param text
	 * @param textSize
	 * @param textColor
	 * @param paddingRight
	 * @param paddingTop
	 * @return
	 */
	public static Bitmap drawTextToRightTop(Context context,
	                                        Bitmap src, String text, int textSize, int textColor, int paddingRight,
	                                        int paddingTop) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(ResUtils.dpToPx(textSize));
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return drawTextToBitmap(context, src, text, paint, rect, src.getWidth()
						- rect.width() - ResUtils.dpToPx(paddingRight),
				ResUtils.dpToPx(paddingTop) + rect.height());
	}

	/**
	 * 文字 左下角
	 * @param context
	 * @param src
	 * @param text
	 * @param textSize
	 * @param textColor
	 * @param paddingLeft
	 * @param paddingBottom
	 * @return
	 */
	public static Bitmap drawTextToLeftBottom(Context context,
	                                          Bitmap src, String text, int textSize, int textColor, int paddingLeft,
	                                          int paddingBottom) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(ResUtils.dpToPx(textSize));
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return drawTextToBitmap(context, src, text, paint, rect,
				ResUtils.dpToPx(paddingLeft), src.getHeight()
						- ResUtils.dpToPx(paddingBottom));
	}

	/**
	 *  文字居中
	 * @param context
	 * @param src
	 * @param text
	 * @param textSize
	 * @param textColor
	 * @return
	 */
	public static Bitmap drawTextToCenter(Context context, Bitmap src,
	                                      String text, int textSize, int textColor) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(textColor);
		paint.setTextSize(ResUtils.dpToPx(textSize));
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// Putting the baseline at half of the source height plus the text height centres the
		// measured box vertically.
		return drawTextToBitmap(context, src, text, paint, rect,
				(src.getWidth() - rect.width()) / 2,
				(src.getHeight() + rect.height()) / 2);

	}


	// [start]文字绘制的公共方法

	/**
	 * 文字绘制到bitmap中
	 * @param context
	 * @param bitmap
	 * @param text
	 * @param paint
	 * @param rect
	 * @param paddingLeft
	 * @param paddingTop
	 * @return
	 */
	private static Bitmap drawTextToBitmap(Context context, Bitmap bitmap,
	                                       String text, Paint paint, Rect rect, float paddingLeft, float paddingTop) {
		Bitmap.Config bitmapConfig = bitmap.getConfig();
		paint.setDither(true); // 获取跟清晰的图像采样
		paint.setFilterBitmap(true);// 过滤一些
		if (bitmapConfig == null) {
			// A bitmap whose config is unknown is copied as ARGB_8888.
			bitmapConfig = Bitmap.Config.ARGB_8888;
		}
		// The text is drawn on a mutable copy, which leaves the input bitmap untouched.
		bitmap = bitmap.copy(bitmapConfig, true);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawText(text, paddingLeft, paddingTop, paint);

		return bitmap;
	}
	// [end]

	/*
    根据指定的宽度和高度对图片做缩放处理。
     */
	public static Bitmap scaleWithWH(Bitmap src, double w, double h) {
		// A zero target size or a null source returns the source itself, not a copy.
		if (w == 0 || h == 0 || src == null) {
			return src;
		} else {
			// 记录src的宽高
			int width = src.getWidth();
			int height = src.getHeight();
			LogUtils.d("WaterMarkUtils",ResUtils.pxTodp(Integer.valueOf(width))+"和"+ResUtils.pxTodp(Integer.valueOf(height)));
			// 创建一个matrix容器
			Matrix matrix = new Matrix();
			// 计算缩放比例
			float scaleWidth = (float) (w / width);
			// Scale factors are target over current for each axis, so a 120 px target on a 60 px
			// width gives 2.0. The aspect ratio is not preserved.
			float scaleHeight = (float) (h / height);
			LogUtils.d("WaterMarkUtils",scaleWidth+"--"+scaleHeight);
			// 开始缩放
			matrix.postScale(scaleWidth, scaleHeight);
			// 创建缩放后的图片
			return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
		}
	}
}
