package xyz.synomex.module.setting;

import xyz.synomex.client.Profiles;

public class ButtonSetting extends Setting {

    public String buttonName;
    public boolean enabled, isMethodButton;
    public long enabledAt, disabledAt, clickedAt;

    // toggles
    public ButtonSetting(String name, boolean enabled)  {
        super(name);
        buttonName = name;
        this.enabled = enabled;
        updateLabel();
    }

    // method buttons
    public ButtonSetting(String name) {
        super(name);
        buttonName = name;
        this.isMethodButton = true;
        notSaved();
        updateLabel();
    }

    public String label;

    public void updateLabel() {
        label = (isMethodButton ? "[=]  " : isToggled() ? "[+]  " : "[-]  ") + getName();
    }

    public String getLabel() {
        return label;
    }

    public boolean isMethodButton() {
        return isMethodButton;
    }

    public boolean isToggled() {
        return enabled;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public void toggle() {
        if (isMethodButton()) {
            clickedAt = System.currentTimeMillis();
        } else {
            setEnabled(!enabled);

            if (enabled)
                enabledAt = System.currentTimeMillis();
            else
                disabledAt = System.currentTimeMillis();

            updateLabel();
            Profiles.markModified();
        }
    }

    public void set(boolean b) {
        setEnabled(b);
        updateLabel();
    }

}
