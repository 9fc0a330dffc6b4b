package payment

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the Razorpay checkout results that MainActivity receives to whoever collects them. The
 * buffer only holds results for slow collectors: a result emitted while nothing collects is dropped.
 */
object PaymentBusStub {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)
}
