/*
 * checkAccess stores the callback, draws a fresh nonce and binds to the service.
 * onServiceConnected then sends one oneway call carrying the nonce, package name and a
 * ResultListener binder. The reply arrives on a binder thread, where verify maps it to a
 * ServerPolicy value and posts finish to the main thread. callback and nonce hold only the latest
 * check.
 */
package braroza.ultimate.android.l.theme.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the Play Store's licensing service whether this install is licensed. The call and its
 * answer go over the service's binder interface (checkLicense / verifyLicense); a signed answer
 * must verify against the app's public key. No service or no binder counts as RETRY, and the
 * policy then decides allow or dontAllow. Results reach the callback on the main thread.
 */
public final class LicenseChecker implements ServiceConnection {

    /**
     * Written as the interface token of the outgoing call, so it must match the descriptor the
     * service's binder expects.
     */
    private static final String SERVICE = "com.android.vending.licensing.ILicensingService";
    private static final String LISTENER = "com.android.vending.licensing.ILicenseResultListener";
    // Answer codes of the licensing service
    private static final int LICENSED = 0x0;
    private static final int NOT_LICENSED = 0x1;
    private static final int LICENSED_OLD_KEY = 0x2;

    private final Context context;
    private final ServerPolicy policy;
    private final String publicKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LicenseCheckerCallback callback;
    /**
     * This value must appear in the signed answer, so a reply to an earlier request fails
     * verification.
     */
    private long nonce;
    /**
     * This is true only between a successful bindService and unbind, so unbindService runs at most
     * once per bind.
     */
    private boolean bound;

    public LicenseChecker(Context context, ServerPolicy policy, String publicKey) {
        this.context = context;
        this.policy = policy;
        this.publicKey = publicKey;
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        this.callback = callback;
        nonce = new SecureRandom().nextLong();
        try {
            // bindService may throw SecurityException or return false, and both cases leave the
            // checker unbound.
            bound = context.bindService(new Intent(SERVICE).setPackage("com.android.vending"), this,
                    Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            // Here finish runs at once on checkAccess's thread, not through the handler.
            finish(ServerPolicy.RETRY);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            finish(ServerPolicy.RETRY);
            return;
        }
        Parcel data = Parcel.obtain();
        try {
            // This is the call's wire order: token, nonce, package name, listener binder.
            data.writeInterfaceToken(SERVICE);
            data.writeLong(nonce);
            data.writeString(context.getPackageName());
            data.writeStrongBinder(new ResultListener());
            // The call is oneway with no reply parcel, so transact returns without waiting and the
            // answer arrives later through ResultListener.
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            finish(ServerPolicy.RETRY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public synchronized void onDestroy() {
        unbind();
    }

    /** Maps the service's answer to a policy value; a signed answer that fails to verify is NOT_LICENSED. */
    private int verify(int responseCode, String signedData, String signature) {
        // Any code other than the three known answers becomes RETRY before the signature is looked
        // at.
        if (responseCode != LICENSED && responseCode != NOT_LICENSED && responseCode != LICENSED_OLD_KEY) {
            return ServerPolicy.RETRY;
        }
        // The signed text must begin with the same code, this check's nonce and this package, each
        // ending in '|'. For example, code 0, nonce 42 and package p need the prefix "0|42|p|".
        if (signedData == null || signature == null
                || !signedData.startsWith(responseCode + "|" + nonce + "|" + context.getPackageName() + "|")) {
            return ServerPolicy.NOT_LICENSED;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            // A malformed Base64 key or key spec throws, and the catch below maps that to
            // NOT_LICENSED.
            sig.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return ServerPolicy.NOT_LICENSED;
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return ServerPolicy.NOT_LICENSED;
        }
        // Once verified, LICENSED_OLD_KEY counts as licensed.
        return responseCode == NOT_LICENSED ? ServerPolicy.NOT_LICENSED : ServerPolicy.LICENSED;
    }

    /**
     * The policy records the response before allowAccess is read, and dontAllow receives the raw
     * value, e.g. RETRY after a failed bind.
     */
    private synchronized void finish(int response) {
        unbind();
        policy.processServerResponse(response);
        if (policy.allowAccess()) {
            callback.allow();
        } else {
            callback.dontAllow(response);
        }
    }

    private void unbind() {
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }

    /** The listener side of the binder interface: receives verifyLicense from the service. */
    private final class ResultListener extends Binder {

        ResultListener() {
            attachInterface(null, LISTENER);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // This throws SecurityException when the sender's token is not LISTENER.
            data.enforceInterface(LISTENER);
            final int response = verify(data.readInt(), data.readString(), data.readString());
            // The policy and callback run on the main looper for service replies.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish(response);
                }
            });
            return true;
        }
    }
}
