/*
 * Robolectric tests that drive the app's screens in turn: Main, AllTriviasActivity, FrameActivity
 * and ResultActivity. Each test builds an activity from an intent and clicks its views, then reads
 * the next started intent from the activity's shadow. Screens pass the chosen quiz to each other
 * as the "TRIVIA" index into Utils' shared trivia list, and the result screen also gets "SCORE".
 * The expected texts and scores depend on the contents of data.xml: trivia 0 has three questions
 * and trivia 1 has two.
 */
package trust.couple.quiz4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each job as a user runs it, through the app's own activities. Utils keeps its trivia list and
 * init flag for the whole run, so every test starts from freshly loaded data with loading done.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {
	/**
	 * Application context, fetched again before each test.
	 */
	private Context app;

	@Before
	public void freshData() {
		app = RuntimeEnvironment.getApplication();
		// Reloading undoes changes left on the shared list, such as the trivia that
		// firstQuestionDecidesTheMode appends.
		Utils.loadData();
		Utils.initMessages(app);
	}

	/**
	 * The index must be valid in Utils' trivia list, because each screen looks the trivia up by
	 * this extra.
	 */
	private static Intent withTrivia(Class<?> cls, int trivia) {
		return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("TRIVIA", trivia);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Robolectric removes the returned intent from the shadow's queue, so each call gives the
	 * following start, or null once none is left.
	 */
	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** Checks each answer index in turn and presses Next after it. */
	private static void answer(Activity quiz, int... choices) {
		// Each choice is passed as a radio button id. The test that goes back expects id 1 after
		// choosing answer 1, which shows that answer indexes serve as button ids.
		for (int choice : choices) {
			((RadioGroup) quiz.findViewById(R.id.rgGroup1)).check(choice);
			quiz.findViewById(R.id.btn_forward1).performClick();
		}
	}

	@Test
	public void welcomeShowsDataTextAndOpensTheList() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher must be Main, or the welcome checks below test the wrong screen.
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
		Main main = Robolectric.buildActivity(Main.class, launch).setup().get();
		assertTrue(text(main, R.id.howto_text).startsWith("Welcome! Pick a quiz"));

		// Without a "TRIVIA" extra this button opens the list; with one, the same button starts
		// the quiz, as descriptionStartsTheQuizOfThatTrivia shows.
		main.findViewById(R.id.btn_all).performClick();
		assertEquals(AllTriviasActivity.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void loadingDialogClosesOnceMessagesAreReady() throws Exception {
		// The private static flag is reset through reflection so Main sees loading as unfinished
		// and shows its dialog again.
		Field init = Utils.class.getDeclaredField("init");
		init.setAccessible(true);
		init.set(null, false);

		Robolectric.buildActivity(Main.class).setup();
		// The last dialog shown; loading may already have closed it.
		BlaProgressDialog dialog = (BlaProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle());

		// Polls for up to 200 × 25 ms = 5 s. The sleep gives the loading thread time to run, and
		// idle() runs the work it posted to the paused main looper; without idle() the dialog
		// would never be dismissed.
		for (int i = 0; i < 200 && dialog.isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
		assertEquals(100, dialog.getProgress());
		assertTrue(Utils.isMessagesInit());

		// Resumed again while loading is unfinished: still one progress thread, stopped at 100.
		init.set(null, false);
		// Main is created and started but not resumed, so onResume can be called by hand a set
		// number of times.
		Main main = Robolectric.buildActivity(Main.class).create().start().get();
		main.onResume();
		// Waits up to 200 × 5 ms = 1 s for the first round of loading to finish.
		for (int i = 0; i < 200 && !Utils.isMessagesInit(); i++) {
			Thread.sleep(5);
		}
		// The flag is cleared again before the second resume, and initMessages then finishes
		// loading. Any thread that kept running would show up in the check below.
		init.set(null, false);
		main.onResume();
		Utils.initMessages(app);
		for (int i = 0; i < 200 && progressThreadsAlive(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progressThreadsAlive());
	}

	private static boolean progressThreadsAlive() {
		// getAllStackTraces only lists live threads. The extra isAlive() check also skips a thread
		// that ends during the scan.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof ProgressThread && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void listShowsEachTriviaAndOpensTheTappedOne() {
		AllTriviasActivity list = Robolectric.buildActivity(AllTriviasActivity.class).setup().get();
		ListView items = (ListView) list.findViewById(R.id.itemsList);
		// One row for each of the two trivias in data.xml.
		assertEquals(2, items.getChildCount());
		assertEquals("Are you a good listener?",
				((TextView) items.getChildAt(1).findViewById(R.id.trvianame_txt)).getText().toString());
		assertNotNull(((ImageView) items.getChildAt(1).findViewById(R.id.trivia_icon)).getDrawable());

		// A recycled row is filled again for its new position.
		View row = items.getAdapter().getView(0, items.getChildAt(1), items);
		assertEquals("Love trivia", ((TextView) row.findViewById(R.id.trvianame_txt)).getText().toString());

		// Tapping a row opens Main with that position as "TRIVIA", so the description is shown
		// first, not the quiz.
		items.performItemClick(items.getChildAt(1), 1, 1);
		Intent started = next(list);
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("TRIVIA", -1));
	}

	@Test
	public void descriptionStartsTheQuizOfThatTrivia() {
		// With a "TRIVIA" extra, Main shows that trivia's description in place of the welcome
		// text.
		Main main = Robolectric.buildActivity(Main.class, withTrivia(Main.class, 1)).setup().get();
		assertTrue(text(main, R.id.howto_text).startsWith("Two everyday scenes."));

		main.findViewById(R.id.btn_all).performClick();
		Intent started = next(main);
		assertEquals(FrameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("TRIVIA", -1));
	}

	@Test
	public void quizMovesOnOnlyWithAChoiceAndKeepsItOnBack() {
		FrameActivity quiz = Robolectric.buildActivity(FrameActivity.class, withTrivia(FrameActivity.class, 0))
				.setup().get();
		RadioGroup group = (RadioGroup) quiz.findViewById(R.id.rgGroup1);
		assertEquals("On which day is Valentine's Day?", text(quiz, R.id.questionText));
		// The group holds one child more than the question's three answers.
		assertEquals(1 + 3, group.getChildCount());
		assertEquals("1/3", text(quiz, R.id.message_index));
		assertTrue(quiz.findViewById(R.id.QWAd) instanceof MyQWAdView);

		// Next does nothing while no answer is checked, so the counter stays at 1/3.
		quiz.findViewById(R.id.btn_forward1).performClick();
		assertEquals("1/3", text(quiz, R.id.message_index));

		answer(quiz, 1);
		assertEquals("2/3", text(quiz, R.id.message_index));
		assertEquals("Which metal marks a 25th wedding anniversary?", text(quiz, R.id.questionText));

		// Going back restores the earlier choice as the checked button.
		quiz.findViewById(R.id.btn_back1).performClick();
		assertEquals("1/3", text(quiz, R.id.message_index));
		assertEquals(1, group.getCheckedRadioButtonId());
	}

	@Test
	public void gradedQuizCountsRightAnswers() {
		FrameActivity quiz = Robolectric.buildActivity(FrameActivity.class, withTrivia(FrameActivity.class, 0))
				.setup().get();
		// A result of 66 matches two right answers out of three: 2 × 100 / 3 with integer
		// division.
		answer(quiz, 1, 1, 2);

		Intent result = next(quiz);
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(66, result.getIntExtra("SCORE", -1));
		assertEquals(0, result.getIntExtra("TRIVIA", -1));
		// The quiz finishes itself, so Back from the result screen does not return to it.
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void scoredQuizSumsChosenScoresOverTheMaximum() {
		FrameActivity quiz = Robolectric.buildActivity(FrameActivity.class, withTrivia(FrameActivity.class, 1))
				.setup().get();
		// In scored mode the result is the sum of the chosen answers' scores, as a percentage of
		// the highest sum possible.
		answer(quiz, 0, 1);
		assertEquals(75, next(quiz).getIntExtra("SCORE", -1));
	}

	@Test
	public void firstQuestionDecidesTheMode() {
		// The first question has one answer, scored 0. The second scores its answers 0 and 5, and
		// both expect "1" as the right answer. Choosing 0 and then 1 misses the first right answer
		// and hits the second. Grading therefore gives 1 of 2 = 50, while summing scores would
		// give 5 of 5 = 100.
		Question plain = new Question();
		plain.setRightAnswer("1");
		plain.addAnswer(new Answer("right", "0"));
		Question scored = new Question();
		scored.setRightAnswer("1");
		scored.addAnswer(new Answer("right", "0"));
		scored.addAnswer(new Answer("wrong", "5"));
		ArrayList<Question> questions = new ArrayList<Question>();
		questions.add(plain);
		questions.add(scored);
		Trivia mixed = new Trivia("mixed", "none.png");
		mixed.setQuestions(questions);
		// The trivia is appended to the shared list, so its index is size − 1. freshData reloads
		// the list before the next test.
		Utils.getTriviasList().add(mixed);

		FrameActivity quiz = Robolectric.buildActivity(FrameActivity.class,
				withTrivia(FrameActivity.class, Utils.getTriviasList().size() - 1)).setup().get();
		answer(quiz, 0, 1);
		// Graded right or wrong: one of two right, though the scores would give 100.
		assertEquals(50, next(quiz).getIntExtra("SCORE", -1));
	}

	@Test
	public void resultShowsTheBandAndTriesAgain() {
		// A score of 66 falls in trivia 0's "Not bad" band.
		Intent intent = withTrivia(ResultActivity.class, 0).putExtra("SCORE", 66);
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
		assertEquals("Not bad", text(result, R.id.resultText));
		assertEquals("You know most of it already.", text(result, R.id.resultTextHint));

		result.findViewById(R.id.btn_tryagain).performClick();
		assertEquals(AllTriviasActivity.class.getName(), next(result).getComponent().getClassName());
	}

	@Test
	public void bandIsTheHighestThresholdBelowTheScoreElseTheFirst() {
		// Scores of 0 and 50 both land in the first band: 0 has no threshold below it, and 50
		// stays in the lowest band.
		assertEquals("Keep learning", resultText(0, 0));
		assertEquals("Keep learning", resultText(0, 50));
		// data.xml lists this trivia's bands out of order; they are sorted by threshold.
		assertEquals("A good listener", resultText(1, 75));
	}

	private static String resultText(int trivia, int score) {
		Intent intent = withTrivia(ResultActivity.class, trivia).putExtra("SCORE", score);
		return text(Robolectric.buildActivity(ResultActivity.class, intent).setup().get(), R.id.resultText);
	}

	@Test
	public void leavingSavesProgressAndFinishingClearsIt() {
		ActivityController<FrameActivity> controller =
				Robolectric.buildActivity(FrameActivity.class, withTrivia(FrameActivity.class, 0)).setup();
		FrameActivity quiz = controller.get();
		// The settings store keeps the current question index and the chosen answers across pause
		// and recreation.
		SettingsService settings = SettingsService.getInstance(app);
		answer(quiz, 1);
		((RadioGroup) quiz.findViewById(R.id.rgGroup1)).check(2);

		// Pausing saves the index of the current question (1) and every chosen answer in question
		// order, each followed by a colon, including the one checked but not yet confirmed.
		controller.pause();
		assertEquals(1, settings.getMessageIndex());
		assertEquals("1:2:", settings.loadAnswers());

		// Recreated as after rotation or process death (fresh data): the quiz goes on where it was.
		Utils.loadData();
		controller.recreate();
		quiz = controller.get();
		assertEquals("2/3", text(quiz, R.id.message_index));
		assertEquals(2, ((RadioGroup) quiz.findViewById(R.id.rgGroup1)).getCheckedRadioButtonId());
		// Next confirms the restored choice 2. Answering the third question then ends the quiz,
		// and the pause that follows leaves index 0 and no saved answers.
		quiz.findViewById(R.id.btn_forward1).performClick();
		answer(quiz, 2);
		controller.pause();
		assertEquals(0, settings.getMessageIndex());
		assertEquals("", settings.loadAnswers());
	}
}
