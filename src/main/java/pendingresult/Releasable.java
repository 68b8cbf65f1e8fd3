/*
 * Declares a single release method that takes no arguments and returns nothing.
 */
package pendingresult;

public interface Releasable {
    
    void release ();
}
