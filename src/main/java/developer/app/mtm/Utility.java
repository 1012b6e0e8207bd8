package developer.app.mtm;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks for taking or picking a suit photo: true when granted, else the permission is
 * asked for and false is returned.
 */
public class Utility {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_FILE = 2;

    public static boolean checkPermissionCamera(Activity activity) {
        return check(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkFilePermission(Activity activity) {
        return check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_FILE);
    }

    private static boolean check(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
