/*
 * A stand-in for SQL Server, not SQL Server itself: SQL Server can't be had on these machines.
 * It listens on localhost (port 1433, or the system property sqlserver.port) and speaks as much
 * TDS 7.1 as jTDS 1.3.1 uses for CONVERTER's look-ups: the LOGIN7 login (any password is taken,
 * as a sign-in service is not rebuilt), SQL batches, and the sp_prepare and sp_execute RPCs that
 * jTDS sends for a PreparedStatement. Every statement goes to an in-memory H2 database in
 * MSSQLServer mode, seeded from stubs/itn_soft.sql (or the file named on the command line).
 */
package sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;

public class SqlServerStandIn {

    public static final String H2_URL = "jdbc:h2:mem:itn_soft;MODE=MSSQLServer;DB_CLOSE_DELAY=-1";

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("sqlserver.port", 1433);
        Thread acceptor = start(port, args.length > 0 ? args[0] : "stubs/itn_soft.sql");
        System.out.println("SQL Server stand-in listening on localhost:" + port);
        acceptor.join();
    }

    /** Seeds H2 from the script, then takes connections on a daemon thread, one thread a connection. */
    public static Thread start(int port, String seedScript) throws Exception {
        try (Connection h2 = DriverManager.getConnection(H2_URL); FileReader seed = new FileReader(seedScript)) {
            RunScript.execute(h2, seed);
        }
        final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        final Socket socket = server.accept();
                        Thread session = new Thread(new Runnable() {
                            public void run() {
                                try (Socket s = socket; Connection h2 = DriverManager.getConnection(H2_URL)) {
                                    new Session(s, h2).serve();
                                } catch (IOException | SQLException e) {
                                    // the client went away: its thread ends
                                }
                            }
                        });
                        session.setDaemon(true);
                        session.start();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return acceptor;
    }

    /** One client connection: reads TDS messages and answers each with a tabular result message. */
    static class Session {
        static final int LOGIN7 = 0x10, SQL_BATCH = 0x01, RPC = 0x03, REPLY = 0x04;
        static final int SP_PREPARE = 11, SP_EXECUTE = 12;
        static final int DONE_MORE = 0x01, DONE_ERROR = 0x02, DONE_COUNT = 0x10;
        static final Pattern PARAM_MARKER = Pattern.compile("@P(\\d+)");
        /** SQL_Latin1_General_CP1_CI_AS: the collation that jTDS reads non-Unicode text in. */
        static final byte[] COLLATION = {0x09, 0x04, (byte) 0xd0, 0x00, 0x34};

        final DataInputStream in;
        final OutputStream out;
        final Connection h2;
        final Map<Integer, String> prepared = new HashMap<Integer, String>();
        final ByteArrayOutputStream reply = new ByteArrayOutputStream();

        Session(Socket socket, Connection h2) throws IOException {
            this.in = new DataInputStream(socket.getInputStream());
            this.out = socket.getOutputStream();
            this.h2 = h2;
        }

        void serve() throws IOException {
            while (true) {
                int type = in.readUnsignedByte();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                int status = in.readUnsignedByte();
                readPacketBody(body);
                while ((status & 0x01) == 0) {
                    in.readUnsignedByte();
                    status = in.readUnsignedByte();
                    readPacketBody(body);
                }
                ByteBuffer message = ByteBuffer.wrap(body.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
                if (type == LOGIN7) {
                    message.position(message.getShort(68));
                    loginAck(utf16(message, 2 * message.getShort(70)));
                } else if (type == SQL_BATCH) {
                    batch(new String(body.toByteArray(), StandardCharsets.UTF_16LE));
                } else if (type == RPC) {
                    rpc(message);
                } else {
                    // Only LOGIN7, SQL batch and RPC messages are answered here; a pre-login or
                    // attention message ends the session, where SQL Server answers both.
                    throw new IOException("TDS message type " + type + " is not taken");
                }
                send();
            }
        }

        void readPacketBody(ByteArrayOutputStream body) throws IOException {
            byte[] packet = new byte[in.readUnsignedShort() - 4];
            in.readFully(packet);
            body.write(packet, 4, packet.length - 4);
        }

        void loginAck(String database) {
            u8(0xe3);
            u16(1 + 1 + 2 * database.length() + 1 + 2 * "master".length());
            u8(1);
            bVarchar(database);
            bVarchar("master");
            u8(0xe3);
            u16(1 + 1 + COLLATION.length + 1);
            u8(7);
            u8(COLLATION.length);
            reply.write(COLLATION, 0, COLLATION.length);
            u8(0);
            String product = "SQL Server stand-in";
            u8(0xad);
            u16(1 + 4 + 1 + 2 * product.length() + 4);
            u8(1);
            reply.write(new byte[] {0x71, 0x00, 0x00, 0x01}, 0, 4);
            bVarchar(product);
            reply.write(new byte[] {8, 0, 0, 0}, 0, 4);
            done(0xfd, 0, 0);
        }

        /**
         * Runs a batch one line at a time, as jTDS joins its session statements with CRLF. A SET of a
         * session option that H2 does not know is taken without running it.
         */
        void batch(String sql) {
            List<String> statements = new ArrayList<String>();
            // Each line runs as its own statement, so a statement written over several lines fails
            // here, while SQL Server parses the whole batch as one unit.
            for (String line : sql.split("\r\n")) {
                if (line.trim().length() > 0) {
                    statements.add(line.trim());
                }
            }
            for (int i = 0; i < statements.size(); i++) {
                int more = i < statements.size() - 1 ? DONE_MORE : 0;
                // The largest DECIMAL precision of the server stood in for, which jTDS asks on connect.
                String statement = statements.get(i).replace("@@MAX_PRECISION", "38");
                try (Statement st = h2.createStatement()) {
                    results(st.execute(statement), st, 0xfd, more);
                } catch (SQLException e) {
                    if (statement.toUpperCase().startsWith("SET ")) {
                        done(0xfd, more, 0);
                    } else {
                        error(e);
                        done(0xfd, more | DONE_ERROR, 0);
                    }
                }
            }
        }

        void rpc(ByteBuffer message) throws IOException {
            int nameLength = message.getShort() & 0xffff;
            int procId = nameLength == 0xffff ? message.getShort() : -1;
            if (procId == -1) {
                message.position(message.position() + 2 * nameLength);
            }
            message.getShort();
            List<Object> params = new ArrayList<Object>();
            while (message.hasRemaining()) {
                int paramNameLength = message.get() & 0xff;
                message.position(message.position() + 2 * paramNameLength + 1);
                params.add(value(message));
            }
            if (procId == SP_PREPARE) {
                int handle = prepared.size() + 1;
                prepared.put(handle, (String) params.get(2));
                u8(0xac);
                u16(0);
                bVarchar("");
                u8(1);
                u16(0);
                u16(0);
                u8(0x26);
                u8(4);
                u8(4);
                u32(handle);
                done(0xfe, 0, 0);
            } else if (procId == SP_EXECUTE && prepared.containsKey(((Number) params.get(0)).intValue())) {
                Matcher marker = PARAM_MARKER.matcher(prepared.get(((Number) params.get(0)).intValue()));
                List<Object> values = new ArrayList<Object>();
                StringBuffer sql = new StringBuffer();
                while (marker.find()) {
                    values.add(params.get(1 + Integer.parseInt(marker.group(1))));
                    marker.appendReplacement(sql, "?");
                }
                marker.appendTail(sql);
                try (PreparedStatement st = h2.prepareStatement(sql.toString())) {
                    for (int i = 0; i < values.size(); i++) {
                        st.setObject(i + 1, values.get(i));
                    }
                    results(st.execute(), st, 0xfe, 0);
                } catch (SQLException e) {
                    error(e);
                    done(0xfe, DONE_ERROR, 0);
                }
            } else {
                error(new SQLException("Could not find stored procedure " + procId + ".", "42000", 2812));
                done(0xfe, DONE_ERROR, 0);
            }
        }

        /** Reads one RPC parameter value: the types jTDS sends for ints and strings. */
        Object value(ByteBuffer message) throws IOException {
            int type = message.get() & 0xff;
            if (type == 0x26) {
                message.get();
                int length = message.get();
                return length == 0 ? null : length == 8 ? (Object) message.getLong() : (Object) message.getInt();
            } else if (type == 0xe7) {
                message.position(message.position() + 2 + COLLATION.length);
                int length = message.getShort() & 0xffff;
                return length == 0xffff ? null : utf16(message, length);
            } else if (type == 0x63) {
                message.position(message.position() + 4 + COLLATION.length);
                return utf16(message, message.getInt());
            }
            // Any other parameter type ends the whole session through this exception, where SQL
            // Server takes every TDS data type.
            throw new IOException("TDS parameter type " + type + " is not taken");
        }

        String utf16(ByteBuffer message, int length) {
            byte[] text = new byte[length];
            message.get(text);
            return new String(text, StandardCharsets.UTF_16LE);
        }

        /** A result set as COLMETADATA and ROW tokens (whole numbers as INTN, the rest as NVARCHAR), or an update count. */
        void results(boolean isResultSet, Statement st, int doneToken, int more) throws SQLException {
            if (!isResultSet) {
                done(doneToken, more | DONE_COUNT, st.getUpdateCount());
                return;
            }
            ResultSet rs = st.getResultSet();
            ResultSetMetaData meta = rs.getMetaData();
            int columns = meta.getColumnCount();
            int[] intSize = new int[columns + 1];
            u8(0x81);
            u16(columns);
            for (int c = 1; c <= columns; c++) {
                int sqlType = meta.getColumnType(c);
                intSize[c] = sqlType == Types.BIGINT ? 8 : sqlType == Types.INTEGER || sqlType == Types.SMALLINT || sqlType == Types.TINYINT ? 4 : 0;
                u16(0);
                u16(1);
                if (intSize[c] > 0) {
                    u8(0x26);
                    u8(intSize[c]);
                } else {
                    u8(0xe7);
                    u16(8000);
                    reply.write(COLLATION, 0, COLLATION.length);
                }
                bVarchar(meta.getColumnLabel(c));
            }
            int rows = 0;
            while (rs.next()) {
                u8(0xd1);
                for (int c = 1; c <= columns; c++) {
                    if (intSize[c] > 0) {
                        long number = rs.getLong(c);
                        u8(rs.wasNull() ? 0 : intSize[c]);
                        if (!rs.wasNull()) {
                            ByteBuffer bytes = ByteBuffer.allocate(intSize[c]).order(ByteOrder.LITTLE_ENDIAN);
                            reply.write((intSize[c] == 8 ? bytes.putLong(number) : bytes.putInt((int) number)).array(), 0, intSize[c]);
                        }
                    } else {
                        String text = rs.getString(c);
                        u16(text == null ? 0xffff : 2 * text.length());
                        if (text != null) {
                            utf16(text);
                        }
                    }
                }
                rows++;
            }
            done(doneToken, more | DONE_COUNT, rows);
        }

        void error(SQLException e) {
            String message = String.valueOf(e.getMessage());
            String server = "localhost";
            u8(0xaa);
            u16(4 + 1 + 1 + 2 + 2 * message.length() + 1 + 2 * server.length() + 1 + 2);
            u32(e.getErrorCode());
            u8(1);
            u8(16);
            u16(message.length());
            utf16(message);
            bVarchar(server);
            bVarchar("");
            u16(1);
        }

        void done(int token, int status, int rowCount) {
            u8(token);
            u16(status);
            u16(0);
            u32(rowCount);
        }

        /** Sends the reply in packets of at most 4096 bytes, the last one marked end of message. */
        void send() throws IOException {
            byte[] data = reply.toByteArray();
            reply.reset();
            int offset = 0;
            int packetId = 1;
            do {
                // The 4096-byte packet size is fixed here whatever the client asked for at login,
                // while SQL Server splits replies by the packet size agreed for the connection.
                int length = Math.min(4096 - 8, data.length - offset);
                boolean last = offset + length == data.length;
                out.write(new byte[] {REPLY, (byte) (last ? 1 : 0), (byte) ((length + 8) >> 8), (byte) (length + 8), 0, 0, (byte) packetId++, 0});
                out.write(data, offset, length);
                offset += length;
            } while (offset < data.length);
            out.flush();
        }

        void u8(int value) {
            reply.write(value);
        }

        void u16(int value) {
            reply.write(value);
            reply.write(value >> 8);
        }

        void u32(int value) {
            u16(value);
            u16(value >> 16);
        }

        void utf16(String text) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_16LE);
            reply.write(bytes, 0, bytes.length);
        }

        void bVarchar(String text) {
            u8(text.length());
            utf16(text);
        }
    }
}
