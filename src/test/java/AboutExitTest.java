/*
 * Checks the about screen and the exit command. The first test fires the editor's "О программе",
 * waits for a newly made About_Form, checks the start of its first item's text, and expects "ОК"
 * to bring back the editor. The exit test runs the MIDlet in a child JVM: that child's main starts
 * the emulator with --quit and fires "Выход". The parent then waits up to 30 seconds for the child
 * to end and expects exit code 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.app.Headless;

/** Jobs 12 and 13: "О программе" and "Выход". */
public class AboutExitTest extends AppTestBase {

    @Test
    public void aboutShowsTextAndOkReturns() throws Exception {
        fire(SmsTranslitIt.maineditor, "О программе");
        Form about = (Form) waitScreen(About_Form.class);
        String text = ((StringItem) about.get(0)).getText();
        assertTrue(text, text.startsWith("Приложение производит автоматический перевод"));
        fire(about, "ОК");
        waitCurrent(SmsTranslitIt.maineditor);
    }

    /** Child JVM: starts the MIDlet with --quit and fires the editor's "Выход". */
    public static void main(String[] args) throws Exception {
        // The emulator runs in this child process, so ending it ends only the child and not the
        // JVM running the other tests.
        Headless.main(new String[] {"--usesystemclassloader", "--quit", "SmsTranslitIt"});
        waitCurrent(SmsTranslitIt.maineditor);
        fire(SmsTranslitIt.maineditor, "Выход");
    }

    @Test
    public void exitEndsTheEmulator() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child gets the same class path, so it can load this class, the MIDlet and the
        // emulator; its output goes to a file, so the parent never has to read it.
        Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "AboutExitTest").redirectErrorStream(true).redirectOutput(new File("target/exit-test.log"))
                .start();
        // waitFor returns false if the child is still running after 30 seconds.
        assertTrue("the MIDlet did not end", child.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, child.exitValue());
    }
}
