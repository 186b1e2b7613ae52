package com.didi.aoe.extensions.support.tensor.buffer

/**
 * A tensor's data.
 */
open class TensorBuffer
