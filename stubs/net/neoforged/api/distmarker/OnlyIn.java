// Stand-in: marks side-only code.
package net.neoforged.api.distmarker;
public @interface OnlyIn { Dist value(); }
