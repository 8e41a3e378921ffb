// Stand-in: (DataFixerUpper): a function of four arguments.
package com.mojang.datafixers.util;
public interface Function4<T1, T2, T3, T4, R> { R apply(T1 a, T2 b, T3 c, T4 d); }
