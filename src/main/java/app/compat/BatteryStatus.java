/*
 * Holds one battery reading, an optional charge level and whether power is connected, and turns
 * the two into a numeric charge state.
 */
package app.compat;

public final class BatteryStatus {
    private final boolean powerConnected;
    private final Float level;

    public BatteryStatus(Float level, boolean powerConnected) {
        this.powerConnected = powerConnected;
        this.level = level;
    }

    public final Float getLevel() {
        return this.level;
    }

    // 1 when not charging or level unknown, 2 while charging, 3 when (almost) full.
    public final int getChargeState() {
        if (this.powerConnected && level != null) {
            // With power connected, a level of 0.5 gives 2 and 0.995 gives 3; a null level gives 1
            // even while charging.
            if (this.level.floatValue() < 0.99) {
                return 2;
            }
            return 3;
        }
        return 1;
    }
}
