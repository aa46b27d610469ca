/*
 * Drives one game start from end to end. It checks the permission request made in onCreate and
 * that the SDK initialises once, however many permission answers arrive. It also checks that a
 * signed-in account reaches Lua as a 117 callback and that each lifecycle step reaches the Sdk log
 * in order.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.youwanuc.User;
import com.youwanuc.entity.UserInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppActivityTest extends AppTestCase {

    @Test
    public void startInitialisesTheSdkOnceHandsItTheLifecycleAndSignsIn() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        assertEquals(0, Collections.frequency(messages("GameLog"), "SDK初始化成功"));

        // Empty arrays, as from a cancelled request, still trigger the single init.
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals(1, Collections.frequency(messages("GameLog"), "SDK初始化成功"));
        // Later answers, denied or granted, find the init flag already set and log no further
        // init.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, Collections.frequency(messages("GameLog"), "SDK初始化成功"));

        User.getInstance().setUserInfo(new UserInfo("42", "bob", "t"));
        AppHelper.login();
        // Traced: code 117, QXHelper's "|", then the account fields, each ending in "|";
        // comsdk_time is empty and channel_type is Extend's 0.
        assertEquals(Arrays.asList(
                "doLoginCallback(117|uid:42|user_name:bob|comsdk_token:t|comsdk_time:|channel_type:0|)"), lua());

        controller.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
        // init comes after onResume because it waits for the permission answer, not for onCreate.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "init PRODUCT_CODE_PLACEHOLDER",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onPause", "onStop",
                "onDestroy"), messages("Sdk"));
    }
}
