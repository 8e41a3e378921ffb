/*
 * Holds the mutable fields of one cart's saved train state; TRAttachments copies each of them to
 * and from the cart's saved tag.
 */
package family.schemabuilder.trains.train;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

/** Saved per-cart train state (TRAttachments.TRAIN_DATA). front and back are null when unlinked. */
public final class TrainData {
    public ItemStack fuelItem = ItemStack.EMPTY;
    public double fuel;
    public double cruise;
    public int state;
    public boolean activated;
    public UUID front;
    public UUID back;

    public int linkCount() {
        return (front != null ? 1 : 0) + (back != null ? 1 : 0);
    }

    /**
     * Clears every link that points at id.
     */
    public void removeNeighbor(UUID id) {
        if (id.equals(front)) front = null;
        if (id.equals(back)) back = null;
    }
}
