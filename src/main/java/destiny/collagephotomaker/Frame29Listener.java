/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.twentinine and "count" set to 7.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame29Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame29Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.twentinine);
        intent.putExtra("count", 7);
        activity.startActivity(intent);
    }
}
