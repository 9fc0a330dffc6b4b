/*
 * A coroutine body that merges optional overrides into a base UserPreferencesDto and saves the
 * merged copy locally through AppLocale. Each nullable override replaces one value when it is
 * non-null; otherwise the base value is kept. create copies every captured value into a fresh
 * instance for each launch, and invoke runs that instance once with Unit. The body never suspends:
 * it rethrows a failed input, builds the copy, and requires the app Context to be set before
 * saving.
 */
package app.network;

import android.content.Context;
import app.config.AppLocale;
import ui.Dimension;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserPreferencesDto $defaults;
    public final String $theme;
    public final String $timezone;
    public final Boolean $notificationsEnabled;
    public final Boolean $soundEnabled;
    public final Integer $pageSize;
    public final Boolean $vibrationEnabled;

    public UpdateSettingsCoroutine(UserPreferencesDto userPreferencesDto, String str, String str2, Boolean bool, Boolean bool2, Integer num, Boolean bool3, Continuation continuation) {
        super(2, continuation);
        this.$defaults = userPreferencesDto;
        this.$theme = str;
        this.$timezone = str2;
        this.$notificationsEnabled = bool;
        this.$soundEnabled = bool2;
        this.$pageSize = num;
        this.$vibrationEnabled = bool3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured overrides and the new continuation
        // carry over.
        return new UpdateSettingsCoroutine(this.$defaults, this.$theme, this.$timezone, this.$notificationsEnabled, this.$soundEnabled, this.$pageSize, this.$vibrationEnabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        UpdateSettingsCoroutine updateSettingsCoroutine = (UpdateSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateSettingsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // userPreferencesDto and userPreferencesDto2 below both refer to $defaults.
        UserPreferencesDto userPreferencesDto = this.$defaults;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj holds a failed Result, its exception is rethrown here before any merging.
        kotlin.ResultKt.throwOnFailure(obj);
        BackendApi backendApi = BackendApi.INSTANCE;
        UserPreferencesDto userPreferencesDto2 = this.$defaults;
        String str = this.$theme;
        // Example: $theme "dark" with every other override null yields the base preferences with
        // only the theme changed.
        if (str == null) {
            str = userPreferencesDto2.getTheme();
        }
        String str2 = this.$timezone;
        // A null $timezone falls back to the base getLanguage() value, which fills the second copy
        // argument.
        if (str2 == null) {
            str2 = userPreferencesDto2.getLanguage();
        }
        Boolean bool = this.$notificationsEnabled;
        boolean booleanValue = bool != null ? bool.booleanValue() : userPreferencesDto2.getPushNotifications();
        Boolean bool2 = this.$soundEnabled;
        // $soundEnabled overrides getAnswererModeActive(), and $pageSize on the next lines
        // overrides getAnswererPingCount().
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : userPreferencesDto.getAnswererModeActive();
        Integer num = this.$pageSize;
        Integer valueOf = num == null ? userPreferencesDto.getAnswererPingCount() : num;
        Boolean bool3 = this.$vibrationEnabled;
        // The base getTimezone() always passes through unchanged in the third slot, and
        // $vibrationEnabled overrides getFreeForChat().
        UserPreferencesDto copy$default = userPreferencesDto2.copy(str, str2, userPreferencesDto2.getTimezone(), booleanValue, booleanValue2, valueOf, bool3 != null ? bool3 : userPreferencesDto.getFreeForChat());
        UserPreferencesDto defaultPreferences = AppLocale.INSTANCE.getDefaults();
        Context context = Dimension.appContext;
        // Without the app Context, the coroutine fails with IllegalStateException and nothing is
        // saved.
        if (context == null) {
            throw new IllegalStateException("AppContextHolder is not initialized");
        }
        AppLocale.INSTANCE.savePreferences(context, copy$default);
        return Unit.INSTANCE;
    }
}
