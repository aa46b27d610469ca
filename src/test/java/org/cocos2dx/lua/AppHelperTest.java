/*
 * Checks AppHelper's static helpers for device, storage, memory, network, intents, window and log
 * against Robolectric's shadows. Each test sets a shadow's state, calls AppHelper and asserts on
 * the result or on what the activity started or showed. AppHelper works on the activity that
 * AppTestCase started, so intents and dialogs land on that activity's shadow. Anything posted to
 * the main thread appears only after idle().
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppHelperTest extends AppTestCase {

    @Test
    public void deviceFacts() {
        ShadowBuild.setBrand("abc");
        ShadowBuild.setModel("x1");
        // Build.SERIAL is a static final field, so it is set by reflection.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SN42");
        // Expected as brand, a space and model, then a comma and a further field that the test
        // does not set.
        assertEquals("abc x1,35", AppHelper.getPhoneState());
        assertEquals("SN42", AppHelper.getSerialNumber());
        AppHelper.getPhoneId();
        // The serial reaches Lua bare, without the "code|" prefix that the callbacks carry.
        assertEquals(Arrays.asList("getPhoneId(SN42)"), lua());

        // READ_PHONE_STATE is granted to the application before the TelephonyManager reads below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setLine1Number("13800000000");
        shadowOf(telephony).setNetworkOperator("46000");
        shadowOf(telephony).setNetworkOperatorName("carrier");
        assertEquals(Arrays.asList("860000000000001", "13800000000", "46000", "carrier"), Arrays.asList(
                AppHelper.getPhoneIMEI(), AppHelper.getLine1Number(), AppHelper.getNetworkOperator(),
                AppHelper.getNetworkOperatorName()));
        // The MAC address is not set here, so only its form is checked: uppercase hex pairs joined
        // by colons.
        assertTrue(AppHelper.getMacAddress().matches("[0-9A-F]{2}(:[0-9A-F]{2})*"));
    }

    @Test
    public void storage() throws Exception {
        File tree = new File(AppHelper.getFilesDir(), "patch");
        assertTrue(new File(tree, "res/img").mkdirs());
        assertTrue(new File(tree, "res/img/a.png").createNewFile());
        // Removes the nested tree, file included, and answers true; a second call on the
        // now-missing directory answers false.
        assertTrue(AppHelper.deleteDirectory(tree));
        assertFalse(tree.exists());
        assertFalse(AppHelper.deleteDirectory(tree));

        // Only a read-write mount counts as available; MEDIA_MOUNTED_READ_ONLY does not.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(AppHelper.isExternalStorageAvailable());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(AppHelper.isExternalStorageAvailable());
    }

    @Test
    public void memoryIsInKiB() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The helpers report kibibytes: 3221225472 / 1024 = 3145728, and 268435456 / 1024 =
        // 262144.
        info.availMem = 3221225472L;
        info.threshold = 268435456L;
        info.lowMemory = true;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        assertEquals(3145728, AppHelper.getAvailableMemory());
        assertEquals(262144, AppHelper.getThreshold());
        assertTrue(AppHelper.isLowMemory());
    }

    @Test
    public void connectionStateNamesTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network gives NO_NETWORK, Wi-Fi gives WIFI and mobile gives its subtype,
        // LTE here. Ethernet gives CANNOT_DETECT.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("NO_NETWORK", AppHelper.getConnectionState());
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals("WIFI", AppHelper.getConnectionState());
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals("LTE", AppHelper.getConnectionState());
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, 0));
        assertEquals("CANNOT_DETECT", AppHelper.getConnectionState());

        // The active network is still Ethernet here, so the Wi-Fi answer comes from the per-type
        // entries; a null mobile entry counts as not connected.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, 0));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue(AppHelper.isWiFiConnected());
        assertFalse(AppHelper.is3GConnected());
    }

    @Test
    public void offlineDialogOpensTheSettingsAndTheirResultReachesTheSdk() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, isNetwork answers false and posts an alert; idle() runs that
        // post so the dialog exists.
        assertFalse(AppHelper.isNetwork());
        idle();
        // The positive button leads to the system settings being started for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());

        // Result code 0 comes back through AppActivity.onActivityResult; the logged "0 0" also
        // shows that the settings screen was started with request code 0.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertTrue(messages("Sdk").contains("onActivityResult 0 0"));
    }

    @Test
    public void activityFinishesRestartsAndOpensUrlsAndFiles() {
        // Restarts by launching AppActivity with FLAG_ACTIVITY_CLEAR_TOP, which the test checks by
        // masking the flags.
        assertTrue(AppHelper.restartPackage());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        assertTrue(AppHelper.gotoURL("example.com"));
        assertEquals("http://example.com", shadowOf(activity).getNextStartedActivity().getDataString());

        AppHelper.openArchiveFile("/sdcard/update.zip", "application/zip");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "file:///sdcard/update.zip", "application/zip"),
                Arrays.asList(open.getAction(), open.getDataString(), open.getType()));

        AppHelper.finishActivity();
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill of the test's own pid rather than ending the JVM.
        AppHelper.terminateProcess();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void screenTabletBrightnessNavigationAndProgress() {
        // The default qualifiers count as a phone; the "large" screen size makes isTablet true.
        assertFalse(AppHelper.isTablet());
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(AppHelper.isTablet());

        // 0.5 is applied as given; -3 ends up as BRIGHTNESS_OVERRIDE_NONE.
        AppHelper.setWindowBrightness(0.5f);
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
        AppHelper.setWindowBrightness(-3f);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
                activity.getWindow().getAttributes().screenBrightness, 0f);

        AppHelper.hideNavigation();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking checks that all three flags are set and ignores any other flags on the decor
        // view.
        assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);

        // The dialog appears only after idle(); hideProgress dismisses that same dialog after
        // another idle().
        AppHelper.showProgress("Updating", "Please wait", true, false);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals("Updating", shadowOf((ProgressDialog) dialog).getTitle().toString());
        AppHelper.hideProgress();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void collectLogCatReturnsTheFirst32LinesOfTheLog() throws Exception {
        // Forty lines are logged so that the 32-line cut shows.
        for (int i = 0; i < 40; i++) {
            Log.i("GameLog", "line " + i);
        }
        // Reads the file that the robolectric.logging property names, so the run must set that
        // property to a path.
        List<String> log = Files.readAllLines(Paths.get(System.getProperty("robolectric.logging")));
        // Expected: the first 32 lines joined with no separator.
        assertEquals(String.join("", log.subList(0, 32)), AppHelper.collectLogCat());
    }

    /**
     * A connected NetworkInfo of the given type and subtype; 0 is used where the subtype does not
     * matter.
     */
    private static NetworkInfo network(int type, int subType) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true,
                NetworkInfo.State.CONNECTED);
    }
}
