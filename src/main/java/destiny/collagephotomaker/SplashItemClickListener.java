/*
 * Opens the link of the tapped grid cell: position indexes Splash.gridApps, and the value under
 * Splash.appLinkKey is viewed as a URI with ACTION_VIEW.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class SplashItemClickListener implements AdapterView.OnItemClickListener {
    final Splash splash;
    SplashItemClickListener(Splash s) { splash = s; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Failures such as a bad position or no app for the URI are ignored.
        try {
            Uri uri = Uri.parse(Splash.gridApps.get(position).get(Splash.appLinkKey));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            splash.startActivity(intent);
        } catch (final Exception e) {
            // ignore
        }
    }
}
