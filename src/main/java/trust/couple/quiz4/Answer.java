/*
 * Holds one answer's text and score; the score is parsed from a string, so non-numeric text throws
 * NumberFormatException.
 */
package trust.couple.quiz4;

/**
 * This class is intended to store answer on question,
 * answer text and score for answer
 *
 */
public class Answer {
	/**
	 * Answer text
	 */
	public String text;
	/**
	 * Score for this answer
	 */
	public int score;
	
	public Answer(String text, String score){
		this.text = text;
		this.score = Integer.parseInt(score);
	}
}
