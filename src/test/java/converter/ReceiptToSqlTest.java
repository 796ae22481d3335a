/*
 * Feeds a fixed receipt to jButton4 and compares the SQL text it writes to jTextArea2, with the
 * user and client taken from two text fields. The first item's barcode is looked up in the
 * database that SqlServerStandIn serves, so the server is started before any test. Counting H2
 * sessions before and after a press checks that look-up connections are closed. A client that is
 * not a whole number must give only the exception text.
 */
package converter;

import static converter.RunningApp.find;
import static converter.RunningApp.frame;
import static converter.RunningApp.onEdt;
import static converter.RunningApp.press;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import sqlserver.SqlServerStandIn;

/** Receipt text to SQL statements, with barcodes from the SQL Server stand-in. */
public class ReceiptToSqlTest {

    /**
     * From the expected statements, each product-name line and the quantity line after it become
     * one INSERT: 2 x 1.50 = 3.00 supplies items 2, itemprice 1.50 and price 3.00.
     */
    static final String RECEIPT = "************\n"
            + "1-0001\u00e0\u00eb\u00d4      000001\n"
            + "1-00012 x 1.50 = 3.00 000002\n"
            + "1-0001\u00de\u00e3\u00e0\u00d8     000003\n"
            + "1-00011 x 0.80 = 0.80 000004\n"
            + "WWW.NLKSFOFT";
    /**
     * This is the shared 15-column prefix of every expected INSERT; each expected statement adds
     * its quoted values and a closing parenthesis.
     */
    static final String INSERT = "INSERT INTO ITN_SOFT.dbo.SALES (barcode,prodname,items,weight,itemprice,price,usser,client,magazia,getprice,getvat,clientid,REALPRICE,sellvat,newid) VALUES(";

    @BeforeClass
    public static void startSqlServer() throws Exception {
        RunningApp.startSqlServer();
    }

    /**
     * The frame is fetched before onEdt, because fetching it may wait for the program to start.
     */
    static void fields(final String user, final String client) throws Exception {
        final JFrame f = frame();
        onEdt(new Callable<Void>() {
            public Void call() {
                ((JTextField) find(f, "jTextField_user")).setText(user);
                ((JTextField) find(f, "jTextField1")).setText(client);
                return null;
            }
        });
    }

    /** Sessions open on the stand-in's database, this one included, once the closed ones are gone. */
    static long openSessions(long atMost) throws Exception {
        // The session counted includes this connection itself.
        try (Connection h2 = DriverManager.getConnection(SqlServerStandIn.H2_URL)) {
            for (int tries = 0;; tries++) {
                try (ResultSet rs = h2.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
                    rs.next();
                    // The count is polled at most 51 times, 100 ms apart, and returned once it is
                    // at or below atMost, or as it stands on the last try. With Long.MAX_VALUE it
                    // returns at once.
                    if (rs.getLong(1) <= atMost || tries == 50) {
                        return rs.getLong(1);
                    }
                }
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void receiptGivesOneInsertAnItemAndTheUpdate() throws Exception {
        fields("user1", "41");
        // The client field holds 41, and the two INSERTs carry 42 and 43, so each item gets the
        // field value plus its position in the receipt.
        String statements = INSERT + "'4860001230012','rZe','2','0',' 1.50 ','3.00','user1','42','maRazia','0','0','111111111',' 1.50 ','1','1')\n"
                + INSERT + "'','puri','1','0',' 0.80 ','0.80','user1','43','maRazia','0','0','111111111',' 0.80 ','1','1')\n"
                + "update ITN_SOFT.dbo.SALES set newid=id \n";
        long sessions = openSessions(Long.MAX_VALUE);
        assertEquals(statements, press("jButton4", RECEIPT));
        // The wait for the session count to fall back to the baseline gives closing connections
        // time to end their sessions.
        assertEquals("each barcode look-up closes its connection", sessions, openSessions(sessions));
        assertEquals("blank and short lines are skipped", statements,
                press("jButton4", RECEIPT.replace("\n1-00012", "\n\n1-00012").replace("\n1-00011", "\nab\n1-00011")));
    }

    @Test
    public void clientThatIsNoWholeNumberGivesItsErrorAndNoStatements() throws Exception {
        fields("user1", "4x1");
        // The expected text is the exception's toString plus a newline, which Integer.parseInt and
        // Long.parseLong both give for 4x1.
        assertEquals("java.lang.NumberFormatException: For input string: \"4x1\"\n", press("jButton4", RECEIPT));
    }
}
