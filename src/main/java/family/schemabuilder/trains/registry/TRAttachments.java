/*
 * Registers the per-cart TrainData attachment, which is created with default values on first
 * access and saved with the entity through a CompoundTag serializer. ATTACHMENTS takes effect only
 * once it is registered on the mod bus.
 */
package family.schemabuilder.trains.registry;

import family.schemabuilder.SchemaBuilder;
import family.schemabuilder.trains.train.TrainData;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class TRAttachments {
  public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
      DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, SchemaBuilder.ID);

  /** Every minecart's train state, saved with the cart. */
  public static final DeferredHolder<AttachmentType<?>, AttachmentType<TrainData>> TRAIN_DATA =
      ATTACHMENTS.register("train_data", () -> AttachmentType.builder(TrainData::new)
          .serialize(new IAttachmentSerializer<CompoundTag, TrainData>() {
            @Override
            public TrainData read(IAttachmentHolder holder, CompoundTag tag, HolderLookup.Provider provider) {
              // A key missing from the tag reads as 0, false or an empty compound, so a cart saved
              // without fuel or state loads with those at zero.
              TrainData d = new TrainData();
              // Links are written only when set, so the key check turns a missing link back into
              // null.
              d.front = tag.hasUUID("front") ? tag.getUUID("front") : null;
              d.back = tag.hasUUID("back") ? tag.getUUID("back") : null;
              d.fuel = tag.getDouble("fuel");
              d.fuelItem = ItemStack.parseOptional(provider, tag.getCompound("fuelItem"));
              d.cruise = tag.getDouble("cruise");
              // Stored as the TrainState ordinal.
              d.state = tag.getInt("state");
              d.activated = tag.getBoolean("activated");
              return d;
            }

            @Override
            public CompoundTag write(TrainData d, HolderLookup.Provider provider) {
              CompoundTag tag = new CompoundTag();
              if (d.front != null) {
                tag.putUUID("front", d.front);
              }
              if (d.back != null) {
                tag.putUUID("back", d.back);
              }
              // fuel, cruise, state and activated are always written, so they round-trip exactly.
              tag.putDouble("fuel", d.fuel);
              // An empty stack cannot be saved; a missing tag reads back as EMPTY.
              if (!d.fuelItem.isEmpty()) {
                tag.put("fuelItem", d.fuelItem.save(provider));
              }
              tag.putDouble("cruise", d.cruise);
              tag.putInt("state", d.state);
              tag.putBoolean("activated", d.activated);
              return tag;
            }
          }).build());

  private TRAttachments() {}
}
