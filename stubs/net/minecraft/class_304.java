// Stand-in for Minecraft's KeyBinding: counts presses of its key until they are consumed.
package net.minecraft;

public class class_304 {
    public final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /**
     * This stub counts a press here, while Minecraft's setPressed only sets the state.
     */
    public void setPressed(boolean pressed) {
        if (pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
