/*
 * Static bridge between the game's script layer and Android. init stores one activity and its
 * system services in static fields. The other methods use them to read device, memory, storage and
 * network facts, show dialogs and progress, open URLs or files, and pass lifecycle, account, pay
 * and role calls to the platform SDK. sendMsgToPhone routes JSON commands by "func_name" to exit
 * or role reporting. sdkInit registers notifiers that send login, logout, switch and exit results
 * back through QXHelper as numeric codes. init must run first, and sdkInit before login, pay or
 * exit, because their results come back only through the notifiers sdkInit registers.
 */
package org.cocos2dx.lua;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.youwanuc.Extend;
import com.youwanuc.Payment;
import com.youwanuc.Platform;
import com.youwanuc.Sdk;
import com.youwanuc.User;
import com.youwanuc.entity.GameRoleInfo;
import com.youwanuc.entity.OrderInfo;
import com.youwanuc.entity.UserInfo;
import com.youwanuc.notifier.ExitNotifier;
import com.youwanuc.notifier.InitNotifier;
import com.youwanuc.notifier.LoginNotifier;
import com.youwanuc.notifier.LogoutNotifier;
import com.youwanuc.notifier.PayNotifier;
import com.youwanuc.notifier.SwitchAccountNotifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Locale;

import org.json.JSONObject;

public class AppHelper {
	
    /**
     * Log tag used by the two connectivity checks.
     */
    private static final String TAG = "Cocos2dxActivity";
        
    protected static PowerManager.WakeLock mWakeLock = null;
    protected static ActivityManager activityManager = null;
    protected static ConnectivityManager cManager = null;
    private static TelephonyManager mTelMgr = null;
    
    /**
     * The one activity shared by every method that needs a Context, starts an activity or builds a
     * dialog; set by init and read later without a null check.
     */
    private static Activity mContext = null;
    
    private static boolean accelerometerEnabled = false;

    private static Handler handler;
    private static final int HANDLER_SHOW_DIALOG = 1;
    /**
     * Returned by getCocos2dxPackageName; it starts as "cocos2d" until setStorageName replaces it.
     */
    private static String storageName = "cocos2d";
    private static String packageName;

    /**
     * Created on the first showProgress call and reused after that. hideProgress only hides it, so
     * a later showProgress shows the same instance again with its title and message overwritten.
     */
    private static ProgressDialog mProgressDialog;
    
    /**
     * Must run before any other method; nearly all of them read mContext, activityManager,
     * cManager or mTelMgr without a null check.
     */
    public static void init(Activity activity){
		mContext = activity;
		// The services are looked up once here and cached; every later query goes through these
		// cached references.
		activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
		cManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    mTelMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);    
    }
	
	public static Activity getsActivity(){
		return mContext;
	}
	
    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }
    
    public static String getFilesDir(){
    	return mContext.getFilesDir().toString();
    }
    public static String getCacheDir(){
    	return mContext.getCacheDir().toString();
    }
    public static String getExternalCacheDir(){
    	return mContext.getExternalCacheDir().toString();
    }
    public static String getExternalFilesDir(){
    	return mContext.getExternalFilesDir(null).toString();
    }
    
    /**
     * Returns storageName, not the Android package name of the app.
     */
    public static String getCocos2dxPackageName()
    {
        return storageName;
    }
    
    public static void setStorageName(String name) {
    	storageName = name;
    }
        
    public static void terminateProcess()
    {
        // Ends the process at once, so no further activity lifecycle callbacks run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    public static void finishActivity(){
        mContext.finish();
    }
    public static long getAvailableMemory(){
    
        ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryinfo);
        // availMem is in bytes, and the shift by 10 turns it into kilobytes: for example,
        // 2147483648 bytes >> 10 gives 2097152.
        return memoryinfo.availMem>>10;
    }
    public static boolean isLowMemory(){
        
        ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryinfo);
        // The system sets this flag when available memory falls to or below its low-memory
        // threshold.
        return memoryinfo.lowMemory;
    }
    public static long getThreshold(){
        ActivityManager.MemoryInfo memoryinfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryinfo);
        // The threshold is also in bytes and is shifted to kilobytes in the same way as
        // getAvailableMemory.
        return memoryinfo.threshold>>10;
    }
    public static int getMemoryUsage(){
        
        int pid = android.os.Process.myPid();
        int[] list = {pid};
        // A one-element pid array makes the result hold exactly one entry, so index 0 is this
        // process; getTotalPss reports kilobytes.
        Debug.MemoryInfo[] infoList = activityManager.getProcessMemoryInfo(list);        
        Debug.MemoryInfo meminfo = infoList[0];
        return meminfo.getTotalPss();
    }
    
    public static String getSDcardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    
    public static String getInstallPath(){
    	// Any exception, including one thrown because init has not run yet, leaves the result as
    	// the empty string.
    	String path="";
    	try{
    		path = mContext.getFilesDir().getAbsolutePath();
    	}catch(Exception e){}
    	return path;
    }
    
    public static boolean is3GConnected(){
    	@SuppressWarnings("deprecation")
		NetworkInfo networkInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    	boolean val = false;
    	if(networkInfo != null){
    		if(networkInfo.isConnected()){
    			val = true;
    		}else{
    			val = false;
    		}
    	}else{
    		val = false;
    	}
    	Log.d(TAG,"is3GConnected:"+val);
    	return val;
    }
    
    public static boolean isWiFiConnected(){
    	@SuppressWarnings("deprecation")
		NetworkInfo networkInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    	boolean val = false;
    	if(networkInfo != null){
    		if(networkInfo.isConnected()) {
    			val = true;
    		} else {
    			val = false;
    		}
    	} else {
    		val = false;
    	}
    	Log.d(TAG,"isWiFiConnected:"+val);
    	return val;    	
    }
    
    // Checks for an available network; when offline, offers to open the system settings or quit
    public static boolean isNetwork() {
    	// getActiveNetworkInfo gives null when no network is active.
    	NetworkInfo networkinfo=cManager.getActiveNetworkInfo();
    	if(networkinfo==null||!networkinfo.isAvailable())
    	{
    //async display
    		new Handler(Looper.getMainLooper()).post(new Runnable() {
    			public void run() {	
		    		AlertDialog.Builder ab=new AlertDialog.Builder(mContext);
		    		ab.setMessage("\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u672a\u951f\u65a4\u62f7\u951f\u65a4\u62f7,\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
		    		// The positive button opens the system Settings screen with request code 0, so
		    		// any result goes to the activity's onActivityResult.
		    		ab.setPositiveButton("\u951f\u65a4\u62f7\u951f\u65a4\u62f7",new OnClickListener(){
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				Intent intent=new Intent(Settings.ACTION_SETTINGS);	
		    				mContext.startActivityForResult(intent,0);	
		    			}
		    		});  		
		    		// The negative button ends the whole process through System.exit(0).
		    		ab.setNegativeButton("\u951f\u527f\u7b79\u62f7", new OnClickListener() {
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) 
		    			{
			    			System.exit(0);    				
			    		}
			    	});
		    		ab.show();
    			}
    		});
    		return false;  
    	}
    	else
    	{
    		return true;
    	}
    }
    
    public static String getPhoneState(){
		String BRAND = android.os.Build.BRAND;
		String MODEL = android.os.Build.MODEL;
		int SDK_version = android.os.Build.VERSION.SDK_INT;

		// For example, brand "acme", model "X1" and SDK level 30 give "acme X1,30".
		return BRAND + " " + MODEL + "," + SDK_version;
    }
    
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public static String getSerialNumber(){
		 Log.i("sdk do getSerialNumber","6");
		 String serial = "";
		 // Build.SERIAL exists only from API 9. On older devices the empty string is returned,
		 // even though the log line prints "0000".
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			 serial = android.os.Build.SERIAL;
			 Log.i("sdk do getSerialNumber","" + serial);
		 }
		 else{	    	
			 Log.i("sdk do getSerialNumber","0000");
		 }
		 return serial;
    }
    
    public static String getMacAddress() {
    	try {
            // Tries eth1 before wlan0. If neither exists or it has no hardware address, a fixed
            // address is returned, and the same value is returned on SocketException.
            NetworkInterface netInterface = NetworkInterface.getByName("eth1");  
            if(netInterface == null)
            	netInterface = NetworkInterface.getByName("wlan0"); 
            if(netInterface == null)
            	return "02:00:00:00:00:02";
            byte[] macAddr = netInterface.getHardwareAddress();  
            if(macAddr == null)
            	return "02:00:00:00:00:02";
            StringBuffer macBuf = new StringBuffer();  
            // Each byte becomes two uppercase hex digits and a colon, and negative bytes print
            // unsigned: bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is then removed
            // to give "0A:FF".
            for (byte tmp : macAddr){  
            	macBuf.append(String.format("%02X:", tmp));  
            }  
            // The length check stops deleteCharAt from running on an empty buffer when the
            // hardware address has zero bytes.
            if (macBuf.length() > 0){  
            	macBuf.deleteCharAt(macBuf.length()-1);  
            }      
            return macBuf.toString();  
        } catch (SocketException e) {
        	e.printStackTrace();
        	return "02:00:00:00:00:02";
        }
    }
    
	public static String getPhoneName(){
		return android.os.Build.MODEL;
	}
    
    // Recursively deletes everything under path, then path itself
	public static boolean deleteDirectory(File path) {
		if ( path.exists() )
		{
			File[] files = path.listFiles();
			// listFiles gives null for a plain file or an unreadable directory; in that case true
			// is returned at once and nothing is deleted.
			if(files == null){
				return true;
			}
			for(int i=0; i<files.length; i++)
			{
				if ( files[i].isDirectory() )
				{
					// The results of the recursive calls and of the child deletes are ignored.
					// Only the final path.delete() decides the return value, and it fails if any
					// child is still there.
					deleteDirectory( files[i] ) ;
		        }
				else
		        {
					files[i].delete();
		        }
		    }
		}
		return( path.delete() );
	}
	
	public static boolean isExternalStorageAvailable(){

		boolean result = false;
	    try {
	        String state = Environment.getExternalStorageState();
	        boolean mExternalStorageAvailable = false;
	        boolean mExternalStorageWriteable = false;
	        if (Environment.MEDIA_MOUNTED.equals(state)) {
	            // We can read and write the media
	            mExternalStorageAvailable = mExternalStorageWriteable = true;
	        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	            // We can only read the media
	            mExternalStorageAvailable = true;
	            mExternalStorageWriteable = false;
	        } else {
	            // We cannot read and write in SDcard
	            mExternalStorageAvailable = mExternalStorageWriteable = false;
	        }
	        // True only for MEDIA_MOUNTED; a card mounted read-only reports false because it is
	        // not writeable.
	        result = mExternalStorageAvailable && mExternalStorageWriteable;
	        
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
	    return result;
	}
	
	public static long getExternalStorageSize(){
		 return 0;
	}
	
	public static boolean restartPackage(){
		try {
			// If getLaunchIntentForPackage gives null, the addFlags call throws and the catch
			// returns false.
			Intent i = mContext
					.getPackageManager()
					.getLaunchIntentForPackage(
							mContext.getPackageName());
			// CLEAR_TOP brings the launch activity to the front and finishes any activities above
			// it in the task.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mContext.startActivity(i);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}		
	}
	
	public static boolean gotoURL(String url){
		try{
			String str = url;
			if(!url.startsWith("http://")&&!url.startsWith("https://"))
				str="http://"+url;
			Uri uri = Uri.parse(str);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			mContext.startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return true;
	}
    
    public static int updatePackage(String url, String version){
    	return -1;
    }    
    
    public static int showInstallConfirmDialog(String cachePath, String InstallMessage){
    	return -1;
    }
    
   
    public static String getSDKReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetworkOperator() {
        // The cached TelephonyManager from init answers all four telephony getters.
        return mTelMgr.getNetworkOperator();
    }
    
    public static String getNetworkOperatorName() {
        return mTelMgr.getNetworkOperatorName();
    }
    
    public static String getLine1Number() {
        return mTelMgr.getLine1Number();
    }
    
    public static String getPhoneIMEI() {
        return mTelMgr.getDeviceId();
    }
    
    public static String getConnectionState() {
    	
    	NetworkInfo networkinfo=cManager.getActiveNetworkInfo();
    	String ret = "";
    	// Missing or unavailable active networks map to "NO_NETWORK"; Wi-Fi maps to "WIFI"
    	// whatever its subtype, and types other than Wi-Fi or mobile map to "CANNOT_DETECT".
    	if(networkinfo==null||!networkinfo.isAvailable())
    	{
    		ret = "NO_NETWORK" ;
    	}
    	else
    	{
    		int netType = networkinfo.getType();
    		int subNetType = networkinfo.getSubtype();
    		if(netType == ConnectivityManager.TYPE_WIFI){
    				   ret = "WIFI";
    		}else if(netType == ConnectivityManager.TYPE_MOBILE){
				   // Mobile networks are labelled by subtype. For example, a mobile network with
				   // subtype NETWORK_TYPE_UMTS returns "UMTS".
				   switch (subNetType) {
					   case TelephonyManager.NETWORK_TYPE_CDMA:
						   ret = "CDMA";
						   break;
					   case TelephonyManager.NETWORK_TYPE_EDGE:
						   ret = "EDGE";
						   break;
					   case TelephonyManager.NETWORK_TYPE_EHRPD:
						   // Newer subtype constants are compile-time ints, so the case can match
						   // on any device. The label is given only when the running API level
						   // defines the type, and older devices get "UNKNOWN"; for example, EHRPD
						   // on API 10 returns "UNKNOWN".
						   ret = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? "EHRPD" : "UNKNOWN";
						   break;
					   case TelephonyManager.NETWORK_TYPE_EVDO_0:
						   ret = "EVDO_0";
						   break;
					   case TelephonyManager.NETWORK_TYPE_EVDO_A:
						   ret = "EVDO_A";
						   break;
					   case TelephonyManager.NETWORK_TYPE_GPRS:
						   ret =  "GPRS";
						   break;
					   case TelephonyManager.NETWORK_TYPE_HSPA:
						   ret =  "HSPA";
						   break;
					   case TelephonyManager.NETWORK_TYPE_HSDPA:
						   ret =  "HSDPA";
						   break;
					   case TelephonyManager.NETWORK_TYPE_HSPAP:
						   ret =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ? "HSPAP" : "UNKNOWN";
						   break;
					   case TelephonyManager.NETWORK_TYPE_HSUPA:
						   ret =  "HSUPA";
						   break;
					   case TelephonyManager.NETWORK_TYPE_IDEN:
						   ret =  "IDEN";
						   break;
					   case TelephonyManager.NETWORK_TYPE_LTE:
						   ret =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? "LTE" : "UNKNOWN";
						   break;
					   case TelephonyManager.NETWORK_TYPE_UMTS:
						   ret =  "UMTS";
						   break;
					   // NETWORK_TYPE_UNKNOWN and any unlisted subtype share this branch. The
					   // cases written after it still match by value, because case order does not
					   // affect which case is chosen.
					   case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					   default:
						   ret =  "UNKNOWN";
						   break;
					   case TelephonyManager.NETWORK_TYPE_1xRTT:
						   ret =  "1xRTT";
						   break;
					   case TelephonyManager.NETWORK_TYPE_EVDO_B:    	    				    
						   ret =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? "EVDO_B" : "UNKNOWN";
						   break;
				   }
			   }else{
				   ret = "CANNOT_DETECT";
			   }      	  
    	}
    	return ret;
    }

    public static int tx_getSP() {
    	return 0;
    }
    
    public static int tx_getNetworkType() {
    	return 0;
    }
    
    
    public static boolean isTablet(){
        
        Configuration config = mContext.getResources().getConfiguration();    
        // The size bits are compared with LARGE, so both large and xlarge screens count as
        // tablets, while normal and small screens do not.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)  
            >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    
    public static void showProgress(final String title,final String message,final boolean indeterminate,final boolean cancelable){
        // The dialog work is posted to the main looper, so callers may be on any thread.
        // Exceptions inside, such as one from a finishing activity, are dropped without a log.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    if(mProgressDialog == null)
                        mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.setTitle(title);
                    mProgressDialog.setMessage(message);
                    mProgressDialog.setIndeterminate(indeterminate);
                    mProgressDialog.setCancelable(cancelable);
                    mProgressDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }    
   
    public static void hideProgress(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    // Calling hideProgress before any showProgress does nothing.
                    if(mProgressDialog == null)
                        return;
                    mProgressDialog.hide();
                } catch (Exception e) {
                }
            }
        });
    }
   

    public static void setWindowBrightness(final float brightness){

        getsActivity().runOnUiThread(new Runnable(){

         public void run(){
             try{
                 Window window = getsActivity().getWindow();
                 WindowManager.LayoutParams lp = window.getAttributes();
                 float screenBrightness = brightness;
                 // A negative value maps to BRIGHTNESS_OVERRIDE_NONE, which gives control back to
                 // the system brightness. Values from 0 to 1 set this window's own brightness, so
                 // 0.5 gives about half brightness.
                 if(brightness<0){
                     screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                 }                 
                 lp.screenBrightness = screenBrightness;  
                 window.setAttributes(lp);
             }catch(Exception e){
                 Log.i("lua setWindowBrightness", e.toString());
             }
         }});
    }
    
    
    public static String collectLogCat()
      {
        String result = "";
        try
        {
          StringBuilder logcatBuffer = new StringBuilder();
          // "logcat -d" dumps the current log buffer and exits, so the read loop ends instead of
          // blocking.
          Process process = Runtime.getRuntime().exec("logcat -d");
          BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
      
          int counter = 0;
          String line;
          while((line = bufferedReader.readLine()) != null)
          {
            logcatBuffer.append(line);
            // Only the first 32 lines are kept. readLine strips line breaks, so the lines are
            // joined with no separator: "a" and "b" become "ab".
            if(++counter >= 32)
              break;
          }
          bufferedReader.close();
          process.destroy();
      
          result = logcatBuffer.toString();
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        return result;
      }
      
    public static void openArchiveFile(String filepath, String mime){
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the viewer start in its own task; the file path is wrapped as a file
            // URI with the MIME type the caller gives.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(filepath)), mime);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

public static void sendMsgToPhone(String json) {
	
	try {
		Log.d("AppHelper", "sendMsgToPhone : " + json);
		// Invalid JSON throws here and is caught below. An empty object "{}" returns without doing
		// anything.
		final JSONObject dataInfos = new JSONObject(json);
		if (dataInfos == null || dataInfos.length() <= 0)
			return;
		Log.i("GameLog", "sendMsgToPhone:" + dataInfos.toString());
		// A missing "func_name" throws JSONException, which is caught; names that match no branch
		// are ignored.
		String func_name = dataInfos.getString("func_name");
		if (func_name.equals("QX_exit_game")) {
			exitGame();
		} else if (func_name.equals("QX_createrole")) {
			Log.i("创建角色信息：","上传开始");
			// Role creation passes isCreate = true to sendExtraData, while entering a server and
			// levelling up both pass false.
			biCreateRole(dataInfos);
		} else if (func_name.equals("QX_enter_server")) {
			Log.i("进入服务器信息：","上传开始");
			biEnterServer(dataInfos);
		} else if (func_name.equals("QX_levelup")) {
			Log.i("角色升级信息：","上传开始");
			biLevelUp(dataInfos);
		}
			
	} catch (Exception e) {
		e.printStackTrace();
	}
}



//隐藏导航栏
public static void hideNavigationBar() {
    try {
        View v = getsActivity().getWindow().getDecorView();
        if (v == null) {
            return;
        }
        // The LAYOUT flags keep content laid out as if the bars were hidden, so the layout does
        // not jump when they show. IMMERSIVE_STICKY lets a swipe show the bars for a short time
        // before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        v.setSystemUiVisibility(uiOptions);
    } catch (Exception e) {
        Log.i("hideNavigationBar","failed!");
        e.printStackTrace();
    }
}
//隐藏导航栏
public static void hideNavigation() {
	try {
        // Same flags as hideNavigationBar; the only difference is that this one writes no log line
        // on failure.
        View v = getsActivity().getWindow().getDecorView();
        if (v == null) {
            return;
        }
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        v.setSystemUiVisibility(uiOptions);
    } catch (Exception e) {
        e.printStackTrace();
    }

}

public static void sdkInit() {
	try {
		// Landscape is set and every notifier is registered before Sdk.onCreate runs. An exception
		// partway through skips the rest of the registrations and onCreate.
		Platform.getInstance().setIsLandScape(true);
		Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// Every notifier callback calls hideNavigation again, so the bars are hidden once
				// more when each SDK flow returns.
				hideNavigation();
				Log.i("GameLog", "SDK初始化成功");
			}

			@Override
			public void onFailed(String code, String message) {
				hideNavigation();
				Log.i("GameLog", "SDK初始化失败:" + code + "," + message);
			}
		});

		Platform.getInstance().setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo userInfo) {
				hideNavigation();
				Log.i("GameLog", "SDK登录成功，获取到用户信息:" + userInfo.getUID()
						+ ","
						+ Extend.getInstance().getChannelType() + ","
						+ userInfo.getUserName());
				
				// The string is built as
				// "uid:<uid>|user_name:<name>|comsdk_token:<token>|comsdk_time:|channel_type:<type>|".
				// The time field is always empty, and the string goes to QXHelper with code 117.
				String msgInfo = "";
                msgInfo += "uid:" + userInfo.getUID() + "|";
                msgInfo += "user_name:" + userInfo.getUserName() + "|";
                msgInfo += "comsdk_token:" + userInfo.getToken() + "|";
                msgInfo += "comsdk_time:" + "|";
                msgInfo += "channel_type:" + Extend.getInstance().getChannelType() + "|";
                QXHelper.doLoginCallback(117, msgInfo); 
			}

			public void onCancel() {
				hideNavigation();
				Log.i("GameLog", "登录取消");
				// Login cancel is reported as 113 and login failure as 111, both with an empty
				// message.
				QXHelper.doLoginCallback(113, "");
			}

			public void onFailed(String message, String description) {
				hideNavigation();
				Log.i("GameLog", "登录失败");
				QXHelper.doLoginCallback(111, "");
			}
		});

		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
			public void onSuccess() {
				hideNavigation();
				Log.i("GameLog", "登出成功");
				// Logout success sends code 120 and logout failure sends 121.
				QXHelper.doLogoutCallback(120, "");
			}

			public void onFailed(String message, String description) {
				hideNavigation();
				Log.i("GameLog", "SDK登出失败:" + message + ","
						+ description);
				QXHelper.doLogoutCallback(121, "");
			}
		});
		Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			public void onSuccess(UserInfo userInfo) {
				hideNavigation();
				Log.i("GameLog", "切换成功");
				// A successful account switch sends the same code 120 as a logout success, and the
				// new user info is not passed on. Switch cancel and switch failure only write a
				// log line.
				QXHelper.doLogoutCallback(120, "");
			}

			public void onCancel() {
				hideNavigation();
				Log.i("GameLog", "SDK取消切换");
			}

			public void onFailed(String message, String description) {
				hideNavigation();
				Log.i("GameLog", "SDK切换失败:" + message + ","
						+ description);
			}
		});
		// Pay results are only logged; nothing is sent back to the game through QXHelper.
		Platform.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				hideNavigation();
				Log.i("GameLog", "SDK支付成功:" + sdkOrderID + "," + cpOrderID + ","
						+ extrasParams);
			}

			@Override
			public void onCancel(String cpOrderID) {
				hideNavigation();
				Log.i("GameLog", "SDK取消支付:" + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String description) {
				hideNavigation();
				Log.i("GameLog", "SDK支付失败:" + cpOrderID + "," + message + "," + description);
			}
			
		});
		Platform.getInstance().setExitNotifier(new ExitNotifier(){
			@Override
			public void onSuccess(){
				hideNavigation();
				Log.i("GameLog", "SDK退出成功:");
				// Exit success sends code 142; exit failure is only logged.
				QXHelper.doExitCallback(142, "");
			}
			
			@Override
			public void onFailed(String message, String description){
				hideNavigation();
				Log.i("GameLog", "SDK退出失败:" + message + ","
						+ description);
			}
		});
		
		Sdk.getInstance().onCreate(mContext);
	} catch (Exception e) {
		e.printStackTrace();
	}
}
    
    public static void login() {
    	// The SDK login is run on the UI thread; its result comes back through the login notifier
    	// set in sdkInit.
    	mContext.runOnUiThread(new Runnable(){
			public void run(){
				try {
					User.getInstance().login(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	});
    }

    public static void logout() {
    	mContext.runOnUiThread(new Runnable(){
			public void run(){
				try {
					User.getInstance().logout(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	});
    }
    
    public static void QXpay(String serverName, String moneyName, String roleName, String description, int amount, int price,int rid,int sid,int chargeId ) {
		
    	// The role info uses fixed level "1" and VIP "1", and amount is used as the balance. rid
    	// and sid become strings, so sid 7 gives server ID "7".
    	GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(""+sid);
		gameRole.setServerName(serverName);
		gameRole.setGameRoleName(roleName);
		gameRole.setGameRoleID(""+rid);
		gameRole.setGameUserLevel("1");
		gameRole.setVipLevel("1");
		gameRole.setGameBalance(""+amount);
		gameRole.setPartyName("");
		
		OrderInfo order = new OrderInfo();
		// description is used as both the CP order ID and the extras value. Unlike login, this
		// call is not moved to the UI thread.
		order.setCpOrderID(description);
		order.setGoodsName(moneyName);
		order.setCount(amount);
		order.setAmount(price);
		order.setGoodsID(""+chargeId);
		order.setExtrasParams(description);
		Payment.getInstance().pay(mContext, order, gameRole);
    }

    public static void exitGame() {
    	mContext.runOnUiThread(new Runnable(){
			public void run(){
				try {
					// When the platform shows its own exit dialog, exitGameSure runs and its
					// result comes back as code 142 through the exit notifier. Otherwise code 144
					// is sent directly.
					if(Platform.getInstance().isShowExitDialog()){
            			exitGameSure();
            		}else{
            			QXHelper.doExitCallback(144, "");
            		}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	});
    }
    
    public static void exitGameSure() {
        Sdk.getInstance().exit(mContext);
    }
      public static void getPhoneId() {
          // The serial is pushed to QXHelper.getPhoneId instead of being returned; below API 9 an
          // empty string is sent.
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

              String serialName = android.os.Build.SERIAL;
              Log.i("LMLMLMserialName1",""+serialName);
              QXHelper.getPhoneId(serialName);
          } else {
              Log.i("LMLMLMserialName2","");
              QXHelper.getPhoneId("");
          }
      }
    
	
	
    
    //======================以前的方法，没用了==========================
    public static void initQXCustomer(String strOpenid, String strToken) {
    }
    public static void DestroyQXCustomer() {
    }
    public static void loginQXCustomer(String playername, String serverid, int chargeLevel, int  metalBranch, int roleId,int level,int vip,int roleCount) {

    }
    public static void logoutQXCustomer() {

    }
    public static void openQXCustomer(String strVersion, int code, int uType,int thirdPayVip) {
    	getsActivity().runOnUiThread(new Runnable(){

    		public void run(){
    			try {
	    		} catch (Exception e) {
	    			e.printStackTrace();
    			}}});
    }
	public static void openQXSVIPWin(String zoneid, int page, int roleID,int serverID) {
    }
    public static void openQXChatWin() {
    }
    public static void openQXQQWin() {
    }
    public static void QX_Load_Resource() {
    }
    public static void QX_Login_Game() {
    }
    
    
    public static void biCreateRole(final JSONObject dataInfos) {
    	// Posted to the UI thread with isCreate = true, so the SDK records this role as newly
    	// created.
    	mContext.runOnUiThread(new Runnable(){
			public void run(){
				try {
					sendExtraData(dataInfos, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	});
    }

    public static void biEnterServer(final JSONObject dataInfos) {
    	// Entering a server sends the same role data as level-up, with isCreate = false.
    	mContext.runOnUiThread(new Runnable(){
			public void run(){
				try {
					sendExtraData(dataInfos, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	});
    }

    public static void biLevelUp(final JSONObject dataInfos) {
    	mContext.runOnUiThread(new Runnable(){
			public void run(){
				try {
					sendExtraData(dataInfos, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	});
    }	
    //创建角色信息，有变化的需要重新调用
    public static void sendExtraData(JSONObject dataInfos, boolean isCreate) {
    	try {
    		// Every key read below is required: a missing one throws JSONException, and the whole
    		// upload is skipped. getInt also accepts numeric strings, so "35" reads as 35.
    		Log.i("GameLog", "sendExtraData:" + dataInfos.toString());
    		String serverId = dataInfos.getString("server_id");
			String serverName = dataInfos.getString("server_name");
			String gameRoleName= dataInfos.getString("role_name");
			String gameRoleId = dataInfos.getString("role_id");
			int gameUserLevel = dataInfos.getInt("role_lv");
			int gameBalance = dataInfos.getInt("role_yuanbao");
			int professionId = dataInfos.getInt("role_jobId");
			String profession = dataInfos.getString("role_job");
			String gameRoleGender = dataInfos.getString("role_sex");
			int vipLevel = dataInfos.getInt("role_vip");
			int gameRolePower = dataInfos.getInt("role_fight");
			String roleCreateTime = dataInfos.getString("createTime");
			String friendlist = dataInfos.getString("friendlist");

			int partyId = dataInfos.getInt("partyId");
			String partyName = dataInfos.getString("partyName");
			int partyRoleId = dataInfos.getInt("partyRoleId");
			String partyRoleName = dataInfos.getString("partyRoleName");
			
			GameRoleInfo gameRole = new GameRoleInfo();
			gameRole.setServerID(serverId);
			gameRole.setServerName(serverName);
			gameRole.setGameRoleName(gameRoleName);
			gameRole.setGameRoleID(gameRoleId);
			// Numbers are turned back into strings for GameRoleInfo; for example, role_lv 35
			// becomes "35".
			gameRole.setGameBalance(String.valueOf(gameBalance));
			gameRole.setVipLevel(String.valueOf(vipLevel));
			gameRole.setGameUserLevel(String.valueOf(gameUserLevel));
			gameRole.setPartyName(partyName);
			gameRole.setRoleCreateTime(roleCreateTime);
			gameRole.setPartyId(String.valueOf(partyId));
			gameRole.setGameRoleGender(gameRoleGender);
			gameRole.setGameRolePower(String.valueOf(gameRolePower));
			gameRole.setPartyRoleId(String.valueOf(partyRoleId));
			gameRole.setPartyRoleName(partyRoleName);
			gameRole.setProfessionId(String.valueOf(professionId));
			gameRole.setProfession(profession);
            gameRole.setFriendlist(friendlist);

			Log.i("创建角色信息：","上传=========");
			// isCreate tells the SDK whether this call records a new role or updates an existing
			// one.
			User.getInstance().setGameRoleInfo(mContext, gameRole, isCreate);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    public static void onStart() {
        // Each lifecycle forwarder passes the stored activity to the SDK, so each must be called
        // from the matching Activity callback after init.
        Sdk.getInstance().onStart(mContext);
    }

    public static void onRestart() {
        Sdk.getInstance().onRestart(mContext);
    }

    public static void onPause() {
        Sdk.getInstance().onPause(mContext);
    }

    public static void onResume() {
        Sdk.getInstance().onResume(mContext);
    }

    public static void onStop() {
        Sdk.getInstance().onStop(mContext);
    }

    public static void onDestroy() {
        Sdk.getInstance().onDestroy(mContext);
    }

    public static void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the SDK, including results from activities this class
        // started with startActivityForResult.
        Sdk.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
    }
    public static void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults){
        // Both branches do the same thing, so the SDK is initialized once whatever the permission
        // result. AppActivity's flag stops a second init. An empty grantResults (an interrupted
        // request) counts as denied.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if(!AppActivity.getSDKInitState()){
                Sdk.getInstance().init(mContext, "PRODUCT_CODE_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER");
                AppActivity.setSDKInitState(true);
            }
    }else{
            if(!AppActivity.getSDKInitState()){
                Sdk.getInstance().init(mContext, "PRODUCT_CODE_PLACEHOLDER", "PRODUCT_KEY_PLACEHOLDER");
                AppActivity.setSDKInitState(true);
            }
        }
}
public static void uploadNode(Activity activity, String eventCode, String eventParams){
    // Uses the activity the caller passes in, not the one stored by init.
    Extend.getInstance().uploadNode(activity, eventCode, eventParams);
}
	/**
	 * Implemented in the app's native library, which must be loaded before this is called, or the
	 * JVM throws UnsatisfiedLinkError.
	 */
	private native static void nativeSetPaths(String apkPath);
}
