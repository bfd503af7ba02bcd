// Stand-in for XXPermissions: asks for runtime permissions through the activity's ActivityResultRegistry.
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private static int requestCount;
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions unchecked() {
        // Returns the builder unchanged in this stub; in XXPermissions it turns off the library's
        // own request checks.
        return this;
    }

    public void request(OnPermissionCallback callback) {
        boolean held = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                held = false;
            }
        }
        if (held) {
            callback.onGranted(permissions, true);
            return;
        }
        launcher = activity.getActivityResultRegistry().register("XXPermissions#" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    // never stays true only when the system will not ask again for any denied one.
                    boolean never = true;
                    for (String permission : permissions) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                never = false;
                            }
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, granted.size() == permissions.size());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, never);
                    }
                });
        launcher.launch(permissions.toArray(new String[0]));
    }
}
