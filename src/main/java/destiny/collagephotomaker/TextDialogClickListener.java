/*
 * Text tool handler: each click hides the other tool panels, makes photoSortView visible, and
 * opens a new floating dialog with a text field, a close button, a colour button and a font grid.
 * Picking a font while the field holds text draws that text as a sticker, passing the grid
 * position, which indexes fontFiles because the grid's adapter is built from that same array, and
 * then closes the dialog. The nested listeners hold the dialog and its views, so no state is kept
 * on this class.
 */
package destiny.collagephotomaker;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

class TextDialogClickListener implements View.OnClickListener {
    final EffectPhotoActivity activity;

    TextDialogClickListener(EffectPhotoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Only GONE is changed; an INVISIBLE view stays invisible.
        if (this.activity.photoSortView.getVisibility() == View.GONE) {
            this.activity.photoSortView.setVisibility(View.VISIBLE);
        }
        if (this.activity.borderLayout.getVisibility() == View.VISIBLE) {
            this.activity.borderLayout.setVisibility(View.GONE);
        }
        this.activity.effectScroll.setVisibility(View.GONE);
        this.activity.brightnessLayout.setVisibility(View.GONE);
        this.activity.brightView1.setVisibility(View.GONE);
        this.activity.contrastView.setVisibility(View.GONE);
        this.activity.brightSeekLayout.setVisibility(View.GONE);
        this.activity.contrastSeekLayout.setVisibility(View.GONE);
        this.activity.overlayScroll.setVisibility(View.GONE);
        this.activity.borderScroll.setVisibility(View.GONE);
        this.activity.emojiGallery.setVisibility(View.GONE);
        // A new dialog and font adapter are built on every click; nothing from an earlier dialog
        // is reused.
        final Dialog dialog = new Dialog(this.activity, R.style.free_floating_dialog);
        dialog.setContentView(R.layout.text_dialog);
        EditText editText = (EditText) dialog.findViewById(R.id.edtText);
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DismissDialogClickListener(dialog));
        Button btn = (Button) dialog.findViewById(R.id.btnSetColor);
        btn.setOnClickListener(new ButtonColorClickListener(btn));
        GridView gridView = (GridView) dialog.findViewById(R.id.list);
        // Grid positions index fontFiles, and FontItemClickListener passes that same position on
        // to drawTextSticker.
        gridView.setAdapter(new FontAdapter(this.activity, this.activity.fontFiles));
        gridView.setOnItemClickListener(new FontItemClickListener(editText, dialog));
        dialog.show();
    }

    class DismissDialogClickListener implements View.OnClickListener {
        private final Dialog dialog;

        DismissDialogClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * cancel rather than dismiss, so any cancel listener on the dialog also runs.
         */
        public void onClick(View view) {
            this.dialog.cancel();
        }
    }

    class ButtonColorClickListener implements View.OnClickListener {
        private final Button button;

        ButtonColorClickListener(Button button) {
            this.button = button;
        }

        /**
         * Hands the button itself to the activity's colour picker.
         */
        public void onClick(View view) {
            TextDialogClickListener.this.activity.showColorPicker(this.button);
        }
    }

    class FontItemClickListener implements AdapterView.OnItemClickListener {
        private final EditText text;
        private final Dialog dialog;

        FontItemClickListener(EditText text, Dialog dialog) {
            this.text = text;
            this.dialog = dialog;
        }

        /**
         * Only the exact empty string is rejected; text made only of spaces passes the check.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // With no text, a prompt is shown and no sticker is added.
            if (this.text.getText().toString().equals("")) {
                Toast.makeText(TextDialogClickListener.this.activity, "Add Text", Toast.LENGTH_LONG).show();
            } else {
                // refreshStickers runs both before and after the new text sticker is drawn; the
                // second call comes after the dialog closes.
                TextDialogClickListener.this.activity.refreshStickers();
                TextDialogClickListener.this.activity.drawTextSticker(this.text.getText().toString(), position);
                // The typed text, not a file path, is what gets stored in savedPath here.
                TextDialogClickListener.this.activity.savedPath = this.text.getText().toString();
                this.dialog.cancel();
                TextDialogClickListener.this.activity.refreshStickers();
            }
        }
    }
}
