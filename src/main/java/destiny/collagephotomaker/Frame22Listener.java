/*
 * Starts CreatePhotoActivity from SelectFrameActivity on each click, handing over only two int
 * extras: "layout" set to R.layout.twentitwo and "count" set to 4.
 */
package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

class Frame22Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame22Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.twentitwo);
        intent.putExtra("count", 4);
        activity.startActivity(intent);
    }
}
