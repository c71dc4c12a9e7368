/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.twel and "count" set to 8.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame12Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame12Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.twel);
        intent.putExtra("count", 8);
        activity.startActivity(intent);
    }
}
