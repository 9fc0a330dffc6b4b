/*
 * Two field-less QuestionComposables instances, MONTHLY and YEARLY, told apart by identity.
 */
package app.ask;

public final class PlanOption extends QuestionComposables {
    public static final PlanOption MONTHLY = new PlanOption();
    public static final PlanOption YEARLY = new PlanOption();
}
