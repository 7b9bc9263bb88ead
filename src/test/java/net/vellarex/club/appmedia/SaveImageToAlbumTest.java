/*
 * Checks that both image stores report a failed save when the media store creates no entry.
 * RefusingMediaStore is registered under the media authority, whose insert returns null. Each
 * store then gets a fresh image request and a 4x4 bitmap. The listener's calls are appended to a
 * string that must read exactly "failed", and the returned Uri must be null.
 */
package net.vellarex.club.appmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import net.vellarex.club.commonmedia.scopestorage.sandbox.FileStoreManager;
import net.vellarex.club.commonmedia.scopestorage.sandbox.MediaStoreAccessManager;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.IFile;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving a picture to the album when the media store takes no new entry. */
@RunWith(RobolectricTestRunner.class)
public class SaveImageToAlbumTest {

    @Test
    public void aRefusedEntryIsReportedAsAFailedSave() {
        // Registers the provider under the authority media, which MediaStore content URIs use, so
        // the stores' inserts reach RefusingMediaStore.
        Robolectric.buildContentProvider(RefusingMediaStore.class).create("media");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);

        // Both stores go through identical steps. The assertion message carries the store's simple
        // class name, showing which one did not report failure.
        for (IFile store : new IFile[]{MediaStoreAccessManager.getInstance(), FileStoreManager.getInstance()}) {
            // A new request on each pass means settings from one store's save cannot carry over to
            // the next.
            MedieResouceRequest request = new MedieResouceRequest(new File("poster.jpg"));
            request.setType(MediaStoreAccessManager.IMAGE);
            request.setPath("Pictures");
            request.setDisplayName("poster");
            request.setMimeType("image/jpeg");
            // Records each listener call in order. Exactly one onFail and no onSaveSuccess leaves
            // the string as "failed".
            StringBuilder told = new StringBuilder();
            Uri saved = store.saveImage(RuntimeEnvironment.getApplication(), request, bitmap, new SaveStatusLisenter() {
                @Override
                public void onSaveSuccess(Uri uri) {
                    told.append("saved");
                }

                @Override
                public void onFail() {
                    told.append("failed");
                }
            });
            // Both the returned Uri and the listener must report the failure.
            assertNull(saved);
            assertEquals(store.getClass().getSimpleName(), "failed", told.toString());
        }
    }

    /** A media store that takes no new entry, as when the name is already taken. */
    public static class RefusingMediaStore extends ContentProvider {
        /**
         * Returning true tells Robolectric the provider loaded, so the create call above succeeds.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
