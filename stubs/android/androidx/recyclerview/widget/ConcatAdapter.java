// Stand-in for androidx.recyclerview.widget.ConcatAdapter (not served): shows several adapters one after another.
package androidx.recyclerview.widget;

import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecyclerView.Adapter> mAdapters = new ArrayList<>();
    /** Global view type = index here of (adapter, its own view type). */
    private final List<Object[]> mTypes = new ArrayList<>();

    @SafeVarargs
    public ConcatAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> a : adapters) addAdapter(a);
    }

    /**
     * Always adds and returns true, even for an adapter already present; the library returns false
     * and adds nothing in that case.
     */
    public boolean addAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        int before = getItemCount();
        mAdapters.add(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() { notifyDataSetChanged(); }

            @Override
            public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(offset(adapter) + start, count); }

            @Override
            public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(offset(adapter) + start, count); }

            @Override
            public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(offset(adapter) + start, count); }
        });
        if (adapter.getItemCount() > 0) notifyItemRangeInserted(before, adapter.getItemCount());
        return true;
    }

    public List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> getAdapters() {
        return (List) new ArrayList<>(mAdapters);
    }

    private int offset(RecyclerView.Adapter adapter) {
        int off = 0;
        for (RecyclerView.Adapter a : mAdapters) {
            if (a == adapter) return off;
            off += a.getItemCount();
        }
        return off;
    }

    /** Position within adapter of the global position, or NO_POSITION if it is not the adapter's. */
    int localPosition(RecyclerView.Adapter adapter, int position) {
        int local = position - offset(adapter);
        return mAdapters.contains(adapter) && local >= 0 && local < adapter.getItemCount() ? local : RecyclerView.NO_POSITION;
    }

    private RecyclerView.Adapter adapterAt(int position) {
        for (RecyclerView.Adapter a : mAdapters) {
            if (position < a.getItemCount()) return a;
            position -= a.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerView.Adapter a = adapterAt(position);
        Object[] key = {a, a.getItemViewType(localPosition(a, position))};
        for (int i = 0; i < mTypes.size(); i++) if (Arrays.equals(mTypes.get(i), key)) return i;
        mTypes.add(key);
        return mTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] key = mTypes.get(viewType);
        return ((RecyclerView.Adapter<?>) key[0]).createViewHolder(parent, (Integer) key[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter a = adapterAt(position);
        a.bindViewHolder(holder, localPosition(a, position));
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (RecyclerView.Adapter a : mAdapters) n += a.getItemCount();
        return n;
    }
}
