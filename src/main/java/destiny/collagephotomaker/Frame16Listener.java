/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.sixtin and "count" set to 13.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame16Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame16Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.sixtin);
        intent.putExtra("count", 13);
        activity.startActivity(intent);
    }
}
