package braroza.ultimate.android.l.theme;

/**
 * Posted 2 s after the first Back: from then on leaving needs two presses again.
 */
final class BackPressHandler implements Runnable {

    final MainActivity activity;

    BackPressHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // From here the next Back press counts as a first press again.
        activity.backPressedOnce = false;
    }
}
