// Stand-in for the StartApp ad SDK, which is not rebuilt here: it lets the app run and shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}
}
