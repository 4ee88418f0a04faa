// Stand-in for Minecraft's Entity: an id and a position.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    private final int id = nextId++;
    private double x;
    private double y;
    private double z;

    public int method_5628() {
        return id;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
