/*
 * One quiz read from data.xml: its name, icon path (a class resource beside Utils), description,
 * questions and result bands.
 */
package trust.couple.quiz4;

import java.util.ArrayList;

/**
 * Holds one quiz's data as mutable state. The name and icon are fixed when it is built, while the
 * description, the questions and the result bands are filled in later through setters.
 */
public class Trivia {
	private String name;
	private String icon;
	private String description;
	/**
	 * Both lists start empty, so an unfilled trivia gives empty lists rather than null. The
	 * getters return these same list objects, so adding to a returned list changes the trivia
	 * itself.
	 */
	private ArrayList<Question> questions = new ArrayList<Question>();
	private ArrayList<Result> results = new ArrayList<Result>();

	public Trivia(String name, String icon) {
		this.name = name;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ArrayList<Question> getQuestions() {
		return questions;
	}

	public void setQuestions(ArrayList<Question> questions) {
		this.questions = questions;
	}

	public ArrayList<Result> getResults() {
		return results;
	}

	public void setResults(ArrayList<Result> results) {
		this.results = results;
	}
}
