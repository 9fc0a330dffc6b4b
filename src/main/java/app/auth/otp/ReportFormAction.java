package app.auth.otp;

import app.network.TicketType;

import conversion.ValueConverter;

import hc.t_2;

import ib.i0_2;

import y0.t0;

/**
 * kind fixes what the two holders must contain. For 0 both hold Booleans. For 1 they hold a String
 * and a ValueConverter. Otherwise they hold a TicketType and a String.
 */
public final class ReportFormAction implements yb.a_2 {
    public final int kind;
    public final t0 reportType;
    public final t0 subject;
    public ReportFormAction(t0 reportType, t0 subject, int kind) {
        this.kind = kind;
        this.reportType = reportType;
        this.subject = subject;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Only a false reportType clears subject; true leaves it unchanged.
                if (!((Boolean)reportType.getValue()).booleanValue()) {
                    subject.setValue(false);
                }
                return i0_2.a;
            case 1:
                Number parsed = t_2.l0((String)reportType.getValue());
                // Returns null when the text does not parse; otherwise the parsed value is passed
                // through convert and returned as a Long.
                return parsed == null ? null : Long.valueOf(((Number) ((ValueConverter)subject.getValue()).convert.invoke(parsed.longValue())).longValue());
            case 2:
                reportType.setValue(TicketType.ReportUser);
                subject.setValue("Report User/Content");
                return i0_2.a;
            case 3:
                reportType.setValue(TicketType.BugReport);
                subject.setValue("Bug Report");
                return i0_2.a;
            // Any kind other than 0 to 3 selects FeatureRequest.
            default:
                reportType.setValue(TicketType.FeatureRequest);
                subject.setValue("Feature Request");
                return i0_2.a;
        }
    }
}
