/*
 * Checks that the client number is built from the last dbo.SALES client and the MOLID text. Each
 * case writes a row straight into the in-process H2 database behind SqlServerStandIn, then presses
 * Enter in the field on the event thread. From the expected values, the old client's last eight
 * digits plus one are padded to eight and put after the MOLID. So 1234 becomes 00001235, which
 * gives 300001235 for MOLID 3.
 */
package converter;

import static converter.RunningApp.find;
import static converter.RunningApp.frame;
import static converter.RunningApp.onEdt;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import sqlserver.SqlServerStandIn;

/** Enter in the MOLID field puts the next client number from dbo.SALES into the client field. */
public class ClientNumberTest {

    /**
     * RunningApp starts the server only once, so the other test class that does the same does not
     * clash on port 1433.
     */
    @BeforeClass
    public static void startSqlServer() throws Exception {
        RunningApp.startSqlServer();
    }

    /** Stores a last SALES row with that client, then types the MOLID and presses Enter. */
    static String nextClient(String lastClient, final String molid) throws Exception {
        // This connection goes to H2 in the same process and not over TDS; DB_CLOSE_DELAY=-1 keeps
        // the rows once it closes.
        try (Connection h2 = DriverManager.getConnection(SqlServerStandIn.H2_URL);
                PreparedStatement insert = h2.prepareStatement("INSERT INTO dbo.SALES (client) VALUES (?)")) {
            insert.setString(1, lastClient);
            insert.executeUpdate();
        }
        // frame() is called before onEdt because on first use it starts the program and sleeps
        // while waiting for the window.
        final JFrame f = frame();
        return onEdt(new Callable<String>() {
            public String call() {
                JTextField field = (JTextField) find(f, "jTextField_MOLID");
                field.setText(molid);
                // postActionEvent runs the field's action listeners at once, as Enter would, so
                // the client field is read after the handler has finished.
                field.postActionEvent();
                return ((JTextField) find(f, "jTextField1")).getText();
            }
        });
    }

    @Test
    public void counterClientGetsTheMolidPrefix() throws Exception {
        assertEquals("300001235", nextClient("1234", "3"));
        assertEquals("2500001235", nextClient("1234", "25"));
    }

    @Test
    public void prefixedClientKeepsItsLastEightDigits() throws Exception {
        // The leading 5 of 512345678 is dropped, which leaves 12345678; adding one gives 12345679,
        // and the MOLID goes in front.
        assertEquals("712345679", nextClient("512345678", "7"));
        assertEquals("2512345679", nextClient("512345678", "25"));
    }
}
