/*
 * Writes bitmaps to and reads images and videos from the MediaStore content provider under scoped
 * storage, the backend FileAccessFactory picks on API 29+ without legacy storage. The flow matches
 * FileStoreManager: reflected DbField values feed an insert for createFile, the two save methods
 * stream a compressed bitmap into the inserted row and notify an optional listener, and
 * queryMediaResource filters with those values and builds FileResponce objects. Unlike that class
 * it keeps relative_path among the values, maps a Downloads collection, and drops GIF paths from
 * query results. A single lazily created instance owns the type-to-URI map.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.baselog.LogUtils;
import net.vellarex.club.commonmedia.scopestorage.annotion.DbField;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.IFile;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.BaseRequest;

public class MediaStoreAccessManager implements IFile {
    public static final String IMAGE = "Pictures";
    public static final String Video = "Video";
    public static final String AUDIO = "Audio";
    /**
     * Downloads is the type FileAccessFactory gives to .apk paths; it resolves to a URI only on
     * API 29 and above.
     */
    public static final String DOWNLOADS = "Downloads";
    private static final String TAG = "MediaStoreAccessImp";

    private MediaStoreAccessManager() {
        uriHashMap.put(AUDIO, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        uriHashMap.put(Video, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        uriHashMap.put(IMAGE, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // MediaStore.Downloads exists only from API 29, hence the guard; on older versions the
        // Downloads type has no URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uriHashMap.put(DOWNLOADS, MediaStore.Downloads.EXTERNAL_CONTENT_URI);
        }
    }

    private HashMap<String, Uri> uriHashMap = new HashMap<>();
    private static MediaStoreAccessManager accessImpInstance;

    /**
     * Built on the first call, with a second null check under the class lock so two threads racing
     * the first call get the same instance.
     */
    public static MediaStoreAccessManager getInstance() {
        if (accessImpInstance == null) {
            synchronized (MediaStoreAccessManager.class) {
                if (accessImpInstance == null) {
                    accessImpInstance = new MediaStoreAccessManager();
                }
            }
        }
        return accessImpInstance;
    }

    /**
     * Reads only fields declared on the request's concrete class. For each annotated field it
     * calls the public getter formed by capitalising the first letter, e.g. relativePath becomes
     * getRelativePath(), casts the result to String and stores it under the annotation's column
     * name. Fields whose getter is missing are skipped after a printed trace, and empty keys or
     * null or empty values are not stored, so the values hold only populated columns.
     */
    private <T extends BaseRequest> ContentValues getContentValues(T request) {
        ContentValues cv = new ContentValues();
        for (Field declaredField : request.getClass().getDeclaredFields()) {
            DbField dbField = declaredField.getAnnotation(DbField.class);
            if (dbField != null) {
                String key = dbField.value();
                String result = null;
                String field = declaredField.getName();
                String methodName = "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
                try {
                    result = (String) request.getClass().getMethod(methodName).invoke(request);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(result)) {
                    cv.put(key, result);
                }
            }
        }
        return cv;
    }

    @Override
    public <T extends BaseRequest> FileResponce createFile(Context context, T request) {
        // The request type picks the collection URI, so the type must be set first, as
        // FileAccessFactory.getIFile does before returning this instance.
        Uri uri = uriHashMap.get(request.getType());
        ContentValues cv = getContentValues(request);
        Uri targetUri = context.getContentResolver().insert(uri, cv);
        // The outcome is only logged; callers learn it through the null or non-null URI in the
        // response.
        if (targetUri != null) {
            LogUtils.d(context, "创建成功");
        } else {
            LogUtils.d(context, "创建失败");
        }
        FileResponce FileResponce = new FileResponce();
        FileResponce.setUri(targetUri);
        return FileResponce;
    }


    @Override
    public <T extends BaseRequest> Uri saveImage(Context context, T request, Bitmap bmp, SaveStatusLisenter lisenter) {
        FileResponce FileResponce = createFile(context, request);
        try {
            // A null URI from createFile is reported through onFail; the stream is left open if
            // compress or close throws.
            if (FileResponce.getUri() == null) throw new IOException("insert returned null");
            OutputStream outputStream = context.getContentResolver().openOutputStream(FileResponce.getUri());
            // JPEG at quality 100 is the encoder's highest quality; the listener hears success
            // only after the stream is closed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            if (lisenter != null) {
                lisenter.onSaveSuccess(FileResponce.getUri());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (lisenter != null) {
                lisenter.onFail();
            }
        }
        // The URI of the inserted row is returned whether or not writing succeeded, so check the
        // listener rather than a non-null result.
        return FileResponce.getUri();
    }


    @Override
    public <T extends BaseRequest> Uri saveImageToPng(Context context, T request, Bitmap bmp, SaveStatusLisenter lisenter) {
        FileResponce FileResponce = createFile(context, request);
        try {
            if (FileResponce.getUri() == null) throw new IOException("insert returned null");
            OutputStream outputStream = context.getContentResolver().openOutputStream(FileResponce.getUri());
            // Same flow as saveImage but as PNG, which is lossless, so the quality value is not
            // used.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            if (lisenter != null) {
                lisenter.onSaveSuccess(FileResponce.getUri());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (lisenter != null) {
                lisenter.onFail();
            }
        }
        return FileResponce.getUri();
    }

    @Override
    public <T extends BaseRequest> List<FileResponce> queryMediaResource(Context context, T request) {
        LogUtils.d(this, "***********************************");
        List<FileResponce> list = new ArrayList<>();
        Uri sourceUri = null;
        Uri uri = uriHashMap.get(request.getType());
        ContentValues cv = getContentValues(request);
        Condition condition = new Condition(cv);
        // Only the columns read below are requested for video and image, with _ID first because
        // the loop reads column 0 as the id; other types get a null projection and so all columns.
        String[] projection = request.getType().equals(Video) ?
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA} : request.getType().equals(IMAGE) ?
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE} : null;
        // The same reflected values that feed inserts are handed to Condition for the selection
        // and its arguments; relative_path is among them here, unlike in FileStoreManager.
        Cursor cursor = context.getContentResolver().query(uri, projection, condition.getWhereCasue(), condition.getWhereArgs(), null);
        // Indices are looked up once before the loop; columns outside the projection give -1, and
        // each branch below reads only its own type's indices.
        int timeIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
        int videoImageIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        int imageTimeIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        int videoPathIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        int imagePathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        int imageSizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
        int videoSizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);

        while (cursor != null && cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Each result URI is the collection URI with the row's _ID appended, e.g. id 7 gives a
            // URI ending in /7.
            sourceUri = ContentUris.withAppendedId(uri, id);
            FileResponce FileResponce = new FileResponce();
            FileResponce.setUri(sourceUri);
            if (request.getType().equals(Video)) {
                FileResponce.setDuration(cursor.getLong(durationIndex));
                FileResponce.setTime(cursor.getLong(timeIndex));
                // 0 marks video and 1 image; the cover is the video's own DATA path, read from the
                // same column as its path.
                FileResponce.setMediaType(0);
                FileResponce.setPath(cursor.getString(videoPathIndex));
                FileResponce.setVideoCover(cursor.getString(videoImageIndex));
                FileResponce.setFileSize(cursor.getLong(videoSizeIndex));
            } else if (request.getType().equals(IMAGE)) {
                FileResponce.setTime(cursor.getLong(imageTimeIndex));
                FileResponce.setMediaType(1);
                FileResponce.setPath(cursor.getString(imagePathIndex));
                FileResponce.setFileSize(cursor.getLong(imageSizeIndex));
            }
            // GIF files are left out of the result
            if (FileResponce.getPath() == null || !FileResponce.getPath().contains(".gif")) {
                // A null path, as on rows of types other than video and image, is kept; matching
                // is by substring, so "/a/x.gif.bak" is dropped too.
                list.add(FileResponce);
            }
        }
        cursor.close();
        return list;
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String bytes2HexString(byte[] b) {
        if (b == null) {
            return "";
        }
        int len = b.length;
        if (len <= 0) {
            return "";
        }
        char[] ca = new char[len << 1];
        int count = 0;
        for (int index = 0; index < len; index++) {
            ca[count++] = HEX_DIGITS[(b[index] >> 4) & 0xf];
            ca[count++] = HEX_DIGITS[b[index] & 0xf];
        }
        return new String(ca);
    }

}
