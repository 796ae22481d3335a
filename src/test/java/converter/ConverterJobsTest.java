/*
 * Drives each converter button through RunningApp.press, which fills jTextArea1, clicks the button
 * and returns jTextArea2, and compares the result with exact expected text. It also opens and
 * closes the About box from its menu item, and appends two lines to a store file through
 * CONVERTERView.INSERT_INFILE_GADAXD. All tests share one running frame, so each press replaces
 * what the previous one left in the input area.
 */
package converter;

import static converter.RunningApp.find;
import static converter.RunningApp.frame;
import static converter.RunningApp.onEdt;
import static converter.RunningApp.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

/** Tests of the converter buttons, the About box and the store file. */
public class ConverterJobsTest {

    @Test
    public void upperCaseKeepsSharpSAndGeorgian() throws Exception {
        // The expected value keeps ß as one letter, where String.toUpperCase would give SS, and
        // leaves the Georgian letters as they were.
        assertEquals("ABC \u0416 \u00df \u10d0\u10ff", press("jButton1", "abc \u0436 \u00df \u10d0\u10ff"));
    }

    @Test
    public void georgianToLatinSwapsUpperCaseTAndS() throws Exception {
        assertEquals("gamarjoba S \u00a4\u00a9", press("jButton2", "\u10d2\u10d0\u10db\u10d0\u10e0\u10ef\u10dd\u10d1\u10d0 \u10e8 TS"));
    }

    @Test
    public void latinToGeorgianSwapsMarkersBack() throws Exception {
        // This is the reverse of the previous test: the S and the marker character come back as a
        // Georgian letter and as T.
        assertEquals("\u10d2\u10d0\u10db\u10d0\u10e0\u10ef\u10dd\u10d1\u10d0 \u10e8 T", press("jButton3", "gamarjoba S \u00a4"));
    }

    @Test
    public void encodingOfTheFirstChar() throws Exception {
        assertEquals("3", press("jButton5", "\u10d0b"));
        assertEquals("1", press("jButton5", "a\u10d0"));
        // Empty input gives 1, the same as a Latin first character, so a missing first character
        // is not treated as an error.
        assertEquals("1", press("jButton5", ""));
    }

    @Test
    public void cyrillicAndLatin1FontsToLatin() throws Exception {
        assertEquals("Sabati Sabati hh", press("jButton6", "\u0448\u0430\u0431\u0430\u0442\u0438 \u00d8\u00c0\u00c1\u00c0\u00d2\u00c8 \u0408\u0458"));
    }

    @Test
    public void allInOneUpperCasesThenConverts() throws Exception {
        // The Latin-1 letters here are lower case, unlike the previous test, and still convert
        // because the text is upper-cased first; #1 comes out as N1.
        assertEquals("Sabati Sabati N1 h gamarjoba", press("jButton7", "\u0448\u0430\u0431\u0430\u0442\u0438 \u00f8\u00e0\u00e1\u00e0\u00f2\u00e8 #1 \u0458 \u10d2\u10d0\u10db\u10d0\u10e0\u10ef\u10dd\u10d1\u10d0"));
    }

    @Test
    public void outputGoesBackIntoInput() throws Exception {
        // This press leaves ABC in jTextArea2 for jButton8 to move; the next press first sets the
        // input to old, which the move then overwrites.
        press("jButton1", "abc");
        assertEquals("", press("jButton8", "old"));
        assertEquals("ABC", onEdt(new Callable<String>() {
            public String call() throws Exception {
                return ((JTextArea) find(frame(), "jTextArea1")).getText();
            }
        }));
    }

    @Test
    public void aboutBoxOpensWithTheTitleAndCloses() throws Exception {
        final JFrame f = frame();
        final JDialog box = onEdt(new Callable<JDialog>() {
            public JDialog call() {
                ((AbstractButton) find(f, "aboutMenuItem")).doClick();
                // doClick runs on the event thread before this loop, so the box is already
                // showing; the first showing JDialog found is taken as the About box.
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        return (JDialog) w;
                    }
                }
                return null;
            }
        });
        assertEquals("About: CONVERTER", box.getTitle());
        assertFalse(onEdt(new Callable<Boolean>() {
            public Boolean call() {
                ((AbstractButton) find(box, "closeButton")).doClick();
                return box.isShowing();
            }
        }));
    }

    @Test
    public void storeFileKeepsEveryLineInOrder() throws Exception {
        // Where there are no drive letters, this makes a relative directory named C:, so the path
        // below names a file under the working directory.
        new File("C:").mkdir();
        Path file = Paths.get("C:/ITNSOFT/store1.txt");
        // The writer appends to the file, as the second call keeping the first line shows, so any
        // old file is removed to leave only this test's lines.
        Files.deleteIfExists(file);
        CONVERTERView.INSERT_INFILE_GADAXD("first line", "store1");
        CONVERTERView.INSERT_INFILE_GADAXD("second line", "store1");
        assertEquals(Arrays.asList("first line", "second line"), Files.readAllLines(file));
    }
}
