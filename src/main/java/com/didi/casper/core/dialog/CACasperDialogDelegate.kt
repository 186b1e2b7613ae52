/*
 * Marker interface with no members, declared for dialog delegate types.
 */
package com.didi.casper.core.dialog

interface CACasperDialogDelegate
