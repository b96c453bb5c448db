// Stand-in for the host (LaunchWrapper): a transformer that also maps class names.
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);

    String remapClassName(String name);
}
