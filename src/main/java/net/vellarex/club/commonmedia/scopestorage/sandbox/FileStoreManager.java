/*
 * Writes bitmaps to and reads images and videos from the MediaStore content provider for devices
 * on legacy external storage. Each public method first turns the request's DbField-annotated
 * fields into ContentValues by calling their getters reflectively. createFile inserts those values
 * at the collection URI mapped from the request type. The two save methods compress a bitmap into
 * the new row's output stream and report through an optional listener, and queryMediaResource uses
 * the same values as a filter and maps cursor rows into FileResponce objects. One lazily created
 * instance owns the type-to-URI map.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class FileStoreManager implements IFile {
    /**
     * IMAGE and Video equal the same-named constants in MediaStoreAccessManager, which is what
     * lets types set by FileAccessFactory find URIs here.
     */
    public static final String IMAGE = "Pictures";
    public static final String Video = "Video";
    public static final String AUDIO = "Audio";
    private static final String TAG = "FileStoreImpl";
    public static final String EXTERNAL = "EXTERNAL";

    /**
     * Field initializers run before this body, so uriHashMap already exists here; the Downloads
     * type that FileAccessFactory can set gets no entry in this map.
     */
    private FileStoreManager() {
        uriHashMap.put(AUDIO, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        uriHashMap.put(Video, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        uriHashMap.put(IMAGE, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private HashMap<String, Uri> uriHashMap = new HashMap<>();
    private static FileStoreManager fileStoreImpl;

    /**
     * Creates the instance on the first call, re-checking under the class lock so concurrent first
     * calls share one object.
     */
    public static FileStoreManager getInstance() {
        if (fileStoreImpl == null) {
            synchronized (FileStoreManager.class) {
                if (fileStoreImpl == null) {
                    fileStoreImpl = new FileStoreManager();
                }
            }
        }
        return fileStoreImpl;
    }

    /**
     * Only fields declared on the request's own class are seen, not inherited ones. Each needs a
     * public getter named from the field, e.g. field mimeType calls getMimeType(), and the getter
     * must return a String or the cast throws. A missing getter prints a trace and skips the
     * field, and null or empty results and empty keys are left out.
     */
    private <T extends BaseRequest> ContentValues getContentValues(T request) {
        ContentValues cv = new ContentValues();
        for (Field declaredField : request.getClass().getDeclaredFields()) {
            DbField dbField = declaredField.getAnnotation(DbField.class);
            if (dbField != null) {
                String key = dbField.value();
                String result = null;
                String field = declaredField.getName();
                // relative_path is not written on the legacy storage path
                if (key.equals(MediaStore.Images.Media.RELATIVE_PATH)) {
                    continue;
                }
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
        // Insert goes to the URI for the request type; a type with no entry is not inserted and
        // yields a null URI.
        Uri uri = uriHashMap.get(request.getType());
        ContentValues cv = getContentValues(request);
        Uri targetUri = uri == null ? null : context.getContentResolver().insert(uri, cv);
        if (targetUri != null) {
            // Success or failure is only logged; the caller sees the outcome through the returned
            // URI.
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
            // A null URI from createFile is reported through onFail; the stream is closed only on
            // the success path.
            if (FileResponce.getUri() == null) throw new IOException("insert returned null");
            OutputStream outputStream = context.getContentResolver().openOutputStream(FileResponce.getUri());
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
        // The inserted row's URI is returned even when writing failed, so a non-null result does
        // not prove the image was written; the listener is the reliable signal.
        return FileResponce.getUri();
    }


    @Override
    public <T extends BaseRequest> Uri saveImageToPng(Context context, T request, Bitmap bmp, SaveStatusLisenter lisenter) {
        FileResponce FileResponce = createFile(context, request);
        try {
            if (FileResponce.getUri() == null) throw new IOException("insert returned null");
            OutputStream outputStream = context.getContentResolver().openOutputStream(FileResponce.getUri());
            // PNG is lossless, so the quality argument 100 has no effect on the output.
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
        List<FileResponce> list = new ArrayList<>();
        Uri sourceUri = null;
        Uri uri = uriHashMap.get(request.getType());
        ContentValues cv = getContentValues(request);
        Condition condition = new Condition(cv);
        // Video and image queries fetch only the columns read below, with _ID first since column 0
        // is read as the id; any other type passes a null projection, which returns all columns.
        String[] projection = request.getType().equals(Video) ?
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA} : request.getType().equals(IMAGE) ?
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE} : null;
        // The selection and its arguments come from a Condition built over the same reflected
        // values, so annotated request fields act as the filter.
        Cursor cursor = context.getContentResolver().query(uri, projection, condition.getWhereCasue(), condition.getWhereArgs(), null);
        // Indices are resolved once; getColumnIndex gives -1 for columns absent from the
        // projection, and only the requested type's indices are read in the loop.
        int timeIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
        int imageTimeIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
        int videoImageIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        int videoPathIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        int imagePathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        int imageSizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
        int videoSizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);

        while (cursor != null && cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Each row's URI is the collection URI with its _ID appended, e.g. id 42 on the images
            // collection gives a URI ending in /42.
            sourceUri = ContentUris.withAppendedId(uri, id);
            FileResponce FileResponce = new FileResponce();
            FileResponce.setUri(sourceUri);
            if (request.getType().equals(Video)) {
                FileResponce.setDuration(cursor.getLong(durationIndex));
                FileResponce.setTime(cursor.getLong(timeIndex));
                // mediaType 0 marks video and 1 image; the video cover is set to the same DATA
                // path as the file itself.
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
            // Rows of other types are added with only their URI set.
            list.add(FileResponce);
        }
        cursor.close();
        return list;
    }
}
