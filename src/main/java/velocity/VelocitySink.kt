package velocity

import androidx.compose.ui.input.pointer.util.VelocityTracker

/** The tracker that smoothed pointer positions are fed to. */
class VelocitySink(val tracker: VelocityTracker)
