// Stand-in for NeoForge 21.1: marks side-only code.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
