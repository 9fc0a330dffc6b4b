/*
 * Holds a finished result as the success case of AsyncState.
 */
package app.dispatch

data class SuccessResult<out T>(val result: T) : AsyncState<T>() {
    /**
     * Replaces the data class's generated text, so it prints Success rather than SuccessResult.
     */
    override fun toString(): String = "Success(result=$result)"
}
