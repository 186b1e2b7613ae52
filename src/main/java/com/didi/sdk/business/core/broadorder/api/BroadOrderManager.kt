package com.didi.sdk.business.core.broadorder.api

import android.app.Application
import com.didi.sdk.business.core.broadorder.actions.ApplyAppBuilderTask
import com.didi.sdk.business.core.broadorder.actions.ApplyBuilderTask
import com.didi.sdk.business.core.broadorder.actions.BuildAppTask
import com.didi.sdk.business.core.broadorder.actions.BuildConfigTask

/**
 * The order broadcast: holds the business config it runs with. Setting the app's config runs the action tasks in
 * order: the app builder takes the config's app, the build block is applied to it, the config is built from it,
 * and the builder takes the built config's app for the next build. The built config is the one it runs with.
 */
object BroadOrderManager {

    /**
     * The order matters: each task reads what the one before left in the manager, from the app
     * builder through to the built config.
     */
    private val TASKS = listOf(ApplyAppBuilderTask, ApplyBuilderTask, BuildConfigTask, BuildAppTask)

    private var businessConfig: BroadOrderBusinessConfig? = null
    private var appInstance: BroadOrderBusinessConfig? = null
    private var appBuilder = BroadOrderBusinessConfig.Builder()
    private var buildBlock: BroadOrderBusinessConfig.Builder.() -> Unit = {}
    private var buildConfig: BroadOrderBusinessConfig? = null

    /**
     * For Java callers: the object itself.
     */
    @JvmStatic
    fun getInstance() = this

    fun setBusinessConfig(config: BroadOrderBusinessConfig) {
        // Set before the tasks run, since they read the config from here.
        appInstance = config
        TASKS.forEach { it.run() }
        // Read only after the tasks have run, so it is the config they just built.
        businessConfig = buildConfig
    }

    fun getBusinessConfig(): BroadOrderBusinessConfig? = businessConfig

    /** The application of the config the app set. */
    fun getApplication(): Application? = appInstance?.app

    /** The config the app set. */
    fun getAppInstance(): BroadOrderBusinessConfig? = appInstance

    fun getAppBuilder(): BroadOrderBusinessConfig.Builder = appBuilder

    fun getBuildBlock(): BroadOrderBusinessConfig.Builder.() -> Unit = buildBlock

    fun getBuildConfig(): BroadOrderBusinessConfig? = buildConfig

    /** Builds the config from the builder with this app. */
    fun buildConfig(app: Application?, builder: BroadOrderBusinessConfig.Builder) {
        // With a null app, the builder keeps the app it already holds.
        app?.let { builder.app(it) }
        buildConfig = builder.build()
    }

    /**
     * applyAppBuilder replaces the builder with a fresh one, dropping what an earlier block set;
     * with no app at all it keeps the old builder.
     */
    object Builder {
        /** The manager's builder takes the config's app, or this app when there is no config. */
        fun applyAppBuilder(manager: BroadOrderManager, app: Application?, config: BroadOrderBusinessConfig?) {
            (config?.app ?: app)?.let { manager.appBuilder = BroadOrderBusinessConfig.Builder().app(it) }
        }

        /** Runs the block on the manager's builder, which holds this app. */
        fun applyBuilder(manager: BroadOrderManager, app: Application?, block: BroadOrderBusinessConfig.Builder.() -> Unit) {
            // The app is set before the block runs, so the block can still change it.
            app?.let { manager.appBuilder.app(it) }
            manager.appBuilder.block()
        }
    }
}
