package xyz.synomex.module;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xyz.synomex.module.combat.AimAssistModule;
import xyz.synomex.module.combat.AntiKnockbackModule;
import xyz.synomex.module.combat.AutoBlockModule;
import xyz.synomex.module.combat.AutoClickerModule;
import xyz.synomex.module.combat.ClickAssistModule;
import xyz.synomex.module.combat.DisplaceModule;
import xyz.synomex.module.combat.HitSelectModule;
import xyz.synomex.module.combat.HitboxModule;
import xyz.synomex.module.combat.JumpResetModule;
import xyz.synomex.module.combat.KillAuraModule;
import xyz.synomex.module.combat.ReachModule;
import xyz.synomex.module.combat.ReduceModule;
import xyz.synomex.module.combat.TPAuraModule;
import xyz.synomex.module.combat.VelocityModule;
import xyz.synomex.module.combat.WTapModule;
import xyz.synomex.module.dev.DebugAcModule;
import xyz.synomex.module.dev.TestModule;
import xyz.synomex.module.dev.ViewPacketsModule;
import xyz.synomex.module.minigames.AutoRequeueModule;
import xyz.synomex.module.minigames.AutoWhoModule;
import xyz.synomex.module.minigames.BedWarsModule;
import xyz.synomex.module.minigames.BridgeInfoModule;
import xyz.synomex.module.minigames.DuelsStatsModule;
import xyz.synomex.module.minigames.MurderMysteryModule;
import xyz.synomex.module.minigames.SkyWarsModule;
import xyz.synomex.module.minigames.SpeedBuildersModule;
import xyz.synomex.module.minigames.SumoFencesModule;
import xyz.synomex.module.movement.BhopModule;
import xyz.synomex.module.movement.BoostModule;
import xyz.synomex.module.movement.DolphinModule;
import xyz.synomex.module.movement.FlyModule;
import xyz.synomex.module.movement.InvMoveModule;
import xyz.synomex.module.movement.Jump45Module;
import xyz.synomex.module.movement.KeepSprintModule;
import xyz.synomex.module.movement.LongJumpModule;
import xyz.synomex.module.movement.NoSlowModule;
import xyz.synomex.module.movement.SpeedModule;
import xyz.synomex.module.movement.SprintModule;
import xyz.synomex.module.movement.StasisModule;
import xyz.synomex.module.movement.StopMotionModule;
import xyz.synomex.module.movement.TargetStrafeModule;
import xyz.synomex.module.movement.TeleportModule;
import xyz.synomex.module.movement.TimerModule;
import xyz.synomex.module.movement.VClipModule;
import xyz.synomex.module.network.BacktrackModule;
import xyz.synomex.module.network.BlinkModule;
import xyz.synomex.module.network.FakeLagModule;
import xyz.synomex.module.network.FreezeModule;
import xyz.synomex.module.network.LagRangeModule;
import xyz.synomex.module.network.LimboModule;
import xyz.synomex.module.network.VpnStatusModule;
import xyz.synomex.module.other.AntiCheatModule;
import xyz.synomex.module.other.HitParticlesModule;
import xyz.synomex.module.other.LatencyAlertsModule;
import xyz.synomex.module.player.AntiAFKModule;
import xyz.synomex.module.player.AntiFireballModule;
import xyz.synomex.module.player.AutoBlockinModule;
import xyz.synomex.module.player.AutoJumpModule;
import xyz.synomex.module.player.AutoLadderModule;
import xyz.synomex.module.player.AutoPlaceModule;
import xyz.synomex.module.player.AutoSwapModule;
import xyz.synomex.module.player.AutoToolModule;
import xyz.synomex.module.player.BedAuraModule;
import xyz.synomex.module.player.DelayRemoverModule;
import xyz.synomex.module.player.FastMineModule;
import xyz.synomex.module.player.FastPlaceModule;
import xyz.synomex.module.player.FreecamModule;
import xyz.synomex.module.player.GhostHandModule;
import xyz.synomex.module.player.InvManagerModule;
import xyz.synomex.module.player.NoFallModule;
import xyz.synomex.module.player.NoRotateModule;
import xyz.synomex.module.player.SafeWalkModule;
import xyz.synomex.module.player.ScaffoldModule;
import xyz.synomex.module.player.TowerModule;
import xyz.synomex.module.player.WaterBucketModule;
import xyz.synomex.module.render.AntiDebuffModule;
import xyz.synomex.module.render.AntiShuffleModule;
import xyz.synomex.module.render.BedESPModule;
import xyz.synomex.module.render.BreakProgressModule;
import xyz.synomex.module.render.ChamsModule;
import xyz.synomex.module.render.ChestESPModule;
import xyz.synomex.module.render.DamageTagsModule;
import xyz.synomex.module.render.ExtendCameraModule;
import xyz.synomex.module.render.ExtraBobbingModule;
import xyz.synomex.module.render.FallViewModule;
import xyz.synomex.module.render.IndicatorsModule;
import xyz.synomex.module.render.ItemESPModule;
import xyz.synomex.module.render.MobESPModule;
import xyz.synomex.module.render.NametagsModule;
import xyz.synomex.module.render.NoCameraClipModule;
import xyz.synomex.module.render.NoHurtCamModule;
import xyz.synomex.module.render.PlayerESPModule;
import xyz.synomex.module.render.RadarModule;
import xyz.synomex.module.render.ShadersModule;
import xyz.synomex.module.render.TargetHudModule;
import xyz.synomex.module.render.TracersModule;
import xyz.synomex.module.render.TrajectoriesModule;
import xyz.synomex.module.render.XrayModule;
import xyz.synomex.module.setting.ButtonSetting;
import xyz.synomex.module.setting.DescriptionSetting;
import xyz.synomex.module.setting.Setting;
import xyz.synomex.module.setting.SliderSetting;
import xyz.synomex.module.world.AntiBotModule;
import xyz.synomex.module.world.WeatherModule;

public final class ModuleManager {
    private ModuleManager() {
    }

    public static final List<Module> modules = new ArrayList<>();
    // Special modules
    public static GuiModule gui;
    public static CommandLineModule commandLine;
    public static ChatCommandsModule chatCommands;
    public static IrcModule irc;
    public static SettingsModule settings;
    public static AssistantModule assistant;
    public static HudModule hud;

    public static final List<Module> enabledModules = new ArrayList<>();
    public static final List<Module> afterDisableQueue = new ArrayList<>();
    public static final List<Module> closet = new ArrayList<>();
    public static final List<Module> hudOrder = new ArrayList<>();

    // Names of modules collected into the closet list
    private static final Set<String> CLOSET = new HashSet<>(Arrays.asList(new String[]{"AutoClicker", "AimAssist", "Backtrack", "ClickAssist", "Hitbox", "Hit Select", "Jump Reset", "Reach", "Reduce", "Velocity", "WTap", "Sprint", "AutoBlockin", "AutoTool", "Delay Remover", "FastMine", "FastPlace", "GhostHand", "NoRotate", "AntiBot", "Weather", "BreakProgress", "AutoRequeue", "AutoWho", "Bed Wars", "Sky Wars", "AntiCheat", "Chat Bypass", "Hit Particles", "Latency Alerts", "Chat Commands", "IRC"}));

    private static final List<Module> linked = new ArrayList<>();

    public static void init() {
        JsonArray arr = new JsonParser().parse(new InputStreamReader(ModuleManager.class.getResourceAsStream("/assets/clickgui/modules.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            Module m;
            if (!o.get("failed").isJsonNull()) m = new ShadersModule(0);
            else {
                String name = o.get("name").getAsString();
                Category cat = Category.valueOf(o.get("category").getAsString());
                int key = o.get("key").getAsInt();
                // Assign special modules
                if (name.equals("Gui")) m = gui = new GuiModule(key);
                else if (name.equals("Command Line")) m = commandLine = new CommandLineModule(key);
                else if (name.equals("Chat Commands")) m = chatCommands = new ChatCommandsModule(key);
                else if (name.equals("IRC")) m = irc = new IrcModule(key);
                else if (name.equals("Settings")) m = settings = new SettingsModule(key);
                else if (name.equals("Assistant")) m = assistant = new AssistantModule(key);
                else if (name.equals("Manager") && cat == Category.scripts) linked.add(m = new ScriptManagerModule(cat, key));
                else if (name.equals("Manager") && cat == Category.profiles) linked.add(m = new ProfileManagerModule(cat, key));
                else if (name.equals("Fake Chat")) m = new FakeChatModule(cat, key);

                // Modules with dedicated classes
                else if ((m = dedicatedModule(name, key)) != null) linked.add(m);

                // Default: module
                else m = new Module(name, cat, key);
                m.noToggle = o.get("noToggle").getAsBoolean();
                m.hidden = o.get("hidden").getAsBoolean();
                m.lite = o.get("lite").getAsBoolean();

                // Settings
                for (JsonElement se : o.getAsJsonArray("settings")) m.registerSetting(setting(se.getAsJsonObject()));
                if (name.equals("HUD")) hud = (HudModule) m;
            }
            add(m);
            if (CLOSET.contains(m.getName())) closet.add(m);
        }
        gui.link();
        commandLine.link();
        chatCommands.link();
        irc.link();
        settings.link();
        assistant.link();
        for (Module m : linked) m.link(); // Link after adding
        get("AntiBot").enable();
        get("Chat Commands").enable(); // Enabled by default
        get("Sprint").enable(); // Enabled by default
    }

    private static Module dedicatedModule(String name, int key) {
        switch (name) {
            case "HUD": return new HudModule(key);
            case "Test": return new TestModule(key);
            case "View Packets": return new ViewPacketsModule(key);
            case "Debug AC": return new DebugAcModule(key);
            case "AntiDebuff": return new AntiDebuffModule(key);
            case "AntiShuffle": return new AntiShuffleModule(key);
            case "BedESP": return new BedESPModule(key);
            case "BreakProgress": return new BreakProgressModule(key);
            case "Chams": return new ChamsModule(key);
            case "ChestESP": return new ChestESPModule(key);
            case "Damage Tags": return new DamageTagsModule(key);
            case "Extend Camera": return new ExtendCameraModule(key);
            case "Extra Bobbing": return new ExtraBobbingModule(key);
            case "Fall View": return new FallViewModule(key);
            case "Indicators": return new IndicatorsModule(key);
            case "ItemESP": return new ItemESPModule(key);
            case "MobESP": return new MobESPModule(key);
            case "Nametags": return new NametagsModule(key);
            case "NoCameraClip": return new NoCameraClipModule(key);
            case "NoHurtCam": return new NoHurtCamModule(key);
            case "PlayerESP": return new PlayerESPModule(key);
            case "Radar": return new RadarModule(key);
            case "TargetHUD": return new TargetHudModule(key);
            case "Tracers": return new TracersModule(key);
            case "Trajectories": return new TrajectoriesModule(key);
            case "Xray": return new XrayModule(key);
            case "Weather": return new WeatherModule(key);
            case "Sprint": return new SprintModule(key);
            case "AutoRequeue": return new AutoRequeueModule(key);
            case "Stop Motion": return new StopMotionModule(key);
            case "Limbo": return new LimboModule(key);
            case "Delay Remover": return new DelayRemoverModule(key);
            case "GhostHand": return new GhostHandModule(key);
            case "KeepSprint": return new KeepSprintModule(key);
            case "NoRotate": return new NoRotateModule(key);
            case "AutoWho": return new AutoWhoModule(key);
            case "Latency Alerts": return new LatencyAlertsModule(key);
            case "VPN Status": return new VpnStatusModule(key);
            case "Timer": return new TimerModule(key);
            case "AutoJump": return new AutoJumpModule(key);
            case "AutoTool": return new AutoToolModule(key);
            case "AutoSwap": return new AutoSwapModule(key);
            case "FastPlace": return new FastPlaceModule(key);
            case "Scaffold": return new ScaffoldModule(key);
            case "Tower": return new TowerModule(key);
            case "Reach": return new ReachModule(key);
            case "Hitbox": return new HitboxModule(key);
            case "SafeWalk": return new SafeWalkModule(key);
            case "Teleport": return new TeleportModule(key);
            case "45 Jump": return new Jump45Module(key);
            case "Dolphin": return new DolphinModule(key);
            case "Hit Particles": return new HitParticlesModule(key);
            case "Duels Stats": return new DuelsStatsModule(key);
            case "Bridge Info": return new BridgeInfoModule(key);
            case "Sumo Fences": return new SumoFencesModule(key);
            case "AntiBot": return new AntiBotModule(key);
            case "Reduce": return new ReduceModule(key);
            case "Boost": return new BoostModule(key);
            case "TPAura": return new TPAuraModule(key);
            case "Velocity": return new VelocityModule(key);
            case "Stasis": return new StasisModule(key);
            case "Fly": return new FlyModule(key);
            case "WTap": return new WTapModule(key);
            case "Speed": return new SpeedModule(key);
            case "FastMine": return new FastMineModule(key);
            case "AntiFireball": return new AntiFireballModule(key);
            case "Jump Reset": return new JumpResetModule(key);
            case "Water Bucket": return new WaterBucketModule(key);
            case "AutoClicker": return new AutoClickerModule(key);
            case "ClickAssist": return new ClickAssistModule(key);
            case "NoFall": return new NoFallModule(key);
            case "AutoLadder": return new AutoLadderModule(key);
            case "AimAssist": return new AimAssistModule(key);
            case "Hit Select": return new HitSelectModule(key);
            case "Fake Lag": return new FakeLagModule(key);
            case "AntiAFK": return new AntiAFKModule(key);
            case "Blink": return new BlinkModule(key);
            case "VClip": return new VClipModule(key);
            case "AutoBlock": return new AutoBlockModule(key);
            case "AntiKnockback": return new AntiKnockbackModule(key);
            case "Displace": return new DisplaceModule(key);
            case "KillAura": return new KillAuraModule(key);
            case "Bhop": return new BhopModule(key);
            case "InvMove": return new InvMoveModule(key);
            case "Long Jump": return new LongJumpModule(key);
            case "NoSlow": return new NoSlowModule(key);
            case "TargetStrafe": return new TargetStrafeModule(key);
            case "AutoBlockin": return new AutoBlockinModule(key);
            case "AutoPlace": return new AutoPlaceModule(key);
            case "BedAura": return new BedAuraModule(key);
            case "Freecam": return new FreecamModule(key);
            case "InvManager": return new InvManagerModule(key);
            case "Backtrack": return new BacktrackModule(key);
            case "Freeze": return new FreezeModule(key);
            case "Lag Range": return new LagRangeModule(key);
            case "Bed Wars": return new BedWarsModule(key);
            case "Murder Mystery": return new MurderMysteryModule(key);
            case "Sky Wars": return new SkyWarsModule(key);
            case "Speed Builders": return new SpeedBuildersModule(key);
            case "AntiCheat": return new AntiCheatModule(key);
            default:
                return null;
        }
    }

    private static Setting setting(JsonObject s) {
        String t = s.get("t").getAsString();
        String name = s.get("name").getAsString();
        if (t.equals("toggle")) return new ButtonSetting(name, s.get("value").getAsBoolean());
        else if (t.equals("button")) return new ButtonSetting(name);
        else if (t.equals("desc")) return new DescriptionSetting(name);
        String[] options = null;
        if (!s.get("options").isJsonNull()) {
            JsonArray a = s.getAsJsonArray("options");
            options = new String[a.size()];
            for (int i = 0; i < options.length; i++) options[i] = a.get(i).getAsString();
        }
        HashMap<Double, String> labels = null;
        if (!s.get("labels").isJsonNull()) {
            labels = new HashMap<>();
            for (Map.Entry<String, JsonElement> l : s.getAsJsonObject("labels").entrySet()) labels.put(Double.parseDouble(l.getKey()), l.getValue().getAsString());
        }
        return new SliderSetting(name, s.get("prefix").getAsString(), s.get("suffix").getAsString(), s.get("value").getAsDouble(), s.get("min").getAsDouble(), s.get("max").getAsDouble(), s.get("step").getAsDouble(), options, labels);
    }

    public static void add(Module m) {
        modules.add(m);
        hudOrder.add(m);
        byName.put(m.getName(), m);
        byLowerName.put(m.getName().toLowerCase(), m);
        categories.computeIfAbsent(m.moduleCategory().name(), k -> new ArrayList<>()).add(m.getName());
    }

    public static void remove(Module m) {
        modules.remove(m);
        hudOrder.remove(m);
        byName.remove(m.getName());
        byLowerName.remove(m.getName().toLowerCase());
        List<String> list = categories.get(m.moduleCategory().name());
        if (list != null) list.remove(m.getName());
    }

    private static final Map<String, Module> byName = new HashMap<>();
    private static final Map<String, Module> byLowerName = new HashMap<>();
    public static final Map<String, List<String>> categories = new HashMap<>();

    /** @return Any exact-name match, or null if not found. */
    public static Module get(String name) {
        return byName.get(name);
    }

    /** @return Non-profile module with matching name, or null. */
    public static Module script(String name) {
        Module m = byName.get(name); return m != null && !m.isProfile() ? m : null;
    }

    public static Module getIgnoreCase(String name) {
        return byLowerName.get(name.toLowerCase());
    }

    public static Module enabled(String name) {
        Module m = get(name); return m != null && m.isEnabled() ? m : null;
    }

    public static Setting setting(Module m, String name) {
        for (Setting s : m.getSettings()) if (s.getName().equals(name)) return s;
        throw new IllegalStateException(m.getName() + " has no setting " + name);
    }
}
