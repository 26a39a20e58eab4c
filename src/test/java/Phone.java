import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/* Drives the real MobileScorer in MicroEmulator's Headless as a user does: fields and commands. */
class Phone {
	static MobileScorer m;

	/* Launches the MIDlet; with files its record stores live under user.home and outlive the launch. */
	static void start(boolean files) throws Exception {
		stop();
		MobileScorer old = m;
		Headless.main(files ? new String[] {"--appclassloader", "system", "--rms", "file", "MobileScorer"}
			: new String[] {"--appclassloader", "system", "MobileScorer"});
		for (int i = 0; i < 500 && (m == old || screen() == null); i++) {
			if (MIDletBridge.getCurrentMIDlet() instanceof MobileScorer)
				m = (MobileScorer) MIDletBridge.getCurrentMIDlet();
			Thread.sleep(10);
		}
	}

	/* Ends the running MIDlet as the host does, through destroyApp. */
	static void stop() throws Exception {
		if (m != null && MIDletBridge.getMIDletContext(m) != null)
			MIDletBridge.getMIDletAccess(m).destroyApp(true);
	}

	static Displayable screen() {
		return Display.getDisplay(m).getCurrent();
	}

	/* The text field whose label starts with the given words. */
	static TextField field(String label) {
		Form f = (Form) screen();
		for (int i = 0; i < f.size(); i++)
			if (f.get(i) instanceof TextField && f.get(i).getLabel().startsWith(label))
				return (TextField) f.get(i);
		throw new AssertionError("no field " + label + " on " + text());
	}

	static void type(String label, Object text) {
		field(label).setString(String.valueOf(text));
	}

	/* Chooses a command by its label and waits for the next screen. */
	static void press(String label) throws InterruptedException {
		Displayable d = screen();
		m.commandAction(new Command(label, Command.OK, 1), d);
		for (int i = 0; i < 500 && MIDletBridge.getMIDletContext(m) != null && screen() == d; i++)
			Thread.sleep(10);
	}

	/* From the title screen to the score sheet of a new match. */
	static void newMatch(String t1, String t2, int overs, int wickets, String striker, String non, String bowler)
			throws InterruptedException {
		press("_START");
		type("CHOICE", 1);
		press("Select");
		press("START_");
		type("TEAM 1", t1);
		type("TEAM 2", t2);
		type("OVERS", overs);
		type("MAX.WIC", wickets);
		press("START");
		press("MATCH");
		type("STRIKER", striker);
		type("NON STRIKER", non);
		type("BOWLER", bowler);
		press("SUBMIT");
	}

	/* Types into the RUN field, then presses GO. */
	static void run(int r) throws InterruptedException {
		type("RUN", r);
		press("GO");
	}

	/* The screen's title and every line of text on it. */
	static String text() {
		Displayable d = screen();
		StringBuilder s = new StringBuilder(d.getTitle()).append('\n');
		if (d instanceof Form)
			for (int i = 0; i < ((Form) d).size(); i++) {
				Item it = ((Form) d).get(i);
				if (it instanceof StringItem)
					s.append(((StringItem) it).getText());
			}
		return s.toString();
	}

	/* Fails unless the screen shows each of these pieces of text. */
	static void shows(String... parts) {
		String t = text();
		for (String p : parts)
			if (!t.contains(p))
				throw new AssertionError("'" + p + "' not in:\n" + t);
	}

	/* The number of records in a record store of the running MIDlet. */
	static int records(String store) throws Exception {
		RecordStore r = RecordStore.openRecordStore(store, true);
		int n = r.getNumRecords();
		r.closeRecordStore();
		return n;
	}

	/* Whether the screen offers a command with this label. */
	static boolean offers(String label) throws Exception {
		Method g = Displayable.class.getDeclaredMethod("getCommands");
		g.setAccessible(true);
		for (Object c : (Vector<?>) g.invoke(screen()))
			if (((Command) c).getLabel().equals(label))
				return true;
		return false;
	}
}
