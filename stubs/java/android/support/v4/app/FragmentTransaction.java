package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction: wraps a framework transaction.
 */
public final class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces what the container view shows. */
    public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Adds a fragment that has no view. */
    public FragmentTransaction add(android.app.Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    /** Commits, allowing the loss of the activity's saved state. */
    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
