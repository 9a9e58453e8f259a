/*
 * Checked exception that carries an optional message and has no other state.
 */
package braroza.ultimate.android.l.theme.common;

@SuppressWarnings("serial")
public final class ThemeException extends Exception {
	public ThemeException() {
		super();
	}

	public ThemeException(String msg) {
		super(msg);
	}
}
