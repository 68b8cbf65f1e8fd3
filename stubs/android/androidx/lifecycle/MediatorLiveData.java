// Stand-in for androidx.lifecycle.MediatorLiveData (lifecycle-livedata, not served): listens to sources while it is active.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    /**
     * A HashMap holds the sources, so onActive and onInactive plug and unplug them in no set
     * order; the library keeps them in the order they were added.
     */
    private final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        Source<S> s = new Source<>(source, onChanged);
        Source<?> existing = sources.get(source);
        if (existing != null) {
            if (existing.observer != onChanged) throw new IllegalArgumentException("This source was already added with the different observer");
            return;
        }
        sources.put(source, s);
        if (hasActiveObservers()) s.plug();
    }

    public <S> void removeSource(LiveData<S> toRemote) {
        Source<?> s = sources.remove(toRemote);
        if (s != null) s.unplug();
    }

    @Override
    protected void onActive() {
        for (Source<?> s : sources.values()) s.plug();
    }

    @Override
    protected void onInactive() {
        for (Source<?> s : sources.values()) s.unplug();
    }

    private static final class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<? super V> observer;
        int version = -1;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            if (version != liveData.getVersion()) {
                version = liveData.getVersion();
                observer.onChanged(v);
            }
        }
    }
}
