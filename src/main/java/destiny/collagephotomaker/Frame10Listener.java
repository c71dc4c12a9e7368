package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

/**
 * Opens CreatePhotoActivity with the ten layout and a count of 5 in the "count" extra.
 */
class Frame10Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame10Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.ten);
        // The count 5 goes with the ten layout. The keys "layout" and "count" must match those
        // read on arrival.
        intent.putExtra("count", 5);
        activity.startActivity(intent);
    }
}
