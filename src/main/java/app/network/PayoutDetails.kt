package app.network

/**
 * The bank account a withdrawal is paid to; amountPaise is what was sent to it, 0 when nothing
 * was.
 */
data class PayoutDetails(
    val accountHolderName: String,
    val accountNumber: String,
    val ifscCode: String,
    val amountPaise: Long = 0L,
) {
    /** The bank part of the saved KYC record. */
    constructor(kyc: KycSubmitRequest) : this(kyc.legalName.orEmpty(), kyc.bankAccountNumber.orEmpty(), kyc.ifscCode.orEmpty())
}
