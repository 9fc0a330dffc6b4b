package org.telnelia.get_info

import app.config.ApiConstants
import app.network.AuthPaths
import app.network.BackendApi
import app.network.LoginRequestDto
import app.network.OtpRequestDto
import app.network.routePath
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * The start command (README "Start"), not in the default test run: `bash build.sh test -Dtest=StartApp`.
 * Starts the stand-in backend on this machine, points the app's settings at it, starts the app as the
 * launcher does (TestGetInfoApplication, then MainActivity) and prints what each screen shows as it
 * changes, for getinfo.start.seconds (default 60). With getinfo.start.phone the app starts with a stored
 * session of that stand-in account (active under getinfo.start.name, else pending), as after a sign-in.
 * With getinfo.start.prelaunch=true the stand-in answers as before the launch, and the start shows the waitlist.
 */
@Config(instrumentedPackages = ["org.telnelia.get_info"])
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = StubBackend()
        backend.onOtp = { println("OTP for ${it.phone}: ${it.code}") }
        val url = backend.start(System.getProperty("getinfo.start.port")?.toInt() ?: 0)
        ApiConstants.BASE_URL = url
        ApiConstants.GOOGLE_PLACES_URL = url
        ApiConstants.KRUTRIM_URL = url
        ApiConstants.NOMINATIM_URL = url
        println("stand-in backend at $url")
        backend.state.preLaunch = System.getProperty("getinfo.start.prelaunch") == "true"
        System.getProperty("getinfo.start.phone")?.let { phone ->
            val user = backend.state.userByPhone(phone)
            System.getProperty("getinfo.start.name")?.let { user.fullName = it; user.status = "active" }
            runBlocking {
                BackendApi.requestOtp(OtpRequestDto(phone, null))
                BackendApi.login(routePath(AuthPaths.verifyPath), LoginRequestDto(sub = phone, otpCode = backend.lastOtp(phone)!!))
            }
        }
        val (_, reader) = ScreenReader.launch()
        val end = System.currentTimeMillis() + (System.getProperty("getinfo.start.seconds")?.toLong() ?: 60) * 1000
        var shown = ""
        while (System.currentTimeMillis() < end) {
            val screen = reader.screen()
            if (screen != shown) println("---- screen ----\n$screen").also { shown = screen }
            Thread.sleep(200)
        }
        backend.stop()
    }
}
