/*
 * Static helpers for Unity game code, all working on UnityPlayer.currentActivity, which must
 * therefore be set before any call. GetKeyHash hashes the app's first signing certificate into
 * uppercase SHA1 hex, ShowToast posts a short toast to the UI thread, and RedirectUrl opens a URL
 * through a view intent.
 */
package com.renvitix.unityextend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UnityExtendActivity extends UnityPlayerActivity {

	// Returns the SHA1 fingerprint of the app's signing certificate
	public static String GetKeyHash() {
		try {
			PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
			String packageName = UnityPlayer.currentActivity.getPackageName();
			PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

			Signature[] signatures = info.signatures;
			// Only the first signature is hashed. An empty array logs an error and returns null,
			// and so does an unknown package name.
			if (signatures.length != 0) {
				Signature sig = signatures[0];
				return computeFingerPrint(sig.toByteArray());
			} else {
				Log.e("GetKeyHash error", "null");
				return null;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("GetKeyHash error", "NameNotFoundException e");
		}
		return null;
	}

	@SuppressLint("DefaultLocale")
	private static String computeFingerPrint(byte[] certificate) {
		String generatePrint = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA1");
			digest.update(certificate);
			byte[] b = digest.digest();
			for (int i = 0; i < b.length; i++) {
				// Masking with 0xff reads the byte as unsigned, so -1 becomes 255, which gives
				// "ff". A single-digit value such as 10 gives "a", which gets a leading zero. This
				// keeps two characters per byte, so SHA1's 20 bytes give 40 hex digits.
				String h = Integer.toString(b[i] & 0xff, 16);
				if (h.length() == 1) {
					generatePrint += "0";
				}
				generatePrint += h;
			}
			return generatePrint.toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// If SHA1 is unavailable, the empty string is returned rather than null.
		return generatePrint;
	}

	public static void ShowToast(final String str) {
		// The game calls this from its own thread, which has no message loop: toast on the UI thread.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(UnityPlayer.currentActivity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void RedirectUrl(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri contentUrl = Uri.parse(url);
		intent.setData(contentUrl);
		// ACTION_VIEW lets the system choose a handler for the URI's scheme. If no app can handle
		// it, startActivity throws ActivityNotFoundException.
		UnityPlayer.currentActivity.startActivity(intent);
	}

}
