package app.info;

import y0.c1_2;

import y0.q_2;

public abstract class DefaultSwitchColors {

    /**
     * Created once from q_2.y(null) and shared by every caller.
     */
    public static final c1_2 state =
            q_2.y(null);
}
