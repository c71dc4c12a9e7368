package destiny.collagephotomaker;

import android.content.Intent;
import android.view.View;

/**
 * Opens CreatePhotoActivity with the ninetin layout and a count of 11 in the "count" extra.
 */
class Frame19Listener implements View.OnClickListener {
    final SelectFrameActivity activity;
    Frame19Listener(SelectFrameActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CreatePhotoActivity.class);
        intent.putExtra("layout", R.layout.ninetin);
        // The count 11 goes with the ninetin layout. The keys "layout" and "count" must match
        // those read on arrival.
        intent.putExtra("count", 11);
        activity.startActivity(intent);
    }
}
