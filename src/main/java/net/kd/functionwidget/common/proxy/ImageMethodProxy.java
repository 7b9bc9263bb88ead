/*
 * Loads an image source into a view for an adapter holder, using Sketch or Glide depending on the
 * view type. The five-argument onImage does the work. For SketchImageView it branches on the
 * source type: String, Bitmap, Uri, Drawable or resource id. For a plain ImageView it passes URL
 * or string sources to Glide. The varargs onImage picks one source from the tag array by
 * isNoLifeCycle and array length, then either delegates to the first method or loads through Glide
 * itself. Both return true only when a load was started or an image was set.
 */
package net.kd.functionwidget.common.proxy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import me.panpf.sketch.SketchImageView;

import net.kd.baseadapter.holder.ViewHolder;
import net.kd.baseadapter.proxy.IImageMethodProxy;
import net.kd.baselog.LogUtils;
import net.kd.librarysketch.RoundSketchImageView;

public class ImageMethodProxy implements IImageMethodProxy {
    @Override
    public boolean onImage(ViewHolder<?, ?> holder, boolean isUrl, final Object error, final View view, Object tag) {
        if (view instanceof SketchImageView) {
            // URL sources get GIF decoding switched on before they are displayed.
            if (isUrl) {
                ((SketchImageView) view).getOptions().setDecodeGifImage(isUrl);
            }
            if (tag instanceof String) {
                // error is used as a loading-image resource id only for RoundSketchImageView;
                // other Sketch views ignore it.
                if (error != null && view instanceof RoundSketchImageView) {
                    ((RoundSketchImageView) view)
                        .displayNoCommit((String) tag)
                        .loadingImage((Integer) error)
                        .commit();
                } else {
                    ((SketchImageView) view).displayImage((String) tag);
                }
                // A non-URL string is shown at once without GIF decoding, then checked in the
                // background through Glide's download.
                if (!isUrl) {
                    final Object finalTag = tag;
                    // Download the file to check whether it is a GIF, then redisplay it with GIF decoding on
                    Glide.with(view.getContext()).downloadOnly().load(tag).into(new SimpleTarget<File>(){
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            try {
                                // The content type is read from the downloaded local file through
                                // a file URL; a type without "gif" in it keeps the first display.
                                URL url = resource.toURL();
                                URLConnection connection = url.openConnection();
                                String contentType = connection.getContentType();
                                boolean isGif = contentType.contains("gif");
                                if (!isGif) {
                                    return;
                                }
                                ((SketchImageView) view).getOptions().setDecodeGifImage(isGif);
                                if (error != null && view instanceof RoundSketchImageView) {
                                    ((RoundSketchImageView) view)
                                            .displayNoCommit((String) finalTag)
                                            .loadingImage((Integer) error)
                                            .commit();
                                } else {
                                    ((SketchImageView) view).displayImage((String) finalTag);
                                }
                            } catch (IOException e) {
                                // An I/O failure only prints the stack trace, and the image
                                // already shown stays.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else if (tag instanceof Bitmap) {
                ((SketchImageView) view).setImageBitmap((Bitmap) tag);
            } else if (tag instanceof Uri) {
                ((SketchImageView) view).setImageURI((Uri) tag);
            } else if (tag instanceof Drawable) {
                ((SketchImageView) view).setImageDrawable((Drawable) tag);
            } else if (tag instanceof Integer) {
                ((SketchImageView) view).displayResourceImage((int) tag);
            } else {
                // Any other source type is reported as not handled.
                return false;
            }
            return true;
        } else if (view instanceof ImageView) {
            // A plain ImageView handles only URL or string sources; Bitmap, Uri and other tags
            // fall through to false.
            if (isUrl || tag instanceof String) {
                // An Integer error becomes Glide's placeholder resource.
                if (error instanceof Integer) {
                    RequestBuilder<Drawable> builder = Glide.with(view.getContext())
                        .load(tag)
                        .placeholder((Integer) error);
                    builder.into(((ImageView) view));
                } else {
                    Glide.with(view.getContext()).load(tag).into(((ImageView) view));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onImage(ViewHolder<?, ?> holder, boolean isUrl, Object error, View view, boolean isNoLifeCycle, Object... tag) {
        if (view instanceof SketchImageView) {
            Object tagObjData = null;
            // With isNoLifeCycle the source is the first element. Otherwise the first element is
            // skipped and the second is used, so a one-element array returns false.
            if (isNoLifeCycle) {
                tagObjData = tag[0];
            } else if (tag.length > 1) {
                tagObjData = tag[1];
            }
            if (tagObjData == null) {
                return false;
            }
            return onImage(holder, isUrl, error, view, tagObjData);
        } else if (view instanceof ImageView) {
            try {
                Object tagObjData2 = null;
                // Accepted shapes are two elements, with the source chosen by isNoLifeCycle as
                // above, or one element with isNoLifeCycle. Anything else, including an empty
                // array, returns false.
                if (tag.length == 2) {
                    if (isNoLifeCycle) {
                        tagObjData2 = tag[0];
                    } else {
                        tagObjData2 = tag[1];
                    }
                } else if (isNoLifeCycle && tag.length == 1) {
                    tagObjData2 = tag[0];
                } else {
                    return false;
                }
                Object[] args = new Object[0];
                if (tag.length > 1) {
                    args = Arrays.copyOfRange(tag, 1, tag.length - 1);
                }
                // A string source is loaded by Glide, with an Integer or Drawable placeholder when
                // exactly one extra argument is present.
                if (tagObjData2 instanceof String) {
                    Object resource = null;
                    if (args.length != 0) {
                        resource = args[0];
                    }
                    if (args.length == 0) {
                        Glide.with(view.getContext()).load(tagObjData2).into(((ImageView) view));
                        return true;
                    } else if (args.length == 1 && resource instanceof Integer) {
                        RequestBuilder<Drawable> builder = Glide.with(view.getContext())
                            .load(tagObjData2)
                            .placeholder((Integer) resource);
                        builder.into(((ImageView) view));
                        return true;
                    } else if (args.length == 1 && resource instanceof Drawable) {
                        RequestBuilder<Drawable> builder = Glide.with(view.getContext())
                            .load(tagObjData2)
                            .placeholder(((Drawable) resource));
                        builder.into(((ImageView) view));
                        return true;
                    }
                } else if (args.length == 0 && tagObjData2 instanceof Integer) {
                    Glide.with(view.getContext()).load(tagObjData2).into(((ImageView) view));
                    return true;
                }
            } catch (Exception e) {
                // Any exception while picking or loading the source is logged, and the method
                // falls through to return false.
                LogUtils.e(this, e);
            }
            return false;
        }
        return false;
    }
}
