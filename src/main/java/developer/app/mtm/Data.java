/*
 * A process-wide static brand number that starts at 0.
 */
package developer.app.mtm;

public class Data {
    public static int selectBrand = 0;
}
