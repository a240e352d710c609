package app.avatar.ai.ui;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.talrolor.dali.ai.artist.avatar.maker.R;

public class PermissionActivity extends b.b.c.j {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
    int[] grantResults) {
        e.p.b.h_2.f(permissions, "permissions");
        e.p.b.h_2.f(grantResults, "grantResults");

        if (requestCode == 1001) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.download_failed_by_permission, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
