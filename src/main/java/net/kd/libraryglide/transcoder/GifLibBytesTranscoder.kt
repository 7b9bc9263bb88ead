/*
 * Converts a GifDrawable resource into a byte array by reading the buffer held by
 * GifLibDrawableResource.
 */
package net.kd.libraryglide.transcoder

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import net.kd.libraryglide.resource.GifLibDrawableResource
import pl.droidsonroids.gif.GifDrawable

class GifLibBytesTranscoder : ResourceTranscoder<GifDrawable, ByteArray> {
	override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray>? {
		if (toTranscode is GifLibDrawableResource) {
			val buffer = toTranscode.buffer
			return BytesResource(ByteBufferUtil.toBytes(buffer))
		}
		// Any other resource type yields null, which means there is no byte result.
		return null
	}
}
