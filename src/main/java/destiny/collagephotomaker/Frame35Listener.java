/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.thirtyfive and "count" set to 6.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame35Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame35Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.thirtyfive);
        intent.putExtra("count", 6);
        activity.startActivity(intent);
    }
}
