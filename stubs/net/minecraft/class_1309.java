// Stand-in for Minecraft's LivingEntity: health, hurt time, the latest damage and the last attacker.
package net.minecraft;

public class class_1309 extends class_1297 {
    public int field_6235;
    public float health = 20.0F;
    private class_1282 recentDamageSource;
    private class_1309 attacker;
    private int attackerTicks;

    public float method_6032() {
        return health;
    }

    public boolean method_5805() {
        return health > 0.0F;
    }

    public class_1282 method_6081() {
        return recentDamageSource;
    }

    public class_1309 method_6065() {
        return attacker;
    }

    public void damage(class_1282 source) {
        field_6235 = 10;
        recentDamageSource = source;
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
            attackerTicks = 100;
        }
    }

    public void tick() {
        if (field_6235 > 0) {
            field_6235--;
        }
        if (attackerTicks > 0 && --attackerTicks == 0) {
            attacker = null;
        }
    }
}
