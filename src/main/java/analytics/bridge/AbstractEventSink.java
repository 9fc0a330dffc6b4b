/*
 * Empty abstract base that other event sinks extend to implement w2_2.
 */
package analytics.bridge;

import m9.w2_2;

public abstract class AbstractEventSink implements w2_2 {
}
