/*
 * Provides static helpers that turn resources, drawables, files and camera frames into bitmaps or
 * bytes and write bitmaps and byte arrays to disk. The path helpers build locations under external
 * storage or the application's files and cache directories, using the shared context field and
 * falling back to an empty prefix when it is null. saveBitmap uses getFilesDir as its default
 * folder, and getInputStreamFromRes decodes through getBitmapFromRes. The nested converter keeps
 * RenderScript allocations between frames, so it is meant to be created once and reused for a
 * stream of camera images.
 */
package net.kd.baseutils.utils

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Environment
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import android.util.TypedValue

import androidx.camera.core.ImageProxy

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import net.kd.baselog.LogUtils
import net.kd.baseutils.manager.ApplicationManager

/**
 * 和bitmap操作相关的工具类
 */
object BitmapUtils {

    /**
     * Read once when the object is first used; when it is null, every directory helper below
     * returns an empty string or a path that starts with "/".
     */
    var context: Application? = ApplicationManager.getApplication()

    /**
     * 把单张图片资源转化为inputStream对象
     */
    @JvmStatic
    fun getInputStreamFromRes(res: Int, context: Context): InputStream {
        // The whole image is re-encoded as PNG in memory, so the stream holds PNG bytes whatever
        // the resource's format was; PNG is lossless, so the quality value of 100 has no effect.
        val bitmap = getBitmapFromRes(res, context)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return ByteArrayInputStream(baos.toByteArray())
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     */
    @JvmStatic
    fun getBitmapFromRes(res: Int, context: Context): Bitmap {
        val opt = BitmapFactory.Options()
        val value = TypedValue()
        // Only opened to fill value with the density of the folder the resource comes from; with
        // inTargetDensity set to that density and inScaled false, the bitmap is decoded at its
        // stored pixel size and not scaled to the screen density.
        context.resources.openRawResource(res, value)
        opt.inTargetDensity = value.density
        opt.inScaled = false
        return BitmapFactory.decodeResource(context.resources, res, opt)
    }

    /**
     * Drawable转Bitmap
     */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable != null) {
            // Drawables that are not opaque need an alpha channel and get ARGB_8888. Opaque ones
            // use RGB_565, which takes half the memory per pixel. Drawables with no intrinsic size
            // report -1 here, so the size is kept at least 1 for createBitmap.
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height,
                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            // The bounds match the bitmap, so the drawable fills it exactly at its intrinsic size,
            // or at 1 pixel on a side when it has none.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        } else {
            return null
        }
    }

    /**
     * Bitmap转Drawable
     */
    @JvmStatic
    fun bitmapToDrawable(bitmap: Bitmap?): Drawable? {
        return if (bitmap != null) {
            BitmapDrawable(bitmap)
        } else null
    }

    @Throws(IOException::class)
    @JvmStatic
    fun read(filePath: String?): ByteArray {
        // The whole file is loaded into memory; a missing file makes FileInputStream throw
        // FileNotFoundException, which is an IOException.
        val fis = FileInputStream(filePath)
        val data = inputStream2ByteArray(fis)
        fis.close()
        return data
    }

    @Throws(IOException::class)
    @JvmStatic
    private fun inputStream2ByteArray(input: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var n = 0
        // Each pass appends only the n bytes actually read, so a last partial chunk is not padded
        // out to 4096 bytes.
        while (-1 != input.read(buffer).also { n = it }) {
            output.write(buffer, 0, n)
        }
        return output.toByteArray()
    }

    @JvmStatic
    fun save(filePath: String?, fileName: String?, content: ByteArray) {
        try {
            // Any missing parent folders are created first; an existing file of the same name is
            // overwritten, and failures are only printed, so the caller gets no signal.
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val file2 = File(file, fileName)
            val fos = FileOutputStream(file2)
            fos.write(content, 0, content.size)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getExternalStorageDirectoryFile(name: String): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/" + name
    }

    @JvmStatic
    fun getFilesDirFilePath(name: String): String {
        // With no context this gives "/" plus the name, for example "/photo.jpg".
        return (context?.filesDir?.absolutePath ?: "") + "/" + name
    }

    @JvmStatic
    fun getFilesDirFile(name: String): File {
        return File(context?.filesDir?.absolutePath ?: "", name)
    }

    @JvmStatic
    fun getCacheDirFile(name: String): String {
        return (context?.cacheDir?.absolutePath ?: "") + "/" + name
    }

    @JvmStatic
    fun getExternalStorageDirectory(): String {
        val sdDir = Environment.getExternalStorageDirectory()
        return sdDir.absolutePath
    }

    @JvmStatic
    fun getFilesDir(): String {
        return context?.filesDir?.absolutePath ?: ""
    }

    @JvmStatic
    fun getCacheDir(): String {
        return context?.cacheDir?.absolutePath ?: ""
    }

    /**
     * 保存图片
     * @param bitmap        bitmap对象
     * @param quality       图片质量，推荐100
     * @param dirPath       存放的文件夹名
     * @param fileName      图片文件的名字
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, quality: Int, dirPath: String?, fileName: String?): String? {
        // A null dirPath falls back to getFilesDir and a null fileName to the current time in
        // milliseconds, so two saves with no name in the same millisecond target the same file.
        var dirPath = dirPath
        var fileName = fileName
        if (bitmap == null) return null
        try {
            try {
                if (dirPath == null) dirPath = getFilesDir()
                val file = File(dirPath)
                if (!file.exists()) {
                    file.mkdirs() // 文件夹不存在则新建
                }
                if (fileName == null) fileName = System.currentTimeMillis().toString()
                val pngFile = File(dirPath, fileName)
                // Any earlier file of the same name is removed before writing.
                if (pngFile.exists()) {
                    pngFile.delete()
                }
                try {
                    val fos = FileOutputStream(pngFile)
                    // Always encoded as JPEG at the caller's quality (0 to 100), whatever
                    // extension fileName carries.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                    fos.flush()
                    fos.close()
                } catch (e: FileNotFoundException) {
                    LogUtils.e("base-utils", e)
                } catch (e: IOException) {
                    LogUtils.e("base-utils", e)
                }
                return pngFile.absolutePath
            } catch (e: Exception) {
                LogUtils.e("base-utils", e)
            }
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * 获取Bitmap图片
     */
    @JvmStatic
    fun getBitmap(fileName: String?, dirPath: String?): Bitmap? {
        // A null fileName becomes the current time in milliseconds; decodeFile returns null when
        // nothing at the path can be decoded.
        return BitmapFactory.decodeFile(
            File(
                dirPath,
                fileName ?: System.currentTimeMillis().toString()
            ).absolutePath
        )
    }

    /**
     * Rotates about the bitmap's centre and then shifts the result so that it lands inside an
     * output whose width and height are swapped. For a 200x100 bitmap at 90 degrees, rotating
     * about (100, 50) sends the origin to (150, -50). The translation of (100 - 150, 0 + 50) then
     * moves it to (100, 0), the top-right corner of the 100x200 output.
     */
    private fun rotationBitmap(bitmap: Bitmap?, orientationDegree: Int): Bitmap? {
        val matrix = Matrix()
        matrix.setRotate(orientationDegree.toFloat(), (bitmap?.width?.toFloat() ?: 0f) / 2, (bitmap?.height?.toFloat() ?: 0f) / 2)
        var targetX: Float = 0f
        var targetY: Float = 0f
        if (orientationDegree == 90) {
            // is clockwise
            targetX = bitmap?.height?.toFloat() ?: 0f
            targetY = 0f
        } else {
            // For any angle other than 90, the original origin is placed at (height, width).
            targetX = bitmap?.height?.toFloat() ?: 0f
            targetY = bitmap?.width?.toFloat() ?: 0f
        }
        val values = FloatArray(9)
        matrix.getValues(values)
        val x1 = values[Matrix.MTRANS_X]
        val y1 = values[Matrix.MTRANS_Y]
        matrix.postTranslate(targetX - x1, targetY - y1)
        // The output is height wide and width tall; a null bitmap gives a 0x0 size here.
        val canvasBitmap = Bitmap.createBitmap(bitmap?.height ?: 0, bitmap?.width ?: 0, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(canvasBitmap)
        bitmap?.let { canvas.drawBitmap(it, matrix, paint) }
        return canvasBitmap
    }

    /**
     * 压缩bitmap并转成byte数组
     */
    @JvmStatic
    fun bmpToByteMiniArray(bmp: Bitmap?, needRecycle: Boolean): ByteArray? {
        // A null bmp throws at the !!; the image is stretched to exactly 475x380 with no
        // filtering, whatever its aspect ratio.
        val small = Bitmap.createScaledBitmap(bmp!!, 475, 380, false)
        val output = ByteArrayOutputStream()
        small.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // Only the scaled copy is recycled; the caller's bmp is left alone.
        if (needRecycle) {
            small.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Holds one RenderScript context and YUV-to-RGB intrinsic for its whole life and reuses the
     * same input and output allocations across frames of equal size.
     */
    class ImageProxyToBitmap(context: Context) {

        private val rs: RenderScript = RenderScript.create(context)
        private val yuvToRgbIntrinsic
                : ScriptIntrinsicYuvToRGB = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))
        /**
         * These stay null until the first nv21ToBitmap call builds them.
         */
        private var yuvType: Type.Builder? = null
        private var rgbaType: Type.Builder? = null
        private var inAllocation: Allocation? = null
        private var outAllocation: Allocation? = null

        /**
         * The width and height should be the image's own size, because the NV21 buffer is sized
         * from image.width and image.height.
         */
        fun yuv_420_888ToBitmap(image: ImageProxy, width: Int, height: Int): Bitmap {
            val nv21 = yuv420ToNv21(image)
            return nv21ToBitmap(nv21, width, height)
        }

        fun yuv420ToNv21(image: ImageProxy): ByteArray {
            val yBuffer = image.planes[0].buffer
            val uBuffer = image.planes[1].buffer
            val vBuffer = image.planes[2].buffer
            val ySize = yBuffer.remaining()
            val uSize = uBuffer.remaining()
            val vSize = vBuffer.remaining()
            // Y takes width*height bytes and the chroma takes half as many again, for example
            // 640x480 gives 307200 + 153600 = 460800 bytes.
            val nv21 = ByteArray(image.width * image.height * 3 / 2)
            yBuffer[nv21, 0, ySize]
            // The Y plane is copied to the start and the V plane straight after it, starting at
            // ySize.
            vBuffer[nv21, ySize, vSize]
            val u = ByteArray(uSize)
            uBuffer[u]
            // U bytes at even indexes are written into every second slot, starting one past the
            // start of V. For example, with ySize 8, u[0] goes to index 9 and u[2] to index 11.
            var pos = ySize + 1
            for (i in u.indices) {
                if (i % 2 == 0) {
                    nv21[pos] = u[i]
                    pos += 2
                }
            }
            return nv21
        }

        fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int): Bitmap {
            // The allocations are built on the first call and sized from that call's nv21
            // length, width and height. They are rebuilt when a later frame has a different size.
            if (yuvType == null || inAllocation?.bytesSize != nv21.size ||
                outAllocation?.type?.x != width || outAllocation?.type?.y != height
            ) {
                inAllocation?.destroy()
                outAllocation?.destroy()
                yuvType = Type.Builder(rs, Element.U8(rs)).setX(nv21.size)
                inAllocation = Allocation.createTyped(
                    rs,
                    yuvType?.create(),
                    Allocation.USAGE_SCRIPT
                )
                rgbaType = Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height)
                outAllocation = Allocation.createTyped(
                    rs,
                    rgbaType?.create(),
                    Allocation.USAGE_SCRIPT
                )
            }
            // Each call copies the frame in, runs the intrinsic into the output allocation and
            // copies the result into a new ARGB_8888 bitmap, so every caller gets its own bitmap.
            inAllocation!!.copyFrom(nv21)
            yuvToRgbIntrinsic.setInput(inAllocation)
            yuvToRgbIntrinsic.forEach(outAllocation)
            val bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            outAllocation!!.copyTo(bmpout)
            return bmpout
        }
    }

}
