/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.thirtythree and "count" set to 8.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame33Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame33Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.thirtythree);
        intent.putExtra("count", 8);
        activity.startActivity(intent);
    }
}
