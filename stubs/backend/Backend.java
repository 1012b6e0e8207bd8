// Stand-in for the app's PHP backend (the "x.php" paths under Config.URL), which this project doesn't hold:
// a small HTTP server that answers each path the app posts to by reading and writing the mtm_db database
// over JDBC. Tests and the start command run it in-process.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Backend {
    interface Handler {
        String answer(Map<String, String> form, Connection db) throws Exception;
    }

    /** The order's measurements, as Order_Booking names them, in the order of their ids 1 to 32. */
    static final String[] MEASUREMENTS = {"topSizeLength", "topSizeShoulder", "topSizeChest", "topSizeWaist", "topSizeHip",
            "topSizeSweep", "topSizeSleeveLength", "topSizeUpperArm", "topSizeCuffOpening", "topSizeAcrossFront",
            "topSizeAcrossBack", "topSizeNeckWidth", "topSizeBackNeckDrop", "topSizeFrontNeckDrop",
            "simpleShalwarLength", "simpleShalwarWidth", "simpleShalwarBottom",
            "beltShalwarLength", "beltShalwarWidth", "beltShalwarBottom",
            "trouserLength", "trouserInseam", "trouserWaistRelax", "trouserWaistExtended", "trouserHip", "trouserThigh",
            "trouserKnee", "trouserBottom", "trouserWaistHeight", "trouserBottomHeight", "trouserFrontRise", "trouserBackRise"};

    /** An order with the names of its suit type, brand and stitching type, as the receipt shows it. */
    static final String ORDER_COLUMNS = "SELECT o.intId, o.dtDate AS date, o.strContactName AS contact_name, o.strPhone,"
            + " o.strAddress, so.strName AS stitching_option, b.strName AS brand_name, st.strName AS stitching_type, st.intDays,"
            + " st.intPrice";
    static final String ORDER_TABLES = " FROM tbl_book_order o JOIN tbl_stitching_option so ON so.intId = o.intStitchingOptionId"
            + " JOIN tbl_brand b ON b.intId = o.intBrandId JOIN tbl_stitching_type st ON st.intId = o.intStitchingTypeId";
    static final String STAGE = "SELECT intId AS intBookOrderId, intOrderTrackId FROM tbl_book_order";

    /** Everything of an order that Order_Detail shows: the receipt's fields, both images and the measurements. */
    static String detail() {
        StringBuilder sql = new StringBuilder(ORDER_COLUMNS).append(", o.strContactName AS customer_name,"
                + " o.strProductCode AS product_code, o.strImg, o.strSampleSuit, o.strAdditionalInfo");
        for (int i = 0; i < MEASUREMENTS.length; i++) {
            sql.append(", (SELECT fltMValue FROM tbl_book_order_detail d WHERE d.intBookOrderId = o.intId AND d.intMeasurementId = ")
                    .append(i + 1).append(") AS flt").append(Character.toUpperCase(MEASUREMENTS[i].charAt(0)))
                    .append(MEASUREMENTS[i].substring(1));
        }
        return sql.append(ORDER_TABLES).append(" WHERE o.intId = ?").toString();
    }

    private final HttpServer server;
    private final String dbUrl, dbUser, dbPassword;
    private final Map<String, Handler> routes = new HashMap<>();

    public Backend(String dbUrl, String dbUser, String dbPassword) throws IOException, ClassNotFoundException {
        Class.forName("com.mysql.jdbc.Driver");
        this.dbUrl = dbUrl;
        this.dbUser = dbUser;
        this.dbPassword = dbPassword;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);

        routes.put("login.php", (f, db) -> rows(db,
                "SELECT intId, intUserType, strFirstName, strLastName FROM tbl_user WHERE strCellNo = ? AND strPassword = ?",
                f.get("userPhoneNumber"), f.get("userPassword")));
        routes.put("password_reset.php", (f, db) -> success(update(db,
                "UPDATE tbl_user SET strPassword = ? WHERE strEmail = ?", f.get("userNewPassword"), f.get("userEmail")) > 0 ? 1 : 0));
        routes.put("get_order_booking_info.php", (f, db) -> rows(db,
                "SELECT strFirstName, strLastName, strCellNo FROM tbl_user WHERE intId = ?", f.get("userid")));
        routes.put("order_booking.php", this::bookOrder);
        routes.put("track_order.php", (f, db) -> rows(db, STAGE + " WHERE intId = ? AND intUserId = ?",
                f.get("insertOrderID"), f.get("userIntCode")));
        routes.put("track_order_admin.php", (f, db) -> rows(db, STAGE + " WHERE intId = ?", f.get("insertOrderID")));
        routes.put("order_receipt.php", (f, db) -> rows(db, ORDER_COLUMNS + ORDER_TABLES + " WHERE o.intId = ? AND o.intUserId = ?",
                f.get("userInputOrderID"), f.get("userId")));
        routes.put("order_receipt_admin.php", (f, db) -> rows(db, ORDER_COLUMNS + ORDER_TABLES + " WHERE o.intId = ?",
                f.get("userInputOrderID")));
        routes.put("incoming_order_list.php", (f, db) -> rows(db,
                "SELECT intId, strContactName AS customer_name, dtDate AS date FROM tbl_book_order ORDER BY intId"));
        routes.put("order_detail.php", (f, db) -> rows(db, detail(), f.get("insertOrderID")));
        routes.put("order_status.php", (f, db) -> rows(db, STAGE + " WHERE intId = ?", f.get("insertOrderID")));
        routes.put("update_stitching_status.php", (f, db) -> success(update(db,
                "UPDATE tbl_book_order SET intOrderTrackId = ? WHERE intId = ?", f.get("UpdateStitchingStatusID"), f.get("OrderID")) > 0 ? 1 : 2));
    }

    private String bookOrder(Map<String, String> f, Connection db) throws Exception {
        db.setAutoCommit(false);
        int orderID;
        try (PreparedStatement order = prepare(db, "INSERT INTO tbl_book_order (intUserId, intBrandId, intStitchingOptionId,"
                + " intStitchingTypeId, strProductCode, strContactName, strPhone, strAddress, strImg, strSampleSuit,"
                + " strAdditionalInfo, dtDate, intRecordStatus) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURDATE(), ?)",
                f.get("insertUserIntCode"), f.get("insertBrandId"), f.get("insertStitchingOption"), f.get("insertStitchingType"),
                f.get("insertProductCode"), f.get("insertUserName"), f.get("insertUserPhoneNumber"),
                f.get("insertUserMailingAddress"), f.get("insertUserSuitImage"), f.get("insertUserSampleSuitImage"),
                f.get("insertAnyAdditionlInfo"), f.get("insertRecordStatus"))) {
            order.executeUpdate();
            ResultSet key = order.getGeneratedKeys();
            key.next();
            orderID = key.getInt(1);
        }
        for (int i = 0; i < MEASUREMENTS.length; i++) {
            String value = f.get("insert" + MEASUREMENTS[i]);
            update(db, "INSERT INTO tbl_book_order_detail (intBookOrderId, intUserId, intMeasurementId, fltMValue) VALUES (?, ?, ?, ?)",
                    orderID, f.get("insertUserIntCode"), i + 1, value == null || value.isEmpty() ? null : value);
        }
        db.commit();
        return new JSONObject().put("success", 1).put("orderID", orderID).toString();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app posts to, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Handler handler = routes.get(exchange.getRequestURI().getPath().substring(1));
        int status = 200;
        String reply;
        if (handler == null) {
            status = 404;
            reply = "Not Found";
        } else {
            try (Connection db = DriverManager.getConnection(dbUrl, dbUser, dbPassword)) {
                reply = handler.answer(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)), db);
            } catch (Exception e) {
                status = 500;
                reply = e.toString();
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The rows as a JSON array of objects keyed by column label, NULL as "", or "0" when there are none. */
    static String rows(Connection db, String sql, Object... values) throws Exception {
        JSONArray rows = new JSONArray();
        try (PreparedStatement statement = prepare(db, sql, values); ResultSet rs = statement.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                JSONObject row = new JSONObject();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Object value = rs.getObject(i);
                    row.put(meta.getColumnLabel(i), value == null ? "" : value instanceof Number ? value : value.toString());
                }
                rows.put(row);
            }
        }
        return rows.length() == 0 ? "0" : rows.toString();
    }

    static int update(Connection db, String sql, Object... values) throws Exception {
        try (PreparedStatement statement = prepare(db, sql, values)) {
            return statement.executeUpdate();
        }
    }

    static PreparedStatement prepare(Connection db, String sql, Object... values) throws Exception {
        PreparedStatement statement = db.prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }

    static String success(int success) throws Exception {
        return new JSONObject().put("success", success).toString();
    }
}
