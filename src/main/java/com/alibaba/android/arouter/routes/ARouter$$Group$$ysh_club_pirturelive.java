package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import net.vellarex.club.picturelive.activity.PictureLiveAlbumDetailsActivity;

/**
 * The group is named "ysh_club_pirturelive", while the class lives in the package
 * net.vellarex.club.picturelive. Paths must use the group spelling as it stands here.
 */
public class ARouter$$Group$$ysh_club_pirturelive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the lowercase path and the group argument all use "pirturelive". A path spelled
    // "picturelive" is not found in this group.
    atlas.put("/ysh_club_pirturelive/activity/PictureLiveAlbumDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PictureLiveAlbumDetailsActivity.class, "/ysh_club_pirturelive/activity/picturelivealbumdetailsactivity", "ysh_club_pirturelive", null, -1, Integer.MIN_VALUE));
  }
}
