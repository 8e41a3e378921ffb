// Stand-in: NBT read over its size or depth quota.
package net.minecraft.nbt;
public class NbtAccounterException extends RuntimeException { public NbtAccounterException(String m) { super(m); } }
