/*
 * Plays matches through Phone on a fresh launch before each test, then checks the score sheet, the
 * batting and bowling cards and the result against scores worked out by hand. The RUN field
 * carries special entries as well as runs: 20 opens the EXTRAS form, 30 the WICKET form and 40 the
 * RUNOUT form. The helpers wrap these entries and assume that the screen they type into is already
 * showing. SavedMatchTest reuses wicket and secondInnings.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/* Starting and scoring a match, each on a fresh launch whose record stores live in memory. */
public class ScoringTest {
	@Before
	public void launch() throws Exception {
		// Phone.start ends any MIDlet left running by the previous test, so each test begins on
		// the title screen.
		Phone.start(false);
	}

	/**
	 * Choice picks the way out: in the tests below, 1 shows as (B), 3 as (L) and 5 as (C) on the
	 * batting card. A null newBatsman is used only for the innings' last wicket, when no NEW
	 * BATSMAN form follows.
	 */
	static void wicket(int choice, String newBatsman) throws InterruptedException {
		Phone.run(30);
		Phone.type("CHOICE", choice);
		Phone.press("WCSUB");
		if (newBatsman != null) {
			Phone.type("NEW BATSMAN", newBatsman);
			Phone.press("DONE");
		}
	}

	/**
	 * In the extras test, choices 1 and 2 add no ball to the over and choice 3 does; the runs
	 * typed are added on top.
	 */
	static void extra(int choice, int runs) throws InterruptedException {
		Phone.run(20);
		Phone.type("CHOICE", choice);
		Phone.type("RUN", runs);
		Phone.press("EXSUB");
	}

	/* Aus open the second innings: Warner, Head, and Bumrah to bowl. */
	static void secondInnings() throws InterruptedException {
		Phone.press("2NDIN");
		Phone.type("STRIKER", "Warner");
		Phone.type("NON STRIKER", "Head");
		Phone.type("BOWLER", "Bumrah");
		Phone.press("SUBMIT");
	}

	/* On the RUNOUT form: one run, then the batsman named out at the striker's end; Gill comes in. */
	static void runOut(int who) throws InterruptedException {
		// Who 1 put out Rohit and 2 put out Virat, the order in which the openers were entered;
		// end 1 puts the new batsman on strike.
		Phone.type("WHO'S OUT", who);
		Phone.type("WHICH END", 1);
		Phone.type("RUN", 1);
		Phone.press("R-OK");
		Phone.type("FIELDER", "Smith");
		Phone.type("NEW BATSMAN", "Gill");
		Phone.press("DONE");
	}

	/* India make 4 / 0 in a 1-over, 1-wicket match; Aus open the chase. */
	static void chase() throws InterruptedException {
		Phone.newMatch("India", "Aus", 1, 1, "Rohit", "Virat", "Starc");
		// One four and five dots use up the single over's six balls, so the innings closes at 4 /
		// 0 without losing a wicket.
		for (int i = 0; i < 6; i++)
			Phone.run(i == 0 ? 4 : 0);
		Phone.shows("INN ENDS", "India  4 / 0");
		secondInnings();
	}

	@Test
	public void titleAndChoice() throws Exception {
		Phone.shows("MSCORER", "CRICKET SCORER");
		Phone.press("_START");
		Phone.press("Select");
		// Only New Match is listed, and Select with no choice typed leaves the menu as it is.
		assertEquals("Slect\n\n1. New Match", Phone.text());
		Phone.type("CHOICE", 2);                                     // not offered: nothing saved to resume
		Phone.press("Select");
		assertEquals("Slect\n\n1. New Match", Phone.text());
		Phone.type("CHOICE", 1);
		Phone.press("Select");
		Phone.shows("HELP");
		assertTrue(Phone.offers("START_"));
	}

	@Test
	public void newMatchAndRunsOffTheBat() throws Exception {
		Phone.press("_START");
		Phone.type("CHOICE", 1);
		Phone.press("Select");
		Phone.press("START_");
		Phone.type("TEAM 1", "India");
		Phone.type("TEAM 2", "Aus");
		Phone.type("MAX.WIC", 3);
		Phone.press("START");
		// With OVERS left empty, START clears the form instead of moving on to the match screen.
		assertEquals("", Phone.field("TEAM 1").getString());
		Phone.type("TEAM 1", "India");
		Phone.type("TEAM 2", "Aus");
		Phone.type("OVERS", 2);
		Phone.type("MAX.WIC", 3);
		Phone.press("START");
		Calendar c = Calendar.getInstance();
		Phone.shows("Match No: 1", "Date: " + c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-"
			+ c.get(Calendar.YEAR) % 100, "Team1: India", "Team2: Aus");
		Phone.press("MATCH");
		Phone.type("STRIKER", "Rohit");
		Phone.type("NON STRIKER", "Virat");
		Phone.type("BOWLER", "Starc");
		Phone.press("SUBMIT");
		Phone.run(4);
		Phone.run(1);
		// After the odd single Virat is on strike, and the striker is listed first.
		Phone.shows("India     5 / 0", "overs   0 . 2", "\n\nVirat   0 ( 0 ) \nRohit   5 ( 2 ) ");
		Phone.press("Aus Bowl");
		Phone.shows("Starc", "Runs :  5");
		Phone.press("SCORE");
		Phone.press("Help");
		Phone.shows("HELP", "Extras--Enter 20 in the Run Textbox");
		Phone.press("SCORE");
		Phone.shows("India     5 / 0");
	}

	@Test
	public void overCountsLegalBallsAndBowlerReturns() throws Exception {
		Phone.newMatch("India", "Aus", 3, 3, "Rohit", "Virat", "Starc");
		// Both extras add one run each and no ball, so five dots reach 0 . 5 and the sixth dot
		// ends the over.
		extra(1, 0);
		extra(2, 0);
		for (int i = 0; i < 5; i++)
			Phone.run(0);
		Phone.shows("overs   0 . 5", "\n\nRohit");
		Phone.run(0);
		Phone.shows("NEW BOWL");
		Phone.type("NEW BOWLER", "Lyon");
		Phone.press("B-OK");
		// The change of over moves the strike to Virat.
		Phone.shows("overs   1 . 0", "\n\nVirat");
		for (int i = 0; i < 6; i++)
			Phone.run(1);
		// STARC in capitals brings back the existing Starc, not a new bowler: his card shows 1 .
		// 1, made of six legal balls plus one, and 2 runs from the two extras, while Lyon has 6
		// singles.
		Phone.type("NEW BOWLER", "STARC");
		Phone.press("B-OK");
		Phone.run(0);
		Phone.press("Aus Bowl");
		Phone.shows("Starc", "overs:  1 . 1", "Runs :  2");
		Phone.press("NEXTB");
		Phone.shows("Lyon", "overs:  1 . 0", "Runs :  6");
		Phone.press("NEXTB");
		Phone.shows("Starc");
	}

	@Test
	public void extras() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(20);
		// EXSUB with no choice typed stays on the EXTRAS form.
		Phone.press("EXSUB");
		Phone.shows("EXTRAS");
		Phone.type("CHOICE", 1);
		Phone.type("RUN", 1);
		Phone.press("EXSUB");
		// Choice 1 with 1 run adds 2 runs and no ball, and the odd run moves the strike to Virat.
		Phone.shows("India     2 / 0", "overs   0 . 0", "\n\nVirat   0 ( 0 )");
		extra(2, 4);
		// Choice 2 adds 1 run to India plus the 4, credits the 4 to Virat and counts a ball
		// against him, but not in the overs.
		Phone.shows("India     7 / 0", "overs   0 . 0", "\n\nVirat   4 ( 1 )");
		extra(3, 2);
		// Choice 3 adds 2 runs and a ball to the over, and credits Virat with the ball but no
		// runs, giving extras 2 + 1 + 2 = 5.
		Phone.shows("India     9 / 0", "overs   0 . 1", "\n\nVirat   4 ( 2 )");
		Phone.press("India Bat");
		Phone.shows("Extras                5");
		Phone.press("MORE");
		Phone.press("NEXT");
		Phone.shows("Virat", "0's     4's     6's\n1       1        0");
		Phone.press("Aus Bowl");
		Phone.shows("overs:  0 . 1", "Runs :  9", "Extra:  5");
	}

	@Test
	public void runOutOffANoBall() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(20);
		Phone.type("CHOICE", 2);
		Phone.type("RUN", 40);
		// A RUN of 40 in the EXTRAS form leads to the RUNOUT form. The extra plus the one run
		// gives India 2, Rohit is credited with the run, and the bowler gets no wicket for a run
		// out.
		Phone.press("EXSUB");
		runOut(1);
		Phone.shows("India     2 / 1", "overs   0 . 0", "\n\nGill    0 ( 0 )");
		Phone.press("India Bat");
		Phone.shows("Rohit   (R)  1 ( 1 )", "Extras                1");
		Phone.press("Aus Bowl");
		Phone.shows("Runs :  2", "Wic  :  0");
	}

	@Test
	public void wicketsAndLastWicket() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(30);
		// WCSUB with no choice typed stays on the WICKET form.
		Phone.press("WCSUB");
		Phone.shows("WICKET");
		Phone.type("CHOICE", 1);
		Phone.press("WCSUB");
		Phone.type("NEW BATSMAN", "Gill");
		Phone.press("DONE");
		Phone.shows("India     0 / 1", "overs   0 . 1", "\n\nGill    0 ( 0 )");
		Phone.run(30);
		Phone.type("CHOICE", 5);
		Phone.press("WCSUB");
		// With y the batsmen crossed, so Virat faces next and Pant, the new batsman, goes to the
		// other end.
		Phone.type("Pitch Cross", "y");
		Phone.type("FIELDER", "Smith");
		Phone.type("NEW BATSMAN", "Pant");
		Phone.press("DONE");
		Phone.shows("\n\nVirat   0 ( 0 ) \nPant    0 ( 0 )");
		wicket(3, null);
		// The third wicket reaches MAX.WIC, so the innings ends without asking for a batsman.
		Phone.shows("INN ENDS", "India  0 / 3");
		Phone.press("India Bat");
		Phone.shows("Rohit   (B)  0 ( 1 )", "Gill    (C)  0 ( 1 )", "Virat   (L)  0 ( 1 )", "Pant     *   0 ( 0 )");
		Phone.press("Aus Bowl");
		Phone.shows("overs:  0 . 3", "Wic  :  3");
	}

	@Test
	public void runOut() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(40);
		// R-OK with nothing typed stays on the RUNOUT form.
		Phone.press("R-OK");
		Phone.shows("RUNOUT");
		runOut(2);
		// Virat is run out at end 1 after the single: Rohit keeps the run and Gill takes strike.
		Phone.shows("India     1 / 1", "overs   0 . 1", "\n\nGill    0 ( 0 ) \nRohit   1 ( 1 )");
		Phone.press("India Bat");
		Phone.shows("Virat   (R)  0 ( 0 )");
		Phone.press("MORE");
		Phone.press("NEXT");
		Phone.shows("Virat", "RO Smith");
	}

	@Test
	public void retiredHurtReturnsAfterAWicket() throws Exception {
		Phone.newMatch("Eng", "NZ", 3, 5, "Root", "Stokes", "Boult");
		Phone.run(1);
		Phone.run(3);
		Phone.press("RetdHurt");
		Phone.type("WHO'S RETD", 2);
		Phone.type("NEW BATSMAN", "Brook");
		Phone.press("RT-OK");
		// After 1 then 3 Root is on strike; WHO'S RETD 2 retires Stokes, who keeps his 3 ( 1 ),
		// and Brook takes his place.
		Phone.shows("Eng       4 / 0", "overs   0 . 2", "\n\nRoot    1 ( 1 ) \nBrook   0 ( 0 )");
		Phone.press("Eng Bat");
		Phone.shows("Stokes   (H)   3 ( 1 )");
		Phone.press("SCORE");
		wicket(1, "Stokes");
		// Root is bowled, and the new batsman typed is Stokes, who returns with his earlier score.
		Phone.shows("Eng       4 / 1", "\n\nStokes  3 ( 1 )");
		Phone.press("Eng Bat");
		Phone.shows("Root    (B)  1 ( 2 )", "Stokes   *   3 ( 1 )", "Brook    *   0 ( 0 )");
	}

	@Test
	public void changeBowler() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(1);
		Phone.press("ChangeBowl");
		Phone.type("NEW BOWLER", "Lyon");
		Phone.press("B-OK");
		Phone.run(2);
		Phone.press("Aus Bowl");
		// Changing bowler mid-over keeps the ball count, so Starc and Lyon each have 0 . 1.
		Phone.shows("Starc", "overs:  0 . 1", "Runs :  1");
		Phone.press("NEXTB");
		Phone.shows("Lyon", "overs:  0 . 1", "Runs :  2");
	}

	@Test
	public void undoThreeDeliveries() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		// No delivery has been bowled yet, so there is nothing to undo.
		assertFalse(Phone.offers("Back 1 Ball"));
		Phone.run(4);
		Phone.run(1);
		wicket(1, "Gill");
		extra(1, 0);
		Phone.shows("India     6 / 1", "overs   0 . 3");
		Phone.press("Back 1 Ball");
		Phone.press("Back 1 Ball");
		Phone.shows("India     5 / 0", "overs   0 . 2", "\n\nVirat   0 ( 0 ) \nRohit   5 ( 2 )");
		Phone.press("Back 1 Ball");
		Phone.shows("India     4 / 0", "overs   0 . 1", "\n\nRohit   4 ( 1 ) \nVirat   0 ( 0 )");
		// Three deliveries have been undone and only the opening four is left, yet undo is no
		// longer offered.
		assertFalse(Phone.offers("Back 1 Ball"));
		Phone.press("India Bat");
		Phone.shows("Virat    *   0 ( 0 )", "Extras                0");
		// Undoing the wicket removes Gill from the card altogether.
		assertFalse(Phone.text().contains("Gill"));
		Phone.press("MORE");
		Phone.shows("1's    2's    3's\n0       0");
		Phone.press("Aus Bowl");
		Phone.shows("overs:  0 . 1", "Runs :  4", "Wic  :  0");
	}

	@Test
	public void chaseView() throws Exception {
		chase();
		Phone.run(2);
		Phone.press("RR Format");
		// The target of 4 + 1 = 5 less the 2 scored leaves 3 to win, with 6 - 1 = 5 balls left.
		Phone.shows("Aus       2 / 0", "To Win     3", "Balls rem   5");
		Phone.press("RR Format");
		Phone.shows("\n\nWarner  2 ( 1 )");
	}

	@Test
	public void scoreCards() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.press("Aus Bat");
		// Before the second innings, the Aus batting card and the India bowling card show
		// placeholders.
		Phone.shows("YET TO BAT");
		Phone.press("India Bowl");
		Phone.shows("YET TO BOWL");
		Phone.press("SCORE");
		Phone.run(4);
		Phone.run(30);
		Phone.type("CHOICE", 5);
		Phone.press("WCSUB");
		Phone.type("FIELDER", "Smith");
		Phone.type("NEW BATSMAN", "Gill");
		Phone.press("DONE");
		Phone.run(6);
		Phone.press("India Bat");
		Phone.shows("Rohit   (C)  4 ( 2 )", "Virat    *   0 ( 0 )", "Gill     *   6 ( 1 )", "India                 10 / 1",
			"Overs               0 . 3", "RunRate  19.96");
		Phone.press("MORE");
		// Rohit's 4 off 2 balls gives a strike rate of 4 / 2 × 100 = 200.0.
		Phone.shows("b Starc   c Smith", "0's     4's     6's\n1       1        0", "S/R:   200.0");
		for (int i = 0; i < 3; i++)
			Phone.press("NEXT");
		Phone.shows("Rohit");
		Phone.press("Aus Bowl");
		Phone.shows("Starc", "overs:  0 . 3", "Runs :  10", "Wic  :  1", "Econ :  19.96");
		Phone.press("SCORE");
		Phone.shows("SCORER");
	}

	@Test
	public void allOutInningsKeepsItsBallsThenChaseWins() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(4);
		for (int i = 0; i < 5; i++)
			Phone.run(0);
		Phone.type("NEW BOWLER", "Lyon");
		Phone.press("B-OK");
		wicket(1, "Gill");
		wicket(1, "Pant");
		wicket(1, null);
		Phone.shows("INN ENDS", "India  4 / 3");
		Phone.press("India Bat");
		// All out after nine balls, the innings keeps 1 . 3 overs, and 4 runs over 1.5 overs gives
		// 2.666…, shown as 2.66.
		Phone.shows("Overs               1 . 3", "RunRate  2.66");
		secondInnings();
		Phone.run(4);
		Phone.run(1);
		// Aus pass the target of 5 without losing a wicket, so they win by 3 - 0 = 3 wickets.
		Phone.shows("RESULT", "Aus WIN BY 3 WICKETS");
	}

	@Test
	public void resultByRunsOrTie() throws Exception {
		chase();
		Phone.run(3);
		wicket(1, null);
		// Aus are all out for 3 against India's 4, so India win by a margin of 1.
		Phone.shows("RESULT", "India WIN BY 1 RUNS");
		// Phone.start ends the finished match and begins a fresh launch for the tie case.
		Phone.start(false);
		chase();
		for (int i = 0; i < 6; i++)
			Phone.run(i == 0 ? 4 : 0);
		// Aus end on 4 after six balls, equal to India's 4, so the match is tied.
		Phone.shows("RESULT", "MATCH  TIED");
	}
}
