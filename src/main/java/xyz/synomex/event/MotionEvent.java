package xyz.synomex.event;

public class MotionEvent
{

    public double x, y, z;
    public float yaw, pitch;
    public boolean onGround, sprinting, sneaking;

    public MotionEvent(double x, double y, double z, float yaw, float pitch,
                       boolean onGround, boolean sprinting, boolean sneaking)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
        this.sprinting = sprinting;
        this.sneaking = sneaking;
    }

    public MotionEvent(Object[] values)
    {
        set(values);
    }

    public Object[] toArray()
    {
        return new Object[]{x, y, z, yaw, pitch, onGround, sprinting, sneaking};
    }

    public void set(Object[] values)
    {
        x = (Double) values[0];
        y = (Double) values[1];
        z = (Double) values[2];
        yaw = (Float) values[3];
        pitch = (Float) values[4];
        onGround = (Boolean) values[5];
        sprinting = (Boolean) values[6];
        sneaking = (Boolean) values[7];
    }

}
