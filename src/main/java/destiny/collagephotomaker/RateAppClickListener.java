/*
 * Rate button handler: when the activity reports a network, it opens storeUrl with an ACTION_VIEW
 * intent; otherwise it shows a toast.
 */
package destiny.collagephotomaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    RateAppClickListener(Exit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isNetworkAvailable()) {
            try{
                Uri uri = Uri.parse(AppConfig.storeUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With no app to handle the link, ActivityNotFoundException shows a toast; any
                // other exception is caught by the outer try and ignored.
                try {
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {}
        } else {
            Toast.makeText(activity.getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
        }
    }
}
