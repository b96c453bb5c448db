package xyz.synomex.module.setting;

/** A line of text in the module panel; it has no value, so profiles never save it. */
public class DescriptionSetting extends Setting {

    public String desc;

    public DescriptionSetting(String desc) {
        super(desc);
        this.desc = desc;
        notSaved();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
