/*
 * Grid adapter that shows one drawable per position from the resource-id array it is given; the
 * item and the id it reports are both just the position.
 */
package destiny.collagephotomaker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class EmojiAdapter extends BaseAdapter {
    Context context;
    int[] imageResIds;
    /**
     * Static, so each new adapter replaces the inflater used by all instances.
     */
    private static LayoutInflater inflater = null;

    public EmojiAdapter(Activity mainActivity, int[] resourceIds) {
        context = mainActivity;
        imageResIds = resourceIds;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return imageResIds.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a fresh row on every call and never reuses convertView, so scrolling creates new
     * views; the holder is local and is not kept as a tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = new ImageHolder();
        View rowView;
        rowView = inflater.inflate(R.layout.emogies_item, null);
        holder.image = (ImageView) rowView.findViewById(R.id.ivimg);
        holder.image.setImageResource(imageResIds[position]);
        return rowView;
    }

    public class ImageHolder {
        ImageView image;
    }

}
