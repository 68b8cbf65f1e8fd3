// Stand-in for androidx.activity.result.ActivityResultRegistry (androidx.activity, not served): request codes for registered contracts, results routed back to their callbacks.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0xF000;
    private int nextCode = INITIAL_REQUEST_CODE;
    private final Map<String, Integer> keyToCode = new HashMap<>();
    private final Map<Integer, Entry<?>> codeToEntry = new HashMap<>();

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Integer code = keyToCode.get(key);
        if (code == null) {
            // Codes count up from a fixed start; androidx picks random codes.
            code = nextCode++;
            keyToCode.put(key, code);
        }
        final int requestCode = code;
        codeToEntry.put(requestCode, new Entry<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                // This still launches after unregister, where androidx throws
                // IllegalStateException.
                onLaunch(requestCode, contract, input);
            }

            @Override
            public void unregister() {
                codeToEntry.remove(requestCode);
                keyToCode.remove(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Entry<?> entry = codeToEntry.get(requestCode);
        if (entry == null) return false;
        // The result is delivered at once; androidx holds it for launchers registered with a
        // lifecycle owner until that owner is started.
        entry.deliver(resultCode, data);
        return true;
    }

    private static final class Entry<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Entry(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
