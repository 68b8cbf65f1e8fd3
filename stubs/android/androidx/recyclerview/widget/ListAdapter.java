// Stand-in for androidx.recyclerview.widget.ListAdapter (not served): an adapter over a submitted list, notified by a diff.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mCallback;
    private List<T> mList;
    private List<T> mReadOnly = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) { mCallback = diffCallback; }

    public void submitList(List<T> list) { submitList(list, null); }

    /** Applies the list at once (the diff is computed on the calling thread). */
    public void submitList(List<T> list, Runnable commitCallback) {
        if (list != mList) {
            List<T> old = mReadOnly;
            mList = list;
            mReadOnly = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(list);
            dispatchDiff(old, mReadOnly);
        }
        if (commitCallback != null) commitCallback.run();
    }

    /** Items kept at the start and end by identity, changed ones re-bound; the middle is replaced. */
    private void dispatchDiff(List<T> old, List<T> now) {
        // Unlike the library's DiffUtil, which finds moved items, this only trims matching items
        // at both ends. An item moved inside the list is therefore reported as a change or a
        // removal and insertion, never as a move.
        int start = 0, oldEnd = old.size(), newEnd = now.size();
        while (start < oldEnd && start < newEnd && same(old.get(start), now.get(start))) start++;
        while (oldEnd > start && newEnd > start && same(old.get(oldEnd - 1), now.get(newEnd - 1))) { oldEnd--; newEnd--; }
        for (int i = 0; i < start; i++) if (!contents(old.get(i), now.get(i))) notifyItemChanged(i);
        int kept = Math.min(oldEnd, newEnd) - start;
        if (kept > 0) notifyItemRangeChanged(start, kept);
        if (oldEnd - start > kept) notifyItemRangeRemoved(start + kept, oldEnd - start - kept);
        if (newEnd - start > kept) notifyItemRangeInserted(start + kept, newEnd - start - kept);
        for (int i = oldEnd, j = newEnd; i < old.size(); i++, j++) if (!contents(old.get(i), now.get(j))) notifyItemChanged(j);
    }

    private boolean same(T a, T b) { return a != null && b != null ? mCallback.areItemsTheSame(a, b) : a == b; }

    private boolean contents(T a, T b) { return a != null && b != null ? mCallback.areContentsTheSame(a, b) : a == b; }

    public List<T> getCurrentList() { return mReadOnly; }

    protected T getItem(int position) { return mReadOnly.get(position); }

    @Override
    public int getItemCount() { return mReadOnly.size(); }
}
