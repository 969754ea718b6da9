/*
 * Runs one quiz for the trivia whose index arrives in the TRIVIA extra, showing one question at a
 * time as radio buttons and recording the chosen index on each Question. The forward button
 * advances only after an answer is picked. On the last question it computes a percentage and
 * starts ResultActivity. If the first question's answers all score zero, the quiz is graded right
 * or wrong against each right answer; otherwise the chosen answers' scores are summed. onPause
 * saves the index and answers through SettingsService, a recreated quiz reads them back, and
 * performEnd clears them.
 */
package trust.couple.quiz4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class FrameActivity extends Activity implements View.OnClickListener{
	
	private RadioGroup radioGroup;
	private TextView questionTextView;
	private ArrayList<Question> questions;
	private Question question;
    private int mIndex;
    private int messageLastIndex;
    private int triviaID;
    private int score = 0;
    private TextView messageIndexView;
    private SettingsService mSettings;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frame);
		radioGroup = (RadioGroup)findViewById(R.id.rgGroup1);
		questionTextView = (TextView)findViewById(R.id.questionText);
		mSettings = SettingsService.getInstance(getApplicationContext());
		
		// Defaults to the first trivia when no extra is present.
		triviaID = getIntent().getIntExtra("TRIVIA", 0);
		questions = Utils.getTriviasList().get(triviaID).getQuestions();
		
	    // Zero-based index of the final question, used for the n/total counter and to detect the
	    // end of the quiz.
	    messageLastIndex = questions.size()-1;
        messageIndexView = (TextView) findViewById(R.id.message_index);
        // Recreated after rotation or process death: carry on from the progress onPause saved.
        if (savedInstanceState != null) {
            mIndex = mSettings.getMessageIndex();
            loadAnswersAsString(questions, mSettings.loadAnswers());
        }

		showMesage();

		Button b = (Button) findViewById(R.id.btn_back1);
		b.setOnClickListener(this);
		b = (Button) findViewById(R.id.btn_forward1);
		b.setOnClickListener(this);
	}
	

    /**
     * Get maximum score for test/quiz
     * @return
     */
	private int getMaxScore(){
		// Adds each question's own score plus its highest answer score. For example, two questions
		// scoring 0 whose best answers score 3 and 5 give 8. A total of 0 is returned as 1 so the
		// percentage division does not divide by zero.
		int maxScore = 0;
		
		for(Question question : questions){
			int ansScore = 0;
			maxScore += question.getScore();
			for(Answer answer : question.getAnswers()){
				if ( ansScore < answer.score ){
					ansScore = answer.score;
				}
			}			
			maxScore += ansScore;
		}
		
		return maxScore == 0 ? 1 : maxScore;
	}
	
	/**
	 * Check current quiz is trivia or not
	 * @return true if quiz is trivia, false if it prof test  
	 */
	private boolean isTrivia (Question question){
		// An answer list with no nonzero score, including an empty one, counts as trivia.
		for(Answer answer : question.getAnswers()){
			if ( answer.score != 0)
				return false;
		}
		return true;
	}
	
	/**
	 * Perform actions which do at the end of test (call result activity)
	 */
	private void performEnd(){
		boolean isTrivia = false;
		
		// Only the first question decides the grading mode for the whole quiz; with no questions
		// it stays false.
		if ( questions.size() > 0 ){			
			isTrivia = isTrivia(questions.get(0));
		}
		
		
		//counting score
		for (Question question : questions) {
			// rightAnswer is one-based while givenAnswer is a zero-based button index, hence the
			// +1. Picking the second button (1) matches a rightAnswer of 2.
			if ( isTrivia )
				score += (question.getGivenAnswer()+1) == question.getRightAnswer() ? 1 : 0;
			else
				score += question.getAnswers().get(question.getGivenAnswer()).score;
		}
		
		Intent i = new Intent(this, ResultActivity.class);
		
        int maxScore = isTrivia ? questions.size() : getMaxScore(); 
        // Truncates to a whole percentage: 3 correct out of 4 trivia questions gives 75, and 5
        // points out of a maximum of 8 gives 62.
        score = (int) ((100.0 * score )/ maxScore );
        
		i.putExtra("SCORE", score);
		i.putExtra("TRIVIA", triviaID);
        // Resets the saved progress before leaving; finish() removes this screen from the back
        // stack.
        mSettings.saveMessageIndex(0);
        mSettings.saveAnswers("");
		startActivity(i);
		finish();		
	}
	
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back1:
                // Going back does not record the current selection; answers are stored only by
                // forward or onPause.
                if (mIndex > 0) {
                    mIndex--;
                    showMesage();
                }
                break;
            case R.id.btn_forward1:
            	// Radio button ids equal answer indices (see showMesage), so this is the answer
            	// index, or NO_ANSWER (-1) when nothing is checked. It is stored even then.
            	int answerID =  radioGroup.getCheckedRadioButtonId();
            	question.setGivenAnswer(answerID);
            	
            	// With no selection nothing else happens, so the user cannot move past an
            	// unanswered question.
            	if ( answerID != Question.NO_ANSWER )
            	{ 
            		//Last question
	            	if ( mIndex == messageLastIndex)
	            	{	            		
	            		performEnd();
	            		break;
	            	}else{
	            		mIndex++;
	                    showMesage();
	            	}
            	}
                break;
        }
    }

    protected void onPause() {
        super.onPause();
        // Save current index
        mSettings.saveMessageIndex(mIndex);
        // On any question but the last, the current choice is stored and answers 0..mIndex are
        // saved. On the last question the saved state is reset instead.
        if (mIndex != messageLastIndex) {
        	int answerID =  radioGroup.getCheckedRadioButtonId();
        	question.setGivenAnswer(answerID);
            mSettings.saveAnswers(getAnswersAsString(questions, mIndex));
        } else {
            // Mark this as "done"
            mSettings.saveMessageIndex(0);
            mSettings.saveAnswers("");
        }
    }
    
    /**
     * Builds colon-terminated values for questions 0 through mIndex inclusive; answers 2, 0 and -1
     * become "2:0:-1:".
     */
    private static String getAnswersAsString(ArrayList<Question> questions, int mIndex) {
		String res = "";
		for (int i = 0; i <= mIndex; i++) {
			res+= questions.get(i).getGivenAnswer()+":";
		}
		return res;
	}
    
    /**
     * Reads the getAnswersAsString format back onto the questions in order. It skips blank and
     * non-numeric pieces and ignores values beyond the question count.
     */
    private static void loadAnswersAsString(ArrayList<Question> questions, String saveAnswers) {
    	if ( saveAnswers != null ){
    		String [] answ = saveAnswers.split(":");
    		int index = 0;
    		for (int i = 0; i < answ.length; i++) {
    			if ( answ[i].trim().length() > 0 && index < questions.size())
    				try{
    					questions.get(index++).setGivenAnswer(Integer.parseInt(answ[i].trim()));
    				}catch (NumberFormatException e) {
    					
    				}
    		}    		
    	}
	}
    
    
 	private void showMesage() {
        if (messageIndexView != null) {
            messageIndexView.setText((mIndex + 1) + "/" + (messageLastIndex + 1));
        }
        
        // This field is assigned only here, so onClick and onPause always write the selection to
        // the question on screen.
        question = questions.get(mIndex);
        questionTextView.setText(question.getQuestionText());
        
        radioGroup.removeAllViews();
        // The question text view is put back inside the cleared group so it sits above the
        // options.
        radioGroup.addView(questionTextView);
        ArrayList<Answer> answers = question.getAnswers(); 
        for (int i = 0; i < answers.size(); i++) {
        	RadioButton rb = new SeparatedRadioButton(this);
            rb.setText(answers.get(i).text);
            rb.setLayoutParams(
            		new ViewGroup.LayoutParams(
            				ViewGroup.LayoutParams.FILL_PARENT, 
            				ViewGroup.LayoutParams.WRAP_CONTENT
            		));
            rb.setPadding(rb.getPaddingLeft(), rb.getPaddingTop() + 20, rb.getPaddingRight(), rb.getPaddingBottom() + 20);
            // Using the index as the view id is what makes getCheckedRadioButtonId return the
            // answer index.
            rb.setId( i );
            rb.setTextColor(getResources().getColor(R.color.color_answer));
            radioGroup.addView(rb);
        }
        
        // Restores an earlier choice; NO_ANSWER (-1) leaves nothing checked.
        radioGroup.check(question.getGivenAnswer());

        // Every time we show a new message, we want to start at the top.
        // Hiding and showing the scroll view again makes it drop its
        // remembered scroll position.
        View scrollView = findViewById(R.id.mainContainer);
        if ( scrollView != null){
	        scrollView.setVisibility(View.INVISIBLE);
	        scrollView.setVisibility(View.VISIBLE);
        }
	}

    private static class SeparatedRadioButton extends RadioButton{
    	
		public SeparatedRadioButton(Context context) {
			super(context);
		}

		/**
		 * Draws a faint 3-pixel gradient line along the top of each option, inset 25 pixels on
		 * each side, as a separator between answers.
		 */
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
			int[] gradientColor = {Color.LTGRAY,Color.RED};
            GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColor);
            grad.setBounds(25, 0, this.getWidth() - 25, 3);
            grad.setAlpha(100);
            grad.draw(canvas);
		};
	}
}
