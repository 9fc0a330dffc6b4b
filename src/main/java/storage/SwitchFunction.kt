/*
 * Packs many one-argument lambdas into one Function1 whose body is chosen by the kind given at
 * construction. invoke casts its argument to the type that branch needs, so a mismatched argument
 * throws ClassCastException. Kinds 0, 4 and 11 set a Json builder to ignore unknown keys, kind 1
 * lists text-processing activities, kind 2 turns a sequence into an iterator, kind 3 tests for
 * null, and kinds 5 to 10 test a single character. Every other kind forwards the argument to one
 * library call and returns its result.
 */
package storage

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.URLBuilder
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

class SwitchFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(receiverObj: Any?): Any? {
        return when (kind) {
            0 -> {
                // Returns Unit, as a Json { } configuration block does.
                val builder: JsonBuilder = receiverObj as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            1 -> {
                // PROCESS_TEXT activities: own ones always, foreign ones only if exported and permitted.
                val context: Context = receiverObj as Context
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                // Flags 0 applies no extra match filtering; accepted entries keep the package
                // manager's order and are added as their ResolveInfo.
                val info: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, 0)
                val res = ArrayList<Any?>(info.size)
                for (current in info) {
                    if (context.packageName == current.activityInfo.packageName) {
                        res.add(current)
                    } else if (!current.activityInfo.exported) {
                    } else if (current.activityInfo.permission != null) {
                        // 0 is PackageManager.PERMISSION_GRANTED, so a foreign exported activity
                        // guarded by a permission is kept only when this app holds that
                        // permission.
                        if (context.checkSelfPermission(current.activityInfo.permission) != 0) {
                        } else {
                            res.add(current)
                        }
                    } else {
                        res.add(current)
                    }
                }
                res
            }

            2 -> {
                val sequence: Sequence<*> = receiverObj as Sequence<*>
                sequence.iterator()
            }

            3 -> {
                val value = receiverObj
                value == null
            }

            4 -> {
                val builder: JsonBuilder = receiverObj as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            5 -> {
                // Kinds 5 and 6 test the same character, as do kinds 8 and 9.
                val ch = receiverObj as Char
                ch == '-'
            }

            6 -> {
                val ch = receiverObj as Char
                ch == '-'
            }

            7 -> {
                val ch = receiverObj as Char
                // Both cases of the letter are accepted.
                ch == 'T' || ch == 't'
            }

            8 -> {
                val ch = receiverObj as Char
                ch == ':'
            }

            9 -> {
                val ch = receiverObj as Char
                ch == ':'
            }

            10 -> {
                // ':' follows '9' in ASCII, so the test accepts exactly the ten digits '0' to '9'.
                val ch = receiverObj as Char
                '0' <= ch && ch < ':'
            }

            11 -> {
                val builder: JsonBuilder = receiverObj as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            // From here on each kind casts the argument to the parameter type of one static call
            // and returns that call's result. Kinds 13, 15 and 26 pass it uncast, and any kind
            // outside 0 to 28 takes the else branch.
            12 -> HttpClient.e(receiverObj as HttpClient)

            13 -> HttpClientConfig.h(receiverObj)

            14 -> HttpClientConfig.c(receiverObj as HttpClientEngineConfig)

            15 -> HttpClientConfig.a(receiverObj)

            16 -> HttpClientJvmKt.a(receiverObj as HttpClientConfig<*>)

            17 -> HttpClientKt.b(receiverObj as HttpClientConfig<*>)

            18 -> HttpClientEngineFactory.a(receiverObj as HttpClientEngineConfig)

            19 -> OkHttpConfig.a(receiverObj as OkHttpClient.Builder)

            20 -> OkHttpEngine.H(receiverObj as OkHttpClient)

            21 -> BodyProgressKt.a(receiverObj as ClientPluginBuilder<*>)

            22 -> DefaultRequest.DefaultRequestBuilder.a(receiverObj as URLBuilder)

            23 -> DoubleReceivePluginKt.a(receiverObj as ClientPluginBuilder<*>)

            24 -> DoubleReceivePluginKt.c(receiverObj as ClientPluginBuilder<*>)

            25 -> HttpCallValidatorKt.a(receiverObj as ClientPluginBuilder<*>)

            26 -> HttpClientPlugin.a(receiverObj)

            27 -> HttpPlainTextKt.a(receiverObj as ClientPluginBuilder<*>)

            28 -> HttpRedirectKt.a(receiverObj as ClientPluginBuilder<*>)

            else -> HttpRequestLifecycleKt.c(receiverObj as ClientPluginBuilder<*>)
        }
    }
}
