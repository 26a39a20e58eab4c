/*
 * Plays through the running scorer with Phone, then relaunches with Phone.start(true) so that a
 * later step can only see what the stores kept on file. A relaunch ends the previous MIDlet
 * through destroyApp before starting a new one, so these tests check saving both on Exit and when
 * the host ends the app. Store sizes are read back with Phone.records, and menus, the score sheet
 * and the opened cards show what was rebuilt from those records.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

/* Help, saving, resuming and opening matches: record stores kept as files under user.home, across launches. */
public class SavedMatchTest {
	@Before
	public void emptyStores() throws Exception {
		// Ends any MIDlet still running from an earlier test before deleting, so that its
		// destroyApp, which can save, runs first and its files are then removed.
		Phone.stop();
		// Only files one level below .microemulator are deleted; when that folder does not exist
		// yet, listFiles gives null and the loop does nothing.
		File[] suites = new File(System.getProperty("user.home"), ".microemulator").listFiles();
		for (int i = 0; suites != null && i < suites.length; i++)
			for (File f : suites[i].listFiles())
				f.delete();
		Phone.start(true);
	}

	/**
	 * Relaunching first ends the running MIDlet, so anything it saves is on file before the menu
	 * decides which choices to accept.
	 */
	static void choose(int choice) throws Exception {
		Phone.start(true);
		Phone.press("_START");
		Phone.type("CHOICE", choice);
		Phone.press("Select");
	}

	/* India 4 all out in a 1-over, 1-wicket match; Aus 0 all out: India win by 4 runs. */
	static void finishedMatch() throws Exception {
		// Rohit's four off the first ball, then wicket choice 1 with no new batsman ends India at
		// 4 / 1 because only one wicket is allowed; Aus lose their only wicket for 0, so India win
		// by 4 - 0 = 4 runs.
		Phone.newMatch("India", "Aus", 1, 1, "Rohit", "Virat", "Starc");
		Phone.run(4);
		ScoringTest.wicket(1, null);
		ScoringTest.secondInnings();
		ScoringTest.wicket(1, null);
		Phone.shows("India WIN BY 4 RUNS");
	}

	@Test
	public void exitSaves() throws Exception {
		choose(1);
		Phone.press("START_");
		Phone.press("Exit");
		Phone.start(true);
		// Exiting from the team form, before any match has begun, saves nothing to resume.
		assertEquals(0, Phone.records("team_resume"));
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(4);
		Phone.start(true);                                   // the host ends it first, through destroyApp
		// The counts match the match in progress: one team record, two batsmen at the crease and
		// one bowler; team_store stays empty until a match ends.
		assertEquals(1, Phone.records("team_resume"));
		assertEquals(2, Phone.records("bat_resume"));
		assertEquals(1, Phone.records("ball_resume"));
		assertEquals(0, Phone.records("team_store"));
		finishedMatch();
		Phone.press("Exit");
		Phone.start(true);
		// The finished match leaves the resume store and is kept instead, with four batting
		// records (Rohit, Virat, Warner, Head) and two bowling records (Starc, Bumrah).
		assertEquals(0, Phone.records("team_resume"));
		assertEquals(1, Phone.records("team_store"));
		assertEquals(4, Phone.records("bat_store"));
		assertEquals(2, Phone.records("ball_store"));
	}

	@Test
	public void resumeWithHelp() throws Exception {
		Phone.newMatch("India", "Aus", 2, 3, "Rohit", "Virat", "Starc");
		Phone.run(4);
		Phone.run(1);
		Phone.press("Exit");
		choose(2);
		Phone.shows("India     5 / 0", "overs   0 . 2", "\n\nVirat   0 ( 0 ) \nRohit   5 ( 2 )");
		// The resume store is already empty once the match has been reloaded.
		assertEquals(0, Phone.records("team_resume"));
		Phone.press("Help");
		assertTrue(Phone.offers("SCORE"));
		assertFalse(Phone.offers("START_"));
		Phone.press("SCORE");
		Phone.run(2);
		ScoringTest.wicket(1, "Gill");
		Phone.press("India Bat");
		Phone.shows("Virat   (B)  2 ( 2 )", "Gill     *   0 ( 0 )", "India                 7 / 1");
		Phone.press("SCORE");
		Phone.run(0);
		Phone.run(0);
		Phone.press("Exit");
		// Six legal balls have been bowled (4, 1, 2, the wicket and two dots), so the resumed
		// match first asks for the next over's bowler, and after B-OK Rohit is on strike at 1 . 0.
		choose(2);
		Phone.shows("NEW BOWL");
		Phone.type("NEW BOWLER", "Lyon");
		Phone.press("B-OK");
		Phone.shows("India     7 / 1", "overs   1 . 0", "\n\nRohit   5 ( 2 )");
	}

	@Test
	public void openFinishedMatch() throws Exception {
		finishedMatch();
		Phone.press("Exit");
		choose(1);
		Phone.press("START_");
		Phone.type("TEAM 1", "Eng");
		Phone.type("TEAM 2", "NZ");
		Phone.type("OVERS", 2);
		Phone.type("MAX.WIC", 3);
		Phone.press("START");
		// One finished match is stored, so the new one is numbered 2.
		Phone.shows("Match No: 2");
		Phone.press("MATCH");
		Phone.type("STRIKER", "Root");
		Phone.type("NON STRIKER", "Stokes");
		Phone.type("BOWLER", "Boult");
		Phone.press("SUBMIT");
		Phone.press("Exit");
		Phone.start(true);
		Phone.press("_START");
		Phone.shows("1. New Match\n2 Resume Match\n3 Open Match");
		Phone.type("CHOICE", 3);
		Phone.press("Select");
		// A match number with no stored record brings up the not-found message.
		Phone.type("Match No", 5);
		Phone.press("Search");
		Phone.shows("Sorry no records matched your search");
		choose(3);
		Calendar c = Calendar.getInstance();
		// The date as the app shows it: day and month without padding, and the year modulo 100.
		String date = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR) % 100;
		Phone.type("Date", date);
		Phone.type("Team 1", "india");
		Phone.press("Search");
		Phone.shows("1:  " + date + "  India vs Aus");
		Phone.type("Match No", 1);
		Phone.press("Open_");
		Phone.shows("India WIN BY 4 RUNS");
		Phone.press("India Bat");
		Phone.shows("Rohit   (B)  4 ( 2 )", "India                 4 / 1");
		Phone.press("Aus Bowl");
		Phone.shows("Starc", "Wic  :  1");
		Phone.press("Aus Bat");
		Phone.shows("Warner  (B)  0 ( 1 )");
		Phone.press("India Bowl");
		Phone.shows("Bumrah", "Runs :  0", "Wic  :  1");
	}
}
