package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

/**
 * The stopover card as its presenter drives it.
 */
interface IArriveStopoverPointView {

    fun setPresenter(presenter: ArriveStopoverPointPresenter)

    /**
     * True shows the card and false hides it. isShowing reports which state it is in.
     */
    fun showView(show: Boolean)

    fun isShowing(): Boolean

    /** Shows the stopover's address on the card. */
    fun refreshCardView(address: String?)

    /**
     * Returns the card as its concrete type.
     */
    fun getView(): ArriveStopoverPointView
}
