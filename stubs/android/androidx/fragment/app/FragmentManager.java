// Stand-in for androidx.fragment.app.FragmentManager (androidx.fragment, not served): runs transactions on the main looper and keeps its fragments at the host's state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    /** every fragment this manager is moving: the added ones and detached ones */
    private final ArrayList<Fragment> mActive = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    private int mCurState = Fragment.INITIALIZING;
    private boolean mExecuting, mDestroyed;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = this::execPendingActions;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mFragmentId == id) return mAdded.get(i);
        }
        for (Fragment f : mActive) {
            if (f.mFragmentId == id) return f;
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag.equals(mAdded.get(i).mTag)) return mAdded.get(i);
        }
        for (Fragment f : mActive) {
            if (tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    public void popBackStack() {
        mHandler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        execPendingActions();
        if (mBackStack.isEmpty()) return false;
        FragmentTransaction t = mBackStack.remove(mBackStack.size() - 1);
        for (int i = t.mOps.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.mOps.get(i);
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD: removeFragment(op.fragment); break;
                case FragmentTransaction.OP_REPLACE:
                    removeFragment(op.fragment);
                    for (Fragment old : op.replaced) addFragment(old);
                    break;
                case FragmentTransaction.OP_REMOVE: addFragment(op.fragment); break;
                case FragmentTransaction.OP_DETACH: attachFragment(op.fragment); break;
                case FragmentTransaction.OP_ATTACH: detachFragment(op.fragment); break;
            }
        }
        moveAll();
        return true;
    }

    // ---- committing

    int enqueue(FragmentTransaction t) {
        // No saved-state check is made here. The library's commit() throws IllegalStateException
        // once the host has saved its state.
        if (t.mCommitted) throw new IllegalStateException("commit already called");
        t.mCommitted = true;
        // Every commit throws once the manager is destroyed. The library instead silently drops a
        // commit made through commitAllowingStateLoss().
        if (mDestroyed) throw new IllegalStateException("FragmentManager has been destroyed");
        mPending.add(t);
        if (mPending.size() == 1) mHandler.post(mExecCommit);
        return t.mAddToBackStack ? mBackStack.size() : -1;
    }

    void runNow(FragmentTransaction t) {
        if (t.mCommitted) throw new IllegalStateException("commit already called");
        if (t.mAddToBackStack) throw new IllegalStateException("This transaction is already being added to the back stack");
        t.mCommitted = true;
        execPendingActions();
        run(t);
        moveAll();
    }

    boolean execPendingActions() {
        // A nested call just returns false. The library's executePendingTransactions() throws
        // IllegalStateException while transactions are already executing.
        if (mExecuting) return false;
        mHandler.removeCallbacks(mExecCommit);
        boolean did = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                FragmentTransaction t = mPending.remove(0);
                run(t);
                did = true;
            }
            if (did) moveAll();
        } finally {
            mExecuting = false;
        }
        return did;
    }

    private void run(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            boolean shows = op.cmd == FragmentTransaction.OP_ADD || op.cmd == FragmentTransaction.OP_REPLACE || op.cmd == FragmentTransaction.OP_ATTACH;
            f.mNextAnim = shows ? op.enterAnim : op.exitAnim;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD: addFragment(f); break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            old.mNextAnim = op.exitAnim;
                            removeFragment(old);
                            op.replaced.add(old);
                        }
                    }
                    addFragment(f);
                    break;
                case FragmentTransaction.OP_REMOVE: removeFragment(f); break;
                case FragmentTransaction.OP_DETACH: detachFragment(f); break;
                case FragmentTransaction.OP_ATTACH: attachFragment(f); break;
            }
        }
        if (t.mAddToBackStack) mBackStack.add(t);
    }

    private void addFragment(Fragment f) {
        if (f.mFragmentManager != null && f.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already attached to a FragmentManager.");
        }
        if (mAdded.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        f.mFragmentManager = this;
        f.mRemoving = false;
        if (!mActive.contains(f)) mActive.add(f);
        if (!f.mDetached) {
            mAdded.add(f);
            f.mAdded = true;
        }
    }

    private void removeFragment(Fragment f) {
        mAdded.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
    }

    private void detachFragment(Fragment f) {
        if (f.mDetached) return;
        f.mDetached = true;
        if (mAdded.remove(f)) f.mAdded = false;
    }

    private void attachFragment(Fragment f) {
        if (!f.mDetached) return;
        f.mDetached = false;
        if (!f.mAdded && !f.mRemoving) {
            mAdded.add(f);
            f.mAdded = true;
        }
    }

    // ---- states

    void dispatchState(int state) {
        mCurState = state;
        if (state == Fragment.INITIALIZING) mDestroyed = true;
        execPendingActions();
        moveAll();
    }

    private void moveAll() {
        for (Fragment f : new ArrayList<>(mActive)) moveToState(f);
    }

    private void moveToState(Fragment f) {
        int target = mCurState;
        // A removed fragment is always taken down to INITIALIZING, even when its removal is on the
        // back stack. Popping the back stack therefore recreates it through onAttach and onCreate
        // with a fresh ViewModelStore. The library keeps such a fragment at CREATED.
        if (f.mRemoving) target = Fragment.INITIALIZING;
        else if (f.mDetached) target = Math.min(target, Fragment.CREATED);
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING: f.performAttach(this); break;
                case Fragment.ATTACHED: f.performCreate(); break;
                case Fragment.CREATED: f.performCreateView(findContainer(f)); break;
                case Fragment.VIEW_CREATED: f.performStart(); break;
                case Fragment.STARTED: f.performResume(); break;
                default: return;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED: f.performPause(); break;
                case Fragment.STARTED: f.performStop(); break;
                case Fragment.VIEW_CREATED: f.performDestroyView(); break;
                case Fragment.CREATED: f.performDestroy(); break;
                case Fragment.ATTACHED: f.performDetach(); break;
                default: return;
            }
        }
        if (f.mState == Fragment.INITIALIZING && (f.mRemoving || mDestroyed)) {
            mActive.remove(f);
            f.mFragmentManager = null;
            f.mRemoving = false;
            f.mDetached = false;
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) return null;
        View root = mParent != null ? mParent.getView() : null;
        View v = mParent != null ? (root != null ? root.findViewById(f.mContainerId) : null) : mHost.findViewById(f.mContainerId);
        if (!(v instanceof ViewGroup)) {
            String name;
            try {
                name = mHost.getResources().getResourceName(f.mContainerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) v;
    }

    // ---- menus

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (mCurState < Fragment.CREATED) return false;
        boolean show = false;
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f.mState >= Fragment.CREATED) show |= f.performCreateOptionsMenu(menu, inflater);
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        if (mCurState < Fragment.CREATED) return false;
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f.mState >= Fragment.CREATED && f.performOptionsItemSelected(item)) return true;
        }
        return false;
    }
}
