package com.lorretro.libdynamic.lifecycle

import android.util.SparseArray

/**
 * Called after every page lifecycle change, including ones that leave the background state as it
 * was.
 */
interface OnBackgroundObserver {
    /**
     * 页面生命周期状态变化时被调用
     * @param stack 当前页面及其最近状态, key 为页面 hashCode, value 为 "类名|状态"
     * @param background 是否处于后台, true: 后台, false: 前台
     */
    fun onActivityChanged(stack: SparseArray<String>, background: Boolean)
}
