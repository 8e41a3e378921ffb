/*
 * Spawns a netherite golem from its egg beside a player and checks its 400 health and 60 attack
 * damage. It also checks that its target goals include no village-defence or universal-anger goal.
 * After the player hits it, the golem must take the player as an angry target and land at least
 * two hits in 60 ticks, each costing 30 to 86 health. Its drawing must contain the expected code.
 */
package family.schemabuilder;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.DefendVillageTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Host;

class GolemTest {
    @Test
    void spawnEggGolemFightsBackHardAndIsDrawnInNetherite() {
        ServerPlayer player = Host.join("Hitter", true);
        player.moveTo(60.5, -60, 0.5, 90, 0);
        // The 1000 health keeps the player alive through 60 ticks of hits of up to 86 each, so
        // each tick's loss can be measured.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        player.setHealth(1000);
        player.getInventory().setItem(0, new ItemStack(SchemaBuilder.NETHERITE_GOLEM_SPAWN_EGG.get()));
        Host.useItemOn(player, new BlockPos(59, -61, 0), Direction.UP);
        // getFirst throws when no golem stands within 4 blocks of the player, which fails the test
        // at spawn.
        NetheriteGolem golem = player.level().getEntitiesOfClass(NetheriteGolem.class, player.getBoundingBox().inflate(4)).getFirst();
        assertEquals(400, golem.getMaxHealth());
        assertEquals(400, golem.getHealth());
        assertEquals(60, golem.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertTrue(golem.targetSelector.getAvailableGoals().stream().map(WrappedGoal::getGoal)
                .noneMatch(g -> g instanceof DefendVillageTargetGoal || g instanceof ResetUniversalAngerTargetGoal));

        Host.attack(player, golem);
        assertSame(player, golem.getTarget());
        assertTrue(golem.isAngryAt(player));
        int hits = 0;
        for (int i = 0; i < 60; i++) {
            float before = player.getHealth();
            Host.tick(1);
            float lost = before - player.getHealth();
            if (lost > 0) { hits++; assertTrue(lost >= 30 && lost <= 86, "lost " + lost); }
        }
        assertTrue(hits >= 2, "hits " + hits);
        assertTrue(Host.drawEntity(golem).contains("FF48434E"), Host.drawEntity(golem));
        golem.discard();
    }
}
