/*
 * Keeps one app-wide suit image string, starting empty, in a static field.
 */
package vellatec.tailoring.mytailormaster;

public class UserSuitImage {
    public static String suitImage = "";
}
