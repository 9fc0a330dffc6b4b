package app.ask

/** Told the new value each time a stepper ([StepClamp]) changes it. */
fun interface StepperCallback {
    fun onValueChange(value: Int)
}
