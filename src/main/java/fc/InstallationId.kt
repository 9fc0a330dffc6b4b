package fc

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations

/** The Firebase installation id that messaging tokens belong to, read (or made) in the background. */
fun installationId(): Task<String> = FirebaseInstallations.getInstance().id
