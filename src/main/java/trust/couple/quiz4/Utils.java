/*
 * Builds the quiz content from the data.xml resource into Trivia objects, each holding questions
 * with answers and sorted results. The list is cached in a static field. getTriviasList parses on
 * first use, while loadData reparses and replaces the cache whenever it is called. parseWelcome
 * reads the root's text attribute from the same file separately. The init flag is a one-time
 * marker that initMessages sets and isMessagesInit reads.
 */
package trust.couple.quiz4;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.SAXException;

public class Utils {
	private static ArrayList<Trivia> trivias;
	private static boolean init;

	public static class Action {
		public static final int ALL = 0;
		public static final int CONTINIUE = 1;
		public static final int RANDOM = 2;
	}
	
	public static class MODE{
		public static final int START = 0;		
		public static final int CONTINUE = 1;		
	}

	static {
		init = false;
	}

	/**
	 * Sets the marker on the first call only, and the Context is not used.
	 */
	public static void initMessages(Context ctx) {

		if (init)
			return;

		init = true;
	}

	/**
	 * The first call parses; later calls return the same cached list, even one left partial by a
	 * failed parse.
	 */
	public static ArrayList<Trivia> getTriviasList() {
		if (trivias == null) {
			loadData();
		}
		return trivias;
	}

	/**
	 * Returns null if reading or parsing fails, because welcome keeps its initial value.
	 */
	public static String parseWelcome() {
		InputStream is = Utils.class.getResourceAsStream("data.xml");
		String welcome = null;		
		try {
			BlaXmlDocument doc = new BlaXmlDocument(is);
			is.close();

			welcome = doc.getRootElement().getAtribute("text").getValue();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {			
			e.printStackTrace();
		}
		return welcome;
	}

	public static boolean isMessagesInit() {
		return init;
	}

	public static void loadData() {
		// The list is assigned before parsing, so an IOException or SAXException leaves it empty
		// or holding the trivias added so far, never null.
		trivias = new ArrayList<Trivia>();
		InputStream is = Utils.class.getResourceAsStream("data.xml");
		try {
			BlaXmlDocument doc = new BlaXmlDocument(is);
			is.close();

			List<Element> triviaElements = doc.getRootElement().getElements(
					"Trivia");

			for (Element triviaElement : triviaElements) {
				Trivia trivia = new Trivia(triviaElement
						.getAtribute("text").getValue(), triviaElement
						.getAtribute("icon").getValue());

				List<Element> descritpionElements = triviaElement
						.getElements("Description");
				// Only the first Description is used, and a trivia without one never has
				// setDescription called.
				if (descritpionElements != null
						&& descritpionElements.size() > 0) {
					trivia.setDescription(descritpionElements.get(0)
							.getAtribute("text").getValue());
				}

				List<Element> questionElements = triviaElement
						.getElements("Question");

				ArrayList<Question> questions = new ArrayList<Question>();
				for (Element questionElement : questionElements) {
					Question q = new Question();

					q.setRightAnswer(questionElement
							.getAtribute("answer").getValue());
					q.setQuestionText(questionElement
							.getAtribute("text").getValue());

					List<Element> answerElements = questionElement
							.getElements("Answer");
					for (Element answerElement : answerElements) {
						q.addAnswer(new Answer(answerElement
								.getAtribute("text").getValue(),
								answerElement.getAtribute("score")
										.getValue()));
					}
					questions.add(q);
				}

				List<Element> resultElements = triviaElement
						.getElements("Result");
				ArrayList<Result> results = new ArrayList<Result>();
				for (Element result : resultElements) {
					// A non-numeric score throws NumberFormatException, which neither catch
					// handles, so it leaves loadData.
					int score = Integer.parseInt(result
							.getAtribute("score").getValue());
					results.add(new Result(result.getAtribute("hint")
							.getValue(), result.getAtribute("text")
							.getValue(), score));
				}

				// Results are put in the natural order that Result defines before being attached.
				Collections.sort(results);
				trivia.setQuestions(questions);
				trivia.setResults(results);

				// A trivia is added only after all its questions and results are built, so one
				// that fails partway is not added.
				trivias.add(trivia);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {			
			e.printStackTrace();
		}
	}
}
