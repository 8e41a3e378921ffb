// Stand-in: the client options with their defaults.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    private static final String MOVE = "key.categories.movement", PLAY = "key.categories.gameplay";
    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, MOVE), keyLeft = new KeyMapping("key.left", 65, MOVE),
            keyDown = new KeyMapping("key.back", 83, MOVE), keyRight = new KeyMapping("key.right", 68, MOVE),
            keyJump = new KeyMapping("key.jump", 32, MOVE), keyShift = new KeyMapping("key.sneak", 340, MOVE),
            keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, PLAY),
            keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, PLAY);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12), simulationDistance = new OptionInstance<>(12), fov = new OptionInstance<>(70);
    private final OptionInstance<GraphicsStatus> graphicsMode = new OptionInstance<>(GraphicsStatus.FANCY);
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);
    private final OptionInstance<Boolean> rawMouseInput = new OptionInstance<>(true), invertYMouse = new OptionInstance<>(false), autoJump = new OptionInstance<>(false);
    private final CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
    public OptionInstance<Integer> simulationDistance() { return simulationDistance; }
    public OptionInstance<Integer> fov() { return fov; }
    public OptionInstance<GraphicsStatus> graphicsMode() { return graphicsMode; }
    public OptionInstance<ParticleStatus> particles() { return particles; }
    public OptionInstance<Double> sensitivity() { return sensitivity; }
    public OptionInstance<Boolean> rawMouseInput() { return rawMouseInput; }
    public OptionInstance<Boolean> invertYMouse() { return invertYMouse; }
    public OptionInstance<Boolean> autoJump() { return autoJump; }
    public CameraType getCameraType() { return cameraType; }
}
