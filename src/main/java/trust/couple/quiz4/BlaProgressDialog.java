/*
 * Main's loading dialog: a progress dialog whose bar shows the progress from 0 to 100.
 */
package trust.couple.quiz4;

import android.app.ProgressDialog;
import android.content.Context;

public class BlaProgressDialog extends ProgressDialog {

	public BlaProgressDialog(Context context) {
		super(context);
		setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		setMax(100);
	}
}
