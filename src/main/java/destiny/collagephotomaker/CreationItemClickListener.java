/*
 * Works from the activity's creationPaths list, indexed by the tapped position.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped saved picture on the share screen.
 */
class CreationItemClickListener implements AdapterView.OnItemClickListener {
    final MyCreationActivity activity;

    CreationItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path travels in the static AppConfig.savedPath, not in an intent extra, so it is set
        // before the start. The position assumes creationPaths is in the grid's order.
        AppConfig.savedPath = activity.creationPaths.get(position);
        activity.startActivity(new Intent(activity, Share_Activity.class));
    }
}
