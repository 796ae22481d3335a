package converter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import sqlserver.SqlServerStandIn;

/**
 * Starts CONVERTER once for the whole test run, the way main does, and works its window by the
 * component names that initComponents gives.
 */
final class RunningApp {

    private static JFrame frame;
    private static boolean sqlServerStarted;

    static synchronized JFrame frame() throws Exception {
        if (frame == null) {
            CONVERTERApp.main(new String[0]);
            for (int i = 0; i < 300 && frame == null; i++) {
                Thread.sleep(100);
                for (Frame f : Frame.getFrames()) {
                    if (f instanceof JFrame && f.isShowing()) {
                        frame = (JFrame) f;
                    }
                }
            }
        }
        return frame;
    }

    /** Starts the SQL Server stand-in once, on port 1433 where the program looks for its database. */
    static synchronized void startSqlServer() throws Exception {
        if (!sqlServerStarted) {
            SqlServerStandIn.start(1433, System.getProperty("basedir") + "/stubs/itn_soft.sql");
            sqlServerStarted = true;
        }
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    static Component find(Container root, String name) {
        for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
            Component found = name.equals(c.getName()) ? c : c instanceof Container ? find((Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types input into jTextArea1, presses the button and gives what jTextArea2 then holds. */
    static String press(final String button, final String input) throws Exception {
        final JFrame f = frame();
        return onEdt(new Callable<String>() {
            public String call() {
                ((JTextArea) find(f, "jTextArea1")).setText(input);
                ((JButton) find(f, button)).doClick();
                return ((JTextArea) find(f, "jTextArea2")).getText();
            }
        });
    }
}
