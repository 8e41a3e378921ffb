package family.schemabuilder.trains.train;

/** Kept as its ordinal in TrainData.state and sent in the HUD. */
public enum TrainState {
    CRUISING,
    BRAKING
}
