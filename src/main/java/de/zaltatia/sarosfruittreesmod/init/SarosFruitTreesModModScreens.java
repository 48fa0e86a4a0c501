/*
 * Declares an empty holder class with no fields or methods.
 */
package de.zaltatia.sarosfruittreesmod.init;

public class SarosFruitTreesModModScreens {
}
