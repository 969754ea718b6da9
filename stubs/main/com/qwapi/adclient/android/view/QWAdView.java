/*
 * Stand-in for the ad SDK's banner view, which no registry serves and no ad service backs here.
 * It fetches nothing: prepareAd() shows a plain placeholder, a labelled solid bar, where the ad
 * would be.
 */
package com.qwapi.adclient.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;

public class QWAdView extends TextView {

	public QWAdView(Context context, AttributeSet attrs) throws QWAdViewException {
		super(context, attrs);
		prepareAd();
	}

	public QWAdView(Context c, String i, String k, MediaType mediaType, Placement placement,
			DisplayMode displayMode, int adSpaceHeight, AnimationType animationType,
			AdEventsListener adEventsListener, boolean testMode) {
		super(c);
		setMinHeight(adSpaceHeight);
		prepareAd();
	}

	public void prepareAd() {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}
}
