package braroza.ultimate.android.theme.util.flags;

/**
 * Static flags shared by the whole process; they reset when the process restarts.
 */
public final class BooleanFlags {

	public static boolean statusFlag;
	public static boolean modeFlag;
	public static boolean defaultOffFlag = false;
	public static boolean defaultOnFlag = true;

	/**
	 * 
	 * @return Status Flag
	 */
	public static boolean getStatusFlag() {
		return statusFlag;
	}

	/**
	 * 
	 * @param statusFlag
	 *            Status Flag Value
	 */
	public static void setStatusFlag(boolean statusFlag) {
		BooleanFlags.statusFlag = statusFlag;

		// The string is built and never read; only the field assignment has an effect.
		String about_flag = "" + BooleanFlags.statusFlag;
	}

	/**
	 * 
	 * @return Mode Flag
	 */
	public static boolean getModeFlag() {
		return modeFlag;
	}

	/**
	 * 
	 * @param modeFlag
	 *            Mode Flag Value
	 */
	public static void setModeFlag(boolean modeFlag) {
		BooleanFlags.modeFlag = modeFlag;

		String about_flag = "" + BooleanFlags.modeFlag;
	}

	/**
	 * 
	 * @return Flag That Starts Off
	 */
	public static boolean getDefaultOffFlag() {
		return defaultOffFlag;
	}

	/**
	 * 
	 * @param defaultOffFlag
	 *            Value Of The Flag That Starts Off
	 */
	public static void setDefaultOffFlag(boolean defaultOffFlag) {
		BooleanFlags.defaultOffFlag = defaultOffFlag;

		String about_flag = "" + BooleanFlags.defaultOffFlag;
	}

	/**
	 * 
	 * @return Flag That Starts On
	 */
	public static boolean getDefaultOnFlag() {
		return defaultOnFlag;
	}

	/**
	 * 
	 * @param defaultOnFlag
	 *            Value Of The Flag That Starts On
	 */
	public static void setDefaultOnFlag(boolean defaultOnFlag) {
		BooleanFlags.defaultOnFlag = defaultOnFlag;

		String about_flag = "" + BooleanFlags.defaultOnFlag;
	}

}
