/*
 * Wraps one RecommendListAdapter instance as a mutable, reflective reference to its mInflater
 * property. get and set read and write that property on the bound receiver, while the owner and
 * signature describe it for reflection.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class InflaterProperty(receiver: RecommendListAdapter) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (this.receiver as RecommendListAdapter).mInflater
    }

    override val name: String
        get() = "mInflater"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RecommendListAdapter::class.java)
    }

    /**
     * JVM descriptor of the getter: getMInflater takes no arguments and returns a LayoutInflater.
     */
    override fun getSignature(): String {
        return "getMInflater()Landroid/view/LayoutInflater;"
    }

    override fun set(value: Any?) {
        (this.receiver as RecommendListAdapter).mInflater = value as LayoutInflater
    }
}
