// Stand-in for the MultiType library: ends a one-to-many registration with the linker that picks each item's binder.
package me.drakeet.multitype;

public interface OneToManyEndpoint<T> {

    void withClassLinker(MultiTypeAdapter.ClassLinker<T> linker);
}
