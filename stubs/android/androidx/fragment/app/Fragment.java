// Stand-in for androidx.fragment.app.Fragment (androidx.fragment, not served): a fragment moved through its lifecycle by its FragmentManager, with its view in a container of the host.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.UUID;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, ActivityResultCaller {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    int mState = INITIALIZING;
    final String mWho = UUID.randomUUID().toString();
    FragmentManager mFragmentManager;
    FragmentActivity mHost;
    Fragment mParentFragment;
    FragmentManager mChildFragmentManager;
    int mFragmentId;
    int mContainerId;
    String mTag;
    boolean mAdded, mRemoving, mDetached, mHasMenu, mMenuVisible = true;
    Bundle mArguments;
    int mNextAnim;
    ViewGroup mContainer;
    View mView;
    private LayoutInflater mLayoutInflater;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycleOwner mViewLifecycleOwner;
    private ViewModelStore mViewModelStore;
    private int mNextRequest;

    public Fragment() {
    }

    // ---- what subclasses override

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return mHost.getLayoutInflater().cloneInContext(mHost);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    // ---- what callers use

    public void setArguments(Bundle args) {
        // This throws as soon as the fragment has been attached, whether or not its state was
        // saved. The library throws only once the manager has saved its state.
        if (mFragmentManager != null && mState > INITIALIZING) throw new IllegalStateException("Fragment already added and state has been saved");
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) mLayoutInflater = onGetLayoutInflater(null);
        return mLayoutInflater;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final int getId() {
        return mFragmentId;
    }

    public final String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isVisible() {
        return isAdded() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (mHasMenu != hasMenu) {
            mHasMenu = hasMenu;
            if (isAdded()) mHost.invalidateOptionsMenu();
        }
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) throw new IllegalStateException("Can't access ViewModels from detached fragment");
        // The store belongs to the fragment and performDestroy clears it every time, so ViewModels
        // do not survive recreation here. The library keeps them across a configuration change.
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Registering works in any state, and the registry entry is made only at the first launch.
        // The library throws when this is called after the fragment is past CREATED, and it
        // registers with the activity's registry as the fragment is created.
        final String key = "fragment_" + mWho + "_rq#" + mNextRequest++;
        return new ActivityResultLauncher<I>() {
            private ActivityResultLauncher<I> delegate;

            @Override
            public void launch(I input) {
                if (delegate == null) {
                    if (mState < CREATED) throw new IllegalStateException("Fragment " + Fragment.this + " is attempting to registerForActivityResult before being created.");
                    delegate = requireActivity().getActivityResultRegistry().register(key, contract, callback);
                }
                delegate.launch(input);
            }

            @Override
            public void unregister() {
                if (delegate != null) delegate.unregister();
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " (" + mWho + ")" + (mTag != null ? " tag=" + mTag : "") + "}";
    }

    // ---- the lifecycle steps, run by FragmentManager

    void performAttach(FragmentManager fm) {
        mHost = fm.mHost;
        mParentFragment = fm.mParent;
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) mLifecycleRegistry = new LifecycleRegistry(this);
        mChildFragmentManager = new FragmentManager(mHost, this);
        onAttach(mHost);
        mState = ATTACHED;
    }

    /**
     * None of these perform steps checks that an override called super, whereas the library throws
     * SuperNotCalledException when onCreate, onStart, onResume and the others skip it. The saved
     * state passed here is always null, where the library passes the bundle saved before
     * recreation.
     */
    void performCreate() {
        onCreate(null);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mState = CREATED;
        mChildFragmentManager.dispatchState(CREATED);
        if (mHasMenu) mHost.invalidateOptionsMenu();
    }

    void performCreateView(ViewGroup container) {
        mContainer = container;
        mLayoutInflater = onGetLayoutInflater(null);
        mViewLifecycleOwner = new ViewLifecycleOwner();
        View view = onCreateView(mLayoutInflater, container, null);
        mState = VIEW_CREATED;
        if (view == null) {
            // A null view only clears the view owner here. The library throws if
            // getViewLifecycleOwner() was called during onCreateView and the view came back null.
            mViewLifecycleOwner = null;
        } else {
            // Unlike the library, this sets no view-tree LifecycleOwner, ViewModelStoreOwner or
            // SavedStateRegistryOwner on the view, so lookups from inside the view do not find
            // this fragment.
            mView = view;
            if (container != null) container.addView(view);
            if (mNextAnim != 0 && container != null) view.startAnimation(AnimationUtils.loadAnimation(mHost, mNextAnim));
            mNextAnim = 0;
            onViewCreated(view, null);
            mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onViewReady(view);
        }
        mChildFragmentManager.dispatchState(VIEW_CREATED);
    }

    /** Hook for DialogFragment: the view is made and ready to be placed. */
    void onViewReady(View view) {
    }

    void performStart() {
        onStart();
        mState = STARTED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchState(STARTED);
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchState(RESUMED);
    }

    void performPause() {
        mChildFragmentManager.dispatchState(STARTED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        onPause();
    }

    void performStop() {
        mChildFragmentManager.dispatchState(VIEW_CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = VIEW_CREATED;
        onStop();
    }

    void performDestroyView() {
        mChildFragmentManager.dispatchState(CREATED);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = CREATED;
        onDestroyView();
        if (mView != null && mContainer != null) {
            if (mNextAnim != 0) {
                // the container keeps drawing the view until its exit animation ends
                final View view = mView;
                final ViewGroup container = mContainer;
                Animation anim = AnimationUtils.loadAnimation(mHost, mNextAnim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        container.post(() -> container.endViewTransition(view));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                container.startViewTransition(view);
                view.startAnimation(anim);
                // and ends it by time where the animation is never drawn
                container.postDelayed(() -> container.endViewTransition(view), anim.getStartOffset() + anim.getDuration());
            }
            mContainer.removeView(mView);
        }
        mNextAnim = 0;
        mView = null;
        mContainer = null;
        mViewLifecycleOwner = null;
    }

    void performDestroy() {
        mChildFragmentManager.dispatchState(INITIALIZING);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = ATTACHED;
        onDestroy();
        if (mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
    }

    void performDetach() {
        mState = INITIALIZING;
        onDetach();
        mHost = null;
        mParentFragment = null;
        mChildFragmentManager = null;
        mLayoutInflater = null;
    }

    boolean performCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        if (mHasMenu && mMenuVisible) {
            show = true;
            onCreateOptionsMenu(menu, inflater);
        }
        return show | mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    boolean performOptionsItemSelected(MenuItem item) {
        if (mHasMenu && mMenuVisible && onOptionsItemSelected(item)) return true;
        return mChildFragmentManager.dispatchOptionsItemSelected(item);
    }

    private final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
