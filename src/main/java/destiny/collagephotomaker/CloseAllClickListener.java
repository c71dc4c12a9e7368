/*
 * Exit button handler: finishAffinity closes this activity and those beneath it in the task, an
 * ACTION_CLOSE broadcast reaches any receiver registered for it, and failures are only logged.
 */
package destiny.collagephotomaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class CloseAllClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    CloseAllClickListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint({"NewApi"})
    public void onClick(View view) {
        try {
            activity.finishAffinity();
            activity.sendBroadcast(new Intent("ACTION_CLOSE"));
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
