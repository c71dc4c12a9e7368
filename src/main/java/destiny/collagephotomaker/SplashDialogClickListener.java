/*
 * Button handler for a Splash dialog: the positive button calls requestStoragePermissions, while
 * negative, neutral or any other which value falls to default and does nothing.
 */
package destiny.collagephotomaker;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    final Splash splash;
    SplashDialogClickListener(Splash s) { splash = s; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                splash.requestStoragePermissions();
                break;
            default:
                break;
        }
    }
}
