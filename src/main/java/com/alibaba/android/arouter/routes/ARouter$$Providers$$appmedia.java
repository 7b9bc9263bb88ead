package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.appmedia.provider.MediaProvider;

/**
 * Provider index for the media module. There is a single entry, and its key has no type argument.
 */
public class ARouter$$Providers$$appmedia implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group both use "net_vellarex_media", and the first path segment matches the group.
    providers.put("net.vellarex.club.commonmedia.provider.IMediaProvider", RouteMeta.build(RouteType.PROVIDER, MediaProvider.class, "/net_vellarex_media/provider/MediaProvider", "net_vellarex_media", null, -1, Integer.MIN_VALUE));
  }
}
