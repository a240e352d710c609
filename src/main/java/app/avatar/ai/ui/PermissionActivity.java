/*
 * Reacts to the result of a runtime permission request. For request code 1001, it shows a short
 * toast when the request was cancelled or the first permission was refused. Any other code goes to
 * the superclass.
 */
package app.avatar.ai.ui;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

public class PermissionActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
    int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        // Only the first entry is checked, so any later permissions in this request are ignored.
        if (requestCode == 1001) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.download_failed_by_permission, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Passing other codes up keeps the superclass's own result handling working.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
