/*
 * Holds a single shared static string that starts out empty.
 */
package developer.app.mtm;

public class UserSuitImage {
    public static String suitImage = "";
}
