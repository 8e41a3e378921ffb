package family.schemabuilder.trains.train;

import family.schemabuilder.trains.registry.TRAttachments;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartFurnace;

/** Walks the links between carts. A link is followed only when the other cart links back. */
public final class TrainGraph {
    public static boolean managed(AbstractMinecart cart) {
        return cart instanceof MinecartFurnace || cart.getData(TRAttachments.TRAIN_DATA).linkCount() > 0;
    }

    /** Head first, then each cart behind it. Missing carts end the walk, and no cart appears twice. */
    public static List<AbstractMinecart> ordered(ServerLevel level, AbstractMinecart cart) {
        List<AbstractMinecart> train = new ArrayList<>();
        for (AbstractMinecart c = head(level, cart); c != null && !train.contains(c); c = neighbor(level, c, false)) train.add(c);
        return train;
    }

    /** True when every link of every cart resolves, both ways, to a cart of the list. */
    public static boolean complete(ServerLevel level, List<AbstractMinecart> train) {
        for (AbstractMinecart c : train) {
            TrainData d = c.getData(TRAttachments.TRAIN_DATA);
            if (d.front != null && !train.contains(neighbor(level, c, true))) return false;
            if (d.back != null && !train.contains(neighbor(level, c, false))) return false;
        }
        return true;
    }

    public static AbstractMinecart head(ServerLevel level, AbstractMinecart cart) {
        Set<AbstractMinecart> seen = new HashSet<>();
        AbstractMinecart c = cart;
        for (AbstractMinecart f; seen.add(c) && (f = neighbor(level, c, true)) != null; ) c = f;
        return c;
    }

    public static AbstractMinecart resolve(ServerLevel level, UUID id) {
        return id != null && level.getEntity(id) instanceof AbstractMinecart c && c.isAlive() ? c : null;
    }

    private static AbstractMinecart neighbor(ServerLevel level, AbstractMinecart c, boolean front) {
        TrainData d = c.getData(TRAttachments.TRAIN_DATA);
        AbstractMinecart n = resolve(level, front ? d.front : d.back);
        if (n == null) return null;
        TrainData nd = n.getData(TRAttachments.TRAIN_DATA);
        return c.getUUID().equals(front ? nd.back : nd.front) ? n : null;
    }

    private TrainGraph() {}
}
