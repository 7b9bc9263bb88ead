/*
 * Callback pair for a save's outcome: a Uri on success, nothing on failure.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox.impl;

import android.net.Uri;

public interface SaveStatusLisenter {
    void onSaveSuccess(Uri uri);
    void onFail();
}
