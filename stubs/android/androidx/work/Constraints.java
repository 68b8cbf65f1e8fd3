// Stand-in for androidx.work.Constraints (not served): conditions that must hold before work runs.
package androidx.work;

public final class Constraints {
    public static final Constraints NONE = new Builder().build();
    /**
     * Only the network requirement is kept; the library's other conditions, such as charging or
     * storage, have no field here.
     */
    private final NetworkType mRequiredNetworkType;

    private Constraints(NetworkType networkType) {
        mRequiredNetworkType = networkType;
    }

    public NetworkType getRequiredNetworkType() {
        return mRequiredNetworkType;
    }

    public static final class Builder {
        private NetworkType mNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            mNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(mNetworkType);
        }
    }
}
