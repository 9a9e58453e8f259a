package braroza.ultimate.android.launcher.theme.fragment;

/**
 * SendIconRequestTask calls onStart before its background work and onComplete after it.
 */
public abstract interface IconRequestCallback
{

	/**
	 * requestText is null when appfilter.xml could not be written.
	 */
	public abstract void onComplete(StringBuilder requestText);

	public abstract void onStart();
}
