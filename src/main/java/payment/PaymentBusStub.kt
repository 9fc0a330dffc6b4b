package payment

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the Razorpay checkout results that MainActivity receives to whoever collects them. A
 * result emitted with no collector is kept in the buffer until one comes.
 */
object PaymentBusStub {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 8)
}
