/*
 * Opens the link of the tapped row: position indexes Splash.moreApps, and the value under
 * Splash.appLinkKey is viewed as a URI.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final Share_Activity activity;
    ShareItemClickListener(Share_Activity a) { activity = a; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An out-of-range position or no app for the URI is swallowed, so the tap does nothing.
        try {
            Uri uri = Uri.parse(Splash.moreApps.get(position).get(Splash.appLinkKey));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (final Exception e) {
            // ignore
        }
    }
}
