/*
 * Extends the QWAdView ad view, passing both constructors straight to the parent. prepareAd
 * catches and discards any Throwable from the parent, so a failed ad preparation does not reach
 * the caller.
 */
package trust.couple.quiz4;

import android.content.Context;
import android.util.AttributeSet;

import com.qwapi.adclient.android.requestparams.AnimationType;
import com.qwapi.adclient.android.requestparams.DisplayMode;
import com.qwapi.adclient.android.requestparams.MediaType;
import com.qwapi.adclient.android.requestparams.Placement;
import com.qwapi.adclient.android.view.AdEventsListener;
import com.qwapi.adclient.android.view.QWAdView;
import com.qwapi.adclient.android.view.QWAdViewException;

public class MyQWAdView extends QWAdView{

	public MyQWAdView(Context context, AttributeSet attrs) throws QWAdViewException {
		super(context, attrs);
	}

	public MyQWAdView(Context c, String i, String k, 
			MediaType mediaType, Placement placement, DisplayMode displayMode, int adSpaceHeight, 
			AnimationType animationType, AdEventsListener adEventsListener, boolean testMode) {
		super(c, i, k, mediaType, placement, displayMode, adSpaceHeight, animationType,
				adEventsListener, testMode);
	}
	
	public void prepareAd() {
		try{
			// Catching Throwable also swallows Errors, not only exceptions.
			super.prepareAd();
		}
		catch(Throwable e){
			// do nothing
		}
	}
}
