/*
 * Holds one question's text, its answer options, its own score, the one-based number of the right
 * answer and the zero-based index of the picked answer, which starts as NO_ANSWER.
 */
package trust.couple.quiz4;

import java.util.ArrayList;

public class Question {
	public static final int NO_ANSWER = -1;
	private String questionText;
	private int rightAnswer;
	private ArrayList<Answer> answers;
	private int score;
	private int givenAnswer;
	
	public Question (){
		givenAnswer = NO_ANSWER;
		answers = new ArrayList<Answer>();
	}
	
	public ArrayList<Answer> getAnswers() {
		return answers;
	}
	
	
	/**
	 * Score and right answer arrive as strings and are parsed, so non-numeric input throws
	 * NumberFormatException.
	 */
	public void addScore(String score){
		this.score = Integer.parseInt(score);
	}
	
	public int getScore(){
		return score;
	}

	/**
	 * @param questionText the questionText to set
	 */
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}

	/**
	 * @return the questionText
	 */
	public String getQuestionText() {
		return questionText;
	}

	/**
	 * @return the rightAnswer
	 */
	public int getRightAnswer() {
		return rightAnswer;
	}

	/**
	 * @param rightAnswer the rightAnswer to set
	 */
	public void setRightAnswer(String rightAnswer) {
		this.rightAnswer = Integer.parseInt(rightAnswer);
	}

	public void addAnswer(Answer answer) {
		answers.add(answer);
	}

	public int getGivenAnswer() {
		return givenAnswer;
	}
	
	/**
	 * Takes a radio button index or -1; FrameActivity stores whatever is checked, including -1.
	 */
	public void setGivenAnswer(int givenAnswer) {
		this.givenAnswer = givenAnswer;
	}
	
	
}
