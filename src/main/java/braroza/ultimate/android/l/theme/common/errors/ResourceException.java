/*
 * Checked exception with an optional message and no fields of its own, thrown or caught wherever
 * resource errors are reported.
 */
package braroza.ultimate.android.l.theme.common.errors;

@SuppressWarnings("serial")
public final class ResourceException extends Exception {
	public ResourceException() {
		super();
	}

	public ResourceException(String msg) {
		super(msg);
	}
}
