package xyz.synomex.util;

public class Animation {
    public long start;
    public float last;
    public float value;
    public float duration;

    public Animation(float duration) {
        this.duration = duration;
    }

    public void start() {
        this.last = 0f;
        this.start = System.currentTimeMillis();
    }

    // 0 = Linear, 1 = In_out_cubic, 2 = Out_quint, 3 = Bounce
    public float getValue(float start, float end, int mode) {
        if (last == end) return last;
        float raw = (System.currentTimeMillis() - this.start) / duration;
        float progress;
        switch (mode) {
            case 1:
                progress = raw < 0.5f
                        ? 4.0f * raw * raw * raw
                        : (raw - 1.0f) * (2.0f * raw - 2.0f) * (2.0f * raw - 2.0f) + 1.0f;
                break;
            case 2:
                progress = (float) (1.0 - Math.pow(1.0f - raw, 5));
                break;
            case 3:
                progress = bounce(raw);
                break;
            default:
                progress = raw;
                break;
        }
        float result = start + progress * (end - start);
        if (start <= end ? end < result : end > result) result = end;
        if (result == end) last = result;
        this.value = result;
        return value;
    }

    public int getValueInt(int start, int end, int mode) {
        return Math.round(getValue(start, end, mode));
    }

    public float bounce(float t) {
        double n = 7.5625, d = 2.75;
        if (t < 1 / d) {
            return (float) (n * t * t);
        } else if (t < 2 / d) {
            t = (float) (t - 1.5 / d);
            return (float) (n * t * t + .75);
        } else if (t < 2.5 / d) {
            t = (float) (t - 2.25 / d);
            return (float) (n * t * t + .9375);
        } else {
            t = (float) (t - 2.625 / d);
            return (float) (n * t * t + .984375);
        }
    }
}
