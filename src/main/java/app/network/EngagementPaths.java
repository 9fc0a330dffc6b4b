/*
 * Holds the engagement events route, built once from the app root under answers.
 */
package app.network;

public abstract class EngagementPaths {
    public static final Route engagementEventsPath = AppPaths.appRoot.appendPart("answers").appendPart("engagement-events");
}
