import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per JVM in MicroEmulator's headless host, the way the emulator loads it,
 * and fires the screens' own commands as the emulator does for a soft key.
 */
public abstract class AppTestBase {

    /**
     * The MIDlet's screens are static and live for the whole JVM, so all test classes share one
     * start.
     */
    private static boolean started;

    @BeforeClass
    public static void startMidlet() throws Exception {
        // @BeforeClass runs once for each test class; this flag lets only the first one start the
        // MIDlet.
        if (!started) {
            started = true;
            Headless.main(new String[] {"--usesystemclassloader", "SmsTranslitIt"});
            // the first counter pass has read the settings and the letter table
            waitTitle("t:0:1-o:0:1");
        }
    }

    /** Puts the shared state back as a fresh start has it. */
    @After
    public void resetState() throws Exception {
        // As the tests use them, aflag[0] is always-translit and aflag[1] is no-save; 50 is the
        // kept count of a fresh start.
        SmsTranslitIt.aflag[0] = false;
        SmsTranslitIt.aflag[1] = false;
        SmsTranslitIt.intflag[0] = 50;
        // Refills the default letter table, undoing edits a test made.
        SmsTranslitIt.instance.fillarrays();
        SmsTranslitIt.textField1.setString("");
        // listRecordStores gives null when no store exists. The stores stay, and only their
        // records go.
        String[] stores = RecordStore.listRecordStores();
        for (int i = 0; stores != null && i < stores.length; i++) {
            RecordStore store = RecordStore.openRecordStore(stores[i], false);
            RecordEnumeration records = store.enumerateRecords(null, null, false);
            while (records.hasNextElement()) {
                store.deleteRecord(records.nextRecordId());
            }
            // one close closes every handle the app left open on the store
            store.closeRecordStore();
        }
        // The editor is shown and counted over empty text, so each test starts from the empty-text
        // title.
        show(SmsTranslitIt.maineditor);
        type("");
    }

    static Displayable current() {
        return Display.getDisplay(SmsTranslitIt.instance).getCurrent();
    }

    static void waitCurrent(Displayable expected) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, before the assertion fails.
        for (int i = 0; i < 100 && current() != expected; i++) {
            Thread.sleep(50);
        }
        assertSame(expected, current());
    }

    /** Waits for a screen of that class, made anew by the command that shows it. */
    static Displayable waitScreen(Class type) throws InterruptedException {
        for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(current()), type.isInstance(current()));
        return current();
    }

    static void show(Displayable d) throws InterruptedException {
        Display.getDisplay(SmsTranslitIt.instance).setCurrent(d);
        waitCurrent(d);
    }

    static void waitTitle(String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(SmsTranslitIt.maineditor.getTitle()); i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, SmsTranslitIt.maineditor.getTitle());
    }

    /** Puts text in the shown editor and waits until the counter has passed over it. */
    static void type(String text) throws InterruptedException {
        SmsTranslitIt.maineditor.setString(text);
        // The counter overwrites the "?" title. Two passes make sure a pass over the new text
        // ends, even if one over the old text was already running. Each pass waits up to 2 s and
        // does not fail if "?" stays.
        for (int pass = 0; pass < 2; pass++) {
            SmsTranslitIt.maineditor.setTitle("?");
            for (int i = 0; i < 100 && "?".equals(SmsTranslitIt.maineditor.getTitle()); i++) {
                Thread.sleep(20);
            }
        }
    }

    static String repeat(char c, int n) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < n; i++) {
            text.append(c);
        }
        return text.toString();
    }

    /** Fires the screen's own command with that label. */
    static void fire(Displayable d, String label) throws Exception {
        // setAccessible lets the non-public getCommands be called. The first command with the
        // label is fired, and the screen must be its own CommandListener.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(d);
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals(label)) {
                ((CommandListener) d).commandAction(c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d.getTitle());
    }

    /** Opens a list of stored messages from the editor's menu. */
    static List openList(String command) throws Exception {
        show(SmsTranslitIt.maineditor);
        fire(SmsTranslitIt.maineditor, command);
        return (List) waitScreen(List.class);
    }

    /** Selects an item and returns the view's items, joined by "/". */
    static String select(List list, int pos, Form view) throws Exception {
        // Selects the item, then fires SELECT_COMMAND as the emulator does for an implicit List.
        list.setSelectedIndex(pos, true);
        ((CommandListener) list).commandAction(List.SELECT_COMMAND, list);
        waitCurrent(view);
        // Every item of the view must be a StringItem.
        String items = ((StringItem) view.get(0)).getText();
        for (int i = 1; i < view.size(); i++) {
            items += "/" + ((StringItem) view.get(i)).getText();
        }
        return items;
    }

    /**
     * Jobs 8 and 9 on a list of the texts t1, t2, t3 stored with the numbers 1, 2, 3: view and
     * back, edit, send, delete one (the ids stay aligned), delete all; then a list of 101.
     */
    static void checkStoredList(String command, Form view, String store) throws Exception {
        List list = openList(command);
        assertEquals(3, list.size());
        assertTrue(select(list, 0, view).startsWith(list.getString(0) + "/"));
        fire(view, "Назад");
        waitCurrent(list);

        list.setSelectedIndex(1, true);
        String text = list.getString(1);
        fire(list, "Редактировать");
        waitCurrent(SmsTranslitIt.maineditor);
        assertEquals(text, SmsTranslitIt.maineditor.getString());
        // The number field gets the number, here the text without its first letter: "t2" was
        // stored with "2".
        assertEquals(text.substring(1), SmsTranslitIt.textField1.getString());

        list = openList(command);
        list.setSelectedIndex(2, true);
        text = list.getString(2);
        fire(list, "Передать");
        waitCurrent(SmsTranslitIt.tel_no);
        assertEquals(text, SmsTranslitIt.maineditor.getString());

        list = openList(command);
        list.setSelectedIndex(0, true);
        fire(list, "Стереть");
        // The list drops the entry at once, and the new first item still opens its own message.
        assertEquals(2, list.size());
        assertTrue(select(list, 0, view).startsWith(list.getString(0) + "/"));
        list = openList(command);
        assertEquals(2, list.size());
        fire(list, "Стереть всё");
        assertEquals(0, list.size());
        assertEquals(0, RecordStore.openRecordStore(store, true).getNumRecords());

        // A kept count above 101 means none of the 101 records is dropped.
        SmsTranslitIt.intflag[0] = 200;
        Sms_Store records = new Sms_Store(store);
        for (int i = 0; i < 101; i++) {
            records.addRecord("1", "t" + i, "date");
        }
        assertEquals(101, openList(command).size());
    }
}
