/*
 * Opens ChamberOrganizationMapActivity through its route helper and drives the Tencent map classes
 * it uses. Moving the camera makes the screen load organizations from the StubServer and add
 * markers, and a marker tap fills the bottom-sheet list and opens an info window. The location
 * tests go through answerLocation. It waits for the permission request and its PurposeDialog and
 * checks the dialog's wording. It then reports a grant or denial back through
 * onRequestPermissionsResult and drains the main looper, so that work posted by the result handler
 * has run before the test asserts.
 */
package net.vellarex.club.appchamber;

import static net.vellarex.club.ScreenTests.assertShown;
import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.open;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.Arrays;

import net.kd.businesspermission.dialog.PurposeDialog;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.appchamber.activity.ChamberOrganizationMapActivity;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The organization map, opened by its route helper over the map stand-in: moving the map asks the
 * server for the organizations around it, and tapping their marker lists them in the bottom sheet; the
 * answer to its location request closes its purpose dialog, which says in words what the location is for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChamberOrganizationMapServerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AppGradles.setServerUrl(StubServer.start().url());
    }

    @Before
    public void signIn() throws Exception {
        server = StubServer.start();
        signInAs("Lin Yue", "13800000000");
    }

    @Test
    public void markerTapListsTheServersOrganizationsInTheBottomSheet() {
        // Two organizations close together, with coordinates sent as strings. The test asserts
        // only on the first one's name.
        server.answer("GET", "api/ecwechat/find-org/v2/default", "[{\"chamberId\":\"9\",\"ckey\":\"c9\",\"chamberName\":\"Harbour Chamber\",\"latitude\":\"31.23\",\"longitude\":\"121.47\",\"address\":\"1 Bund Road\"},"
                + "{\"chamberId\":\"10\",\"ckey\":\"c10\",\"chamberName\":\"River Chamber\",\"latitude\":\"31.24\",\"longitude\":\"121.48\",\"address\":\"2 Bund Road\"}]");
        Activity activity = open(ChamberOrganizationMapActivity.class, c -> ChamberRouteUtils.goChamberOrganizationMap(c));
        assertTrue(shown(activity.findViewById(R.id.map)));

        TencentMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // Centers on the first organization at zoom level 6. The server request follows the camera
        // move, so markers are awaited instead of read at once.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.23, 121.47), 6));
        await(() -> !map.getMarkers().isEmpty());
        map.performMarkerClick(map.getMarkers().get(0));

        assertShown(activity, "Harbour Chamber");
        assertTrue(shown(activity.findViewById(R.id.rl_chamber_list)));
        assertTrue(shown(activity.findViewById(R.id.rv_chamber_list)));
    }

    @Test
    public void chamberMarkerTapShowsItsInfoWindowWithTheChambersName() {
        server.answer("GET", "api/ecwechat/find-org/v2/default", "[{\"chamberId\":\"9\",\"ckey\":\"c9\",\"chamberName\":\"Harbour Chamber\",\"latitude\":\"31.23\",\"longitude\":\"121.47\",\"address\":\"1 Bund Road\"}]");
        Activity activity = open(ChamberOrganizationMapActivity.class, c -> ChamberRouteUtils.goChamberOrganizationMap(c));
        TencentMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.23, 121.47), 6));
        await(() -> !map.getMarkers().isEmpty());
        Marker marker = map.getMarkers().get(0);

        map.performMarkerClick(marker);

        // The tap must open the marker's info window, not only the bottom sheet.
        assertTrue(marker.isInfoWindowShown());
        // The map draws a shown window from the view that its info window adapter gives for the marker.
        View window = map.getInfoWindowAdapter().getInfoWindow(marker);
        assertEquals("Harbour Chamber", ((TextView) window.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void allowingLocationClosesThePurposeDialogAndGivesTheMapItsLocationSource() throws Exception {
        Activity activity = open(ChamberOrganizationMapActivity.class, c -> ChamberRouteUtils.goChamberOrganizationMap(c));
        Dialog purpose = answerLocation(activity, PackageManager.PERMISSION_GRANTED);

        assertFalse(purpose.isShowing());
        // locationSource is a private field of TencentMap, read by reflection. The check expects
        // the activity itself to be set as the map's location source once access is granted.
        Field source = TencentMap.class.getDeclaredField("locationSource");
        source.setAccessible(true);
        assertSame(activity, source.get(((MapView) activity.findViewById(R.id.map)).getMap()));
    }

    @Test
    public void locationTapBeforeTheMapHasSetUpItsLocationStaysOpen() {
        // Grants location before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.Location);
        Activity activity = open(ChamberOrganizationMapActivity.class, c -> ChamberRouteUtils.goChamberOrganizationMap(c));

        // Tapped at once: the map sets up its location 500 ms after it opens.
        activity.findViewById(R.id.iv_location).performClick();
        // idle runs only main-looper tasks already due, so the delayed location setup has not run
        // when the click is handled. The test passes if the early tap leaves the activity running.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }

    @Test
    public void denyingLocationClosesThePurposeDialog() {
        Activity activity = open(ChamberOrganizationMapActivity.class, c -> ChamberRouteUtils.goChamberOrganizationMap(c));
        assertFalse(answerLocation(activity, PackageManager.PERMISSION_DENIED).isShowing());
    }

    /** Waits for the map's location request and its purpose dialog (title and purpose in words), then answers it as the system would; gives the dialog. */
    private static Dialog answerLocation(Activity activity, int result) {
        // The permission request is made after the screen opens, so it is awaited before the
        // dialog is read.
        await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        Dialog purpose = ShadowDialog.getLatestDialog();
        assertTrue(purpose instanceof PurposeDialog && purpose.isShowing());
        View words = purpose.getWindow().getDecorView();
        // The dialog text must match these English words exactly, both title and purpose.
        assertTrue(shown(findText(words, "Location permission")) && shown(findText(words, "Used to find your city and what is near you")));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all set to the same value, as the system reports
        // one entry for each.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // On a grant, the shadow application is also told the permissions are held, so later
            // permission checks agree with the reported result.
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Runs what the result handler posted to the main looper, such as closing the dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return purpose;
    }
}
