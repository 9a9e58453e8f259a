package braroza.ultimate.android.l.theme.licensing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last licence answer (obfuscated, in SharedPreferences); access is allowed only while
 * that answer is LICENSED.
 */
public final class ServerPolicy {

    public static final int LICENSED = 256;
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    private static final String LAST_RESPONSE = "lastResponse";
    private final SharedPreferences preferences;
    private final Obfuscator obfuscator;

    public ServerPolicy(Context context, Obfuscator obfuscator) {
        this.preferences = context.getSharedPreferences("licensing.ServerPolicy", Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
    }

    /**
     * commit writes synchronously, so an allowAccess call straight after sees the new answer; each
     * call replaces the previous one.
     */
    public void processServerResponse(int response) {
        preferences.edit()
                .putString(LAST_RESPONSE, obfuscator.obfuscate(Integer.toString(response), LAST_RESPONSE))
                .commit();
    }

    public boolean allowAccess() {
        String last = obfuscator.unobfuscate(preferences.getString(LAST_RESPONSE, null), LAST_RESPONSE);
        return Integer.toString(LICENSED).equals(last);
    }
}
