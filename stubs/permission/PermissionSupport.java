// Stand-in for a runtime-permission library's helpers: permission lists and the app's settings page.
package permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionSupport {
    public static ArrayList<String> asArrayList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    /** The system page where the user grants the app's permissions by hand. */
    public static Intent getSettingsIntent(Activity activity, ArrayList<String> permissions) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
    }
}
