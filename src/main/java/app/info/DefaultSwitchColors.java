/*
 * One static state object, created once from q_2.y(null) and shared by every reader.
 */
package app.info;

import androidx.compose.runtime.MutableState;

import y0.q_2;

public abstract class DefaultSwitchColors {

    public static final MutableState<Object> state =
            q_2.y(null);
}
