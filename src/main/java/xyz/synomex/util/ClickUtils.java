package xyz.synomex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.MouseEvent;

import org.lwjgl.input.Mouse;

import xyz.synomex.client.MiddleClickFriends;

public final class ClickUtils {

    private static final List<Long> leftClicks = new ArrayList<>();
    private static final List<Long> attackClicks = new ArrayList<>();
    private static final List<Long> rightClicks = new ArrayList<>();
    private static final List<Long> useClicks = new ArrayList<>();

    public static long lastLeftClick;
    public static long lastAttackClick;
    public static long lastRightClick;
    public static long lastUseClick;

    private ClickUtils() {}

    public static void onMouse(MouseEvent event) {
        if (!event.buttonstate) {
            return;
        }
        if (event.button == 0) {
            onLeftClick();
        } else if (event.button == 1) {
            onRightClick();
        } else {
            MiddleClickFriends.onMouse(event);
        }
    }

    public static void onLeftClick() {
        lastLeftClick = System.currentTimeMillis();
        leftClicks.add(lastLeftClick);
    }

    public static void onAttackClick() {
        lastAttackClick = System.currentTimeMillis();
        attackClicks.add(lastAttackClick);
    }

    public static void onRightClick() {
        lastRightClick = System.currentTimeMillis();
        rightClicks.add(lastRightClick);
    }

    public static void onUseClick() {
        lastUseClick = System.currentTimeMillis();
        useClicks.add(lastUseClick);
    }

    public static boolean leftDown() {
        return Mouse.isButtonDown(0)
                || System.currentTimeMillis() - lastAttackClick < 50;
    }

    public static boolean rightDown() {
        return Mouse.isButtonDown(1)
                || System.currentTimeMillis() - lastUseClick < 50;
    }

    public static int leftCps() {
        prune(leftClicks);
        return leftClicks.size();
    }

    public static int totalLeftCps() {
        prune(leftClicks);
        prune(attackClicks);
        return leftClicks.size() + attackClicks.size();
    }

    public static int rightCps() {
        prune(rightClicks);
        return rightClicks.size();
    }

    public static int totalRightCps() {
        prune(rightClicks);
        prune(useClicks);
        return rightClicks.size() + useClicks.size();
    }

    private static void prune(List<Long> clicks) {
        long cutoff = System.currentTimeMillis() - 1000;
        clicks.removeIf(time -> time < cutoff);
    }

}
