package payment

/** A failed or cancelled Razorpay checkout with the SDK's error code and description. */
data class PaymentErrorStub(
    val code: Int,
    val description: String?
)
