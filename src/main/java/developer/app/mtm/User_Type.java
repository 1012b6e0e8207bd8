/*
 * Two shared static ints, both zero at start, read by Track_Order.
 */
package developer.app.mtm;

public class User_Type {
    public static int userType = 0;
    public static int intCode = 0;
}
