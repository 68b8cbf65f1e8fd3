// Stand-in for androidx.lifecycle.LiveData (lifecycle-livedata-core, not served): observers hear values while their owner is at least STARTED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class LiveData<T> {
    static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final LinkedHashMap<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
    private volatile Object data;
    private volatile Object pending = NOT_SET;
    private int version = -1;
    private int activeCount;
    private boolean dispatching;

    private final Runnable postRunnable = () -> {
        Object value;
        synchronized (this) {
            value = pending;
            pending = NOT_SET;
        }
        @SuppressWarnings("unchecked") T t = (T) value;
        setValue(t);
    };

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public LiveData() {
        data = NOT_SET;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMain("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Wrapper existing = observers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            return;
        }
        Wrapper w = new Wrapper(observer, owner);
        observers.put(observer, w);
        owner.getLifecycle().addObserver(w);
    }

    public void observeForever(Observer<? super T> observer) {
        assertMain("observeForever");
        // The library throws IllegalArgumentException when this observer is already bound to a
        // lifecycle through observe; this stub just returns.
        if (observers.containsKey(observer)) return;
        Wrapper w = new Wrapper(observer, null);
        observers.put(observer, w);
        w.activeStateChanged(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMain("removeObserver");
        Wrapper w = observers.remove(observer);
        if (w == null) return;
        if (w.owner != null) w.owner.getLifecycle().removeObserver(w);
        w.activeStateChanged(false);
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Wrapper w : new ArrayList<>(observers.values())) {
            if (w.owner == owner) removeObserver(w.observer);
        }
    }

    protected void postValue(T value) {
        boolean post;
        synchronized (this) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (post) main().post(postRunnable);
    }

    protected void setValue(T value) {
        assertMain("setValue");
        version++;
        data = value;
        dispatch(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object d = data;
        return d != NOT_SET ? (T) d : null;
    }

    public boolean isInitialized() {
        return data != NOT_SET;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    int getVersion() {
        return version;
    }

    private void dispatch(Wrapper only) {
        if (dispatching) {
            // a value set (or an observer activated) from inside an observer: go round again
            redispatch = true;
            return;
        }
        dispatching = true;
        do {
            redispatch = false;
            if (only != null) {
                consider(only);
                only = null;
            } else {
                for (Wrapper w : new ArrayList<>(observers.values())) {
                    consider(w);
                    if (redispatch) break;
                }
            }
        } while (redispatch);
        dispatching = false;
    }

    private boolean redispatch;

    @SuppressWarnings("unchecked")
    private void consider(Wrapper w) {
        if (!w.active) return;
        if (!w.shouldBeActive()) {
            w.activeStateChanged(false);
            return;
        }
        if (w.lastVersion >= version) return;
        w.lastVersion = version;
        w.observer.onChanged((T) data);
    }

    static Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    static void assertMain(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    private final class Wrapper implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        boolean active;
        int lastVersion = -1;

        Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        void activeStateChanged(boolean nowActive) {
            if (nowActive == active) return;
            active = nowActive;
            int before = activeCount;
            activeCount += active ? 1 : -1;
            if (before == 0 && activeCount > 0) onActive();
            if (before > 0 && activeCount == 0) onInactive();
            if (active) dispatch(this);
        }
    }
}
