package developer.app.mtm;

/**
 * Where the app finds its backend, its MySQL database and its mail server. The defaults point at
 * this machine; tests and the start command set them to the stand-ins they run.
 */
public class Config {
    public static String URL = "http://127.0.0.1:8080/";
    public static String DB_URL = "jdbc:mysql://127.0.0.1:3306/mtm_db";
    public static String SMTP_HOST = "127.0.0.1";
    public static int SMTP_PORT = 3025;
}
