// Stand-in for androidx.security.crypto.MasterKey (not served): an AES-256 key kept in the app's private storage.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import java.security.SecureRandom;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    private static final String PREFS = "__androidx_security_crypto_master_key__";

    private final String mKeyAlias;
    private final SecretKey mKey;

    MasterKey(String keyAlias, SecretKey key) {
        mKeyAlias = keyAlias;
        mKey = key;
    }

    public String getKeyAlias() {
        return mKeyAlias;
    }

    SecretKey getKey() {
        return mKey;
    }

    public enum KeyScheme {
        AES256_GCM
    }

    public static final class Builder {
        private final Context mContext;
        private final String mKeyAlias;
        private KeyScheme mKeyScheme;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            mKeyAlias = keyAlias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            mKeyScheme = keyScheme;
            return this;
        }

        /** Loads the key under this alias, creating and storing a random one the first time. */
        public MasterKey build() {
            if (mKeyScheme == null) throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
            synchronized (MasterKey.class) {
                SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String stored = prefs.getString(mKeyAlias, null);
                byte[] key;
                if (stored == null) {
                    key = new byte[32];
                    new SecureRandom().nextBytes(key);
                    // The key's raw bytes are kept Base64-encoded in private SharedPreferences
                    // under the alias and handed back as a SecretKeySpec, unlike the library,
                    // which keeps its master key in the Android Keystore, where the key bytes
                    // cannot be read out.
                    prefs.edit().putString(mKeyAlias, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
                } else {
                    key = Base64.decode(stored, Base64.NO_WRAP);
                }
                return new MasterKey(mKeyAlias, new SecretKeySpec(key, "AES"));
            }
        }
    }
}
