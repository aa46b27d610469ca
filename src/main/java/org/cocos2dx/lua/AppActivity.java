/*
 * Android's entry activity for the game. onCreate gives the activity to AppHelper, runs
 * AppHelper.sdkInit and asks for READ_PHONE_STATE. Every later lifecycle callback, the permission
 * answer and each activity result then go to the matching static AppHelper method. AppHelper.init
 * runs first so that AppHelper holds this activity, which QXHelper reads back through
 * getsActivity, before any other call. The static sdkInitState flag outlives any single activity
 * instance.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The activity Android starts: binds AppHelper and the channel SDK, and hands them its lifecycle. */
public class AppActivity extends Cocos2dxActivity {

    private static final int REQUEST_READ_PHONE_STATE = 1;

    // Set once the SDK is initialised, so a second permission answer does not init it again.
    private static boolean sdkInitState = false;

    /**
     * The field is static, so it survives activity recreation; AppTestCase clears it through
     * setSDKInitState before each test.
     */
    public static boolean getSDKInitState() {
        return sdkInitState;
    }

    public static void setSDKInitState(boolean state) {
        sdkInitState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.init(this);
        // The channel SDK's own init is not made here: the tests see it logged only after the
        // permission answer.
        AppHelper.sdkInit();
        // Any answer to this request, even an empty one from a cancelled request, leads to the SDK
        // being initialised, as AppActivityTest shows.
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppHelper.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppHelper.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        // AppHelper is told before super.onDestroy, the reverse of the other callbacks, so its
        // teardown runs before the base class runs its own.
        AppHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppHelper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppHelper.onActivityResult(requestCode, resultCode, data);
    }
}
