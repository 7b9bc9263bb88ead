/*
 * Adds three provider routes for picture live dialogs and a fragment to the given map, with paths
 * that end in the dialog or fragment class name rather than the provider class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.picturelive.provider.PictureListBottomShareDialogPrivider;
import net.vellarex.club.picturelive.provider.PictureLiveAlbumManagerFragmentPrivider;
import net.vellarex.club.picturelive.provider.PictureLiveViewImageDialogProvider;

/**
 * Provider index for picturelive, with every path under the group "net_vellarex_picturelive".
 */
public class ARouter$$Providers$$apppicturelive implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This key has no type argument, unlike the other two, and both the key and the implementing
    // class use the Privider spelling, so a lookup must spell it the same way.
    providers.put("net.vellarex.club.commonpicturelive.provider.IPictureListBottomShareDialogPrivider", RouteMeta.build(RouteType.PROVIDER, PictureListBottomShareDialogPrivider.class, "/net_vellarex_picturelive/dialog/PictureListBottomShareDialog", "net_vellarex_picturelive", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commonpicturelive.provider.IPictureLiveViewImageDialogProvider<net.vellarex.club.picturelive.dialog.PictureLiveViewImageDialog>", RouteMeta.build(RouteType.PROVIDER, PictureLiveViewImageDialogProvider.class, "/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog", "net_vellarex_picturelive", null, -1, Integer.MIN_VALUE));
    // Here the key says Provider while the implementing class is
    // PictureLiveAlbumManagerFragmentPrivider; only the key text matters for lookup, and the class
    // is what the entry records.
    providers.put("net.vellarex.club.commonpicturelive.provider.IPictureLiveAlbumManagerFragmentProvider<net.vellarex.club.picturelive.fragment.PictureLiveAlbumManagerFragment>", RouteMeta.build(RouteType.PROVIDER, PictureLiveAlbumManagerFragmentPrivider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment", "net_vellarex_picturelive", null, -1, Integer.MIN_VALUE));
  }
}
