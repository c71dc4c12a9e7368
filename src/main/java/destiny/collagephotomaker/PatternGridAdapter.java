/*
 * Backs a grid with an array of drawable ids. The count and items come straight from the array,
 * each item id is its position, and each cell is an ImageView showing the id at that position.
 */
package destiny.collagephotomaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows the given background patterns in their order, one square cell each.
 */
public class PatternGridAdapter extends BaseAdapter {
    final Context context;
    final int[] patternResIds;

    public PatternGridAdapter(Context context, int[] patternResIds) {
        this.context = context;
        this.patternResIds = patternResIds;
    }

    public int getCount() {
        return patternResIds.length;
    }

    /**
     * Returns the resource id boxed as an Integer.
     */
    public Object getItem(int position) {
        return patternResIds[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell arrives as convertView and only gets its new picture; the cast holds
        // because this adapter returns nothing but ImageViews.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            // Size and crop are set once per new cell: each side is R.dimen.pattern_cell in
            // pixels, and the pattern is cropped to fill the square.
            int side = context.getResources().getDimensionPixelSize(R.dimen.pattern_cell);
            cell.setLayoutParams(new AbsListView.LayoutParams(side, side));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        cell.setImageResource(patternResIds[position]);
        return cell;
    }
}
