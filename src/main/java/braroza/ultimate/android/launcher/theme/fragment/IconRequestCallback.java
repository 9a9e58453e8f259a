package braroza.ultimate.android.launcher.theme.fragment;

/**
 * SendIconRequestTask calls showIconDialog before its background work and sendIconRequestEmail after
 * it.
 */
public abstract interface IconRequestCallback
{

	/**
	 * requestText is null when appfilter.xml could not be written.
	 */
	public abstract void sendIconRequestEmail(StringBuilder requestText);

	public abstract void showIconDialog();
}
