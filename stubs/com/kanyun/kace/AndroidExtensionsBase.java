// Stand-in for Kace's runtime (com.kanyun.kace): the view lookup that the generated accessors call.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensionsBase {

    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass);
}
