package destiny.collagephotomaker;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One grid cell for each saved picture path, showing that picture.
 */
public class CreationGridAdapter extends ArrayAdapter<String> {
    final MyCreationActivity activity;
    final int layoutId;

    public CreationGridAdapter(MyCreationActivity activity, int layoutId, ArrayList<String> paths) {
        super(activity, layoutId, paths);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layoutId, parent, false);
        }
        // Pictures are decoded at a quarter of their size; a cell needs no more.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each dimension is divided by 4, so a 4000x3000 picture decodes at 1000x750.
        options.inSampleSize = 4;
        ImageView image = (ImageView) convertView.findViewById(R.id.img_creation);
        // An undecodable path gives a null bitmap, which leaves the cell blank.
        image.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
        return convertView;
    }
}
