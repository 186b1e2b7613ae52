package com.didi.sdk.app.scene

/**
 * A scene of the app, as a registry maps it to a class.
 */
open class Scene
