package payment

/** A completed Razorpay checkout: the payment, its order and the signature to verify. */
data class PaymentSuccessStub(
    val razorpayPaymentId: String?,
    val razorpayOrderId: String?,
    val razorpaySignature: String?
)
