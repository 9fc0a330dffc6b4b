/*
 * Runs one of several small actions on two MutableState values, selected by kind. Kinds 2 and 3,
 * and any value other than 0 to 3, set a TicketType and a matching subject text. Kind 0 resets a
 * flag, and kind 1 parses and converts a number. The types held in reportType and subject
 * therefore depend on kind, and a mismatch throws ClassCastException.
 */
package app.auth.otp;

import app.network.TicketType;

import conversion.ValueConverter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ReportFormAction implements Function0 {
    public final int kind;
    public final MutableState reportType;
    public final MutableState subject;
    public ReportFormAction(MutableState reportType, MutableState subject, int kind) {
        this.kind = kind;
        this.reportType = reportType;
        this.subject = subject;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // subject becomes false only when reportType holds false; when it holds true,
                // nothing changes.
                if (!((Boolean)reportType.getValue()).booleanValue()) {
                    subject.setValue(false);
                }
                return Unit.INSTANCE;
            case 1:
                Number parsed = StringsKt.toLongOrNull((String)reportType.getValue());
                // A non-numeric string such as "12a" yields null. "42" becomes 42L and goes to the
                // converter stored in subject, whose Number result is returned as a Long.
                return parsed == null ? null : Long.valueOf(((Number) ((ValueConverter)subject.getValue()).convert.invoke(parsed.longValue())).longValue());
            case 2:
                reportType.setValue(TicketType.ReportUser);
                subject.setValue("Report User/Content");
                return Unit.INSTANCE;
            case 3:
                reportType.setValue(TicketType.BugReport);
                subject.setValue("Bug Report");
                return Unit.INSTANCE;
            default:
                reportType.setValue(TicketType.FeatureRequest);
                subject.setValue("Feature Request");
                return Unit.INSTANCE;
        }
    }
}
