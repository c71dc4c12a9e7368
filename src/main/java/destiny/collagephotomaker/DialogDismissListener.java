/*
 * Click listener bound at construction to one Dialog; every click on a view that uses it closes
 * that dialog.
 */
package destiny.collagephotomaker;

import android.app.Dialog;
import android.view.View;

// Dismisses the given dialog when clicked
final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    DialogDismissListener(Dialog d) { dialog = d; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
