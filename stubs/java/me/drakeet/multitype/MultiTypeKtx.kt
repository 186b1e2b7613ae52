// Stand-in for the MultiType library's Kotlin part: a linker that answers with the binder's Kotlin class.
package me.drakeet.multitype

import kotlin.reflect.KClass

fun <T> OneToManyEndpoint<T>.withKClassLinker(linker: (position: Int, item: T) -> KClass<out ItemViewBinder<T, *>>) {
    withClassLinker { position, item -> linker(position, item).java }
}
