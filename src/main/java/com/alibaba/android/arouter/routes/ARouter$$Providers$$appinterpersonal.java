/*
 * Registers three provider routes for the interpersonal module into the given map, all under group
 * ysh_club_interpersonal, which does not follow the net_vellarex_ prefix used by several other
 * groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import net.vellarex.club.interpersonal.provider.InterpersonalDynamicViewProvider;
import net.vellarex.club.interpersonal.provider.InterpersonalProvider;
import net.vellarex.club.interpersonal.provider.InterpersonalQrCodeDialogProvider;

public class ARouter$$Providers$$appinterpersonal implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The QR code dialog entry's path uses a dialog segment where the other two paths use
    // provider, but the group is still the first path segment.
    providers.put("net.vellarex.club.commoninterpersonal.provider.IInterpersonalQrCodeDialogProvider<net.vellarex.club.interpersonal.dialog.InterpersonalQrCodeDialog>", RouteMeta.build(RouteType.PROVIDER, InterpersonalQrCodeDialogProvider.class, "/ysh_club_interpersonal/dialog/InterpersonalQrCodeDialogProvider", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    // The type argument here names a widget in the commonysh package rather than the interpersonal
    // one, and it is part of the key string a lookup must match exactly.
    providers.put("net.vellarex.club.commoninterpersonal.provider.IInterpersonalDynamicViewProvider<net.vellarex.club.commonysh.widget.InterpersonalDynamicView>", RouteMeta.build(RouteType.PROVIDER, InterpersonalDynamicViewProvider.class, "/ysh_club_interpersonal/provider/InterpersonalDynamicViewProvider", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
    providers.put("net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider", RouteMeta.build(RouteType.PROVIDER, InterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider", "ysh_club_interpersonal", null, -1, Integer.MIN_VALUE));
  }
}
