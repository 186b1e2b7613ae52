/*
 * Turns proximity broadcasts for stopover points of the cached order into an arrival card, a
 * spoken prompt and an arrival report to the server. The receiver passes the action and stop id to
 * initData, which records the current order id and point as shared state.
 * handleArrivedStopoverPoint then reports status 1 (40 m broadcast) or status 2 (passed in from
 * outside). On a successful reply it replaces the cached stopover list, hides the card and asks
 * the route map to refresh. setView should come before onCreatePage so that the view receives its
 * presenter before broadcasts arrive.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.TtsService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.util.collection.CollectionUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.OrderServing
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.model.NArriveStopoverPointResponse
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.IArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.request.ArriveStopoverPointRequest
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.StopoverPoint
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.util.concurrent.atomic.AtomicBoolean

class ArriveStopoverPointPresenter(val mContext: Context) {

    private val TAG: String = "ArriveStopoverPointPresenter => "

    private var mView: IArriveStopoverPointView? = null
    /**
     * Both actions take the same path. Any other action is ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            if (StringUtils.isEmpty(action)) return
            return when (action) {
                "action_arrived_pass_point_40",
                "action_arrived_pass_point_200" -> {
                    // A missing extra yields -1, so initData matches a point only if one of the
                    // order's stops has that id.
                    var stopoverId = intent?.getIntExtra("order_stopover_point_id", -1)
                            ?: -1
                    initData(action!!, stopoverId)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private var mCurrentOrderId: String? = null
    private var mCurrentPoint: StopoverPoint? = null

    /**
     * 请求途径点接口状态（是否正在请求接口）
     */
    private val mIsRequesting = AtomicBoolean(false)

    fun setView(view: IArriveStopoverPointView) {
        mView = view
    }

    /**
     * 生命周期 页面初始化
     */
    fun onCreatePage() {
        mView?.setPresenter(this)
        // 广播
        BroadcastUtils.registerReceiver(mReceiver,
                "action_arrived_pass_point_40",
                "action_arrived_pass_point_200")
    }

    /**
     * 生命周期 页面销毁
     */
    fun onDestroyPage() {
        clearCardData()
        BroadcastUtils.unregisterReceiver(mReceiver)
    }

    /**
     * Stops silently when there is no cached order, no order id or no stopover list. An unknown
     * stop id is logged and changes no state.
     */
    private fun initData(action: String, stopoverId: Int) {
        val order = OrderCache.getInstance().order ?: return
        if (StringUtils.isEmpty(order.mOrderId) || CollectionUtils.isEmpty(order.stopoverPoints)) return
        val point = order.stopoverPoints.firstOrNull { it.stopId == stopoverId }
        if (point == null) {
            BusinessLogger.getInstance().info(TAG, "命中的途经点信息在OrderCache中不存在")
            return
        }
        // 初始化路由途经点订单数据
        mCurrentOrderId = order.mOrderId
        mCurrentPoint = point
        when (action) {
            // 40m 触达上报状态1
            "action_arrived_pass_point_40" -> {
                // The 40 m report uses status 1, which skips the loading dialog and the request
                // metric.
                handleArrivedStopoverPoint(1)
            }
            // 200m 触达到达途经点弹窗
            "action_arrived_pass_point_200" -> {
                // 该弹窗已经存在，直接return
                if (mView?.isShowing() == true) return

                //弹窗
                mView?.refreshCardView(point.name)
                playArriveStopoverFor200Tts(order, stopoverId, point.name)
                showCardView(true)
                //omega埋点
                OrderServing.Omega.onStopoverArrived(mCurrentOrderId)
            }
            else -> {}
        }
    }

    /**
     * Hiding the card also clears the current order and point, so later report or modify calls
     * return early until a new broadcast arrives.
     */
    private fun showCardView(isShow: Boolean) {
        mView?.showView(isShow)
        if (!isShow) clearCardData()
    }

    private fun clearCardData() {
        mCurrentOrderId = null
        mCurrentPoint = null
    }

    /**
     * The prompt names the current stop and the next one. For example, with three stops and the id
     * at index 2, 2 < 2 is false, so the order's destination address is used instead.
     */
    private fun playArriveStopoverFor200Tts(order: NOrderInfo, stopoverId: Int, currentStopoverAddress: String?) {
        val list = order.stopoverPoints ?: return

        val index = list.indexOfFirst { it.stopId == stopoverId }
        // 最后一个途经点, 就取结束地点的地址
        val nextStopoverAddress = when {
            index < list.size - 1 -> {
                list[index + 1].name
            }
            else -> {
                order.mToAddr
            }
        }

        val ttsText = mContext.getString(R.string.arrive_stopover_point_200m_tts_text, currentStopoverAddress, nextStopoverAddress)
        TtsService.getInstance().speak(ttsText, 3)
    }

    /**
     * Needs initData to have set the current order and point first. Status 2 additionally shows a
     * loading dialog and records a request metric.
     */
    fun handleArrivedStopoverPoint(status: Int) {
        if (StringUtils.isEmpty(mCurrentOrderId)) return
        val point = mCurrentPoint ?: return

        // 防止重复点击
        if (mIsRequesting.get()) return

        // The flag is cleared in both callbacks, so a new report is accepted only after the
        // previous one has finished.
        mIsRequesting.set(true)

        if (status == 2) {
            DialogService.getInstance().showLoading()
            OrderServing.Omega.onStopoverRequest(mCurrentOrderId)
        }

        val request = ArriveStopoverPointRequest()
        request.requestArrive(mCurrentOrderId!!, point.stopId, status, object : NetCallback<NArriveStopoverPointResponse> {
            override fun onReceiveResponse(tag: String?, response: NArriveStopoverPointResponse?) {
                dismissLoading()
                mIsRequesting.set(false)
                BusinessLogger.getInstance().info(TAG, "arrivedStopoverPoint request success")
                // A reply with a non-zero errno or no data changes nothing besides resetting the
                // flag, so the card stays visible.
                if (response?.data != null && response.errno == 0) {
                    val ttsText = response.data?.ttsText
                    val stopoverPoints = response.data?.stopoverPoints
                    if (!StringUtils.isEmpty(ttsText)) {
                        TtsService.getInstance().speak(ttsText, 3)
                    }
                    // 用接口返回的途经点更新订单缓存
                    val order = OrderCache.getInstance().order
                    // The server's list replaces the cached stopover points as a whole, even if
                    // that list is null.
                    order?.stopoverPoints = stopoverPoints
                    showCardView(false)
                    // Tells listeners in this process to redraw the route points from the updated
                    // cache.
                    LocalBroadcastManager.getInstance(mContext)
                            .sendBroadcast(Intent("action_refresh_route_point_map"))
                }
            }

            override fun onReceiveError(tag: String?, response: BaseNetResponse) {
                dismissLoading()
                mIsRequesting.set(false)
                BusinessLogger.getInstance().info(TAG,"arrivedStopoverPoint request error = " + response.errno)
            }

            // Dismisses only when showLoading ran, that is, only for status 2.
            private fun dismissLoading() {
                if (status == 2) {
                    DialogService.getInstance().dismissLoading()
                }
            }
        })
    }

    /**
     * Keeps the card only while the first stop with status 0 in the cached order has the same
     * poiId as the current point. In every other case, including no pending stop, the card is
     * hidden.
     */
    fun dealModifyAfterCardView() {
        val order = OrderCache.getInstance().order
        val stopover = order?.stopoverPoints
        val nextStopover = stopover?.firstOrNull { it.status == 0 }
        val nextStopoverPointId = nextStopover?.poiId
        val isModify = nextStopoverPointId != null && nextStopoverPointId == mCurrentPoint?.poiId
        if (isModify) return
        showCardView(false)
    }
}
