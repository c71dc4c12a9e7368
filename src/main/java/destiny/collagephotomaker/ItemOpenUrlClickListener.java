/*
 * Item click handler that opens the link stored under Splash.appLinkKey in the Splash.moreApps
 * entry at the clicked position, through an ACTION_VIEW intent; any failure is swallowed silently.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ItemOpenUrlClickListener implements AdapterView.OnItemClickListener {
    final Exit_Activity activity;

    ItemOpenUrlClickListener(Exit_Activity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            Intent app=new Intent(Intent.ACTION_VIEW, Uri.parse(Splash.moreApps.get(position).get(Splash.appLinkKey)));
            activity.startActivity(app);
        } catch (Exception ignored) {
        }
    }
}
