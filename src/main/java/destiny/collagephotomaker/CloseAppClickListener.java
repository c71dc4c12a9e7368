/*
 * Handler that broadcasts ACTION_CLOSE and finishes only this activity, without calling
 * finishAffinity; any exception is printed and ignored.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class CloseAppClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    CloseAppClickListener(Exit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            activity.sendBroadcast(new Intent("ACTION_CLOSE"));
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
