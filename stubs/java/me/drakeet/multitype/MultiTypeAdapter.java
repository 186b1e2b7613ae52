// Stand-in for the MultiType library: a RecyclerView adapter whose rows are made by the binder registered for the
// item's class; a class registered with several binders picks one per item through its linker.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Picks, for an item at a position, the class of the binder that shows it. */
    public interface ClassLinker<T> {
        Class<?> index(int position, T item);
    }

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<ClassLinker<?>> linkers = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    public <T> void register(Class<? extends T> cls, ItemViewBinder<T, ?> binder) {
        classes.add(cls);
        binders.add(binder);
        linkers.add(null);
    }

    public <T> OneToManyFlow<T> register(Class<? extends T> cls) {
        return new OneToManyFlow<>(this, cls);
    }

    <T> void register(Class<? extends T> cls, ItemViewBinder<T, ?>[] many, ClassLinker<T> linker) {
        for (ItemViewBinder<T, ?> binder : many) {
            classes.add(cls);
            binders.add(binder);
            linkers.add(linker);
        }
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < classes.size(); i++) {
            if (!classes.get(i).isInstance(item)) {
                continue;
            }
            ClassLinker linker = linkers.get(i);
            if (linker == null) {
                return i;
            }
            Class<?> chosen = linker.index(position, item);
            for (int j = i; j < classes.size() && linkers.get(j) == linker; j++) {
                if (binders.get(j).getClass() == chosen) {
                    return j;
                }
            }
        }
        throw new IllegalStateException("No binder registered for " + item.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onBindViewHolder(holder, items.get(position));
    }
}
