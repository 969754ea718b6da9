/*
 * Reports loading progress to a UI-thread Handler while Utils.initMessages runs on a second thread
 * started here. Each tick it sleeps, posts the current total in a Bundle under "total", then sets
 * total to 100 if Utils reports messages ready, or adds one otherwise. It loops until
 * setState(STATE_DONE) is called, which Main's handler does after receiving 100.
 */
package trust.couple.quiz4;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ProgressThread extends Thread {
    // Class constants defining state of the thread
    final static public int STATE_DONE = 0;
    final static int STATE_RUNNING = 1;

    // Time between updates in ms
    long mSleepInterval;
    
    Context mContext;

    // Message handler on the UI thread that receives the progress
    Handler mHandler;

    // Thread state
    int mState;

    // Counter
    int total;
    
    // Constructor with an argument that specifies Handler on main thread
    // to which messages will be sent by this thread.

    public ProgressThread(Handler h, Context c) {
        mHandler = h;
        // Default of 100 ms; setUpdateInterval can change it before start, and Main uses 50.
        mSleepInterval = 100;
        mContext = c;
    }

    // Override the run() method that will be invoked automatically when 
    // the Thread starts.  Do the work required to update the progress bar on this
    // thread but send a message to the Handler running on the UI thread to
    // perform the update.
    public void run() {
         mState = STATE_RUNNING;   
         total = 0;
         new Thread(new Runnable() {
			
			public void run() {
				Utils.initMessages(mContext);
			}
		}).start();

         while (mState == STATE_RUNNING) {
              // Sleep to slow down the loop
              try {
                   Thread.sleep(mSleepInterval);
              } catch (InterruptedException e) {
                   Log.e("ERROR", "Thread Interrupted");
              }
              // Send message (with current value of total as data) to Handler on UI thread
              // so that it can update the progress bar.

              Message msg = mHandler.obtainMessage();
              Bundle b = new Bundle();
              b.putInt("total", total);
              msg.setData(b);
              mHandler.sendMessage(msg);
              
              // The message is sent before this check, so the value 100 reaches the handler on the
              // next tick, one interval after loading is detected.
              if( Utils.isMessagesInit()) {
            	total = 100;
            	continue;
              }
              total++;        // Count up
         }
    }

    // Set current state of thread (use state=ProgressThread.STATE_DONE to stop thread)
    public void setState(int state) {
         mState = state;
    }

    public void setUpdateInterval(long duration){
    	mSleepInterval = duration;
    }
}
