/*
 * Converts images between forms: NV21 camera frames become Base64 JPEG, file and content URIs
 * become Base64 strings with a data-URI head, content URIs become copied local files, and large
 * image files become downsampled copies. Smaller helpers write a Bitmap to a stream and find a
 * file's format by turning its first ten bytes into hex. Content URIs get their head or extension
 * from the resolver's MIME type, while file paths use the file name's ending. Most methods catch
 * exceptions from their I/O work, log them under the "base-utils" tag, and return an empty string
 * or false instead of throwing.
 */
package net.kd.baseutils.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.kd.baselog.LogUtils;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * Compresses the given region of an NV21 frame to a quality-100 JPEG and returns it as Base64
     * with no line breaks and no data-URI head, unlike the other Base64 methods here.
     */
    public static String getJpegBase64Code(byte[] data, int width, int high, Rect out, ByteArrayOutputStream stream) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, high, null);
        // The caller owns the stream, and reset empties it first, so one stream can be reused for
        // many frames without earlier bytes getting into the result.
        stream.reset();
        image.compressToJpeg(out, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 将图片uri转换成base64编码
     */
    public static String getBase64CodeByUri(Context context, Uri uri) {
        try {
            // Any scheme containing "file" takes this branch and is read from its path, so the
            // head comes from the file name rather than a MIME type. A URI with no scheme throws
            // here and ends in the empty result below.
            if (uri.getScheme().contains("file")) {
                return getBase64CodeByPath(new File(uri.getPath()));
            } else {
                ContentResolver cr = context.getContentResolver();
                InputStream in = cr.openInputStream(uri);
                String type = cr.getType(uri);
                // A missing or unrecognised MIME type leaves the head empty, so the result is bare
                // Base64.
                String head = "";
                if (type != null) {
                    if (type.toLowerCase().contains("png")) {
                        head = "data:image/png;base64,";
                    } else if (type.toLowerCase().contains("jpg") || type.toLowerCase().contains("jpeg")) {
                        head = "data:image/jpeg;base64,";
                    } else if (type.toLowerCase().contains("gif")) {
                        head = "data:image/gif;base64,";
                    }
                }
                // The stream is read in chunks until its end, so the whole content is encoded.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] chunk = new byte[8 * 1024];
                int len;
                while ((len = in.read(chunk)) != -1) {
                    bos.write(chunk, 0, len);
                }
                in.close();
                byte[] buff = bos.toByteArray();
                String result = Base64.encodeToString(buff, Base64.NO_WRAP);
                return head + result;
            }
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
            return "";
        }
    }

    /**
     * File-scheme URIs return their own path without copying. Other URIs are copied into the
     * filePath folder under a random UUID name, with an extension from the MIME type or none if
     * the type is unknown. Any failure returns an empty string.
     */
    public static String getFile(Uri uri, String filePath, Context context) {
        try {
            if (uri.getScheme().contains("file")) {
                return uri.getPath();
            } else {
                ContentResolver cr = context.getContentResolver();
                InputStream in = cr.openInputStream(uri);
                String type = cr.getType(uri);
                String postfix = "";
                if (type != null) {
                    if (type.toLowerCase().contains("png")) {
                        postfix = ".png";
                    } else if (type.toLowerCase().contains("jpg") || type.toLowerCase().contains("jpeg")) {
                        postfix = ".jpg";
                    } else if (type.toLowerCase().contains("gif")) {
                        postfix = ".gif";
                    }
                }

                File file = new File(filePath);
                // mkdirs also creates missing parent folders, so the output stream below can be
                // opened.
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(filePath, UUID.randomUUID().toString() + postfix);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buff = new byte[8 * 1024];
                int len = in.read(buff);
                while (len > 0) {
                    fos.write(buff, 0, len);
                    len = in.read(buff);
                }
                fos.flush();
                fos.close();
                in.close();
                return file.getPath();
            }
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
            return "";
        }
    }

    /**
     * 将图片path转换成base64编码
     */
    public static String getBase64CodeByPath(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            // The buffer is sized from the file's length, so the whole image is held in one array
            // before encoding.
            byte[] buff = new byte[(int) file.length()];
            in.read(buff);
            in.close();
            String head = "";
            String name = file.getName();
            // Lowercasing makes the match ignore case, so a name like PHOTO.JPG still gets the
            // JPEG head.
            if (name.toLowerCase().endsWith("png")) {
                head = "data:image/png;base64,";
            } else if (name.toLowerCase().endsWith("jpg") || name.toLowerCase().endsWith("jpeg")) {
                head = "data:image/jpeg;base64,";
            } else if (name.toLowerCase().endsWith("gif")) {
                head = "data:image/gif;base64,";
            }
            String result = Base64.encodeToString(buff, Base64.NO_WRAP);
            return head + result;
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
            return "";
        }
    }

    public static boolean isGifPath(Object obj) {
        // True only for a String ending in lowercase ".gif". Every other object, including a Uri,
        // gives false.
        return obj instanceof String && ((String) obj).endsWith(".gif");
    }

    public static String saveScaledImage(String filePath, String saveDirPath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // For a 4000x3000 image with limits 1000x1000 this is min(4, 3) = 3. An image smaller than
        // the limits gives 0, which is raised to 1. Both limits must be non-zero, because integer
        // division by zero throws here, outside the try.
        int sampleSize = Math.min(width / maxWidth, height / maxHeight);
        sampleSize = sampleSize < 1 ? 1 : sampleSize;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try {
            // A failed decode gives null, which throws at compress; the catch turns that into an
            // empty string.
            Bitmap scaledBitmap = BitmapFactory.decodeFile(filePath, options);
            File newPath = new File(saveDirPath);
            if (!newPath.exists()) {
                newPath.mkdirs();
            }
            File file = new File(saveDirPath, UUID.randomUUID().toString() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The bitmap is recycled right after writing so its pixel memory is freed before the
            // path is returned.
            if (!scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }
            return file.getPath();
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
            return "";
        }
    }

    /**
     * Compresses to PNG, a lossless format that ignores the quality of 80. The finally block
     * flushes and closes the stream even when compression fails, so the caller must not use the
     * stream afterwards.
     */
    public static boolean saveBitmap(Bitmap scaledBitmap, FileOutputStream out) {
        try {
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            return true;
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    LogUtils.e("base-utils", e);
                }
            }
        }
    }

    /**
     * Returns null for a null or empty array. Each byte is masked with 0xFF so negative values map
     * to 0..255, then padded to two lowercase hex digits: -1 gives "ff" and 10 gives "0a".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * Reads the first ten bytes as a 20-character hex string and returns the format name of the
     * first table key that matches. It returns an empty string when nothing matches or reading
     * fails.
     */
    public static String getPhotoFormat(String path) {
        String result = "";
        try {
            InputStream in = new FileInputStream(path);

            byte[] b = new byte[10];
            in.read(b, 0, b.length);
            in.close();
            String fileType = bytesToHexString(b);
            Map<String, String> isTrue = new HashMap<>();
            isTrue.put("ffd8ffe000104a464946", "jpg");
            isTrue.put("89504e470d0a1a0a0000", "png");
            isTrue.put("47494638396126026f01", "gif");
            isTrue.put("49492a00227105008037", "tif");
            isTrue.put("424d228c010000000000", "bmp");
            isTrue.put("424d8240090000000000", "bmp");
            isTrue.put("424d8e1b030000000000", "bmp");
            for (String types : isTrue.keySet()) {
                // Only the first five hex characters of the header are compared with the start of
                // each key. When several keys share them, whichever key the HashMap iterates first
                // is returned.
                if (types.toLowerCase().startsWith(fileType.toLowerCase().substring(0, 5))
                        || fileType.toLowerCase().substring(0, 5).startsWith(types.toLowerCase())) {
                    return isTrue.get(types);
                }
            }
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
        }
        return result;
    }
}
