// Stand-in for Kace's runtime (com.kanyun.kace): what an Activity or Fragment implements to serve the accessors.
package com.kanyun.kace;

public interface AndroidExtensions extends AndroidExtensionsBase {
}
