// Stand-in for a runtime-permission library's result callback.
package permission;

import java.util.ArrayList;

public abstract class PermissionCallback {
    /** The granted permissions, and whether every asked permission was granted. */
    public abstract void onGranted(ArrayList<String> permissions, boolean all);

    /** The denied permissions, and whether the system will no longer ask for them. */
    public abstract void onDenied(ArrayList<String> permissions, boolean never);
}
