/*
 * Runs one of three no-argument actions chosen by caseIndex, using the captured values as inputs:
 * selecting a country and dismissing the picker, launching a payment job, or recording a question
 * id and clearing a flag.
 */
package app.phone

import androidx.lifecycle.viewModelScope
import app.chat.ConversationViewModel
import app.chat.TimeoutConfig2
import app.network.ConversationPaymentDto
import app.network.MyQuestionDto
import kotlinx.coroutines.launch
import runtime.MutableValueState

/**
 * Action lambda; [caseIndex] selects the action.
 */
class PaymentActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // Calls onSelect before onDismiss, so the selection is delivered before the picker
            // closes.
            0 -> {
                (first as (PhoneCountryOption) -> Unit).invoke(second as PhoneCountryOption)
                (third as () -> Unit).invoke()
                return
            }
            1 -> {
                val viewModel = first as ConversationViewModel
                // The conversation id only has to be present; the job itself works on the payment id.
                second as String
                val paymentId = (third as ConversationPaymentDto).paymentId
                // Launches the job in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = TimeoutConfig2(viewModel, paymentId, null))
                return
            }
            else -> {
                (second as MutableValueState).value = (first as MyQuestionDto).id
                (third as MutableValueState).value = false
                return
            }
        }
    }
}
