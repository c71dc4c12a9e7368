/*
 * Grid adapter that previews each font: every row reads "Text" rendered in the typeface loaded
 * from the asset path at that position. Rows are recycled through a holder stored as the view's
 * tag, so inflation happens only when no old view is offered.
 */
package destiny.collagephotomaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontAdapter extends BaseAdapter {
    /**
     * Paths relative to the app's assets; getCount returns their number and positions index them
     * directly.
     */
    String[] fontPaths;
    LayoutInflater inflater;
    Activity context;

    public FontAdapter(EffectPhotoActivity mainActivity, String[] fonts) {
        fontPaths = fonts;
        context = mainActivity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return fontPaths.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FontHolder fontholder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.raw_item, null);
            fontholder = new FontHolder();
            fontholder.label = (TextView) convertView.findViewById(R.id.txtFont);
            convertView.setTag(fontholder);
        } else {
            fontholder = (FontHolder) convertView.getTag();
        }
        // A typeface is created from assets on every bind, including recycled rows.
        fontholder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        fontholder.label.setText("Text");
        return convertView;
    }

    public static class FontHolder {
        public TextView label;
    }
}
