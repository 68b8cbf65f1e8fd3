// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, not served): the Lifecycle that activities and fragments drive.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Unlike the library class, this stub keeps a strong reference to its owner rather than a weak
 * one. It also never checks that calls arrive on the main thread.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;
    private boolean syncing, again;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = provider;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        if (state == next) return;
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        state = next;
        sync();
        if (state == State.DESTROYED) observers.clear();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverWithState ows = new ObserverWithState(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, ows);
        while (ows.state.compareTo(state) < 0 && observers.containsKey(observer)) {
            ows.dispatch(Event.upFrom(ows.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private void sync() {
        if (syncing) { again = true; return; }
        syncing = true;
        do {
            again = false;
            List<ObserverWithState> list = new ArrayList<>(observers.values());
            // down in reverse order of adding, up in order
            for (int i = list.size() - 1; i >= 0; i--) {
                ObserverWithState o = list.get(i);
                while (o.state.compareTo(state) > 0 && observers.containsValue(o) && !again) o.dispatch(Event.downFrom(o.state));
            }
            for (ObserverWithState o : list) {
                while (o.state.compareTo(state) < 0 && observers.containsValue(o) && !again) o.dispatch(Event.upFrom(o.state));
            }
        } while (again);
        syncing = false;
    }

    private final class ObserverWithState {
        State state;
        final LifecycleEventObserver observer;

        ObserverWithState(LifecycleObserver o, State initial) {
            observer = Lifecycling.lifecycleEventObserver(o);
            state = initial;
        }

        void dispatch(Event event) {
            state = event.getTargetState();
            observer.onStateChanged(owner, event);
        }
    }
}
