// Stand-in: the client options with their defaults.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
public class Options {
    private static final String M = "key.categories.movement", P = "key.categories.gameplay";
    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, M), keyLeft = new KeyMapping("key.left", 65, M),
            keyDown = new KeyMapping("key.back", 83, M), keyRight = new KeyMapping("key.right", 68, M),
            keyJump = new KeyMapping("key.jump", 32, M), keyShift = new KeyMapping("key.sneak", 340, M),
            keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, P), keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, P);
    private final OptionInstance<Integer> rd = new OptionInstance<>(12), sd = new OptionInstance<>(12), fov = new OptionInstance<>(70);
    private final OptionInstance<GraphicsStatus> gm = new OptionInstance<>(GraphicsStatus.FANCY);
    private final OptionInstance<ParticleStatus> pa = new OptionInstance<>(ParticleStatus.ALL);
    private final OptionInstance<Double> se = new OptionInstance<>(0.5);
    private final OptionInstance<Boolean> raw = new OptionInstance<>(true), inv = new OptionInstance<>(false), aj = new OptionInstance<>(false);
    public OptionInstance<Integer> renderDistance() { return rd; }
    public OptionInstance<Integer> simulationDistance() { return sd; }
    public OptionInstance<Integer> fov() { return fov; }
    public OptionInstance<GraphicsStatus> graphicsMode() { return gm; }
    public OptionInstance<ParticleStatus> particles() { return pa; }
    public OptionInstance<Double> sensitivity() { return se; }
    public OptionInstance<Boolean> rawMouseInput() { return raw; }
    public OptionInstance<Boolean> invertYMouse() { return inv; }
    public OptionInstance<Boolean> autoJump() { return aj; }
    /**
     * This is always first person here; the game returns the current perspective, which can be
     * switched.
     */
    public CameraType getCameraType() { return CameraType.FIRST_PERSON; }
}
