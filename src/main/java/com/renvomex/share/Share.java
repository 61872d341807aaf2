package com.renvomex.share;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public class Share  {
	public static void Picture(String screenshotPath, String message) {
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("*/*");
		share.putExtra(Intent.EXTRA_TEXT, message);
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenshotPath));
		UnityPlayer.currentActivity.startActivity(share);
	}
}
