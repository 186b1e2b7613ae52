// Stand-in for the MultiType library's Kotlin part (multitype-kotlin, not served): a linker that answers with the
// binder's Kotlin class, over the library's ClassLinker.
package me.drakeet.multitype

import kotlin.reflect.KClass

fun <T> OneToManyEndpoint<T>.withKClassLinker(linker: (position: Int, item: T) -> KClass<out ItemViewBinder<T, *>>) {
    withClassLinker(ClassLinker { position, item -> linker(position, item).java })
}
