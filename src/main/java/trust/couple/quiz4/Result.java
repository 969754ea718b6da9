/*
 * One result band of a trivia: the text and hint shown when the score is above its threshold.
 * Results sort by threshold, lowest first.
 */
package trust.couple.quiz4;

public class Result implements Comparable<Result> {
	private String hint;
	private String text;
	private int score;

	public Result(String hint, String text, int score) {
		this.hint = hint;
		this.text = text;
		this.score = score;
	}

	public String getHint() {
		return hint;
	}

	public String getText() {
		return text;
	}

	public int getScore() {
		return score;
	}

	public int compareTo(Result another) {
		return Integer.compare(score, another.score);
	}
}
