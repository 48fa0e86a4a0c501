// Stand-in of DataFixerUpper for the mod's build and tests; not the library.
package com.mojang.serialization;

public interface Codec<A> {
}
