// Stand-in for androidx.fragment.app.FragmentTransaction (androidx.fragment, not served): a list of operations its FragmentManager runs on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_REMOVE = 3, OP_DETACH = 4, OP_ATTACH = 5;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        int enterAnim, exitAnim;
        /** fragments a replace took out, put back on pop */
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;
    boolean mCommitted;
    int mEnterAnim, mExitAnim;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAddOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return addOp(new Op(OP_REMOVE, fragment));
    }

    public FragmentTransaction detach(Fragment fragment) {
        return addOp(new Op(OP_DETACH, fragment));
    }

    public FragmentTransaction attach(Fragment fragment) {
        return addOp(new Op(OP_ATTACH, fragment));
    }

    private FragmentTransaction addOp(Op op) {
        op.enterAnim = mEnterAnim;
        op.exitAnim = mExitAnim;
        mOps.add(op);
        return this;
    }

    /** Later operations animate the views they show (enter) and take away (exit). */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        mEnterAnim = enter;
        mExitAnim = exit;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /**
     * Unlike the library, which throws IllegalStateException when the same transaction is
     * committed twice, this stub never sets mCommitted and checks nothing. It also passes the
     * manager no flag, so commit and commitAllowingStateLoss make the same call.
     */
    public int commit() {
        return mManager.enqueue(this);
    }

    public int commitAllowingStateLoss() {
        return mManager.enqueue(this);
    }

    /**
     * The library's commitNow throws once addToBackStack has been called; this stub passes the
     * transaction on regardless.
     */
    public void commitNow() {
        mManager.runNow(this);
    }

    public void commitNowAllowingStateLoss() {
        mManager.runNow(this);
    }

    private FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mContainerId = fragment.mFragmentId = containerViewId;
        }
        return addOp(new Op(cmd, fragment));
    }
}
