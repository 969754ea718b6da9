/*
 * Keeps quiz progress in a private SharedPreferences file, reached through one lazily created
 * instance. It stores a message index, one favorite flag per message index, and a single string of
 * given answers. Each write commits before the method returns.
 */
package trust.couple.quiz4;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsService {

	private static final String PREFS_NAME = "bla_sexspecialist_settings";
	private static final String GIVEN_ANSWERS = "given_answers";
	private static final String INDEX_MESSAGE = "index_message";

	private static SettingsService mInstance;

	private SharedPreferences mSettings;

	/**
	 * Only getInstance calls this, so every caller shares the one preferences handle.
	 */
	private SettingsService(Context ctx) {
		mSettings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The Context given on the first call opens the preferences, and later calls ignore their
	 * argument.
	 */
	public static SettingsService getInstance(Context ctx) {
		if (mInstance == null) {
			mInstance = new SettingsService(ctx);
		}
		return mInstance;
	}

	public int getMessageIndex() {		
		// Returns 0 when no index has been saved yet.
		return mSettings.getInt(INDEX_MESSAGE, 0);				
	}
	
	public void saveMessageIndex(int value) {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putInt(INDEX_MESSAGE, value); // value to store
		editor.commit();
	}

	public void setFavoriteMessage(int index, boolean status) {
		SharedPreferences.Editor editor = mSettings.edit();
		// Each favorite is its own int entry keyed by the index in decimal. For example, marking
		// index 7 true stores 1 under key "7", and false stores 0 rather than removing the key.
		editor.putInt(index + "", status ? 1 : 0); // value to store
		editor.commit();
	}	

	public boolean isMessageFavorite(int index) {
		// An index that was never marked reads as 0, so it is not a favorite.
		int status = mSettings.getInt(index + "", 0);
		return status == 1;
	}

	/*--------------------------ANSWERS-----------------------------------------------*/
	public void saveAnswers(String answers) {
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putString(GIVEN_ANSWERS, answers);
		editor.commit();
	}
	
	public String loadAnswers(){
		// Returns an empty string when no answers have been saved.
		return mSettings.getString(GIVEN_ANSWERS, "");
	}

}
