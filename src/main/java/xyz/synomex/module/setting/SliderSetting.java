package xyz.synomex.module.setting;

import java.util.HashMap;

import xyz.synomex.client.Profiles;

public class SliderSetting extends Setting {

    public String settingName;
    public String prefix = "", suffix = "";
    public double defaultValue, value, min, max, interval;
    public double input;
    public String[] options;
    public HashMap<Double, String> labels;

    public SliderSetting(String name, String prefix, String suffix, double value, double min, double max, double interval, String[] options, HashMap<Double, String> labels) {
        super(name);
        settingName = name;
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        input = value;
        this.value = value;
        defaultValue = input;
        this.min = min;
        this.max = max;
        this.interval = interval;
        this.options = options;
        this.labels = labels;
    }

    @Override
    public String getName() {
        return settingName;
    }

    public boolean isMode() {
        return options != null;
    }

    public double getInput() {
        return value;
    }

    public boolean isAtMin() {
        return value == min;
    }

    public boolean isNotDefault() {
        return value != defaultValue;
    }

    public double getVisualInput() {
        return input;
    }

    public void setVisualInput(double d) {
        input = d;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public void setValue(double d) {
        d = Math.max(min, Math.min(max, d));
        d = Math.round(d * (1 / interval)) / (1 / interval);
        if (value != d) {
            value = d;
            Profiles.markModified();
        }
        setVisualInput(d);
    }

    public static void order(SliderSetting min, SliderSetting max) {
        if (min.getInput() > max.getInput()) {
            double d = min.getInput();
            min.setValue(max.getInput());
            max.setValue(d);
        }
    }

    public void setValueRaw(double d) {
        value = d;
        setVisualInput(value);
        Profiles.markModified();
    }

    public String getDisplay(boolean colored) {
        if (isMode()) {
            if (colored) {
                String s;
                return (labels != null && (s = labels.get(value)) != null) ? s : "\u00a7e" + options[(int) value];
            } else {
                return options[(int) value];
            }
        } else {
            String s;
            if (labels != null && (s = labels.get(value)) != null) return s;
            double d = (double) Math.round(value * (1000)) / (1000);
            return (colored ? "\u00a7b" : "") + prefix + formatNumber(d) + suffix;
        }
    }

    public static String formatNumber(double d) {
        return d == Math.floor(d) ? Long.toString((long) d) : Double.toString(d);
    }

}
