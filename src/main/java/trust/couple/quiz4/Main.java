/*
 * Entry screen. With no TRIVIA extra (read as -1) it loads data through Utils, shows the welcome
 * text, and its button opens the trivia list. With a trivia index it shows that trivia's
 * description, and its button starts the quiz. On resume, if Utils reports messages not yet
 * initialised and no ProgressThread is started yet, it starts one and shows a progress dialog that
 * a UI-thread handler updates and closes.
 */
package trust.couple.quiz4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Main extends Activity implements View.OnClickListener{
    private ProgressThread progressThread;
	private BlaProgressDialog progressDialog;
    private static final int PROGRESS_DIALOG = 0;
    
    private int triviaID;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Button b = (Button) findViewById(R.id.btn_all);
        b.setOnClickListener(this);
    	// The dialog is built once here and returned by onCreateDialog, so showDialog and
    	// dismissDialog act on this same instance.
    	progressDialog = new BlaProgressDialog(this);
        progressDialog.setTitle(getString(R.string.app_name));
        progressDialog.setMessage("Loading...");
        triviaID = getIntent().getIntExtra("TRIVIA", -1);
        TextView welcomeView = (TextView) findViewById(R.id.howto_text);
        if (triviaID < 0){
    		Utils.loadData();
    		welcomeView.setText(Utils.parseWelcome());
    	} else {
    		welcomeView.setText(Utils.getTriviasList().get(triviaID).getDescription());
    	}
        
        
      
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// A thread already started goes on after a pause; a second one would never be stopped.
		if( !Utils.isMessagesInit() && progressThread == null ) {
        	// Start the thread that will do the work.
        	progressThread = new ProgressThread(handler, getApplicationContext());
        	progressThread.setUpdateInterval(50);
        	progressThread.start();

        	// Show the dialog.
        	showDialog(Main.PROGRESS_DIALOG);
        }
	}

	/**
	 * Runs on the UI thread, where the dialog may be touched. When total reaches 100 it closes the
	 * dialog and stops the thread, whether loading finished or the counter simply climbed there.
	 */
	final Handler handler = new Handler() {
        public  void handleMessage(Message msg) {
             // Take the progress from the message and send to the dialog
             int total = msg.getData().getInt("total");
             progressDialog.setProgress(total);

             // Check to see if we're done.
             if (total >= 100) {
                  // Get rid of the dialog.
                  dismissDialog(Main.PROGRESS_DIALOG);

                  // Kill the progress thread.
                  progressThread.setState(ProgressThread.STATE_DONE);            
             }
        }
  };

    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch(id) {
		// Returns the prebuilt dialog instead of creating a new one; other ids fall through to the
		// default handling.
		case PROGRESS_DIALOG:
			dialog = progressDialog;
			break;		
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	public void onClick(View v) {
		Intent i;

		// The same -1 check as onCreate decides the destination: the trivia list, or the quiz for
		// the current trivia.
		if (triviaID < 0) {
			i = new Intent(this, AllTriviasActivity.class);
		} else  {
			i = new Intent(this, FrameActivity.class);
    		i.putExtra("TRIVIA", triviaID);
    	}
		startActivity(i);
	}
    
}
