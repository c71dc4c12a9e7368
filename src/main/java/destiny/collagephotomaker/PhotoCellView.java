package destiny.collagephotomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The picture picked for one collage cell, cropped so that it fills the cell.
 */
public class PhotoCellView extends ImageView {
    public PhotoCellView(Context context, Bitmap bitmap) {
        super(context);
        // The cell's picture always fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Scales to cover the cell and cuts off the overflow, keeping the aspect ratio.
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }
}
