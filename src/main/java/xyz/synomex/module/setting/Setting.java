package xyz.synomex.module.setting;

public class Setting {

    public String name;
    public boolean saved = true;

    public Setting(String name) {
        this.name = name;
    }

    public Setting notSaved() {
        saved = false;
        return this;
    }

    public String getName() {
        return name;
    }

}
