/*
 * Runnable that sets the given Splash's backPressedOnce flag back to false each time it runs.
 */
package destiny.collagephotomaker;

class SplashFlagResetRunnable implements Runnable {
    final Splash splash;
    SplashFlagResetRunnable(Splash s) { splash = s; }

    @Override
    public void run() {
        splash.backPressedOnce = false;
    }
}
