// Stand-in of authlib for the mod's build and tests; not the library.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id) {
}
