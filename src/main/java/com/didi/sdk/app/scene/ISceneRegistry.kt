/*
 * Provides a mapping from class objects to Scene instances.
 */
package com.didi.sdk.app.scene

interface ISceneRegistry {
    fun getSceneMap(): Map<Class<*>, Scene>
}
