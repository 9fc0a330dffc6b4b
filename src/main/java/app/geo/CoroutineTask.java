/*
 * Wraps one captured string in a two-argument suspend lambda whose body is picked by mode, with
 * the result being an encoded query string, a decoded KrutrimGeocodeResponse or Unit after
 * logging. invoke always builds a fresh copy through create with the same message and mode, then
 * runs its invokeSuspend at once with Unit. No branch suspends, so each result comes back directly
 * to the caller. Any Throwable from a branch leaves unchanged through rethrow, checked exceptions
 * included.
 */
package app.geo;

import android.util.Log;

import java.io.File;
import java.net.URLEncoder;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import logging.LogFile;

public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int mode;
   public final String $msg;

   // Mode 0 URL-encodes the text, mode 1 decodes it as a Krutrim geocode response, other modes log it as an error
   public CoroutineTask(String msg, Continuation completion, int mode) {
      super(2, completion);
      this.mode = mode;
      this.$msg = msg;
   }

   /**
    * The value argument is ignored, and any mode other than 0 or 1 is turned into 2, which still
    * takes the default branch below.
    */
   public final Continuation create(Object value, Continuation completion) {
      switch(this.mode) {
      case 0:
         return new CoroutineTask(this.$msg, completion, 0);
      case 1:
         return new CoroutineTask(this.$msg, completion, 1);
      default:
         return new CoroutineTask(this.$msg, completion, 2);
      }
   }

   /**
    * Both arguments are cast without checks, so a wrong type fails here with ClassCastException.
    */
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch(this.mode) {
      case 0:
         return ((CoroutineTask)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((CoroutineTask)this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
      // Mode 2 drops invokeSuspend's return value and hands back Unit itself.
      default: {
         CoroutineTask task = (CoroutineTask)this.create(coroutineScope, continuation);
         Unit unit = Unit.INSTANCE;
         task.invokeSuspend(unit);
         return unit;
      }
      }
   }

   public final Object invokeSuspend(Object result) {
      try {
         String msg = this.$msg;
         switch(this.mode) {
         case 0: {
            // throwOnFailure rethrows only when result is a failed Result; with Unit from invoke
            // it does nothing.
            ResultKt.throwOnFailure(result);
            // Trims outer whitespace before form encoding, so "  Park Street " becomes
            // "Park+Street".
            return URLEncoder.encode(StringsKt.trim((CharSequence)msg).toString(), "UTF-8");
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            Json json = KrutrimPlacesClient.INSTANCE.getJson();
            json.getSerializersModule();
            // Malformed JSON makes decodeFromString throw, and that exception passes through the
            // catch below unchanged.
            return json.decodeFromString((DeserializationStrategy)KrutrimGeocodeResponse.Companion.serializer(), msg);
         }
         default: {
            ResultKt.throwOnFailure(result);
            // A null message writes nothing anywhere and still returns Unit.
            if (msg != null) {
               String line;
               // Formatting holds the formatter's monitor, so callers that lock the same object
               // never use it at once.
               synchronized (LogFile.timestampFormat) {
                  // Each entry is one line such as "[time] [ERROR] [ErrorPage]: msg" followed by a
                  // newline.
                  line = "[" + LogFile.timestampFormat.format(new Date()) + "] [ERROR] [ErrorPage]: " + msg + "\n";
               }
               Log.e("ErrorPage", msg);
               try {
                  File logFile = LogFile.logFile;
                  // With no log file set the message only reaches logcat.
                  if (logFile != null) {
                     FilesKt.appendText(logFile, line, Charsets.UTF_8);
                  }
               } catch (Exception e) {
                  Log.e("AppLogger", "Failed to write to log file", e);
               }
            }
            return Unit.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as UnsupportedEncodingException) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
