// Stand-in for androidx.work.Operation (not served): the outcome of an enqueue call.
package androidx.work;

import java.util.concurrent.Future;

public interface Operation {
    Future<State.SUCCESS> getResult();

    abstract class State {
        State() {
        }

        public static final class SUCCESS extends State {
        }
    }
}
