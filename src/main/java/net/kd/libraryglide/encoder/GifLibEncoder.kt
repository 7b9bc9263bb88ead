/*
 * Writes a GIF resource's raw byte buffer into the disk-cache file Glide supplies, and reports
 * success only when that write completes without an IOException.
 */
package net.kd.libraryglide.encoder

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.ByteBufferUtil
import net.kd.baselog.LogUtils
import net.kd.libraryglide.resource.GifLibDrawableResource
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.io.IOException

class GifLibEncoder : ResourceEncoder<GifDrawable> {
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE tells Glide to cache the undecoded source data, which matches writing the buffer
        // unchanged.
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        var result = false
        // Only this resource type exposes a buffer, so any other GifDrawable resource skips the
        // write and returns false.
        if (data is GifLibDrawableResource) {
            try {
                ByteBufferUtil.toFile(data.buffer, file)
                // This is reached only after toFile returns, so a write that throws leaves the
                // result false.
                result = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
            LogUtils.d(this, "GifLibEncoder -> $result -> " + file.absolutePath)
        }
        return result
    }
}
