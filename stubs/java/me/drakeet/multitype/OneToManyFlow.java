// Stand-in for the MultiType library: the binders of an item class registered with several, to be told apart by a linker.
package me.drakeet.multitype;

public class OneToManyFlow<T> {

    private final MultiTypeAdapter adapter;
    private final Class<? extends T> cls;

    OneToManyFlow(MultiTypeAdapter adapter, Class<? extends T> cls) {
        this.adapter = adapter;
        this.cls = cls;
    }

    @SafeVarargs
    public final OneToManyEndpoint<T> to(ItemViewBinder<T, ?>... binders) {
        return linker -> adapter.register(cls, binders, linker);
    }
}
