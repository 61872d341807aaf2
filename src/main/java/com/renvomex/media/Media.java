/*
 * Static helpers, called from Unity, that open another app, a social profile, a web link or a
 * store listing through view intents on the current activity. Most methods try a native route
 * first and fall back to a browser URL or the store when it throws. Errors raised inside a
 * fallback are not caught, except in OpenStore, which prints them.
 */
package com.renvomex.media;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public class Media  {
	public static void OpenApplication(String appname, String namespace) {
		try {
			// Any exception here, such as no launch intent for the package, hands off to the store
			// listing for the same package name.
			UnityPlayer.currentActivity.startActivity(UnityPlayer.currentActivity.getPackageManager().getLaunchIntentForPackage(namespace));
		}
		catch(Exception e) {
			OpenStore(appname, namespace);
		}
	}
	
	public static void OpenFacebook(String pagename) {
		try { 
			// This only checks whether the app is installed: a missing package throws and sends
			// the user to the web page instead.
			UnityPlayer.currentActivity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+ pagename)));
			
		} catch (Exception e) {
			UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fb.com/"+ pagename)));
		}
	}
	
	public static void OpenInstagram(String pagename) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/"+pagename));
			// Pinning the package makes the start throw when the app is absent, which triggers the
			// plain web fallback.
			intent.setPackage("com.instagram.android");
			UnityPlayer.currentActivity.startActivity(intent);
		}
		catch(Exception ex) {
			UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/"+ pagename)));
		}
	}
	 
	public static void OpenLink(String weblink) {
		UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weblink)));
	} 
	
	public static void OpenStore(String appname, String namespace) {
	    try {
	        Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.setData(Uri.parse("market://details?id="+namespace));
			UnityPlayer.currentActivity.startActivity(intent);
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	    }
	} 
	
	public static void OpenTwitter(String userid, String screenname) {
		try {
			UnityPlayer.currentActivity.getPackageManager().getPackageInfo("com.twitter.android", 0);
			// The app URI uses the user id while the web fallback uses the screen name, so callers
			// must pass both.
			UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("twitter://user?user_id="+userid)));
		} catch (Exception e) {
			UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.twitter.com/"+ screenname)));
		}
	}
	 
	public static void OpenYoutube(String id) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/"+id));
			intent.setPackage("com.google.android.youtube");
			UnityPlayer.currentActivity.startActivity(intent);
		}
		catch(Exception ex) {
			UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/"+ id)));
		}
	}  
}
