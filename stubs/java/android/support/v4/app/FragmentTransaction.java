package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentTransaction: wraps a framework transaction.
 */
public final class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;
    private final Activity host;

    FragmentTransaction(android.app.FragmentTransaction transaction, Activity host) {
        this.transaction = transaction;
        this.host = host;
    }

    /** Replaces what the host activity's content_frame view shows. */
    public FragmentTransaction b(android.app.Fragment fragment, String tag) {
        int frameId = host.getResources().getIdentifier("content_frame", "id", host.getPackageName());
        transaction.replace(frameId, fragment, tag);
        return this;
    }

    /** Adds a fragment that has no view. */
    public FragmentTransaction a(android.app.Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }

    /** Commits, allowing the loss of the activity's saved state. */
    public int c() {
        return transaction.commitAllowingStateLoss();
    }
}
