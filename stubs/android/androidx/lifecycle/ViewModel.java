// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, not served): cleared (and its closeables closed) when its store is cleared.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> tags = new HashMap<>();
    private volatile boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object value : tags.values()) closeWithRuntimeException(value);
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (tags) {
            previous = (T) tags.get(key);
            if (previous == null) tags.put(key, newValue);
        }
        T result = previous == null ? newValue : previous;
        if (cleared) closeWithRuntimeException(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }

    private static void closeWithRuntimeException(Object o) {
        if (o instanceof Closeable) {
            try {
                ((Closeable) o).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
