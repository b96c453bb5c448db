// Stand-in for the host (Minecraft 1.8.9): the entity registry (name and network id of each kind) used to create entities from spawn packets.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityEnderPearl;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<String, Class<? extends Entity>> field_75625_b = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> field_75626_c = new HashMap<Class<? extends Entity>, String>();
    private static final Map<Integer, Class<? extends Entity>> field_75623_d = new HashMap<Integer, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, Integer> field_75624_e = new HashMap<Class<? extends Entity>, Integer>();

    private static void func_75618_a(Class<? extends Entity> type, String name, int id) {
        field_75625_b.put(name, type);
        field_75626_c.put(type, name);
        field_75623_d.put(id, type);
        field_75624_e.put(type, id);
    }

    /** Creates an entity by its registered name (e.g. "Zombie"); null when unknown. */
    public static Entity func_75620_a(String name, World world) {
        return create(field_75625_b.get(name), world);
    }

    /** Creates an entity by its network id; null when unknown. */
    public static Entity func_75616_a(int id, World world) {
        return create(field_75623_d.get(id), world);
    }

    public static String func_75621_b(Entity entity) {
        return field_75626_c.get(entity.getClass());
    }

    public static int func_75619_a(Entity entity) {
        Integer id = field_75624_e.get(entity.getClass());
        return id == null ? 0 : id;
    }

    private static Entity create(Class<? extends Entity> type, World world) {
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    static {
        func_75618_a(EntityItem.class, "Item", 1);
        func_75618_a(EntityArrow.class, "Arrow", 10);
        func_75618_a(EntityLargeFireball.class, "Fireball", 12);
        func_75618_a(EntityEnderPearl.class, "ThrownEnderpearl", 14);
        func_75618_a(EntityItemFrame.class, "ItemFrame", 18);
        func_75618_a(EntityArmorStand.class, "ArmorStand", 30);
        func_75618_a(EntityCreeper.class, "Creeper", 50);
        func_75618_a(EntitySkeleton.class, "Skeleton", 51);
        func_75618_a(EntitySpider.class, "Spider", 52);
        func_75618_a(EntityZombie.class, "Zombie", 54);
        func_75618_a(EntitySlime.class, "Slime", 55);
        func_75618_a(EntityGhast.class, "Ghast", 56);
        func_75618_a(EntityPigZombie.class, "PigZombie", 57);
        func_75618_a(EntityEnderman.class, "Enderman", 58);
        func_75618_a(EntitySilverfish.class, "Silverfish", 60);
        func_75618_a(EntityBlaze.class, "Blaze", 61);
        func_75618_a(EntityDragon.class, "EnderDragon", 63);
        func_75618_a(EntityWitch.class, "Witch", 66);
        func_75618_a(EntityWolf.class, "Wolf", 95);
        func_75618_a(EntityIronGolem.class, "VillagerGolem", 99);
        func_75618_a(EntityHorse.class, "EntityHorse", 100);
        func_75618_a(EntityVillager.class, "Villager", 120);
    }
}
