/*
 * Registers GIF handling with a Glide registry: InputStream and ByteBuffer data decode to
 * GifDrawable, GifDrawable is encoded to the disk cache, and Drawable or GifDrawable resources
 * transcode to byte arrays. The caller passes in the Glide instance, whose array pool and bitmap
 * pool are handed to the decoder and the transcoder.
 */
package net.kd.libraryglide.module

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import kotlin.jvm.JvmStatic
import net.kd.libraryglide.decoder.GifLibByteBufferDecoder
import net.kd.libraryglide.decoder.GifLibDecoder
import net.kd.libraryglide.encoder.GifLibEncoder
import net.kd.libraryglide.transcoder.DrawableBytesTranscoder
import net.kd.libraryglide.transcoder.GifLibBytesTranscoder
import pl.droidsonroids.gif.GifDrawable
import java.io.InputStream
import java.nio.ByteBuffer

object GlideGifLib {
	@JvmStatic
	fun register(glide: Glide, registry: Registry) {
		// The stream path and the ByteBuffer path share this decoder instance, and the stream
		// decoder also receives the header parsers and the array pool.
		val decoder = GifLibByteBufferDecoder(registry.imageHeaderParsers)
		val transcoder = GifLibBytesTranscoder()
		val bitmapTranscoder = BitmapBytesTranscoder()
		val gifDrawableTranscoder = GifDrawableBytesTranscoder()
		// Prepending places these ahead of the decoders already in the animation bucket, so Glide
		// tries them first for GifDrawable.
		registry.prepend(Registry.BUCKET_ANIMATION, InputStream::class.java, GifDrawable::class.java,
			GifLibDecoder(registry.imageHeaderParsers, decoder, glide.arrayPool))
			.prepend(Registry.BUCKET_ANIMATION, ByteBuffer::class.java, GifDrawable::class.java, decoder)
			.prepend(GifDrawable::class.java, GifLibEncoder())
			.register(Drawable::class.java, ByteArray::class.java, DrawableBytesTranscoder(glide.bitmapPool, bitmapTranscoder, gifDrawableTranscoder, transcoder))
			.register(GifDrawable::class.java, ByteArray::class.java, transcoder)
	}
}
