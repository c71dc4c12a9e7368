/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.seventin and "count" set to 10.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame17Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame17Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.seventin);
        intent.putExtra("count", 10);
        activity.startActivity(intent);
    }
}
