/*
 * Shows the outcome of a finished quiz. It reads the SCORE percentage and the TRIVIA index, picks
 * that trivia's result band, and shows the band's text and hint. Try again returns to the trivia
 * list.
 */
package trust.couple.quiz4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class ResultActivity extends Activity implements View.OnClickListener{

	private int score;
	private Trivia trivia;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_layout);
		score = getIntent().getIntExtra("SCORE", 0);
		int triviaID = getIntent().getIntExtra("TRIVIA", 0);
		trivia = Utils.getTriviasList().get(triviaID);
		
		TextView resultText = (TextView) findViewById(R.id.resultText);
		resultText.setText(getTextByScore());
		TextView resultTextHint = (TextView) findViewById(R.id.resultTextHint);
		resultTextHint.setText(getHint());

		View tryAgainBtn = findViewById(R.id.btn_tryagain);
		tryAgainBtn.setOnClickListener(this);
		
	}

	private CharSequence getHint() {
		ArrayList<Result> results = trivia.getResults();
		// Scans results from last to first and returns the first whose threshold is strictly below
		// the score: thresholds 0, 50, 80 with a score of 75 pick 50. If no threshold is below the
		// score, it falls back to the first result, which must exist.
		for (int i = results.size() - 1; i >= 0; i--) {
			if ( results.get(i).getScore() < score )
				return results.get(i).getHint();
		}
		
		return results.get(0).getHint();
	}

	/**
	 * Get message for result view 
	 * @return text message which should be displayed
	 */
	private String getTextByScore() {
		
		ArrayList<Result> results = trivia.getResults();
		// Same selection rule as getHint, returning the text instead.
		for (int i = results.size() - 1; i >= 0; i--) {
			if ( results.get(i).getScore() < score )
				return results.get(i).getText();
		}
		
		return results.get(0).getText();
	}


	public void onClick(View view) {
		Intent i  = new Intent(this, AllTriviasActivity.class);
		i.putExtra("MODE", Utils.MODE.START);

		startActivity(i);
		
	}
}
