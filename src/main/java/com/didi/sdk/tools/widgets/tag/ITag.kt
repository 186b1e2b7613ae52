package com.didi.sdk.tools.widgets.tag

/**
 * One tag a TagFlowLayout shows.
 */
interface ITag
